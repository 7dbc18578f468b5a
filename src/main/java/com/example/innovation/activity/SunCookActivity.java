/*
 * Shows a paged, filterable list of organizations, each tagged with its straight-line distance
 * from the device, and opens a monitoring web page for entries whose monitor status is 1. On start
 * it shows a 定位中 dialog and requests an AMap location fix. The first list request is sent only
 * after a fix arrives. Three dictionary lookups fill the range, scale and type filter wheels.
 * Filter changes, the search button and pull-down all reach loadSellerList(), which reloads page
 * 1, while pull-up calls the paged overload. Both overloads share page, listGeneration and
 * mIsLoading, and append parsed rows to sellerList, which the adapter displays.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.example.innovation.adapter.MechanismListAdapter;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The listener interfaces make this activity the callback target for the pull-to-refresh base
 * listener and for the region wheels created in init(), whose picks arrive through the
 * onAddressChange overloads.
 */
public class SunCookActivity extends BaseActivity implements View.OnClickListener, BaseRefreshListener,
        NewOnAddressChangeListener, NewOnAscriptionChangeListener, NewShopOnAscriptionChangeListener {
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_more)
    LinearLayout lyMore;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.text_chose_type)
    TextView textChoseType;
    @BindView(R.id.btn_chose_region)
    RelativeLayout btnChoseRegion;
    @BindView(R.id.pb_small)
    ProgressBar pbSmall;
    @BindView(R.id.text_chose_region)
    TextView textChoseRegion;
    @BindView(R.id.btn_chose_yt)
    RelativeLayout btnChoseYt;
    @BindView(R.id.text_chose_yt)
    TextView textChoseYt;
    @BindView(R.id.btn_chose_range)
    RelativeLayout btnChoseRange;
    @BindView(R.id.text_chose_range)
    TextView textChoseRange;
    @BindView(R.id.btn_chose_type)
    RelativeLayout btnChoseType;
    @BindView(R.id.ly_screen)
    LinearLayout lyScreen;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_sx_count)
    TextView tvSxCount;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;


    /**
     * Backing list handed to the adapter in init(). It is changed in place and never replaced, so
     * the adapter keeps seeing it: it is cleared on search or on a page-1 success, and
     * processSellerList appends to it.
     */
    private final ArrayList<Seller> sellerList = new ArrayList<>();
    public AMapLocationClient mLocationClient = null;
    /**
     * A single listener instance, registered in init() and unregistered in onDestroy(), so both
     * calls refer to the same object.
     */
    public MyLocationListener mLocationListener = new MyLocationListener();
    Unbinder unbinder;
    private String TAG;
    /**
     * Origin for the distance calculations in processSellerList; it stays null until the first
     * successful location fix.
     */
    private LatLng mLatLng;
    private MechanismListAdapter sellerListAdapter;
    private boolean mBooleanCount;
    private boolean mBooleanFeedBack;
    private String city = "";
    private ChooseWheel gmChoseView;
    /**
     * Dictionary entries keyed by type code (qylx, jwdfw, jygm), filled by getDictionaryByType. A
     * missing key means that lookup has not yet succeeded, and onViewClicked then refetches
     * instead of opening the wheel.
     */
    private final Map<String, List<DictionaryBean>> dialogData = new HashMap<>();
    /**
     * Selected filter id sent as enterpriseType; distance and scale below are sent as disId and
     * cateringScales. An empty string is both the initial value and the id of the inserted 不限
     * entries.
     */
    private String qyType = "";
    private String distance = "";
    private String scale = "";
    private final Map<String, String> stringMap = new HashMap<>();
    private ChooseWheel typeChoseView;
    /**
     * Id of the deepest level picked in a region wheel; while empty, the list requests fall back
     * to the stored organizationId.
     */
    private String regionId = "";
    private NewChooseAddressWheel chooseAddressWheel = null;
    private ChooseAscriptionWheel aschooseWheel = null;
    private ChooseShopAscriptionWheel shopAscriptionWheel = null;
    /**
     * Set when either list request is sent and cleared when it answers; loadMore() checks it to
     * avoid stacking page requests.
     */
    private boolean mIsLoading = false;
    /**
     * Last page merged into sellerList. loadSellerList() resets it to 1, and the paged overload
     * advances it only when its response is accepted.
     */
    private int page = 1;
    private ChooseWheel rangeChoseView;

    /**
     * Converted coordinates of the last good fix, sent as lng and lat; both stay 0.0 until a fix
     * arrives.
     */
    private double lng = 0.0;
    private double lat = 0.0;
    private ProgressDialog progressDialog;
    private boolean isFirst = true;
    /**
     * Sent as isSelectDis whenever it is non-empty; every path in this class sets it to "1".
     */
    private String isSelectDis = "1";
    /**
     * Counts page-1 loads. A page-N request captures this value when it is sent, and its response
     * is dropped if a page-1 load started in the meantime, so rows from an older filter are not
     * appended to the new list.
     */
    private int listGeneration = 0;
    /**
     * Called from initData(). It reads the views bound in initView, so ButterKnife.bind must
     * already have run. The three dictionary lookups start here so the filter wheels usually have
     * data before the first tap.
     */
    public void initDatas() {
        TAG = this.getClass().getSimpleName();
        mBooleanCount = false;
        mBooleanFeedBack = false;
        init();
        getDictionaryByType("qylx");
        getDictionaryByType("jwdfw");
        getDictionaryByType("jygm");

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets paging and empties the visible list at once. autoRefresh then runs
                // onRefresh, which sends the current etSearch text through loadSellerList().
                page = 1;
                sellerList.clear();
                if (sellerListAdapter != null) {
                    sellerListAdapter.notifyDataSetChanged();
                }
                refreshLayout.autoRefresh();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Order matters here: the listener is registered on the location client before initLocation
     * starts it, and the adapter wraps sellerList before any response can fill it.
     */
    private void init() {
        progressDialog = DialogUtils.createSpinnerProgressDialog(nowActivity,"","定位中...");
        tvTitle.setText("阳光厨房");
        lyScreen.setOnClickListener(this);
        try {
            // Any failure while building the client is rethrown unchecked, which ends activity
            // start-up instead of leaving mLocationClient null for later calls.
            mLocationClient = new AMapLocationClient(getApplicationContext());     //声明LocationClient类
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        mLocationClient.setLocationListener(mLocationListener);    //注册监听函数

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(nowActivity);
        recyclerView.setLayoutManager(layoutManager);

        sellerListAdapter = new MechanismListAdapter(nowActivity, sellerList, true);
        recyclerView.setAdapter(sellerListAdapter);
        sellerListAdapter.setOnItemClickListener(new MechanismListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only items with monitor status 1 open the H5 monitoring page. The page is built
                // from the item's organizationId and the stored node value, which is "0" when none
                // is stored. Any other status shows a toast.
                if (sellerList.get(position).getMonitorStatus() == 1) {
                    String node = SharedPrefUtils.getString(nowActivity, "node", "0");
                    String url = "https://www.app.example/statusweb/h5/sunshineVideoH5/#/monitor/index?allotType=1&organizationId=" + sellerList.get(position).getOrganizationId() + "&BASEURL=https://www.app.example/zsaop/"+ "&node=" + node;
                    H5WebViewActivit.start(nowActivity, url, true);
                }else{
                    Toast.makeText(nowActivity, "无监控", Toast.LENGTH_SHORT).show();
                }
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(nowActivity).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.black).setAccentColorId(android.R.color.white));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // After 500 ms the spinner closes and the no-more-data state is reset before the
                // page-1 request goes out; the success callback calls finishRefresh again.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishRefresh();
                        refreshlayout.resetNoMoreData();
                        loadSellerList();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Requests the page after the last accepted one. This path does not check
                        // mIsLoading, so duplicate responses are filtered by the page check in the
                        // paged callback.
                        loadSellerList(page + 1);
                    }
                }, 0);
            }
        });

        // Each region wheel reports back through this activity's onAddressChange overloads; the
        // two ascription wheels are scoped to the stored organizationId.
        chooseAddressWheel = new NewChooseAddressWheel(nowActivity, "1");
        chooseAddressWheel.setOnAddressChangeListener(this);

        aschooseWheel = new ChooseAscriptionWheel(nowActivity, "0", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        aschooseWheel.setOnAddressChangeListener(this);

        shopAscriptionWheel = new ChooseShopAscriptionWheel(nowActivity, "0", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        shopAscriptionWheel.setOnAddressChangeListener(this);

        // The dialog stays up until MyLocationListener gets its first callback, and that listener,
        // not init(), triggers the first list load.
        progressDialog.show();
        initLocation();
    }

    /**
     * Uses high-accuracy mode with a 2000 ms interval. The listener stops the client after the
     * first good fix, so the interval only matters while fixes keep failing.
     */
    private void initLocation() {
        AMapLocationClientOption mLocationOption;
        mLocationOption = new AMapLocationClientOption();

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //定位间距 单位毫秒
        mLocationOption.setInterval(2000);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //启动定位
        mLocationClient.startLocation();
    }


    /**
     * A dictionary-backed filter opens only once its data is in dialogData. Otherwise the tap just
     * starts the lookup, and the user must tap again after it returns.
     */
    @OnClick({R.id.btn_chose_range, R.id.btn_chose_region, R.id.btn_chose_type, R.id.btn_chose_yt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_chose_range:
                if (dialogData.get("jwdfw") == null) {
                    getDictionaryByType("jwdfw");
                    break;
                }
                // Each wheel is built only once, on the first tap after its dictionary data has
                // arrived. Dictionary data arriving afterwards is not rebound.
                if (rangeChoseView == null) {
                    rangeChoseView = new ChooseWheel<DictionaryBean>(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("jwdfw")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            // Reads the list from dialogData at call time; a null entry gives no
                            // text.
                            DictionaryBean dictionaryBean = dialogData.get("jwdfw").get(index);
                            if (dictionaryBean != null) {
                                return dictionaryBean.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener<DictionaryBean>() {
                        @Override
                        public void onChange(DictionaryBean value) {
                            // Stores the chosen id as the disId filter. autoRefresh triggers
                            // onRefresh, which reloads page 1 with that id after 500 ms. 全部 is
                            // drawn grey to match the unset look.
                            distance = value.getId();
                            textChoseRange.setText(value.getKeyValue());
                            refreshLayout.autoRefresh();
                            if (value.getKeyValue().equals("全部")) {
                                textChoseRange.setTextColor(getResources().getColor(R.color.color_7e8285));
                            } else {
                                textChoseRange.setTextColor(getResources().getColor(R.color.black));
                            }
                        }
                    });
                    rangeChoseView.bindData(dialogData.get("jwdfw"));
                }
                Utils.hideKeyBoard(nowActivity);
                rangeChoseView.show(view);
                break;
            case R.id.btn_chose_region:
                Utils.hideKeyBoard(nowActivity);
                // A stored "third" of "5" picks the shop ascription wheel, the same test the list
                // loaders use to switch endpoint and add user parameters.
                if ("5".equals(SharedPrefUtils.getString(nowActivity, "third", ""))) {
                    shopAscriptionWheel.show(view);
                } else {
                    aschooseWheel.show(view);
                }
                break;
            case R.id.btn_chose_type:
                if (dialogData.get("jygm") == null) {
                    getDictionaryByType("jygm");
                    break;
                }
                if (gmChoseView == null) {
                    gmChoseView = new ChooseWheel<DictionaryBean>(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("jygm")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean dictionaryBean = dialogData.get("jygm").get(index);
                            if (dictionaryBean != null) {
                                return dictionaryBean.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener<DictionaryBean>() {
                        @Override
                        public void onChange(DictionaryBean value) {
                            // Sets cateringScales. Picking 不限 sends an empty id and picking 未选
                            // sends "-1", the entries added in getDictionaryByType.
                            scale = value.getId();
                            textChoseType.setText(value.getKeyValue());
                            refreshLayout.autoRefresh();
                            if (value.getKeyValue().equals("不限")) {
                                textChoseType.setTextColor(getResources().getColor(R.color.color_7e8285));
                            } else {
                                textChoseType.setTextColor(getResources().getColor(R.color.black));
                            }
                        }
                    });
                    gmChoseView.bindData(dialogData.get("jygm"));
                }
                Utils.hideKeyBoard(nowActivity);
                gmChoseView.show(view);
                break;
            case R.id.btn_chose_yt:
                if (dialogData.get("qylx") == null) {
                    getDictionaryByType("qylx");
                    break;
                }
                if (typeChoseView == null) {
                    typeChoseView = new ChooseWheel<DictionaryBean>(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("qylx")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean dictionaryBean = dialogData.get("qylx").get(index);
                            if (dictionaryBean != null) {
                                return dictionaryBean.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener<DictionaryBean>() {
                        @Override
                        public void onChange(DictionaryBean value) {
                            // Sets enterpriseType; 不限 carries the empty id inserted at index 0.
                            qyType = value.getId();
                            textChoseYt.setText(value.getKeyValue());
                            refreshLayout.autoRefresh();
                            if (value.getKeyValue().equals("不限")) {
                                textChoseYt.setTextColor(getResources().getColor(R.color.color_7e8285));
                            } else {
                                textChoseYt.setTextColor(getResources().getColor(R.color.black));
                            }
                        }
                    });
                    typeChoseView.bindData(dialogData.get("qylx"));
                }
                Utils.hideKeyBoard(nowActivity);
                typeChoseView.show(view);
                break;
        }
    }


    /**
     * Stops the location client, unregisters the listener and destroys the client, so no fix
     * arrives after destruction. Also dismisses the dialog, which may still be showing if no fix
     * ever came.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocationClient.stopLocation();
        mLocationClient.unRegisterLocationListener(mLocationListener);
        mLocationClient.onDestroy();
        progressDialog.dismiss();
    }

    /**
     * BaseRefreshListener callback; reloads the list from page 1.
     */
    @Override
    public void refresh() {
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // Skips the request while any list load is in flight, because mIsLoading is shared by both
        // overloads.
        if (!mIsLoading) {
            loadSellerList(page + 1);
        }
    }


    /**
     * Uses the deepest non-null level as the filter, since each later level overwrites regionId
     * and the label. For example, province and city set with area and street null gives the city's
     * id and name. With all four null, regionId is empty and the label returns to 区域, so the
     * request falls back to the stored organizationId.
     */
    @Override
    public void onAddressChange(ChoseCityBean mprovinceEntity, ChoseCityBean mcityEntity, ChoseCityBean mareaEntity, ChoseCityBean mstreetEntity) {
        String region = "区域";
        isSelectDis = "1";
        regionId = "";
        if (mprovinceEntity != null) {
            isSelectDis = "1";
            regionId = mprovinceEntity.getRegionId();
            region = mprovinceEntity.getRegionName();
        }
        if (mcityEntity != null) {
            isSelectDis = "1";
            regionId = mcityEntity.getRegionId();
            region = mcityEntity.getRegionName();
        }
        if (mareaEntity != null) {
            isSelectDis = "1";
            regionId = mareaEntity.getRegionId();
            region = mareaEntity.getRegionName();
        }
        if (mstreetEntity != null) {
            regionId = mstreetEntity.getRegionId();
            region = mstreetEntity.getRegionName();
        }

        textChoseRegion.setText(region);
        textChoseRegion.setTextColor(getResources().getColor(R.color.black));
        refreshLayout.autoRefresh();
    }

    /**
     * Follows the same deepest-level rule as the ChoseCityBean overload, but uses the id and name
     * fields and falls back to 监管局 as the label.
     */
    @Override
    public void onAddressChange(AscriptionBean mprovinceEntity, AscriptionBean mcityEntity, AscriptionBean mareaEntity, AscriptionBean mstreetEntity) {
        String region = "监管局";
        isSelectDis = "1";
        regionId = "";
        if (mprovinceEntity != null) {
            isSelectDis = "1";
            regionId = mprovinceEntity.getId();
            region = mprovinceEntity.getName();
        }
        if (mcityEntity != null) {
            isSelectDis = "1";
            regionId = mcityEntity.getId();
            region = mcityEntity.getName();
        }
        if (mareaEntity != null) {
            isSelectDis = "1";
            regionId = mareaEntity.getId();
            region = mareaEntity.getName();
        }
        if (mstreetEntity != null) {
            regionId = mstreetEntity.getId();
            region = mstreetEntity.getName();
        }

        textChoseRegion.setText(region);
        textChoseRegion.setTextColor(getResources().getColor(R.color.black));
        refreshLayout.autoRefresh();
    }

    /**
     * Page-1 load used by refresh, search and filter changes. Incrementing listGeneration before
     * sending invalidates any page-N response still in flight. On success it shows the total in
     * tvSxCount, clears sellerList and then appends the parsed rows.
     */
    private void loadSellerList() {
        if(isFirst){
            isFirst =false;
        }
        page = 1;
        listGeneration++;
        mIsLoading = true;
        String name = etSearch.getText().toString();
        Map<String, String> params = new HashMap<>();
        if (!Util.isEmpty(isSelectDis)) {
            params.put("isSelectDis", isSelectDis);
        }
        params.put("page", "" + page);
        params.put("pageSize", "10");
        params.put("fullName", TextUtils.isEmpty(name) ? "" : name);
        // An empty regionId falls back to the stored organizationId.
        params.put("regionId", !Util.isEmpty(regionId) ? regionId : SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        params.put("enterpriseType", qyType);
        params.put("cateringScales", TextUtils.isEmpty(scale) ? "" : scale);
        params.put("notUploadSunkitchen", "1");
        params.put("lng", lng + "");
        params.put("lat", lat + "");
        params.put("disId", distance);
        params.put("operatState", "83");
        String url = "";

        // When the stored "third" is "5", the request adds the user's organization id, user id,
        // government id and querySuperviseId, and goes to a different list endpoint. Otherwise the
        // shorter parameter set is posted to the default endpoint.
        if ("5".equals(SharedPrefUtils.getString(nowActivity, "third", ""))) {
            params.put("userOrganizationId", SharedPrefUtils.getString(nowActivity, "userOrId", ""));
            params.put("userId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
            params.put("govId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));

            params.put("querySuperviseId", !regionId.equals("") ? regionId : "");
            url = "https://www.app.example/zsagov/app/organization/selectBaseListDsfV2";
        } else {
            url = "https://www.app.example/zsagov/app/organization/selectBaseListForAppByES";
        }
        loadDataPost(url, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int type, String message, int code) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing total key only skips the count update; the rows are still
                    // processed below.
                    String rows = jsonObject.getString("total");
                    tvSxCount.setVisibility(View.VISIBLE);
                    tvSxCount.setText(rows);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Clearing here rather than when the request is sent keeps the old rows on screen
                // until the new page 1 arrives.
                sellerList.clear();
                refreshLayout.finishRefresh();
                mIsLoading = false;
                processSellerList(response);

            }

            // On failure the list and page are left unchanged; only the loading flag is cleared
            // and the message shown.
            @Override
            public void onFailure(String response, int type, String message, int code) {
                mIsLoading = false;
                ToastUtil.showToast(nowActivity, message);
                refreshLayout.finishLoadMore();
            }
        }));
    }

    /**
     * Fetches pageNum with the same filters as the page-1 load. gen records the generation at send
     * time for the staleness check in onSuccess.
     */
    private void loadSellerList(final int pageNum) {
        final int gen = listGeneration;
        mIsLoading = true;
        String name = etSearch.getText().toString();
        Map<String, String> params = new HashMap<>();
        if (!Util.isEmpty(isSelectDis)) {
            params.put("isSelectDis", isSelectDis);
        }
        params.put("page", "" + pageNum);
        params.put("pageSize", "10");
        params.put("fullName", TextUtils.isEmpty(name) ? "" : name);
        params.put("regionId", !Util.isEmpty(regionId) ? regionId : SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        params.put("enterpriseType", qyType);
        params.put("cateringScales", TextUtils.isEmpty(scale) ? "" : scale);
        params.put("operatState", "83");
        params.put("notUploadSunkitchen", "1");
        params.put("lng", lng + "");
        params.put("lat", lat + "");
        params.put("disId", distance);
        String url = "";

        if ("5".equals(SharedPrefUtils.getString(nowActivity, "third", ""))) {
            params.put("userOrganizationId", SharedPrefUtils.getString(nowActivity, "userOrId", ""));
            params.put("userId", String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
            params.put("govId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));

            params.put("querySuperviseId", !regionId.equals("") ? regionId : "");
            url = "https://www.app.example/zsagov/app/organization/selectBaseListDsfV2";
        } else {
            url = "https://www.app.example/zsagov/app/organization/selectBaseListForAppByES";
        }
        loadDataPost(url, params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int type, String message, int code) {
                mIsLoading = false;
                refreshLayout.finishLoadMore();
                // Drops the response if a page-1 load started after sending, or if pageNum is no
                // longer the next page. Example: page is 1 and two load-mores both ask for page 2.
                // The first accepted response sets page to 2, so the second sees 3 != 2 and is
                // ignored.
                if (gen != listGeneration || page + 1 != pageNum) {
                    return;
                }
                if (page + 1 == pageNum) {
                    page = pageNum;
                    processSellerList(response);
                }
            }

            @Override
            public void onFailure(String response, int type, String message, int code) {
                mIsLoading = false;
                ToastUtil.showToast(nowActivity, message);
                refreshLayout.finishLoadMore();
            }
        }));
    }

    /**
     * Parses the rows array with Gson and appends every seller to sellerList; callers decide
     * whether to clear the list first. page must already hold the page being shown, because it
     * decides between the 没有更多数据了 toast (page above 1) and the empty-state view (page 1).
     */
    private void processSellerList(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String data = jsonObject.getString("rows");
            //json转换器
            Gson gson = new Gson();
            ArrayList<Seller> newSellers = gson.fromJson(data, new TypeToken<ArrayList<Seller>>() {
            }.getType());
            if (newSellers == null) {
                newSellers = new ArrayList<>();
            }
            //判断newSellers是否为空
            if (newSellers == null || newSellers.size() == 0) {
                if (page != 1) {
                    Toast.makeText(nowActivity, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    loading.setEmptyImage(R.mipmap.wujilu);
                    loading.setEmptyText("");
                    loading.showEmpty();
                }

            } else {
                loading.showContent();
            }
            for (Seller seller : newSellers) {
                if (!TextUtils.isEmpty(seller.getLat()) && !TextUtils.isEmpty(seller.getLng())) {
                    double lat1 = Double.parseDouble(seller.getLat());
                    double lng1 = Double.parseDouble(seller.getLng());
                    LatLng latLng = new LatLng(lat1, lng1);
                    // Straight-line distance in meters from the current fix. Sellers missing
                    // either coordinate get -1 and are still listed.
                    float mydis = AMapUtils.calculateLineDistance(mLatLng, latLng);
                    seller.setMyDistance(mydis);
                    sellerList.add(seller);
                } else {
                    seller.setMyDistance(-1);
                    sellerList.add(seller);
                }
            }


            // A single full notify after the loop, since rows are appended without per-item
            // notifications.
            sellerListAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取字典类型
     */
    private void getDictionaryByType(final String type) {
        // Shows the shared progress dialog, which both callbacks cancel. The start-up lookups
        // share this one dialog, so the first reply to arrive hides it.
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        loadDataPost("https://www.app.example/zsagov/app/dictionary/getDictionaryByType", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String message, int code) {
                progressDialog.cancel();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String data = jsonObject.getString("items");
                    //json转换器
                    Gson gson = new Gson();
                    // A null parse result becomes an empty list, so a successful reply always
                    // stores a key, even with no entries.
                    List<DictionaryBean> datas = gson.fromJson(data, new TypeToken<List<DictionaryBean>>() {}.getType());
                    if (datas == null) {
                        datas = new ArrayList<>();
                    }
                    // qylx gets a 不限 entry with an empty id at index 0. jygm gets the same entry
                    // plus 未选 with id "-1" at the end, and jwdfw is stored as returned. Example:
                    // jygm items [A, B] become [不限, A, B, 未选].
                    if ("qylx".equals(type)) {
                        DictionaryBean bushenBean = new DictionaryBean();
                        bushenBean.setId("");
                        bushenBean.setKeyValue("不限");
                        datas.add(0, bushenBean);
                    }
                    if ("jygm".equals(type)) {
                        DictionaryBean bushenBean = new DictionaryBean();
                        bushenBean.setId("");
                        bushenBean.setKeyValue("不限");
                        datas.add(0, bushenBean);

                        DictionaryBean weiBean = new DictionaryBean();
                        weiBean.setId("-1");
                        weiBean.setKeyValue("未选");
                        datas.add(datas.size(), weiBean);
                    }
                    // The list is stored only when parsing succeeds. On a parse error or a failed
                    // request the key stays absent, and the next filter tap refetches.
                    dialogData.put(type, datas);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String response, int total, String message, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }


    /**
     * Receives AMap fixes. Every callback closes the 定位中 dialog; a good fix sets the distance
     * origin and the request coordinates, then triggers the first page-1 load.
     */
    private class MyLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation bdLocation) {
            progressDialog.cancel();
            if (bdLocation == null || bdLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                Toast.makeText(nowActivity, "定位失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }

            // Stops after the first successful fix, even though the interval is 2000 ms, so the list
            // loads once and is not reloaded on every fix. A null or failed fix keeps the client running.
            mLocationClient.stopLocation();

            // 高德坐标转换为百度坐标
            MyLngLat myLngLat = CoodinateCovertor.gd2bd(new MyLngLat(bdLocation.getLongitude(), bdLocation.getLatitude()));

            // The converted values serve both as mLatLng for seller distances and as the lng and
            // lat request parameters.
            double latitude = myLngLat.getLatitude();
            double longitude = myLngLat.getLongitude();

            Log.i(TAG, ("latitude = " + latitude) + ", longitude = " + longitude);

            mLatLng = new LatLng(latitude, longitude);
            lng = longitude;
            lat = latitude;
            bdLocation.getAddress();
            city = bdLocation.getCity();
            // Posted to the UI thread because loadSellerList reads etSearch and its callbacks
            // update views.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadSellerList();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_sun_cook;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    /**
     * Runs setup once the views are bound by delegating to initDatas.
     */
    @Override
    void initData() {
        initDatas();
    }

    @Override
    void setOnListener() {

    }
}
