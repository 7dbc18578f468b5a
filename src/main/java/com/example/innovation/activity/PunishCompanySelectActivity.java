/*
 * Lets the user pick a company from a paged server list, filtered by search text, supervising body
 * or region, distance range, company type, business state and check status, and opens a follow-up
 * screen chosen by the "style" extra. On start it fetches two dictionaries into dialogData, builds
 * the business-state list locally and starts AMap location. Each location fix stores converted
 * coordinates and reloads page 1. Each filter change updates a field and calls
 * pullToRefreshLayout.setRefeshing() on the layout whose refresh listener is this activity.
 * loadSellerList posts every current filter field to a style-specific URL. processSellerList
 * appends the results to sellerList, which the adapter shares, adding each entry's distance from
 * the current position.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.ChooseAscriptionWheel;
import com.evdevel.view.ChooseWheel;
import com.evdevel.view.NewChooseAddressWheel;
import com.evdevel.view.listener.NewOnAddressChangeListener;
import com.evdevel.view.listener.NewOnAscriptionChangeListener;
import com.evdevel.view.listener.OnChangeListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.example.innovation.R;
import com.example.innovation.adapter.PunishCompanyListAdapter;
import com.example.innovation.bean.AscriptionBean;
import com.example.innovation.bean.ChoseCityBean;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.bean.PunishCompanyListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CoodinateCovertor;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类功能:选择商家
 */
public class PunishCompanySelectActivity extends BaseActivity implements View.OnClickListener, BaseRefreshListener, NewOnAddressChangeListener, NewOnAscriptionChangeListener {

    private ImageButton ibBack;
    private TextView tvTitle;
    private TextView tvSearch;
    private EditText etSearchCondition;
    private PullToRefreshLayout pullToRefreshLayout;
    private RecyclerView recyclerView;
    private ChooseWheel rangeChoseView;
    private ChooseWheel typeChoseView;
    private ChooseWheel styleChoseView;
    /**
     * Set to the simple class name in initData and used only as the log tag.
     */
    private String TAG;
    /**
     * Created in init(), restarted from the city row in onClick, and stopped and destroyed in
     * onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    private ProgressDialog progressDialog;
    public MyLocationListener mLocationListener = new MyLocationListener();
    /**
     * Search text sent as companyName. It is read from etSearchCondition only when search is
     * tapped, and each location fix resets it to "".
     */
    private String name = "";
    /**
     * Holds the wheel options: "qylx" and "jwdfw" come from the server and "jyzt" is built
     * locally. While a key is absent, the matching filter button fetches it again instead of
     * opening its wheel.
     */
    private final Map<String, List<DictionaryBean>> dialogData = new HashMap<>();

    @BindView(R.id.btn_chose_range)
    RelativeLayout btnChoseRange;
    @BindView(R.id.btn_chose_region)
    RelativeLayout btnChoseRegion;
    @BindView(R.id.btn_chose_type)
    RelativeLayout btnChoseType;
    @BindView(R.id.text_chose_region)
    TextView textChoseRegion;
    @BindView(R.id.text_chose_range)
    TextView textChoseRange;
    @BindView(R.id.text_chose_type)
    TextView textChoseType;
    @BindView(R.id.text_chose_style)
    TextView textChoseStyle;

    /**
     * qyType and distance start empty and are sent as operatScale and dis. The default "83" for
     * jyStyle matches the "正常营业" entry in setJyStyleData and the label set in initData.
     */
    private String qyType = "";//企业类型
    private String distance = "";//经纬度范围
    private String jyStyle = "83";//经营状态
    private NewChooseAddressWheel chooseAddressWheel;
    private ChooseAscriptionWheel ascriptionWheel;
    private PunishCompanyListAdapter sellerListAdapter;
    private String style = "";//业务类型
    /**
     * One-based page number, sent with a fixed pageSize of 10.
     */
    private int page = 1;
    /**
     * Converted position of the last location fix, used as the origin for each company's distance.
     * It stays null until the first fix.
     */
    private LatLng mLatLng;
    /**
     * Makes loadSellerList call showView(1) only on its first call.
     */
    private boolean isFirst = true;
    private double lng = 0.0;
    private double lat = 0.0;
    String titleName;
    /**
     * Starts as the stored organizationId, is replaced by the region pickers, and is sent as
     * organizationId.
     */
    private String regionId;
    /**
     * Sent as isSelectDis only when it is non-empty.
     */
    private String isSelectDis = "1";
    private LinearLayout llCity;
    private TextView tvCity;
    private AutoScrollBackLayout autoScrollBackLayout;
    /**
     * This same list instance is given to the adapter, so it is only cleared and appended, then
     * followed by notifyDataSetChanged.
     */
    private final ArrayList<PunishCompanyListBean> sellerList = new ArrayList<>();

    /**
     * Only read when style is "5": 1 opens the photo record screen and 2 opens the video record
     * screen.
     */
    private int mTypeRecord;

    @Override
    void initView() {
        // Binding must come before findView, because findView sets a listener on btn_all, a
        // ButterKnife field that is null until bound.
        ButterKnife.bind(this);
        findView();
    }

    @Override
    public void initData() {
        TAG = getClass().getSimpleName();
        // titleName and regionId must be read before init(), because init builds the adapter with
        // titleName.
        titleName = getIntent().getStringExtra("titleName");
        regionId = SharedPrefUtils.getString(nowActivity, "organizationId", "");
        init();

        // Runs after init() because it uses the progressDialog that init creates. The two requests
        // run in parallel and are stored under their own keys.
        getDictionaryByType("qylx");
        getDictionaryByType("jwdfw");
        setJyStyleData();
        textChoseStyle.setText("正常营业");
        // style is read from the intent at call time by the item click handler and by
        // loadSellerList.
        style = getIntent().getStringExtra("style");

        mTypeRecord = getIntent().getIntExtra("typeRecord", 1);
        // For style "5" the check-status button is hidden, so pos stays 0 and punishType is always
        // sent as -1.
        if ("5".equals(style)){
            btn_all.setVisibility(View.GONE);
        }
    }

    /**
     * Fixed business-state options. The id "-1" means all states; "83" and "84" are the two
     * specific states sent as operatScale's sibling operatState.
     */
    private void setJyStyleData() {
        List<DictionaryBean> data = new ArrayList<>();
        DictionaryBean dictionaryBean1 = new DictionaryBean("-1","全部");
        DictionaryBean dictionaryBean2 = new DictionaryBean("83","正常营业");
        DictionaryBean dictionaryBean3 = new DictionaryBean("84","关转并停");
        data.add(dictionaryBean1);
        data.add(dictionaryBean2);
        data.add(dictionaryBean3);
        dialogData.put("jyzt", data);
    }

    private void init() {
        // The "定位中..." dialog is shown at the end of init. It is cancelled by the first location
        // callback, and getDictionaryByType also shows and cancels this same dialog.
        progressDialog = DialogUtils.createSpinnerProgressDialog(this, "", "定位中...");

        autoScrollBackLayout.bindScrollBack();
        // 设置刷新监听
        pullToRefreshLayout.setRefreshListener(this);
        // 初始化头部view
        ibBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        // The AMapLocationClient constructor declares a checked exception. It is rethrown
        // unchecked, so startup stops here instead of continuing with a null client that later
        // calls dereference.
        try {
            // 初始化高德地图
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // 设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        // RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 业务适配器
        sellerListAdapter = new PunishCompanyListAdapter(nowActivity, sellerList,titleName);
        recyclerView.setAdapter(sellerListAdapter);
        sellerListAdapter.setOnItemClickListener(new PunishCompanyListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Guards against a click that arrives after the list has been cleared for a
                // reload.
                if (sellerList.size() == 0) return;
                // Maps style to the next screen: "1" opens order rectification, "2" opens
                // punishment, "3" opens administrative measures and "4" opens field record. For
                // "5", mTypeRecord 1 opens photo and 2 opens video; any other value leaves intent
                // null.
                Intent intent = null;
                if ("1".equals(style)) {
                    intent = new Intent(PunishCompanySelectActivity.this, AddOrderRectificationActivity.class);
                } else if ("2".equals(style)) {
                    intent = new Intent(PunishCompanySelectActivity.this, AddPunishmentsActivity.class);
                } else if ("3".equals(style)) {
                    intent = new Intent(PunishCompanySelectActivity.this, AddAdministrativeMeasuresActivity.class);
                } else if ("4".equals(style)) {
                    intent = new Intent(PunishCompanySelectActivity.this, AddFieldRecordActivity.class);
                } else if ("5".equals(style)){
                    if (mTypeRecord == 1){
                        intent = new Intent(PunishCompanySelectActivity.this, AddPhotoRecordActivity.class);
                    }else if (mTypeRecord == 2){
                        intent = new Intent(PunishCompanySelectActivity.this, AddVideoRecordActivity.class);
                    }
                }
                // An unknown style, or style "5" with a typeRecord other than 1 or 2, makes the
                // tap do nothing.
                if (intent == null) return;
                intent.putExtra("style", style);
                intent.putExtra("titleName", titleName);
                // The company id is sent as jydId together with the whole bean as a Serializable.
                // finish() then closes the picker, so going back skips it.
                intent.putExtra("jydId", sellerList.get(position).getCompanyId());
                intent.putExtra("seller", (Serializable) sellerList.get(position));
                startActivity(intent);
                finish();

            }
        });

        // Both wheels report to this activity through the two onAddressChange overloads. The
        // ascription wheel is seeded with the stored organizationId and is the one opened by the
        // region button.
        chooseAddressWheel = new NewChooseAddressWheel(this, "1");
        chooseAddressWheel.setOnAddressChangeListener(this);
        ascriptionWheel = new ChooseAscriptionWheel(this, "0", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        ascriptionWheel.setOnAddressChangeListener(this);
        progressDialog.show();
        initLocation();
    }

    /**
     * Posts the dictionary type and parses the "items" array of the response into DictionaryBeans.
     * A null list becomes empty. For "qylx" an entry with id "" and label "不限" is put first, so
     * choosing it sends an empty operatScale. A JSON error stores nothing, so the next button tap
     * fetches again.
     */
    private void getDictionaryByType(final String type) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        String url = "https://gov-api.example/app/dictionary/getDictionaryByType";
        loadDataPost(url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String items = jsonObject.getString("items");
                    Gson gson = new Gson();
                    List<DictionaryBean> list = gson.fromJson(items, new TypeToken<List<DictionaryBean>>() {
                    }.getType());
                    if (list == null) list = new ArrayList<>();
                    if ("qylx".equals(type)) {
                        DictionaryBean dictionaryBean = new DictionaryBean();
                        dictionaryBean.setId("");
                        dictionaryBean.setKeyValue("不限");
                        list.add(0, dictionaryBean);
                    }
                    dialogData.put(type, list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Stops updates, unregisters the listener and then destroys the client.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stopLocation();
        mLocationClient.unRegisterLocationListener(mLocationListener);
        mLocationClient.onDestroy();
    }

    /**
     * Requests high-accuracy updates every 2000 ms. The listener stops the client after the first
     * non-null fix, so in effect one position is taken per start.
     */
    private void initLocation() {
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setInterval(2000L);
        mLocationClient.setLocationOption(locationOption);
        mLocationClient.startLocation();
    }

    /**
     * The range and type wheels are built once and reused. Their item text reads dialogData at
     * call time. If the dictionary has not loaded yet, the click only refetches it, and the user
     * must tap again to open the wheel.
     */
    @OnClick({R.id.btn_chose_region, R.id.btn_chose_range, R.id.btn_chose_type, R.id.btn_chose_style})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chose_region:
                Utils.hideKeyBoard(this);
                ascriptionWheel.show(view);
                break;
            case R.id.btn_chose_range:
                if (dialogData.get("jwdfw") == null) {
                    getDictionaryByType("jwdfw");
                    break;
                }
                if (null == rangeChoseView) {
                    rangeChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("jwdfw")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            List<DictionaryBean> list = dialogData.get("jwdfw");
                            DictionaryBean dictionaryBean = list.get(index);
                            return null == dictionaryBean ? null : dictionaryBean.getKeyValue();
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object result) {
                            DictionaryBean mDictionaryBean = (DictionaryBean) result;
                            // The selected dictionary id becomes the dis filter. The reload then
                            // starts again from page 1.
                            distance = mDictionaryBean.getId();
                            textChoseRange.setText(mDictionaryBean.getKeyValue());
                            pullToRefreshLayout.setRefeshing();
                        }
                    });
                    rangeChoseView.bindData(dialogData.get("jwdfw"));
                }
                Utils.hideKeyBoard(nowActivity);
                rangeChoseView.show(view);
                break;
            case R.id.btn_chose_type:
                if (dialogData.get("qylx") == null) {
                    getDictionaryByType("qylx");
                    break;
                }
                if (null == typeChoseView) {
                    typeChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("qylx")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            List<DictionaryBean> list = dialogData.get("qylx");
                            DictionaryBean dictionaryBean = list.get(index);
                            return null == dictionaryBean ? null : dictionaryBean.getKeyValue();
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object result) {
                            DictionaryBean mDictionaryBean = (DictionaryBean) result;
                            // An id of "" (the "不限" entry) clears the company-type filter.
                            qyType = mDictionaryBean.getId();
                            textChoseType.setText(mDictionaryBean.getKeyValue());
                            pullToRefreshLayout.setRefeshing();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("qylx"));
                }
                Utils.hideKeyBoard(nowActivity);
                typeChoseView.show(view);
                break;
            case R.id.btn_chose_style:
                if (null == styleChoseView) {
                    // "jyzt" is filled in initData by setJyStyleData, so this wheel needs no fetch
                    // guard.
                    styleChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("jyzt")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            List<DictionaryBean> list = dialogData.get("jyzt");
                            DictionaryBean dictionaryBean = list.get(index);
                            return null == dictionaryBean ? null : dictionaryBean.getKeyValue();
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object result) {
                            DictionaryBean mDictionaryBean = (DictionaryBean) result;
                            // Choosing "全部" sends operatState "-1".
                            jyStyle = mDictionaryBean.getId();
                            textChoseStyle.setText(mDictionaryBean.getKeyValue());
                            pullToRefreshLayout.setRefeshing();
                        }
                    });
                    styleChoseView.bindData(dialogData.get("jyzt"));
                }
                Utils.hideKeyBoard(nowActivity);
                styleChoseView.show(view);
                break;
        }
    }

    /**
     * 方法功能:视图点击事件
     *
     * @param v 触发事件的视图
     * @see android.view.View
     */
    @Override
    public void onClick(View v) {
        // Handles the back button, the search button and the city row.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            //内容搜寻
            case R.id.tv_search:
                // Search resets paging and the list. It then takes the trimmed text as the new
                // name before the reload reads it.
                page = 1;
                sellerList.clear();
                if (sellerListAdapter != null)
                    sellerListAdapter.notifyDataSetChanged();
                name = etSearchCondition.getText().toString().trim();
                pullToRefreshLayout.setRefeshing();
                break;
            // Restarts location if it has stopped. The next fix reloads page 1 and clears name.
            case R.id.llCity:
                if (!mLocationClient.isStarted())
                    mLocationClient.startLocation();
                break;
        }
    }

    /**
     * 方法功能:下拉数据更新
     *
     * @see com.jwenfeng.library.pulltorefresh.BaseRefreshListener#refresh()
     */
    @Override
    public void refresh() {
        // Starting over at page 1 with an empty list lets processSellerList append the fresh first
        // page and choose between the empty view and the list view.
        page = 1;
        sellerList.clear();
        if (sellerListAdapter != null)
            sellerListAdapter.notifyDataSetChanged();
        loadSellerList();
    }

    /**
     * 方法功能:加载更多
     *
     * @see com.jwenfeng.library.pulltorefresh.BaseRefreshListener#loadMore()
     */
    @Override
    public void loadMore() {
        // A failed load steps page back by one, so the next loadMore() after a failure asks for
        // the same page again.
        page++;
        loadSellerList();
    }

    /**
     * The deepest non-null level sets regionId and the label. isSelectDis becomes "1" when a city
     * or area is present and stays "" otherwise, so it is left out of the request. Example:
     * province P plus city C, with area and street null, gives regionId = C's id, label C and
     * isSelectDis "1". If every level is null, regionId is "" and the label is "区域".
     */
    @Override
    public void onAddressChange(ChoseCityBean mprovinceEntity, ChoseCityBean mcityEntity, ChoseCityBean mareaEntity, ChoseCityBean mstreetEntity) {
        isSelectDis="";
        String result = "区域";
        regionId ="";
        if (mprovinceEntity != null) {
            regionId = mprovinceEntity.getRegionId();
            result = mprovinceEntity.getRegionName();
        }

        if (mcityEntity != null) {
            isSelectDis = "1";
            regionId = mcityEntity.getRegionId();
            result = mcityEntity.getRegionName();
        }

        if (mareaEntity != null) {
            isSelectDis = "1";
            regionId = mareaEntity.getRegionId();
            result = mareaEntity.getRegionName();
        }

        if (mstreetEntity != null) {
            regionId = mstreetEntity.getRegionId();
            result = mstreetEntity.getRegionName();
        }
        textChoseRegion.setText(result);
        pullToRefreshLayout.setRefeshing();
    }

    /**
     * Uses the same deepest-level rule as the region overload, except isSelectDis is "1" in every
     * case. If every level is null, regionId is "" and the label is "监管局".
     */
    @Override
    public void onAddressChange(AscriptionBean mprovinceEntity, AscriptionBean mcityEntity, AscriptionBean mareaEntity, AscriptionBean mstreetEntity) {
        isSelectDis = "1";
        String result = "监管局";
        regionId = "";
        if (mprovinceEntity != null) {
            isSelectDis = "1";
            regionId = mprovinceEntity.getId();
            result = mprovinceEntity.getName();
        }

        if (mcityEntity != null) {
            isSelectDis = "1";
            regionId = mcityEntity.getId();
            result = mcityEntity.getName();
        }

        if (mareaEntity != null) {
            isSelectDis = "1";
            regionId = mareaEntity.getId();
            result = mareaEntity.getName();
        }

        if (mstreetEntity != null) {
            regionId = mstreetEntity.getId();
            result = mstreetEntity.getName();
        }
        textChoseRegion.setText(result);
        pullToRefreshLayout.setRefeshing();
    }

    /**
     * 方法功能:根据用户选择的城市及区县获取获取城市ID
     *
     * @param cityName 城市名称
     * @param areaName 区县名称
     */
    private void getCityID(String cityName, String areaName) {
        // Looks up a region id from city and area names. A response with regionName and regionId
        // updates the label and the filter and then loads. An empty response loads with the
        // current filters. A JSON error changes nothing and does not load.
        Map<String, String> map = new HashMap<>();
        map.put("cityName", cityName);
        map.put("areaName", areaName);
        String getCityURL = "https://gov-api.example/app/organization/selectRegionId";
        loadDataPost(getCityURL, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                if (!Util.isEmpty(response)) {
                    try {
                        JSONObject jb = new JSONObject(response);
                        String regionName = jb.getString("regionName");
                        textChoseRegion.setText(regionName);
                        regionId = jb.getString("regionId");
                        isSelectDis = "1";
                        loadSellerList();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    loadSellerList();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * 获取最新的商家列表信息
     *
     */
    private void loadSellerList() {
        // Called by refresh, loadMore, the location fix and getCityID. It builds every request
        // field from the current field values.
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", regionId);
        map.put("companyName", TextUtils.isEmpty(name) ? "" : name);
        // Before the first fix, lng and lat are still 0.0. The listener has already passed the
        // pair through CoodinateCovertor.gd2bd, so it is sent as stored.
        map.put("lng", lng + "");
        map.put("lat", lat + "");
        map.put("dis", distance);
        // chargeType comes straight from stored preferences, with "" if it is absent.
        map.put("chargeType", SharedPrefUtils.getString(nowActivity, "chargeType", ""));

        map.put("operatScale", qyType);
        map.put("operatState", jyStyle);
        map.put("page", page + "");
        map.put("pageSize", 10 + "");

        // pos indexes isCheck: 0 gives -1 (all), 1 gives 1 and 2 gives 2, which match the labels
        // in datastrs.
        map.put("punishType",isCheck[pos] + "");
        if (!Util.isEmpty(isSelectDis)) {
            map.put("isSelectDis", isSelectDis);
        }

        Log.i(TAG, "loadSellerList: 商家选择" + map);
        String url;
        // 处罚整改业务URL
        if ("1".equals(style)) {
            url = "https://gov-api.example/app/punishReforming/selectAppBaseList";
            map.put("permissionCode", "appPunishReforming:select");
            map.put("permissionUserId" , String.valueOf(SharedPrefUtils.getString(this,"id","-1")));
            map.put("permissionOrgId" , SharedPrefUtils.getString(this,"organizationId",""));
            // 处罚业务URL
        } else if ("2".equals(style)) {
            url = "https://gov-api.example/app/punishScene/selectAppBaseList";
            map.put("permissionCode", "appPunishScene:select");
            map.put("permissionUserId" , String.valueOf(SharedPrefUtils.getString(this,"id","-1")));
            map.put("permissionOrgId" , SharedPrefUtils.getString(this,"organizationId",""));

            // 行政措施业务URL
        } else if ("3".equals(style)) {
            url = "https://gov-api.example/app/punishDecision/selectAppBaseList";
            map.put("permissionCode", "appAdministration:select");
            map.put("permissionUserId" , String.valueOf(SharedPrefUtils.getString(this,"id","-1")));
            map.put("permissionOrgId" , SharedPrefUtils.getString(this,"organizationId",""));

            //现场监督检查业务URL
        } else if ("4".equals(style)) {
            url = "https://gov-api.example/app/punishSceneRecord/selectAppBaseList";
            map.put("permissionCode", "appScene:select");
            map.put("permissionUserId" , String.valueOf(SharedPrefUtils.getString(this,"id","-1")));
            map.put("permissionOrgId" , SharedPrefUtils.getString(this,"organizationId",""));

        } else if ("5".equals(style)) {
            url = "https://gov-api.example/app/punishDecision/selectAppBaseList";
            map.put("permissionCode", "appLawEnforcement:select");
            map.put("permissionUserId" , String.valueOf(SharedPrefUtils.getString(this,"id","-1")));
            map.put("permissionOrgId" , SharedPrefUtils.getString(this,"organizationId",""));
        }
        else {
            //默认处罚整改
            url = "https://gov-api.example/app/punishReforming/selectAppBaseList";
        }

        // page decides which loading state to close: page 1 closes the refresh, and any later page
        // closes load-more.
        loadDataPost(url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                processSellerList(response);
                if (page == 1) pullToRefreshLayout.finishRefresh();
                if (page != 1) pullToRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // Both finish calls run because either a refresh or a load-more may be in
                // progress.
                if (isFirst)
                    isFirst = false;
                if (page > 1) page--;
                ToastUtil.showToast(nowActivity, msg);
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }
        }));

    }

    /**
     * 处理返回的商家列表，并通知adapter更新列表
     *
     * @param response 返回的response字符串
     */
    private void processSellerList(String response) {
        // The response is parsed directly as a JSON array, unlike the dictionary calls, which read
        // an "items" field.
        Gson gson = new Gson();
        ArrayList<PunishCompanyListBean> list = gson.fromJson(response, new TypeToken<ArrayList<PunishCompanyListBean>>() {
        }.getType());
        // An empty later page only shows a toast and keeps the rows already loaded. An empty first
        // page calls showView(2) instead.
        if (list == null || list.size() == 0) {
            if (page != 1) {
                Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
            } else {
                pullToRefreshLayout.showView(2);
            }
        } else {
            pullToRefreshLayout.showView(0);
            // Each entry is tagged with the current style before it reaches the adapter.
            for (PunishCompanyListBean bean : list) {
                bean.setType(style);
            }
            // Entries are appended in server order. An entry with both coordinates gets its
            // straight-line distance in metres from mLatLng. An entry missing either coordinate
            // gets -1, which the adapter receives in place of a distance.
            for (PunishCompanyListBean bean : list) {
                if (!TextUtils.isEmpty(bean.getLat()) && !TextUtils.isEmpty(bean.getLng())) {
                    //计算本地商家的经纬度
                    double lat = Double.parseDouble(bean.getLat());
                    double lng = Double.parseDouble(bean.getLng());
                    LatLng latLng = new LatLng(lat, lng);
                    //计算当前商家经纬度到当前定位附近的距离
                    bean.setDistance((double) AMapUtils.calculateLineDistance(mLatLng, latLng));
                    sellerList.add(bean);
                }else{
                    bean.setDistance(-1);
                    sellerList.add(bean);
                }
            }
            sellerListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 方法功能:初始化Activity的视图
     */
    private void findView() {

        // Views not bound by ButterKnife are looked up here. The back, search and city-row clicks
        // all go to onClick.
        ibBack = (ImageButton) findViewById(R.id.ib_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        etSearchCondition = (EditText) findViewById(R.id.et_searchCondition);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.activity_recycler_view);
        autoScrollBackLayout = (AutoScrollBackLayout) findViewById(R.id.scroll_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        llCity = (LinearLayout) findViewById(R.id.llCity);
        llCity.setOnClickListener(this);
        tvCity = (TextView) findViewById(R.id.tv_city);



        // Opens the check-status menu. This needs ButterKnife.bind to have run first, because
        // btn_all is a bound field.
        btn_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopwindow();
            }
        });
    }

    /**
     * 检查状态下拉菜单
     */
    String datastrs[] = {"全部", "已检查", "未检查"};
    /**
     * datastrs and isCheck are parallel arrays indexed by pos. The default of 0 means all check
     * states.
     */
    Integer [] isCheck = {-1,1,2};
    int pos =0;
    /**
     * A new popup is built on each open and anchored under ll. Picking a row stores its index in
     * pos, shows its label and starts a reload.
     */
    private void showPopwindow() {
        //1.创建出一个PopwWindow对象
        final PopupWindow popupWindow = new PopupWindow(this);
        //2.设置宽度为整个屏幕的宽度
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        View view = LayoutInflater.from(this).inflate(R.layout.pop_item2, null);
        ListView lv = view.findViewById(R.id.lv);
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.pop1_item, R.id.tv, datastrs);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                pos = position;
                text_chose_region1.setText( datastrs[position]);
                pullToRefreshLayout.setRefeshing();
            }
        });
        //3.把View设置给PopuppWindow
        popupWindow.setContentView(view);
        //4.设置出了PoppWindow的区域是否可以点击
        popupWindow.setOutsideTouchable(true);
        //5.展示出来
        popupWindow.showAsDropDown(ll);
    }



    @Override
    public int setContentViewId() {
        return R.layout.activity_punish_company_select;
    }

    @Override
    void setOnListener() {

    }

    @BindView(R.id.btn_all)
    RelativeLayout btn_all;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.text_chose_region1)
    TextView text_chose_region1;
    /**
     * 类功能:定位
     */
    private class MyLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // The dialog is cancelled on every callback. A null location only shows a toast and
            // leaves the client running, so updates keep coming every 2000 ms.
            progressDialog.cancel();
            if (amapLocation == null) {
                Toast.makeText(PunishCompanySelectActivity.this, "定位失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }

            // Location stops after the first usable fix. Only the city row can start it again.
            mLocationClient.stopLocation();

            // AMap's coordinates are converted with CoodinateCovertor.gd2bd before being stored.
            // Both the distance origin mLatLng and the lng and lat request fields use the
            // converted pair.
            MyLngLat lngLat = CoodinateCovertor.gd2bd(new MyLngLat(amapLocation.getLongitude(), amapLocation.getLatitude()));
            double latitude = lngLat.getLatitude();
            double longitude = lngLat.getLongitude();
            Log.i(TAG, "latitude = " + latitude + ", longitude = " + longitude);
            mLatLng = new LatLng(latitude, longitude);
            lng = longitude;
            lat = latitude;

            final String address = amapLocation.getAddress();
            String streetNumber = amapLocation.getStreetNum();
            String locationDescribe = amapLocation.getDescription();
            Log.i(TAG, "address = " + address + ", streetNumber = " + streetNumber + ", locationDescribe = " + locationDescribe);

            // The reload runs on the UI thread because it clears the adapter's list and updates
            // views. It also resets name, so text typed before the fix is not used until search is
            // tapped.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvTitle.setText("企业选择");
                    tvCity.setText(address);
                    name = "";
                    page = 1;
                    sellerList.clear();
                    if (sellerListAdapter != null)
                        sellerListAdapter.notifyDataSetChanged();
                    loadSellerList();
                }
            });
        }
    }
}
