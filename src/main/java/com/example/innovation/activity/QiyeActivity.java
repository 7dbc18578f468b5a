/*
 * Shows a paged, filterable list of enterprises (Seller records) and, when one is tapped, opens a
 * follow-up screen chosen by the "checkType" Intent extra, then closes itself. initData reads the
 * extras and calls init, which wires the list, builds the region wheels and starts the AMap
 * location client. The first successful fix stores lat/lng and triggers loadSellerList. The filter
 * wheels, the search box and the check-state popup write into shared fields (qyType, distance,
 * jyStyle, regionId, isSelectDis, name, pos) and then ask the pull-to-refresh layout to refresh;
 * its listener is this activity, so refresh and loadMore rebuild the request from those fields.
 * sellerList is shared with the adapter, so every change to it must be followed by
 * notifyDataSetChanged.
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
import com.example.innovation.adapter.SellerList1Adapter;
import com.example.innovation.bean.AscriptionBean;
import com.example.innovation.bean.ChoseCityBean;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.bean.Seller;
import com.example.innovation.bean.SupervisoryBean;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QiyeActivity extends BaseActivity implements View.OnClickListener, BaseRefreshListener,NewOnAddressChangeListener,NewOnAscriptionChangeListener,NewShopOnAscriptionChangeListener {

    private ImageButton ibBack;
    /**
     * Filled from the runtime class name in initData and used only as the log tag.
     */
    private String TAG ;
    private TextView tvTitle;
    private EditText etSearchCondition;
    private TextView tvSearch;
    private PullToRefreshLayout pullToRefreshLayout;
    private AutoScrollBackLayout autoScrollBackLayout;
    private RecyclerView recyclerView;
    private LinearLayout llCity;
    private TextView tvCity;
    private ChoseCityBean ChoseCityBeaned;
    /**
     * Created in init and stopped in MyLocationListener after the first good fix; onDestroy stops
     * and destroys it, so init must have run before the activity is destroyed.
     */
    public AMapLocationClient mLocationClient = null;
    public MyLocationListener mLocationListener = new MyLocationListener();
    /**
     * Set from each successful location fix.
     */
    private String city = "";
    /**
     * Search text sent as "fullName"; it is taken from the search box on tv_search, and every
     * successful location fix resets it to "".
     */
    private String name = "";


    @BindView(R.id.btn_chose_region)
    LinearLayout btnChoseRegion;
    @BindView(R.id.btn_chose_range)
    LinearLayout btnChoseRange;
    @BindView(R.id.text_chose_range)
    TextView textChoseRange;
    @BindView(R.id.text_chose_region)
    TextView textChoseRegion;
    @BindView(R.id.btn_chose_type)
    LinearLayout btnChoseType;
    @BindView(R.id.btn_chose_style)
    LinearLayout llStyle;
    @BindView(R.id.text_chose_style)
    TextView textChoseStyle;
    @BindView(R.id.text_chose_type)
    TextView textChoseType;
    @BindView(R.id.btn_all)
    LinearLayout btn_all;
    @BindView(R.id.ll)
    LinearLayout ll;

    // 按字典类型缓存的选择数据
    private final Map<String, List<DictionaryBean>> dialogData = new HashMap<>();
    /**
     * Id of the entry picked on the type wheel; "" (the initial value, and the id of the prepended
     * "不限" entry) means no type is chosen.
     */
    private String qyType = "";
    /**
     * Id picked on the range wheel. For roleId "10" it is sent as "jyxm" only when it differs from
     * "0"; otherwise it is always sent as "disId".
     */
    private String distance = "0";
    /**
     * Operating-state id sent as "operatState"; "83" matches the "正常营业" entry built in
     * setJyStyleData, which is why initData shows that label at start.
     */
    private String jyStyle = "83";
    private NewChooseAddressWheel chooseAddressWheel = null;
    private ChooseAscriptionWheel ascriptionWheel = null;
    private ChooseShopAscriptionWheel shopAscriptionWheel = null;
    /**
     * Position after conversion by CoodinateCovertor.gd2bd; it is the origin for each seller's
     * distance in processSellerList and stays null until the first successful fix.
     */
    private LatLng mLatLng;

    /**
     * The three ChooseWheel instances are created lazily on the first click of their button and
     * then reused, so their adapters keep the list they were built with.
     */
    private ChooseWheel typeChoseView;
    private ChooseWheel rangeChoseView;
    private ChooseWheel styleChoseView;
    private ProgressDialog progressDialog;
    /**
     * Value of the "ckType" extra, sent as "type" only when mCheckType is 7.
     */
    private String mType = "";


    /**
     * 商家数据集
     */
    private final ArrayList<Seller> sellerList = new ArrayList<>();
    /**
     * Shares sellerList, so changes to that list become visible only after notifyDataSetChanged.
     */
    private SellerList1Adapter sellerListAdapter;
    /**
     * Dictionary type key for the type wheel and its dialogData entry; initData switches it to
     * "yylx" when roleId is "10".
     */
    private String chooseType = "qylx";
    /**
     * Dictionary type key for the range wheel; switched to "jt_jyxm" for roleId "10".
     */
    private String chooseRange = "jwdfw";
    /**
     * From the "isFix" extra; when true, loadSellerList's last step replaces the endpoint and
     * drops "userId".
     */
    private boolean isFixFlag = false;

    String titleName;
    /**
     * Value of the "type" extra. It picks the permission code in loadSellerList and is passed on
     * to the next screen as "type" or "checkType".
     */
    String type = "";

    /**
     * 当前页
     */
    private int page = 1;

    /**
     * Selects the list variant (defaults to 1). It controls which buttons are visible, which
     * request parameters and endpoint are used, and which activity an item opens.
     */
    private int mCheckType;
    /**
     * Makes the first load switch the refresh layout to showView(1) once; later loads leave the
     * current view alone until processSellerList sets it.
     */
    private boolean isFirst = true;

    /**
     * Longitude and latitude after conversion, sent with every list request; both stay 0.0 until a
     * fix arrives.
     */
    private double lng = 0.0;
    private double lat = 0.0;
    /**
     * Sent as "isSelectDis" only when it is non-empty; the region listeners set it to "" or "1".
     */
    private String isSelectDis = "1";
    @Override
    public int setContentViewId() {
        return R.layout.ac_qy;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        findView();
    }

    @Override
    public void initData() {
        TAG = this.getClass().getSimpleName();
        titleName = getIntent().getStringExtra("titleName");
        mCheckType = getIntent().getIntExtra("checkType",1);
        isFixFlag = getIntent().getBooleanExtra("isFix",false);
        // The check-state popup button is hidden for types 5, 6 and 7, so pos stays 0 and
        // isCheck[0] (-1) is sent for them.
        if (mCheckType == 5 || mCheckType == 6 || mCheckType == 7){
            btn_all.setVisibility(View.GONE);
        }
        if (mCheckType == 7){
            llStyle.setVisibility(View.GONE);
        }else {
            llStyle.setVisibility(View.VISIBLE);
        }


        if(mCheckType==2){
            etSearchCondition.setHint("请输入企业名称");
        }
        init();
        // This compares the whole roleId to "10", unlike loadSellerList, which splits roleId on
        // commas to look for "5". The llStyle hide here overrides the visibility chosen above.
        if (SharedPrefUtils.getString(nowActivity,"roleId","").equals("10")){
            btnChoseRegion.setVisibility(View.GONE);
            llStyle.setVisibility(View.GONE);
            chooseType = "yylx";
            chooseRange = "jt_jyxm";
            textChoseType.setText("经营类型");
            textChoseRange.setText("经营项目");
        }
        // Each fetch shows the same progress dialog and cancels it when its own reply arrives.
        getDictionaryByType(chooseType);
        getDictionaryByType(chooseRange);
        //设置经营状态数据
        setJyStyleData();

        // "type" is read only after init has started location; it is first used when the location
        // callback runs loadSellerList.
        type = getIntent().getStringExtra("type");
        mType = getIntent().getStringExtra("ckType");
        textChoseStyle.setText("正常营业");
    }

    /**
     * Builds the operating-state choices locally under the key "jyzt", so the style wheel, unlike
     * the type and range wheels, never has to wait for a network fetch; id "-1" stands for "全部".
     */
    private void setJyStyleData() {
        List<DictionaryBean> datas = new ArrayList<>();
        datas.add(new DictionaryBean("-1","全部"));
        datas.add(new DictionaryBean("83","正常营业"));
        datas.add(new DictionaryBean("84","关转并停"));
        dialogData.put("jyzt",datas);
    }

    private void init() {
        // The dialog is shown before location starts and cancelled by the first location callback,
        // whether that fix succeeds or fails.
        progressDialog = DialogUtils.createSpinnerProgressDialog(this, "", "定位中...");
        autoScrollBackLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        ibBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        try {
            //初始化定位
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            // A client that cannot be constructed makes the activity fail here instead of failing
            // later on a null client.
            throw new RuntimeException(e);
        }
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        sellerListAdapter = new SellerList1Adapter(nowActivity, sellerList, titleName);
        sellerListAdapter.setType(mCheckType);
        recyclerView.setAdapter(sellerListAdapter);
        // position indexes sellerList directly. After the switch the activity finishes whether or
        // not a case matched, so an unmatched mCheckType just closes the screen.
        sellerListAdapter.setOnItemClickListener(new SellerList1Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Guards against a tap that arrives after a refresh has cleared the list but
                // before new rows arrive.
                if (sellerList.size() == 0){
                    return ;
                }
                switch (mCheckType) {
                    // Type 1 passes the seller's details and the whole Seller object, and also
                    // stores "jydId" and "sellerName" in shared preferences for the next screen.
                    case 1:
                        Intent intent2 = new Intent(QiyeActivity.this, Jiancha_newPageActvity.class);
                        intent2.putExtra("type", type);
                        intent2.putExtra("titleName", titleName);
                        intent2.putExtra("batch", "" + sellerList.get(position).getCheckCount());
                        intent2.putExtra("dizhi", sellerList.get(position).getDizhi());
                        intent2.putExtra("permitnumber", sellerList.get(position).getPermitnumber());
                        intent2.putExtra("fzr", sellerList.get(position).getFzr());
                        intent2.putExtra("jydId", "" + sellerList.get(position).getOrganizationId());
                        intent2.putExtra("fzrtel", sellerList.get(position).getFzrtel());
                        intent2.putExtra("companyName", sellerList.get(position).getFullName());
                        intent2.putExtra("seller", (Serializable) sellerList.get(position));
                        intent2.putExtra("from", "CompanySelectionActivity");
                        SharedPrefUtils.setString(getApplicationContext(), "jydId", sellerList.get(position).getOrganizationId());
                        SharedPrefUtils.setString(getApplication(), "sellerName", sellerList.get(position).getName());
                        startActivity(intent2);
                        break;
                    // Types 2, 3, 4 and 20 send the same extras (checkCount, checkType, orgId,
                    // titleName) and store "sellerName"; only the target activity differs.
                    case 2:
                        Intent intent3 = new Intent(QiyeActivity.this, ZJPatrolCheckTestActivity.class);
                        intent3.putExtra("checkCount", String.valueOf(sellerList.get(position).getCheckCount()));
                        intent3.putExtra("checkType", type);
                        intent3.putExtra("orgId", String.valueOf(sellerList.get(position).getOrganizationId()));
                        SharedPrefUtils.setString(getApplication(), "sellerName", sellerList.get(position).getName());
                        intent3.putExtra("titleName", titleName);
                        startActivity(intent3);
                        break;
                    case 3:
                        Intent intent = new Intent(QiyeActivity.this, LhpjCheckActivity.class);
                        intent.putExtra("checkCount", String.valueOf(sellerList.get(position).getCheckCount()));
                        intent.putExtra("checkType", type);
                        intent.putExtra("orgId", String.valueOf(sellerList.get(position).getOrganizationId()));
                        SharedPrefUtils.setString(getApplication(), "sellerName", sellerList.get(position).getName());
                        intent.putExtra("titleName", titleName);
                        startActivity(intent);
                        break;
                    case 4:
                        Intent intent4 = new Intent(QiyeActivity.this, SpecialCheckAct.class);
                        intent4.putExtra("checkCount", String.valueOf(sellerList.get(position).getCheckCount()));
                        intent4.putExtra("checkType", type);
                        intent4.putExtra("orgId", String.valueOf(sellerList.get(position).getOrganizationId()));
                        intent4.putExtra("titleName", titleName);
                        SharedPrefUtils.setString(getApplication(), "sellerName", sellerList.get(position).getName());

                        startActivity(intent4);
                        break;
                    case 20:
                        Intent intent5 = new Intent(QiyeActivity.this, DtFxCheckActivity.class);
                        intent5.putExtra("checkCount", String.valueOf(sellerList.get(position).getCheckCount()));
                        intent5.putExtra("checkType", type);
                        intent5.putExtra("orgId", String.valueOf(sellerList.get(position).getOrganizationId()));
                        SharedPrefUtils.setString(getApplication(), "sellerName", sellerList.get(position).getName());
                        intent5.putExtra("titleName", titleName);
                        startActivity(intent5);
                        break;
                    // Types 5, 6 and 7 pass only the organization id; type 6 also passes "isFrom"
                    // = "1".
                    case 5:
                        Intent intent6 = new Intent(QiyeActivity.this, ThirdInfoManagementActivity.class);
                        intent6.putExtra("orgId",sellerList.get(position).getOrganizationId());
                        startActivity(intent6);
                        break;
                    case 6:
                        Intent intent7 = new Intent(QiyeActivity.this, EmployeeManagementActivity.class);
                        intent7.putExtra("isFrom","1");
                        intent7.putExtra("orgId",sellerList.get(position).getOrganizationId());
                        startActivity(intent7);
                        break;
                    case 7:
                        Intent intent8 = new Intent(QiyeActivity.this, RyXzActivity.class);
                        intent8.putExtra("orgId",sellerList.get(position).getOrganizationId());
                        startActivity(intent8);
                        break;
                }

                finish();
            }
        });
        // Both region wheels report back to this activity through the onAddressChange overloads
        // below.
        chooseAddressWheel = new NewChooseAddressWheel(this,"1");
        chooseAddressWheel.setOnAddressChangeListener(this);

        ascriptionWheel = new ChooseAscriptionWheel(this, "0", SharedPrefUtils.getString(nowActivity,"organizationId",""));
        ascriptionWheel.setOnAddressChangeListener(this);
        shopAscriptionWheel = new ChooseShopAscriptionWheel(nowActivity, "0", SharedPrefUtils.getString(nowActivity,"organizationId",""));
        shopAscriptionWheel.setOnAddressChangeListener(this);
        // Location starts only after the adapter and wheels exist, because the fix callback loads
        // the list into them.
        progressDialog.show();
        initLocation();
    }

    /**
     * Posts the dictionary type, parses the reply's "items" array into DictionaryBeans and caches
     * it in dialogData under the same type. For the type wheel's key and "jt_jyxm", a "不限" entry
     * with id "" is inserted at index 0. Example: a reply of [A, B] for chooseType is stored as
     * [不限, A, B], and picking 不限 sets qyType to "". If "items" is missing, nothing is cached, so
     * the button refetches on the next click.
     */
    private void getDictionaryByType(final String type) {
        progressDialog.show();
        Map<String,String> map = new HashMap<>();
        map.put("type",type);
        loadDataPost("https://www.service.example/gov/app/dictionary/getDictionaryByType", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int code, String msg, int extra) {
                progressDialog.cancel();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String lists = jsonObject.getString("items");
                    List<DictionaryBean> jsonList = new Gson().fromJson(lists, new TypeToken<List<DictionaryBean>>() {
                    }.getType());
                    // Gson can return null (for instance for a JSON null), and the list must not
                    // be null before the insert at index 0.
                    if (jsonList == null) jsonList = new ArrayList<>();
                    // The comparison uses the current chooseType, so it has to run after
                    // initData's roleId switch, which it does because the reply is asynchronous.
                    if(chooseType.equals(type)||"jt_jyxm".equals(type)){
                        DictionaryBean myBean = new  DictionaryBean();
                        myBean.setId("");
                        myBean.setKeyValue("不限");
                        jsonList.add(0,myBean);
                    }
                    dialogData.put(type, jsonList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String result, int code, String msg, int extra) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity,msg);
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    /**
     * The client keeps delivering fixes at the set interval until MyLocationListener stops it
     * after the first good one.
     */
    private void initLocation() {
        //配置定位属性
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置高精度模式，定位间隔2000ms
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(2000);

        //初始化定位参数
        mLocationClient.setLocationOption(option);
        //启动定位
        mLocationClient.startLocation();
    }

    @OnClick({R.id.btn_chose_region, R.id.btn_chose_range, R.id.btn_chose_type, R.id.btn_chose_style})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chose_region:
                Utils.hideKeyBoard(this);
                if ("5".equals(SharedPrefUtils.getString(nowActivity, "third", ""))){
                    shopAscriptionWheel.show(view);
                }else{
                    ascriptionWheel.show(view);
                }
                break;
            case R.id.btn_chose_range:
                if (dialogData.get(chooseRange) == null) {
                    getDictionaryByType(chooseRange);
                    break;
                }
                if (rangeChoseView == null){
                    // getItemText looks up dialogData by key each time, while bindData gets the
                    // list as it was at creation.
                    rangeChoseView = new ChooseWheel<DictionaryBean>(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity,dialogData.get(chooseRange)) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean data = dialogData.get(chooseRange).get(index);
                            if (data != null) {
                                return data.getKeyValue();
                            } else {
                                return null;
                            }
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object rangeChoseView) {
                            // Stores the chosen id and label, then triggers a refresh that starts
                            // the list again at page 1.
                            DictionaryBean dictionaryBean = (DictionaryBean) rangeChoseView;
                            distance = dictionaryBean.getId();
                            textChoseRange.setText(dictionaryBean.getKeyValue());
                            pullToRefreshLayout.setRefeshing();
                        }
                    });
                    rangeChoseView.bindData(dialogData.get(chooseRange));
                }
                Utils.hideKeyBoard(nowActivity);
                rangeChoseView.show(view);

                break;

            case R.id.btn_chose_type:
                if (dialogData.get(chooseType) == null) {
                    getDictionaryByType(chooseType);
                    break;
                }
                if (typeChoseView == null) {
                    typeChoseView = new ChooseWheel<DictionaryBean>(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity,dialogData.get(chooseType)) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean data = dialogData.get(chooseType).get(index);
                            if (data != null) {
                                return data.getKeyValue();
                            } else {
                                return null;
                            }
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object typeChoseView) {
                            DictionaryBean dictionaryBean = (DictionaryBean) typeChoseView;
                            // An id of "" (the prepended "不限" entry) sends an empty type filter.
                            qyType = dictionaryBean.getId();
                            textChoseType.setText(dictionaryBean.getKeyValue());
                            pullToRefreshLayout.setRefeshing();
                        }
                    });
                    typeChoseView.bindData(dialogData.get(chooseType));
                }
                Utils.hideKeyBoard(nowActivity);
                typeChoseView.show(view);
                break;
            case R.id.btn_chose_style:
                // No null check is needed: the "jyzt" entry is always set in initData.
                if (styleChoseView == null){
                    styleChoseView = new ChooseWheel<DictionaryBean>(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity,dialogData.get("jyzt")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean data = dialogData.get("jyzt").get(index);
                            if (data != null) {
                                return data.getKeyValue();
                            } else {
                                return null;
                            }
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object styleChoseView) {
                            DictionaryBean dictionaryBean = (DictionaryBean) styleChoseView;
                            // Selecting "全部" sets jyStyle to "-1", which is sent as the operating
                            // state.
                            jyStyle = dictionaryBean.getId();
                            textChoseStyle.setText(dictionaryBean.getKeyValue());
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                this.finish();
                break;
            case R.id.tv_search:
                page = 1;
                sellerList.clear();
                if (sellerListAdapter != null)
                    sellerListAdapter.notifyDataSetChanged();
                name = etSearchCondition.getText().toString().trim();
                pullToRefreshLayout.setRefeshing();
                break;
            case R.id.llCity:
                // Tapping the city restarts location only if the client was stopped; the next good
                // fix resets the search name and reloads page 1.
                if (!mLocationClient.isStarted()) {
                    mLocationClient.startLocation();
                }
                break;
        }
    }

    @Override
    public void refresh() {
        page = 1;
        sellerList.clear();
        if (sellerListAdapter != null)
            sellerListAdapter.notifyDataSetChanged();

        loadSellerList();
    }

    @Override
    public void loadMore() {
        page++;
        loadSellerList();
    }

    @Override
    public void onAddressChange(ChoseCityBean mprovinceEntity, ChoseCityBean mcityEntity, ChoseCityBean mareaEntity, ChoseCityBean mstreetEntity) {
        isSelectDis = "";
        String text = "区域";
        regionId = "";
        if (mprovinceEntity != null) {
            regionId = mprovinceEntity.getRegionId();
            text = mprovinceEntity.getRegionName();
        }
        if (mcityEntity != null) {
            isSelectDis = "1";
            regionId = mcityEntity.getRegionId();
            text = mcityEntity.getRegionName();
        }
        if (mareaEntity != null) {
            isSelectDis = "1";
            regionId = mareaEntity.getRegionId();
            text = mareaEntity.getRegionName();
        }

        if (mstreetEntity != null) {
            regionId = mstreetEntity.getRegionId();
            text = mstreetEntity.getRegionName();

        }
        textChoseRegion.setText(text);
        pullToRefreshLayout.setRefeshing();

    }

    /**
     * Sent as "querySuperviseId", with null or empty sent as ""; set by the region listeners,
     * getGovId and getCityID.
     */
    private String regionId;

    @Override
    public void onAddressChange(AscriptionBean mprovinceEntity, AscriptionBean mcityEntity, AscriptionBean mareaEntity, AscriptionBean mstreetEntity) {
        String text = "监管单位";
        isSelectDis = "1";
        regionId = "";
        if (mprovinceEntity != null) {
            isSelectDis = "1";
            regionId = mprovinceEntity.getId();
            text = mprovinceEntity.getName();
        }
        if (mcityEntity != null) {
            isSelectDis = "1";
            regionId = mcityEntity.getId();
            text = mcityEntity.getName();
        }
        if (mareaEntity != null) {
            isSelectDis = "1";
            regionId = mareaEntity.getId();
            text = mareaEntity.getName();
        }

        if (mstreetEntity != null) {
            regionId = mstreetEntity.getId();
            text = mstreetEntity.getName();

        }
        textChoseRegion.setText(text);
        pullToRefreshLayout.setRefeshing();

    }

    /**
     * Posts the current lat/lng and the user's organization id, and takes the supervising unit's
     * id and name from the reply as the region filter. The list is reloaded even when the reply is
     * null. A failed request does nothing, so no list is loaded from this path.
     */
    private void getGovId() {
        Map<String,String> map = new HashMap<>();
        map.put("lat",String.valueOf(lat));
        map.put("lng",String.valueOf(lng));
        map.put("organizationId",SharedPrefUtils.getString(nowActivity,"organizationId",""));
        loadDataPost("https://www.service.example/gov/app/system/getGPS", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int code, String msg, int extra) {
                if (result != null){
                    SupervisoryBean supervisoryBean = new Gson().fromJson(result, new TypeToken<SupervisoryBean>(){}.getType());
                    if (supervisoryBean != null){
                        regionId = supervisoryBean.getId();
                        textChoseRegion.setText(supervisoryBean.getName());
                        textChoseRegion.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                loadSellerList();
            }

            @Override
            public void onFailure(String result, int code, String msg, int extra) {

            }
        }));
    }
    /**
     * Handles AMap fixes. It may run off the main thread, which is why the view updates and the
     * reload are posted with runOnUiThread.
     */
    private class MyLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation bdLocation) {
            progressDialog.cancel();
            // A null or failed fix shows a toast and returns without stopping the client, so the
            // next interval tries again.
            if (bdLocation == null || bdLocation.getErrorCode() != 0) {
                Toast.makeText(QiyeActivity.this, "定位失败，请重试",
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // Stopping after the first good fix means one automatic load per start; tapping llCity
            // starts the client again.
            mLocationClient.stopLocation();
            MyLngLat gd_lat_lng = new MyLngLat(bdLocation.getLongitude(), bdLocation.getLatitude());
            // Both mLatLng and the lat/lng request parameters use the converted coordinates, not
            // the raw fix.
            MyLngLat bd_lat_lng = CoodinateCovertor.gd2bd(gd_lat_lng);
            double latitude = bd_lat_lng.getLatitude();
            double longitude = bd_lat_lng.getLongitude();

            Log.i(TAG, "latitude = " + latitude + ", longitude = " + longitude);

            mLatLng = new LatLng(latitude, longitude);

            lng = longitude;
            lat = latitude;
            //定位地址
            String address = bdLocation.getAddress();
            //城市
            city = bdLocation.getCity();
            //街道号码
            String streetNumber = bdLocation.getStreet();
            //获取定位语义
            String locationDescribe = bdLocation.getDescription();
            Log.i(TAG, "address = " + address + ", " + "streetNumber = " + streetNumber + ", " + "locationDescribe = " + locationDescribe);

            // A fix resets the search name and paging and clears the list; the adapter is notified
            // when processSellerList appends the new rows.
            QiyeActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvTitle.setText("企业选择");
                    tvCity.setText(bdLocation.getCity());
                    name = "";
                    page = 1;
                    sellerList.clear();
                    loadSellerList();
                }
            });
        }
    }


    /**
     * Posts a city and area name; on a non-empty reply it uses the returned regionName and
     * regionId as the region filter, sets isSelectDis to "1" and loads the list. An empty reply
     * loads the list unfiltered. A reply without those keys only logs the error, so no load
     * happens.
     */
    private void getCityID(String cityName, final String name) {
        Map<String,String> map = new HashMap<>();
        map.put("cityName",cityName);
        map.put("areaName",name);
        loadDataPost("https://www.service.example/gov/app/organization/selectRegionId", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int code, String msg, int extra) {
                if (!Util.isEmpty(result)){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String regionName = jsonObject.getString("regionName");
                        textChoseRegion.setText(regionName);
                        regionId = jsonObject.getString("regionId");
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
            public void onFailure(String result, int code, String msg, int extra) {
                ToastUtil.showToast(nowActivity,msg);
            }
        }));
    }

    /**
     * 加载商家列表
     */
    private void loadSellerList() {
        // showView(1) is used only for the first load of the activity; processSellerList picks the
        // view after every reply.
        if (isFirst){
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        String url = "https://www.service.example/gov/app/organization/selectBaseListForAppByES";
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        // roleId "10" sends its own parameter names (yylx, jyxm, checkType "30"); all other roles
        // send checkType from the extra, enterpriseType and disId.
        if (SharedPrefUtils.getString(nowActivity,"roleId","").equals("10")){
            map.put("yylx",qyType);
            map.put("checkType","30");
            if (!distance.equals("0")){
                map.put("jyxm",distance);
            }
        }else {
            map.put("checkType",""+type);
            map.put("enterpriseType", qyType);
            map.put("disId", distance);
        }
        // Each page holds 10 rows; page numbering starts at 1.
        map.put("pageSize", "10");
        map.put("fullName", TextUtils.isEmpty(name) ? "" : name);
        // The plain "regionId" parameter is always empty; the chosen region travels as
        // "querySuperviseId".
        map.put("regionId", "");
        map.put("querySuperviseId", Util.isEmpty(regionId) ? "" : regionId);
        if (!Util.isEmpty(isSelectDis))
            map.put("isSelectDis", isSelectDis+"");
        map.put("lng", "" + lng);
        map.put("lat", "" + lat);
        map.put("chargeArea", SharedPrefUtils.getString(nowActivity,"chargeArea",""));//区域管理
        map.put("govId",SharedPrefUtils.getString(nowActivity,"organizationId",""));
        map.put("chargeType",SharedPrefUtils.getString(nowActivity,"chargeType",""));
        // isCheck[pos] turns the popup choice into a check state. Example: choosing "未检查" (index
        // 2) sends "0", and the default pos 0 sends "-1". Later blocks may write the same value
        // again or send it under another key.
        map.put("isCheck",""+isCheck[pos]);
        map.put("operatState",jyStyle);
        // Types 2, 5 and 6 switch to the third-party organization endpoints and add the
        // third-party permission parameters; roleId "10" picks the first endpoint.
        if(mCheckType==2||mCheckType==5||mCheckType==6){
            map.put("isCheck",""+isCheck[pos]);
            map.put("thirdSuperviseId",SharedPrefUtils.getString(nowActivity, "organizationId", ""));//当前监管单位的Id
            map.put("userId",String.valueOf(SharedPrefUtils.getString(nowActivity,"id","-1")));
            map.put("dsfOrgCheckType", SharedPrefUtils.getString(nowActivity,"thirdType","-1"));//第三方拥有的权限
            if(SharedPrefUtils.getString(nowActivity,"roleId","").equals("10")){
                url = "https://www.service.example/gov/app/sysOrganizationDsfxg/getJqOrgList";
            }else{
                url = "https://www.service.example/gov/app/sysOrganizationDsfxg/getOrgList";
            }
            map.put("permissionCode", "educateModuleDsf:select");
            map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
            map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        }

        // The blocks below run in order and later puts replace earlier ones. Here a role list
        // containing "5" overwrites checkType with "-1" and adds the user's organization.
        if(mCheckType==1){
            // 角色中含有5时按第三方方式查询
            String roleIds = SharedPrefUtils.getString(this, "roleId", "-1");
            if (!TextUtils.isEmpty(roleIds)) {
                // roleId may hold several comma-separated ids, for example "3,5", which matches
                // here.
                List<String> strings = Arrays.asList(roleIds.split(","));
                if (strings.contains("5")) {
                    map.put("isDsfFlag", "1");
                    map.put("checkType", "-1");
                    map.put("userOrganizationId", SharedPrefUtils.getString(QiyeActivity.this, "userOrId", ""));
                }
            }
            // The permission code depends on the "type" extra. For "1" the check state is also
            // sent as "onlineTotal"; any other value adds no permission fields.
            switch (type){
                case "0":
                case "10":
                    map.put("isCheck",isCheck[pos]+"");
                    map.put("permissionCode", "appCheck:select");
                    map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                    map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                    break;
                case "1":
                    map.put("onlineTotal",isCheck[pos]+"");
                    map.put("permissionCode", "appOnlineCheck:select");
                    map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                    map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                    break;
                case "5":
                    map.put("isCheck",isCheck[pos]+"");
                    map.put("permissionCode", "appConsumerCheck:select");
                    map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                    map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                    break;
                case "7":
                    map.put("isCheck",isCheck[pos]+"");
                    map.put("permissionCode", "appPeopleCheck:select");
                    map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                    map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                    break;
            }
        }

        // Type 4 marks the request as special, applies the same role "5" rule as type 1, and picks
        // the permission code from "1000", "1001" or "1002".
        if(mCheckType==4){
            map.put("isCheck",""+isCheck[pos]);
            map.put("isSpecial","1");

            // 角色中含有5时按第三方方式查询
            String roleIds = SharedPrefUtils.getString(this, "roleId", "-1");
            if (!TextUtils.isEmpty(roleIds)) {
                List<String> strings = Arrays.asList(roleIds.split(","));
                if (strings.contains("5")) {
                    map.put("isDsfFlag", "1");
                    map.put("checkType", "-1");
                    map.put("userOrganizationId", SharedPrefUtils.getString(QiyeActivity.this, "userOrId", ""));
                }
            }

            switch (type){
                case "1000":
                    map.put("permissionCode", "appHotPotCheck:select");
                    map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                    map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                    break;
                case "1001":
                    map.put("permissionCode", "appSchoolCheck:select");
                    map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                    map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                    break;
                case "1002":
                    map.put("permissionCode", "appMealOrderdingCheck:select");
                    map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                    map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                    break;
            }
        }

        // Type 3 sends the check state as "lhfjTotal" and uses its own permission code.
        if(mCheckType==3){
            map.put("lhfjTotal",isCheck[pos]+"");
            map.put("permissionCode", "appQuantification:select");
            map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
            map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        }
        // Type 7 uses the exam endpoint and sends the "ckType" extra as "type".
        if (mCheckType==7){
            url = "https://www.service.example/gov/app/exam/selectBaseListEs";
            map.put("isCheck",isCheck[pos]+"");
            map.put("type",mType);
        }

        // Type 5 with type "3" switches to the dsf endpoint and removes "userId", which the 2/5/6
        // block added.
        if(mCheckType==5&&"3".equals(type)){
            url = "https://www.service.example/gov/app/organization/selectBaseListDsf";
            map.put("userOrganizationId", SharedPrefUtils.getString(nowActivity, "userOrId", ""));
            if(map.containsKey("userId")){
                map.remove("userId");
            }
        }
        // This runs last, so isFixFlag overrides any endpoint chosen above.
        if(isFixFlag){
            url = "https://www.service.example/gov/app/organization/selectBaseListDsf";
            map.put("userOrganizationId", SharedPrefUtils.getString(nowActivity, "userOrId", ""));
            if(map.containsKey("userId")){
                map.remove("userId");
            }
        }
        Log.i(TAG, "loadSellerList: 商家选择"+url+map);
        // On success the rows are appended first; then only the matching indicator is finished
        // (refresh for page 1, load-more otherwise). On failure both are finished and a page above
        // 1 is rolled back by one.
        loadDataPost(url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int code, String msg, int extra) {
                processSellerList(result);
                if (page==1)pullToRefreshLayout.finishRefresh();
                if (page!=1)pullToRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(String result, int code, String msg, int extra) {
                ToastUtil.showToast(nowActivity,msg);
                if (page > 1) page--;
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }
        }));

    }
    /**
     * datastrs and isCheck are parallel arrays indexed by pos: the popup shows datastrs and the
     * request sends isCheck at the same index, so both must keep the same order and length.
     */
    String[] datastrs={"全部","已检查","未检查"};
    Integer[] isCheck={-1,1,0};
    /**
     * Index into datastrs and isCheck; 0 ("全部", sent as -1) until the popup changes it.
     */
    int pos=0;


    /**
     * 处理分页查询结果
     */
    private void processSellerList(String result) {
        Log.i("gsc", "商家列表：" + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            String rows = jsonObject.getString("rows");
            ArrayList<Seller> sellerList2 = new Gson().fromJson(rows, new TypeToken<ArrayList<Seller>>() {
            }.getType());
            if (sellerList2 == null || sellerList2.size() == 0) {
                if (page != 1){
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                }else {
                    pullToRefreshLayout.showView(2);
                }

            }else {
                pullToRefreshLayout.showView(0);
            }
            if (sellerList2 != null) {
                for (Seller seller : sellerList2) {
                    // For type 4 every row gets hideLevel set before it is shown.
                    if (mCheckType == 4) {
                        seller.hideLevel = true;
                    }
                    if (TextUtils.isEmpty(seller.getLat()) || TextUtils.isEmpty(seller.getLng())) {
                        seller.setMyDistance(-1);
                        sellerList.add(seller);
                    } else {
                        double lat = Double.parseDouble(seller.getLat());
                        double lng = Double.parseDouble(seller.getLng());
                        LatLng latLng1 = new LatLng(lat, lng);
                        // mLatLng is set before any list load from the location path, because the
                        // fix callback assigns it before it calls loadSellerList.
                        double LineDistance = AMapUtils.calculateLineDistance(mLatLng, latLng1);
                        seller.setMyDistance(LineDistance);
                        sellerList.add(seller);
                    }

                }
            }
            sellerListAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void findView() {
        ibBack = (ImageButton) findViewById(R.id.ib_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        etSearchCondition = (EditText) findViewById(R.id.et_searchCondition);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.activity_recycler_view);
        autoScrollBackLayout = (AutoScrollBackLayout) findViewById(R.id.scroll_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        llCity = (LinearLayout) findViewById(R.id.llCity);
        // llCity uses the activity's onClick, where the llCity case restarts location.
        llCity.setOnClickListener(this);
        tvCity = (TextView) findViewById(R.id.tv_city);
        btn_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopwindow();
            }
        });
    }
    /**
     * A new popup is built on each tap, listing datastrs under the ll bar. A pick stores the index
     * in pos, shows its label and refreshes, so the next request sends isCheck[pos].
     */
    private void showPopwindow() {
        final PopupWindow popupWindow = new PopupWindow( QiyeActivity. this);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable( new ColorDrawable(getResources().getColor(R.color.white)));
        View view = LayoutInflater.from(this).inflate(R.layout.pop_item2, null );
        ListView lv=(ListView) view.findViewById(R.id.lv);
        lv.setAdapter( new ArrayAdapter<String>( this, R.layout.pop1_item, R.id.tv,datastrs));
        lv.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view , int i, long l) {
                popupWindow.dismiss();
                pos=i;
                text_chose_region1.setText(datastrs[pos]);
                pullToRefreshLayout.setRefeshing();
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable( true);
        popupWindow.showAsDropDown(ll);
    }

    /**
     * Label of the check-state button; showPopwindow sets it to the chosen datastrs entry.
     */
    @BindView(R.id.text_chose_region1)
    TextView text_chose_region1;

    @Override
    void setOnListener() {

    }

}
