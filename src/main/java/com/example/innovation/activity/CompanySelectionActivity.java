/*
 * Shows a paged, filterable list of companies and returns the one the user taps to the calling
 * screen. On start it requests two dictionaries ("qylx" and "jwdfw") into dialogData and starts a
 * location request; the first location result stores the device coordinates and loads page 1. The
 * region, type and range wheels and the search button each set a shared filter field (regionId,
 * isSelectDis, qyType, distance, name) and then ask pullToRefreshLayout to refresh, which calls
 * back into refresh() or loadMore() and from there loadSellerList(). Each response goes through
 * processSellerList, which adds a distance from the device to each company and appends it to
 * sellerList, the same list the adapter displays. Tapping a row stores the company in shared
 * preferences and finishes with result code 3.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.evdevel.view.ChooseShopAscriptionWheel;
import com.evdevel.view.ChooseWheel;
import com.evdevel.view.NewChooseAddressWheel;
import com.evdevel.view.listener.NewOnAddressChangeListener;
import com.evdevel.view.listener.NewOnAscriptionChangeListener;
import com.evdevel.view.listener.NewShopOnAscriptionChangeListener;
import com.evdevel.view.listener.OnChangeListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.example.innovation.R;
import com.example.innovation.adapter.SellerListAdapter;
import com.example.innovation.bean.AscriptionBean;
import com.example.innovation.bean.ChoseCityBean;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.bean.Seller;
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
 * Acts as the click listener, the pull-to-refresh listener and the change listener for the wheels,
 * so every filter change and refresh gesture comes back to methods of this class.
 */
public class CompanySelectionActivity extends BaseActivity implements View.OnClickListener, BaseRefreshListener, NewOnAddressChangeListener, NewOnAscriptionChangeListener, NewShopOnAscriptionChangeListener {

    @BindView(R.id.btn_chose_region)
    RelativeLayout btnChoseRegion;
    @BindView(R.id.text_chose_region)
    TextView textChoseRegion;
    @BindView(R.id.text_chose_type)
    TextView textChoseType;
    @BindView(R.id.btn_chose_type)
    RelativeLayout btnChoseType;
    @BindView(R.id.btn_chose_range)
    RelativeLayout btnChoseRange;
    @BindView(R.id.text_chose_range)
    TextView textChoseRange;
    /**
     * Created in init(), stopped after the first usable result in MyLocationListener, restarted
     * from the city row, and released in onDestroy().
     */
    public AMapLocationClient mLocationClient = null;
    public MyLocationListener mLocationListener = new MyLocationListener();
    private ImageButton ibBack;
    private TextView tvTitle;
    private EditText etSearchCondition;
    private TextView tvSearch;
    private PullToRefreshLayout pullToRefreshLayout;
    private AutoScrollBackLayout autoScrollBackLayout;
    private RecyclerView recyclerView;
    private String TAG;
    private int mSelectAllOrg;
    private ChoseCityBean ChoseCityBeaned;
    private LinearLayout llCity;
    private TextView tvCity;
    /**
     * Read from the intent extra "fromWhere", with a default of 1; the values 14, 15 and 3 add
     * permission parameters in loadSellerList, and any other value adds none.
     */
    private int mFromWhere;
    private String city = "";
    /**
     * Search text sent as fullName; it is set from the search box and cleared to "" whenever a new
     * location result reloads the list.
     */
    private String name = "";
    /**
     * Maps a dictionary type to its entries. A missing key means that dictionary has not loaded
     * yet, so onViewClicked fetches it again instead of opening the wheel.
     */
    private final Map<String, List<DictionaryBean>> dialogData = new HashMap<>();
    private ChooseWheel typeChoseView;
    private ChooseWheel rangeChoseView;
    /**
     * Id of the chosen type, sent as enterpriseType; "" means no type filter, which is also the id
     * of the extra entry added to the "qylx" list.
     */
    private String qyType = "";
    /**
     * Id of the chosen range entry, sent as disId; it starts at "0" until the user picks a range.
     */
    private String distance = "0";
    private NewChooseAddressWheel chooseAddressWheel = null;
    private ChooseAscriptionWheel ascriptionWheel = null;
    private ChooseShopAscriptionWheel shopAscriptionWheel = null;
    /**
     * Id from the deepest level picked in a region wheel, sent as querySuperviseId; null or empty
     * is sent as "".
     */
    private String regionId;
    /**
     * One-based page number. It is reset to 1 on refresh, search and each new location, raised by
     * loadMore(), and lowered again when a later page fails.
     */
    private int page = 1;
    private SellerListAdapter sellerListAdapter;

    /**
     * Makes sure showView(1) runs only on the first list load.
     */
    private boolean isFirst = true;
    private ProgressDialog progressDialog;
    /**
     * lng and lat stay 0 until the first location result, so any request sent before then carries
     * 0 for both.
     */
    private double lng = 0;
    private double lat = 0;
    /**
     * Origin for the per-company distance in processSellerList; it is set from the converted
     * location result.
     */
    private LatLng mLatLng;
    /**
     * Either "1" or ""; loadSellerList sends it only when it is not empty, so "" leaves out the
     * parameter entirely.
     */
    private String isSelectDis = "1";
    /**
     * The adapter holds this same list instance, so it is only ever cleared or appended in place
     * and then followed by notifyDataSetChanged().
     */
    private final ArrayList<Seller> sellerList = new ArrayList<>();

    @Override
    void initView() {
        // The intent extras are read before binding; each extra has a default of 1 when it is
        // missing.
        mSelectAllOrg = getIntent().getIntExtra("selectAllOrg", 1);
        mFromWhere = getIntent().getIntExtra("fromWhere", 1);
        // ButterKnife fills the @BindView fields and wires @OnClick; findView() looks up the
        // remaining views by hand.
        ButterKnife.bind(this);
        findView();
    }

    @Override
    public void initData() {
        // TAG is set before init() so that the location logging inside MyLocationListener has a
        // tag to use.
        TAG = getClass().getSimpleName();
        init();
        // Both dictionaries are requested up front so that their wheels usually open on the first
        // tap. Each request shows the progress dialog, so init() must have created it first.
        getDictionaryByType("qylx");
        getDictionaryByType("jwdfw");
    }

    private void init() {
        // The dialog is created here because getDictionaryByType and the location callback both
        // show or cancel it.
        progressDialog = DialogUtils.createSpinnerProgressDialog(this, "", "定位中...");
        autoScrollBackLayout.bindScrollBack();
        //刷新控件控件设置监听
        pullToRefreshLayout.setRefreshListener(this);

        //Listener设置
        ibBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        // The AMap client constructor declares a checked exception, so it is rethrown unchecked
        // and the activity fails to start.
        try {
            //声明LocationClient类
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // The listener is registered before initLocation() starts requests, so that no result can
        // arrive without a receiver.
        mLocationClient.setLocationListener(mLocationListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets sellerList itself, not a copy, which is why later changes only need a
        // notify call.
        sellerListAdapter = new SellerListAdapter(nowActivity, sellerList);
        recyclerView.setAdapter(sellerListAdapter);
        sellerListAdapter.setOnItemClickListener(new SellerListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Guards against a tap that arrives after the list has been cleared for a reload.
                if (sellerList.size() == 0) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("companyName", sellerList.get(position).getName());
                intent.putExtra("seller", (Serializable) sellerList.get(position));
                intent.putExtra("from", "CompanySelectionActivity");
                // Stores the organization id under "jydId" and the name under "sellerName" so that
                // other screens can read the choice after this one finishes.
                SharedPrefUtils.setString(getApplicationContext(), "jydId", sellerList.get(position).getOrganizationId());
                SharedPrefUtils.setString(getApplication(), "sellerName", sellerList.get(position).getName());
                // Result code 3 carries the extras companyName, seller (sent as Serializable) and
                // from; the caller reads them in its result handler.
                setResult(3, intent);
                finish();
            }
        });

        chooseAddressWheel = new NewChooseAddressWheel(CompanySelectionActivity.this, "1");
        chooseAddressWheel.setOnAddressChangeListener(this);

        // Both ascription wheels are built with the organizationId stored in preferences;
        // onViewClicked picks which one to show.
        ascriptionWheel = new ChooseAscriptionWheel(CompanySelectionActivity.this, "0", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        ascriptionWheel.setOnAddressChangeListener(this);

        shopAscriptionWheel = new ChooseShopAscriptionWheel(nowActivity, "0", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        shopAscriptionWheel.setOnAddressChangeListener(this);

        // The dialog stays up until the first location callback cancels it.
        progressDialog.show();
        initLocation();
    }

    private void getDictionaryByType(final String type) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        loadDataPost("https://api.service.example/zsagov/app/dictionary/getDictionaryByType", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                try {
                    // The response must be a JSON object with an "items" array. If "items" is
                    // missing, a JSONException is thrown and the catch block shows the
                    // load-failure toast.
                    JSONObject object = new JSONObject(response);
                    String items = object.getString("items");
                    List<DictionaryBean> dictionaryBeanList = new Gson().fromJson(items, new TypeToken<List<DictionaryBean>>() {
                    }.getType());
                    // Gson returns null for a JSON null, so it is replaced with an empty list to
                    // keep the wheels safe from a null.
                    if (dictionaryBeanList == null) {
                        dictionaryBeanList = new ArrayList<>();
                    }
                    // Only the type dictionary gets a first entry with id "" and the label "不限".
                    // Choosing it sets qyType to "" and so removes the type filter.
                    if ("qylx".equals(type)) {
                        //加个不限
                        DictionaryBean bean = new DictionaryBean();
                        bean.setId("");
                        bean.setKeyValue("不限");
                        dictionaryBeanList.add(0, bean);
                    }
                    // This replaces any earlier list for the same type. On a parse error nothing
                    // is stored, so the next tap on that button fetches the list again.
                    dialogData.put(type, dictionaryBeanList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // On failure the map is left unchanged, so a later tap on that button retries the
                // request.
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops updates, then detaches the listener, then releases the client, so that no callback
        // reaches a destroyed activity.
        mLocationClient.stopLocation();
        mLocationClient.unRegisterLocationListener(mLocationListener);
        mLocationClient.onDestroy();
    }

    @Override
    void setOnListener() {

    }

    private void initLocation() {
        //声明AMapLocationClientOption对象
        AMapLocationClientOption option = new AMapLocationClientOption();

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置定位间隔,单位毫秒
        option.setInterval(2000);

        //设置定位参数
        mLocationClient.setLocationOption(option);
        // 按固定间隔发起定位请求，收到定位结果后调用stopLocation()停止
        mLocationClient.startLocation();
    }

    @OnClick({R.id.btn_chose_range, R.id.btn_chose_region, R.id.btn_chose_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chose_range:
                // If the range dictionary is still missing, this only starts a fetch; the user has
                // to tap again once it has loaded.
                if (dialogData.get("jwdfw") == null) {
                    getDictionaryByType("jwdfw");
                    break;
                }
                // The wheel is built once and then reused. getItemText looks up dialogData each
                // time it runs, while bindData receives the list that was present when the wheel
                // was built.
                if (rangeChoseView == null) {
                    rangeChoseView = new ChooseWheel<DictionaryBean>(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("jwdfw")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean bean = dialogData.get("jwdfw").get(index);
                            if (bean != null) {
                                return bean.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener<DictionaryBean>() {
                        @Override
                        public void onChange(DictionaryBean dictionaryBean) {
                            // The chosen entry's id becomes disId and its label replaces the
                            // button text, and then a refresh reloads from page 1.
                            distance = dictionaryBean.getId();
                            textChoseRange.setText(dictionaryBean.getKeyValue());
                            pullToRefreshLayout.setRefeshing();
                        }
                    });
                    rangeChoseView.bindData(dialogData.get("jwdfw"));
                }
                Utils.hideKeyBoard(nowActivity);
                rangeChoseView.show(view);
                break;
            case R.id.btn_chose_region:
                Utils.hideKeyBoard(CompanySelectionActivity.this);
                // When the stored "third" is "5", the shop ascription wheel is shown. The same
                // check in loadSellerList switches the endpoint.
                if ("5".equals(SharedPrefUtils.getString(nowActivity, "third", ""))) {
                    shopAscriptionWheel.show(view);
                } else {
                    ascriptionWheel.show(view);
                }
                break;
            case R.id.btn_chose_type:
                // Works the same way as the range button: if the list is missing it only fetches,
                // and it builds the wheel the first time the list is there.
                if (dialogData.get("qylx") == null) {
                    getDictionaryByType("qylx");
                    break;
                }
                if (typeChoseView == null) {
                    typeChoseView = new ChooseWheel<DictionaryBean>(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("qylx")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean bean = dialogData.get("qylx").get(index);
                            if (bean != null) {
                                return bean.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener<DictionaryBean>() {
                        @Override
                        public void onChange(DictionaryBean dictionaryBean) {
                            // The empty id of the "不限" entry makes qyType "" again.
                            qyType = dictionaryBean.getId();
                            textChoseType.setText(dictionaryBean.getKeyValue());
                            pullToRefreshLayout.setRefeshing();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("qylx"));
                }
                Utils.hideKeyBoard(nowActivity);
                typeChoseView.show(view);
                break;
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_company_iofo;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.llCity:
                // Tapping the city row restarts location if the client has stopped; the next
                // result then reloads the list from page 1.
                if (!mLocationClient.isStarted()) {
                    mLocationClient.startLocation();
                }
                break;
            case R.id.tv_search:
                // The search resets paging and empties the list before reading the trimmed text,
                // so results from the old query are never mixed with the new one.
                page = 1;
                sellerList.clear();
                if (sellerListAdapter != null) {
                    sellerListAdapter.notifyDataSetChanged();
                }
                name = etSearchCondition.getText().toString().trim();
                pullToRefreshLayout.setRefeshing();
                break;
            default:
                break;
        }
    }

    @Override
    public void refresh() {
        // Clearing here matters because processSellerList only appends to the list.
        page = 1;
        sellerList.clear();
        if (sellerListAdapter != null) {
            sellerListAdapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // The page is raised before the request; onFailure lowers it again so that the next pull
        // asks for the same page.
        page++;
        loadSellerList();
    }

    @Override
    public void onAddressChange(ChoseCityBean mprovinceEntity, ChoseCityBean mcityEntity, ChoseCityBean mareaEntity, ChoseCityBean mstreetEntity) {
        // Each level that is not null overwrites regionId and the label, so the deepest level
        // given wins. For example, province plus city gives the city's id and name. isSelectDis
        // becomes "1" only when a city or area is given; a province alone leaves it "", so the
        // parameter is left out. If all levels are null, regionId is "" and the label is "区域".
        isSelectDis = "";
        String address = "区域";
        regionId = "";
        if (mprovinceEntity != null) {
            regionId = mprovinceEntity.getRegionId();
            address = mprovinceEntity.getRegionName();
        }
        if (mcityEntity != null) {
            isSelectDis = "1";
            regionId = mcityEntity.getRegionId();
            address = mcityEntity.getRegionName();
        }
        if (mareaEntity != null) {
            isSelectDis = "1";
            regionId = mareaEntity.getRegionId();
            address = mareaEntity.getRegionName();
        }
        if (mstreetEntity != null) {
            regionId = mstreetEntity.getRegionId();
            address = mstreetEntity.getRegionName();
        }
        textChoseRegion.setText(address);
        pullToRefreshLayout.setRefeshing();
    }

    @Override
    public void onAddressChange(AscriptionBean mprovinceEntity, AscriptionBean mcityEntity, AscriptionBean mareaEntity, AscriptionBean mstreetEntity) {
        // Unlike the overload above, this one always sets isSelectDis to "1"; the deepest non-null
        // level still supplies regionId and the label, which defaults to "监管局".
        String address = "监管局";
        isSelectDis = "1";
        regionId = "";
        if (mprovinceEntity != null) {
            isSelectDis = "1";
            regionId = mprovinceEntity.getId();
            address = mprovinceEntity.getName();
        }
        if (mcityEntity != null) {
            isSelectDis = "1";
            regionId = mcityEntity.getId();
            address = mcityEntity.getName();
        }
        if (mareaEntity != null) {
            isSelectDis = "1";
            regionId = mareaEntity.getId();
            address = mareaEntity.getName();
        }
        if (mstreetEntity != null) {
            regionId = mstreetEntity.getId();
            address = mstreetEntity.getName();
        }
        textChoseRegion.setText(address);
        pullToRefreshLayout.setRefeshing();
    }

    //根据城市和区县名称获取区域
    private void getCityID(String cityName, String areaName) {
        Map<String, String> map = new HashMap<>();
        map.put("cityName", cityName);
        map.put("areaName", areaName);
        loadDataPost("https://api.service.example/zsagov/app/organization/selectRegionId", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                if (!Util.isEmpty(response)) {
                    try {
                        JSONObject data = new JSONObject(response);
                        String regionName = data.getString("regionName");
                        textChoseRegion.setText(regionName);
                        regionId = data.getString("regionId");
                        isSelectDis = "1";
                        loadSellerList();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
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
     * 加载企业清单
     */
    private void loadSellerList() {
        // Runs on the first load only; later loads keep whatever view state processSellerList has
        // set.
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }

        Map<String, String> map = new HashMap<>();
        // Pages hold 10 rows, and page is sent as text, for example "2".
        map.put("page", page + "");
        map.put("pageSize", "10");
        map.put("fullName", (TextUtils.isEmpty(name) ? "" : name));
        // regionId is always sent empty; the wheel selection goes in querySuperviseId instead.
        map.put("regionId", (""));//区域id

        map.put("querySuperviseId", (Util.isEmpty(regionId) ? "" : regionId));
        map.put("enterpriseType", qyType);

        if (!Util.isEmpty(isSelectDis)) {
            map.put("isSelectDis", isSelectDis);
        }


        // Before the first location result these are "0.0", since lng and lat start at 0.
        map.put("lng", "" + lng);
        map.put("lat", "" + lat);

        map.put("disId", distance);
        map.put("chargeArea", SharedPrefUtils.getString(nowActivity, "chargeArea", ""));
        map.put("govId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        map.put("chargeType", SharedPrefUtils.getString(nowActivity, "chargeType", ""));
        // Only these three mFromWhere values add permissionCode, permissionUserId and
        // permissionOrgId; the user id falls back to "-1" when none is stored.
        if (mFromWhere == 14) {
            map.put("permissionCode", "appActivity:select");
            map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
            map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        } else if (mFromWhere == 15) {
            map.put("permissionCode", "appQucikWarning:select");
            map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
            map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        } else if (mFromWhere == 3) {
            map.put("permissionCode", "appOrganization:select");
            map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
            map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        }
        //拼凑请求的服务接口地址
        String webAddress = "https://api.service.example/zsagov/app/organization/selectBaseListEs";
        //如果是第三方监管局 请求专用web接口地址
        if ("5".equals(SharedPrefUtils.getString(nowActivity, "third", ""))) {
            webAddress = "https://api.service.example/zsagov/app/sysOrganizationDsfxg/getOrgList";
            map.put("thirdSuperviseId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
            map.put("userId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
        }

        loadDataPost(webAddress, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // page is read when the response arrives, so page 1 ends a refresh gesture and any
                // later page ends a load-more gesture.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                processSellerList(response);

            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                ToastUtil.showToast(nowActivity, msg);
                // Rolling back keeps page pointing at the last page that loaded. Both finish calls
                // run because either gesture may have started the request.
                if (page > 1) {
                    page--;
                }
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }
        }));
    }

    /**
     * 处理企业列表
     */
    private void processSellerList(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // The rows come from the "rows" key; if it is missing, the catch block below handles
            // the error.
            String rows = object.getString("rows");

            ArrayList<Seller> data = new Gson().fromJson(rows, new TypeToken<ArrayList<Seller>>() {
            }.getType());

            // An empty later page shows a "no more data" toast and keeps the list. An empty first
            // page switches to view state 2, and any rows switch to view state 0.
            if (data == null || data.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
            }

            // 在有网返回数据的情况下,默认显示返回的数据
            if (data != null) {
                for (Seller seller : data) {
                    // A company with both coordinates gets the straight-line distance from
                    // mLatLng. For example, strings "30.5" and "120.1" are parsed to doubles
                    // before AMapUtils measures them. A company missing either coordinate gets -1
                    // instead, and both kinds are still added to the list.
                    if (!TextUtils.isEmpty(seller.getLat()) && !TextUtils.isEmpty(seller.getLng())) {
                        double lat = Double.parseDouble(seller.getLat());
                        double lng = Double.parseDouble(seller.getLng());
                        LatLng latLng2 = new LatLng(lat, lng);
                        double distance = AMapUtils.calculateLineDistance(mLatLng, latLng2);
                        seller.setMyDistance(distance);
                        sellerList.add(seller);
                    } else {
                        seller.setMyDistance(-1);
                        sellerList.add(seller);
                    }
                }
            }

            // The whole list is redrawn after appending, whether this was page 1 or a later page.
            sellerListAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse error, only a first page switches to view state 2; a later page keeps the
            // rows already shown.
            if (page == 1) {
                pullToRefreshLayout.showView(2);
            }
            Toast.makeText(this, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 初始化各控件
     */
    private void findView() {
        ibBack = (ImageButton) findViewById(R.id.ib_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        etSearchCondition = (EditText) findViewById(R.id.et_searchCondition);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.activity_recycler_view);
        autoScrollBackLayout = (AutoScrollBackLayout) findViewById(R.id.scroll_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        llCity = (LinearLayout) findViewById(R.id.llCity);
        // The city row is routed to onClick, where it restarts location.
        llCity.setOnClickListener(this);
        tvCity = (TextView) findViewById(R.id.tv_city);
    }

    /**
     * 实现定位回调
     */
    private class MyLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(final AMapLocation bdLocation) {
            // The spinner is cancelled on every callback, including a null result.
            progressDialog.cancel();
            if (bdLocation == null) {
                Toast.makeText(CompanySelectionActivity.this, "定位失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }

            // Stopping after the first non-null result turns the 2000 ms interval into a single
            // fix; the city row can start it again.
            mLocationClient.stopLocation();
            // The AMap result is converted with CoodinateCovertor.gd2bd before use, so lat, lng
            // and mLatLng all hold the converted coordinates.
            MyLngLat myLngLat = CoodinateCovertor.gd2bd(new MyLngLat(bdLocation.getLongitude(), bdLocation.getLatitude()));
            double latitude = myLngLat.getLatitude();
            double longitude = myLngLat.getLongitude();
            Log.i(TAG, "latitude = " + latitude + ", longitude = " + longitude);
            mLatLng = new LatLng(latitude, longitude);


            lng = longitude;
            lat = latitude;
            String addr = bdLocation.getAddress();
            city = bdLocation.getCity();
            String locationDescribe = bdLocation.getDescription();

            Log.i(TAG, "address = " + addr + ", streetNumber = " + bdLocation.getStreetNum() +
                    ", locationDescribe = " + locationDescribe);

            // The views are updated and the list is rebuilt on the main thread. Each new fix
            // clears the search text and reloads from page 1 with the new coordinates.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvTitle.setText(bdLocation.getStreet());
                    tvCity.setText(bdLocation.getCity());
                    name = "";

                    page = 1;
                    sellerList.clear();
                    sellerListAdapter.notifyDataSetChanged();
                    loadSellerList();
                }
            });
        }

    }
}
