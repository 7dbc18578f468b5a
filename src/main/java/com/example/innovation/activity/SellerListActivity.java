/*
 * Lists sellers in a paged, pull-to-refresh RecyclerView, filtered by search text, enterprise
 * type, distance range and a supervising-region choice, and shows each seller's distance from the
 * device. Startup requests the "qylx" and "jwdfw" dictionaries that feed the type and range
 * wheels, and it starts an AMap location fix. A successful fix stores converted coordinates and
 * then runs the first load. loadSellerList() restarts at page 1 and replaces sellerList, while
 * loadSellerList(int) appends the next page. Both read the same filter fields, and a filter change
 * updates those fields before starting the layout's refresh, whose registered listener is
 * refresh().
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, refresh and region-picker listener, so the back button, city row, search
 * button, refresh layout and region wheels all call back into methods of this class, which share
 * the filter fields declared further down.
 */
public class SellerListActivity extends BaseActivity implements View.OnClickListener,
        BaseRefreshListener,
        NewOnAddressChangeListener,
        NewOnAscriptionChangeListener,
        NewShopOnAscriptionChangeListener {

    @BindView(R.id.btn_chose_region)
    RelativeLayout btnChoseRegion;
    @BindView(R.id.btn_chose_type)
    RelativeLayout btnChoseType;
    @BindView(R.id.btn_chose_range)
    RelativeLayout btnChoseRange;
    @BindView(R.id.text_chose_region)
    TextView textChoseRegion;
    @BindView(R.id.text_chose_type)
    TextView textChoseType;
    @BindView(R.id.text_chose_range)
    TextView textChoseRange;
    private AutoScrollBackLayout autoScrollBackLayout;
    private ChooseWheel rangeChoseView;
    private ChooseWheel typeChoseView;
    private ImageView ivBack;
    private TextView tvTitle;
    private RecyclerView recyclerView;
    private PullToRefreshLayout pullToRefreshLayout;
    /**
     * Backing list handed to SellerListAdapter; it is cleared and refilled in place so the adapter
     * keeps the same instance, and item clicks index into it directly.
     */
    private final ArrayList<Seller> sellerList = new ArrayList<>();
    private SellerListAdapter sellerListAdapter;
    /**
     * Created in init(), started by initLocation() and by a tap on the city row, stopped after
     * each successful fix and released in onDestroy().
     */
    public AMapLocationClient mLocationClient = null;
    public MyLocationListener mLocationListener = new MyLocationListener();
    /**
     * City from the last successful fix; it is only logged and is never sent with a list query.
     */
    private String city = "";
    private LinearLayout llCity;
    private TextView tvCity;
    private EditText etSearchCondition;
    private TextView tvSearch;
    private ProgressDialog progressDialog;
    /**
     * Dictionary lists keyed by type code ("qylx" or "jwdfw"). A missing key means that request
     * has not succeeded yet, which the wheel buttons treat as a cue to request it again.
     */
    private final Map<String, List<DictionaryBean>> dialogData = new HashMap<>();
    /**
     * Enterprise-type id sent as enterpriseType; empty until a type is picked, the same value the
     * prepended first "qylx" entry carries.
     */
    private String qyType = "";
    /**
     * Id of the chosen "jwdfw" entry, sent as disId; "0" until a range is picked.
     */
    private String distance = "0";
    /**
     * Device position in converted coordinates and the origin for every seller's distance; null
     * until the first successful fix.
     */
    private LatLng mLatLng;
    private Integer chargeArea;
    /**
     * Simple class name used as the log tag; set in initData().
     */
    private String TAG;
    /**
     * Region wheel that reports through the ChoseCityBean onAddressChange overload; built in
     * init().
     */
    private NewChooseAddressWheel chooseAddressWheel = null;
    private ChooseAscriptionWheel aschooseWheel = null;

    /**
     * Looks up the views that init() later wires up; ButterKnife fills the annotated fields and
     * also hooks up onViewClicked for the three filter buttons.
     */
    @Override
    void initView() {
        ButterKnife.bind(this);
        llCity = findViewById(R.id.llCity);
        llCity.setOnClickListener(this);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvCity = findViewById(R.id.tv_city);
        etSearchCondition = findViewById(R.id.et_searchCondition);
        tvSearch = findViewById(R.id.tv_search);
        pullToRefreshLayout = findViewById(R.id.activity_recycler_view);
        autoScrollBackLayout = findViewById(R.id.scroll_layout);
        recyclerView = findViewById(R.id.recycler_view);
    }

    /**
     * Sets TAG, wires views and starts locating, then asks for both dictionaries up front so the
     * type and range wheels usually have data by the first tap.
     */
    @Override
    public void initData() {
        TAG = this.getClass().getSimpleName();
        init();
        getDictionaryByType("qylx");
        getDictionaryByType("jwdfw");
    }

    private void init() {

        // One spinner dialog is shared by the location fix and both dictionary requests, and
        // whichever reply arrives first cancels it.
        progressDialog = DialogUtils.createSpinnerProgressDialog(this, "", "定位中...");
        autoScrollBackLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        ivBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        // A failure creating the location client is rethrown unchecked, so the activity does not
        // go on without a client.
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        mLocationClient.setLocationListener(mLocationListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        sellerListAdapter = new SellerListAdapter(nowActivity, sellerList);
        recyclerView.setAdapter(sellerListAdapter);
        // Passes the tapped seller, plus its name and organization id, to SellerDetailActivity;
        // the Seller itself goes in as an extra, so it must be Parcelable or Serializable.
        sellerListAdapter.setOnItemClickListener(new SellerListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(SellerListActivity.this, SellerDetailActivity.class);
                intent.putExtra("sellerName", sellerList.get(position).getName());
                intent.putExtra("sellerId", sellerList.get(position).getOrganizationId());
                intent.putExtra("seller", sellerList.get(position));
                startActivity(intent);
            }
        });
        chooseAddressWheel = new NewChooseAddressWheel(this, "1");
        chooseAddressWheel.setOnAddressChangeListener(this);
        // Both ascription wheels receive the stored organizationId; onViewClicked shows one of
        // them depending on the stored "third" value.
        aschooseWheel = new ChooseAscriptionWheel(this, "0", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        aschooseWheel.setOnAddressChangeListener(this);
        shopAscriptionWheel = new ChooseShopAscriptionWheel(nowActivity, "0", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        shopAscriptionWheel.setOnAddressChangeListener(this);
        // The dialog stays up until the first location reply, success or failure, reaches
        // MyLocationListener.
        progressDialog.show();
        initLocation();
    }

    /**
     * Stops the client, detaches the listener, then releases the client, so the listener is
     * removed before the client is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stopLocation();
        mLocationClient.unRegisterLocationListener(mLocationListener);
        mLocationClient.onDestroy();
    }

    @Override
    void setOnListener() {

    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_seller_list;
    }

    /**
     * Opens one of the three filter pickers. The range and type wheels are built lazily from
     * dialogData; if their dictionary has not arrived, the tap only requests it again and shows
     * nothing, so the user must tap once more after it loads.
     */
    @OnClick({R.id.btn_chose_range, R.id.btn_chose_type, R.id.btn_chose_region})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chose_range:
                if (rangeChoseView == null) {
                    if (dialogData.get("jwdfw") == null) {
                        getDictionaryByType("jwdfw");
                        break;
                    }
                    // The wheel is built once, on the first tap after the dictionary list has
                    // arrived. A later reload of "jwdfw" does not reach an existing wheel.
                    rangeChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("jwdfw")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean object = dialogData.get("jwdfw").get(index);
                            return object != null ? object.getKeyValue() : null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object o) {
                            // The picked entry's id becomes the disId filter and its label the
                            // button text, and starting the layout's refresh then reloads page 1
                            // with it.
                            DictionaryBean bean = (DictionaryBean) o;
                            distance = bean.getId();
                            textChoseRange.setText(bean.getKeyValue());
                            pullToRefreshLayout.setRefeshing();
                        }
                    });
                    rangeChoseView.bindData(dialogData.get("jwdfw"));
                }
                Utils.hideKeyBoard(nowActivity);
                rangeChoseView.show(view);
                break;

            case R.id.btn_chose_region:
                Utils.hideKeyBoard(SellerListActivity.this);
                // Shows the shop-ascription wheel when the stored "third" value is "5" and the
                // ascription wheel otherwise; the same check picks the list endpoint in both
                // loadSellerList methods.
                if ("5".equals(SharedPrefUtils.getString(nowActivity, "third", ""))) {
                    shopAscriptionWheel.show(view);
                } else {
                    aschooseWheel.show(view);
                }
                break;


            case R.id.btn_chose_type:

                if (typeChoseView == null) {
                    if (dialogData.get("qylx") == null) {
                        getDictionaryByType("qylx");
                        break;
                    }
                    typeChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("qylx")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean object = dialogData.get("qylx").get(index);
                            return object != null ? object.getKeyValue() : null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object o) {
                            DictionaryBean bean = (DictionaryBean) o;
                            // Picking the first "qylx" entry sends an empty type, because
                            // getDictionaryByType puts an empty-id entry at index 0.
                            qyType = bean.getId();
                            textChoseType.setText(bean.getKeyValue());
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.llCity:
                // Starts a new fix only when the client is idle. Each success stops the client, so
                // a tap after the first fix locates again and, through the listener, reloads page
                // 1.
                if (!mLocationClient.isStarted()) {
                    mLocationClient.startLocation();
                }
                break;

            case R.id.tv_search:
                // Clears the rows and resets page at once, so old results vanish before the new
                // reply arrives; the search text itself is read from the field inside
                // loadSellerList().
                page = 1;
                sellerList.clear();
                if (null != sellerListAdapter) {
                    sellerListAdapter.notifyDataSetChanged();
                }
                pullToRefreshLayout.setRefeshing();
                break;
            default:
                break;
        }
    }


    /**
     * A failed or null reply only cancels the dialog and shows a toast, leaving coordinates
     * unchanged. Success stops the client, stores the converted position, updates the title and
     * city, and loads page 1.
     */
    private class MyLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation bdLocation) {
            progressDialog.cancel();
            if (bdLocation == null || bdLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                Toast.makeText(SellerListActivity.this, "定位失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // The client is stopped after the first successful fix, so the 2000 ms interval
                // yields one reading per start. Tapping the city row starts it again.
                mLocationClient.stopLocation();
            }
            // Convert the AMap (GCJ-02) coordinates to Baidu coordinates
            MyLngLat lngLat = CoodinateCovertor.gd2bd(new MyLngLat(bdLocation.getLongitude(), bdLocation.getLatitude()));
            double lat = lngLat.getLatitude();
            double lng = lngLat.getLongitude();
            Log.i(TAG, "latitude = " + lat + ", longitude = " + lng);
            // mLatLng and the lat/lng fields hold the same converted point, so the coordinates
            // sent with queries and the local distance origin always match.
            mLatLng = new LatLng(lat, lng);
            SellerListActivity.this.lng = lng;
            SellerListActivity.this.lat = lat;
            bdLocation.getAddress();
            SellerListActivity.this.city = bdLocation.getCity();
            bdLocation.getDescription();
            Log.i(TAG, "--------onReceiveLocation: city" + city);
            // The view updates and the reload are posted to the main thread, since
            // loadSellerList() also reads the search field and drives the refresh layout.
            SellerListActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvTitle.setText(bdLocation.getStreet());
                    tvCity.setText(bdLocation.getCity());
                    loadSellerList();
                }
            });
        }
    }

    /**
     * Sets high-accuracy mode and a 2000 ms interval before the first start; later starts from the
     * city row reuse this option.
     */
    private void initLocation() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Location request interval in ms
        option.setInterval(2000L);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }


    /**
     * Registered with the refresh layout in init(); reloads page 1 with the current filters.
     */
    @Override
    public void refresh() {
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // Skips load-more while any request is in flight, including a page-1 reload, since both
        // loaders set mIsLoading. With page 2 shown, this asks for page 3.
        if (!mIsLoading) {
            loadSellerList(page + 1);
        }
    }

    /**
     * Uses the deepest non-null level as the filter, because each later level overwrites regionId
     * and the title. With province and city set and area and street null, the city's id and name
     * win. With all four null, regionId becomes empty and the button shows the default title.
     */
    @Override
    public void onAddressChange(ChoseCityBean mprovinceEntity, ChoseCityBean mcityEntity, ChoseCityBean mareaEntity, ChoseCityBean mstreetEntity) {
        this.isSelectDis = "1";
        String title = "区域";
        regionId = "";
        if (mprovinceEntity != null) {
            this.isSelectDis = "1";
            regionId = mprovinceEntity.getRegionId();
            title = mprovinceEntity.getRegionName();
        }
        if (mcityEntity != null) {
            this.isSelectDis = "1";
            regionId = mcityEntity.getRegionId();
            title = mcityEntity.getRegionName();
        }
        if (mareaEntity != null) {
            this.isSelectDis = "1";
            regionId = mareaEntity.getRegionId();
            title = mareaEntity.getRegionName();

        }
        if (mstreetEntity != null) {
            regionId = mstreetEntity.getRegionId();
            title = mstreetEntity.getRegionName();
        }

        // The label is set before the reload starts, so the button already shows the new choice
        // while page 1 loads.
        textChoseRegion.setText(title);
        pullToRefreshLayout.setRefeshing();
    }

    /**
     * Same deepest-level rule as the region overload but with ascription ids and names; the chosen
     * id is sent as querySuperviseId in the list query.
     */
    @Override
    public void onAddressChange(AscriptionBean mprovinceEntity, AscriptionBean mcityEntity, AscriptionBean mareaEntity, AscriptionBean mstreetEntity) {
        this.isSelectDis = "1";
        String title = "监管局";
        regionId = "";
        if (mprovinceEntity != null) {
            this.isSelectDis = "1";
            regionId = mprovinceEntity.getId();
            title = mprovinceEntity.getName();
        }
        if (mcityEntity != null) {
            this.isSelectDis = "1";
            regionId = mcityEntity.getId();
            title = mcityEntity.getName();
        }
        if (mareaEntity != null) {
            this.isSelectDis = "1";
            regionId = mareaEntity.getId();
            title = mareaEntity.getName();
        }
        if (mstreetEntity != null) {
            regionId = mstreetEntity.getId();
            title = mstreetEntity.getName();
        }

        textChoseRegion.setText(title);
        pullToRefreshLayout.setRefeshing();
    }

    /**
     * Resolves a city and area name to a region on the server. On a parsed reply it adopts that
     * region's id and name as the filter and loads page 1; on an empty reply it loads page 1 with
     * the filter unchanged. If the reply is not the expected JSON, the stack trace is printed and
     * no load starts.
     */
    private void getCityID(String cityName, String areaName) {
        Map<String, String> params = new HashMap<>();
        params.put("cityName", cityName);
        params.put("areaName", areaName);
        String getCityIdUrl = "https://service.example/api/app/organization/selectRegionId";
        loadDataPost(getCityIdUrl, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int recordsTotal, String msg, int draw) {
                if (!Util.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String regionName = jsonObject.getString("regionName");
                        textChoseRegion.setText(regionName);
                        regionId = jsonObject.getString("regionId");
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
            public void onFailure(String response, int recordsTotal, String msg, int draw) {
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Sent as querySuperviseId; null until a picker or getCityID sets it, and both null and empty
     * send an empty string.
     */
    private String regionId;
    /**
     * Converted coordinates sent with each query; both stay 0 until the first successful fix.
     */
    private double lng = 0;
    private double lat = 0;

    /**
     * True from the start of any list request until its reply arrives; loadMore() checks it.
     */
    private boolean mIsLoading = false;
    /**
     * Lets the first load switch the refresh layout to view 1 once; later loads leave the view
     * choice to processSellerList.
     */
    private boolean isFirst = true;

    /**
     * Loads page 1 and replaces the list. It resets page and counts up loadToken before sending,
     * so a next-page reply still in flight is dropped, and load-more stays off until this reply
     * arrives.
     */
    private void loadSellerList() {
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        page = 1;
        loadToken++;
        mIsLoading = true;
        pullToRefreshLayout.setCanLoadMore(false);

        // Parameters mirror loadSellerList(int) except page, which is fixed at 1 here; regionId is
        // always sent empty and the picked region goes as querySuperviseId.
        String fullName = etSearchCondition.getText().toString();
        Map<String, String> params = new HashMap<>();
        if (!Util.isEmpty(isSelectDis)) {
            params.put("isSelectDis", isSelectDis);
        }
        params.put("page", "" + page);
        params.put("pageSize", "10");
        params.put("fullName", TextUtils.isEmpty(fullName) ? "" : fullName);
        params.put("regionId", "");
        params.put("querySuperviseId", Util.isEmpty(regionId) ? "" : regionId);
        params.put("enterpriseType", qyType);
        params.put("lng", "" + lng);
        params.put("lat", "" + lat);
        params.put("disId", distance);
        // These three are read from shared preferences on every call, so a value stored elsewhere
        // is used from the next load on.
        params.put("chargeArea", SharedPrefUtils.getString(nowActivity, "chargeArea", ""));
        params.put("govId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        params.put("chargeType", SharedPrefUtils.getString(nowActivity, "chargeType", ""));

        String roleId = SharedPrefUtils.getString(this, "roleId", "-1");

        String getSellerListUrl = "https://service.example/api/app/organization/selectBaseListEs";

        // When the stored "third" value is "5", the query also carries the stored organization and
        // user ids and goes to the getOrgList endpoint instead.
        if ("5".equals(SharedPrefUtils.getString(nowActivity, "third", ""))) {
            params.put("thirdSuperviseId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
            params.put("userId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
            getSellerListUrl = "https://service.example/api/app/sysOrganizationDsfxg/getOrgList";
        }

        loadDataPost(getSellerListUrl, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int recordsTotal, String msg, int draw) {
                // Old rows are cleared only when the reply arrives, so the previous list stays
                // visible while page 1 loads; processSellerList() then appends to the empty list.
                sellerList.clear();
                pullToRefreshLayout.finishRefresh();
                mIsLoading = false;
                processSellerList(response);
                pullToRefreshLayout.setCanLoadMore(true);
            }

            @Override
            public void onFailure(String response, int recordsTotal, String msg, int draw) {
                // On failure the previous rows stay on screen and load-more is enabled again.
                mIsLoading = false;
                ToastUtil.showToast(nowActivity, msg);
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.setCanLoadMore(true);
            }
        }));
    }

    /**
     * Last page appended to sellerList; loadSellerList() sets it to 1, and a next-page reply
     * advances it only when accepted.
     */
    private int page = 1;
    /**
     * Counts full reloads; a next-page request keeps the value it saw at send time.
     */
    private int loadToken = 0;

    /**
     * Requests the page after the current one and appends it. For example, with page 2 and
     * loadToken 3, the page-3 reply is kept unless a refresh has moved loadToken to 4 in the
     * meantime.
     */
    private void loadSellerList(final int loadPage) {
        mIsLoading = true;
        final int token = loadToken;
        String fullName = etSearchCondition.getText().toString();
        Map<String, String> params = new HashMap<>();
        if (!Util.isEmpty(isSelectDis)) {
            params.put("isSelectDis", isSelectDis);
        }
        params.put("page", "" + loadPage);
        params.put("pageSize", "10");
        params.put("fullName", TextUtils.isEmpty(fullName) ? "" : fullName);
        params.put("regionId", "");
        params.put("querySuperviseId", Util.isEmpty(regionId) ? "" : regionId);
        params.put("enterpriseType", qyType);
        params.put("lng", "" + lng);
        params.put("lat", "" + lat);
        params.put("disId", distance);
        params.put("chargeArea", SharedPrefUtils.getString(nowActivity, "chargeArea", ""));
        params.put("govId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        params.put("chargeType", SharedPrefUtils.getString(nowActivity, "chargeType", ""));

        String getSellerListUrl = "https://service.example/api/app/organization/selectBaseListEs";

        if ("5".equals(SharedPrefUtils.getString(nowActivity, "third", ""))) {
            params.put("thirdSuperviseId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
            params.put("userId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
            getSellerListUrl = "https://service.example/api/app/sysOrganizationDsfxg/getOrgList";
        }

        loadDataPost(getSellerListUrl, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int recordsTotal, String msg, int draw) {
                mIsLoading = false;
                pullToRefreshLayout.finishLoadMore();
                // Drops a stale page: a refresh started after this request counts up loadToken,
                // so its reply is not appended to the fresh list.
                if (token != loadToken || page + 1 != loadPage) {
                    return;
                }
                // page advances only after the reply is accepted, so a failed or dropped request
                // leaves it unchanged and the next load-more asks for the same page again.
                page = loadPage;
                processSellerList(response);
            }

            @Override
            public void onFailure(String response, int recordsTotal, String msg, int draw) {
                mIsLoading = false;
                ToastUtil.showToast(nowActivity, msg);
                pullToRefreshLayout.finishLoadMore();
            }
        }));
    }

    /**
     * Appends parsed sellers to sellerList and never clears it, so each caller decides whether the
     * list is replaced or extended. The response must carry a "rows" key, or nothing is added.
     */
    private void processSellerList(String responseData) {
        try {
            JSONObject jsonObject = new JSONObject(responseData);
            // getString throws JSONException when "rows" is absent, which lands in the catch below
            // and only refreshes the adapter.
            String sellerListData = jsonObject.getString("rows");
            Gson gson = new Gson();
            ArrayList<Seller> temp = gson.fromJson(sellerListData,
                    new TypeToken<ArrayList<Seller>>() {
                    }.getType());
            // An empty page shows view 2 when page is 1 and a toast otherwise. In a next-page
            // call, page has already moved to loadPage, so an empty page 3 gives the toast.
            if (temp == null || temp.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
            }
            if (temp != null) {
                for (Seller seller : temp) {
                    // Sellers with both coordinates get their straight-line distance in metres
                    // from mLatLng, and those missing either get -1. Both kinds are kept, in
                    // server order.
                    if (!TextUtils.isEmpty(seller.getLat()) && !TextUtils.isEmpty(seller.getLng())) {
                        double lat = Double.parseDouble(seller.getLat());
                        double lng = Double.parseDouble(seller.getLng());
                        LatLng latLng = new LatLng(lat, lng);
                        double myDistance = AMapUtils.calculateLineDistance(mLatLng, latLng);
                        seller.setMyDistance(myDistance);
                        sellerList.add(seller);
                    } else {
                        seller.setMyDistance(-1);
                        sellerList.add(seller);
                    }
                }
            }
            // One full notify after the loop, whether or not rows were added.
            sellerListAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            sellerListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取字典
     */
    private void getDictionaryByType(final String type) {
        // Shows the shared spinner for this request; both the success and failure paths cancel it.
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        String getDictionaryUrl = "https://service.example/api/app/dictionary/getDictionaryByType";
        loadDataPost(getDictionaryUrl, params,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String responseData, int recordsTotal, String msg, int draw) {
                        progressDialog.cancel();
                        try {
                            JSONObject jsonObject = new JSONObject(responseData);
                            // Parses the "items" array into DictionaryBean objects; a null result
                            // becomes an empty list, so a parsed reply never stores null.
                            String items = jsonObject.getString("items");
                            Gson gson = new Gson();
                            List<DictionaryBean> itemList = gson.fromJson(items,
                                    new TypeToken<List<DictionaryBean>>() {
                                    }.getType());
                            if (itemList == null) {
                                itemList = new ArrayList<>();
                            }
                            // Only the type list gets an extra first entry with an empty id, so
                            // picking it sends an empty enterpriseType; the range list is stored
                            // as received.
                            if ("qylx".equals(type)) {
                                DictionaryBean bean = new DictionaryBean();
                                bean.setId("");
                                bean.setKeyValue("不限");
                                itemList.add(0, bean);
                            }
                            // Storing the list under its type key is what lets the next tap on
                            // that button build its wheel.
                            dialogData.put(type, itemList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String responseData, int recordsTotal, String msg, int draw) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
    }

    /**
     * Shown instead of aschooseWheel when the stored "third" value is "5"; created in init().
     */
    private ChooseShopAscriptionWheel shopAscriptionWheel = null;
    /**
     * Starts as "1", and every path that changes it also sets "1", so it is included with every
     * list query.
     */
    private String isSelectDis = "1";
}
