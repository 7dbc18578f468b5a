/*
 * Shows a paged, filterable list of organizations that the user can claim one at a time or select
 * in a batch. init starts a repeating location request, and initData also fetches two dictionaries
 * and builds a fixed local one. The first successful fix stores converted coordinates and calls
 * loadSellerList, which always reloads page 1. Each filter (search text, range, type and region
 * wheels) stores a value in a field and starts a refresh, while loadMore appends the next page.
 * loadToken and page together drop next-page replies that belong to an older query, and
 * resetStatus is what leaves batch mode.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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
import com.example.innovation.adapter.QiyeClaimAdapter;
import com.example.innovation.bean.AscriptionBean;
import com.example.innovation.bean.ChoseCityBean;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.bean.QiyeClaimMo;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QiyeClaimActivity extends BaseActivity implements View.OnClickListener, BaseRefreshListener, NewOnAddressChangeListener, NewOnAscriptionChangeListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.text_chose_range)
    TextView textChoseRange;
    @BindView(R.id.text_chose_region)
    TextView textChoseRegion;
    @BindView(R.id.text_chose_type)
    TextView textChoseType;

    private EditText mEtSearch;
    private TextView mSearch;
    private PullToRefreshLayout pullToRefreshLayout;
    private QiyeClaimAdapter mAdapter;
    /**
     * The adapter receives this same list in init, so clearing or appending here changes what the
     * RecyclerView shows once notifyDataSetChanged runs; being final, the reference the adapter
     * holds never goes stale.
     */
    private final ArrayList<QiyeClaimMo> sellerList = new ArrayList<>();
    public AMapLocationClient mLocationClient = null;
    public MyLocationListener mLocationListener = new MyLocationListener();
    private ProgressDialog progressDialog;
    private AutoScrollBackLayout autoScrollBackLayout;

    private String TAG;
    private String city = "";
    private RecyclerView mRecyclerView;
    private ChooseWheel typeChoseView;
    private ChooseWheel rangeChoseView;
    private ChooseWheel areaChoseView;
    /**
     * Dictionary lists keyed by type. "qylx" and "jwdfw" arrive asynchronously from
     * getDictionaryByType, and "sspq" is filled synchronously by getAreaBelong; a missing key
     * means that list has not loaded yet.
     */
    private final Map<String, List<DictionaryBean>> dialogData = new HashMap<>();
    private String qyType = "";
    /**
     * Holds the id of the chosen "jwdfw" entry and is sent as disId; it stays "0" until the range
     * wheel reports a choice.
     */
    private String distance = "0"; //距离
    private NewChooseAddressWheel chooseAddressWheel = null;
    private ChooseAscriptionWheel aschooseWheel = null;

    /**
     * Set true when either load method starts a request and false in each of their callbacks;
     * loadMore checks only this flag.
     */
    private boolean mIsLoading = false;
    private boolean mBatchClaim = false;
    /**
     * Number of the last page whose rows are in sellerList; a page-1 load resets it, and a
     * next-page reply advances it only when accepted.
     */
    private int page = 1;
    /**
     * Incremented by each page-1 load; loadSellerList(int) captures it, so a next-page reply that
     * arrives after a newer page-1 load has started is dropped.
     */
    private int loadToken = 0;
    private String regionId;
    /**
     * Both stay 0.0 until the first successful fix and are sent as text, e.g. "0.0".
     */
    private double lng = 0.0, lat = 0.0;
    /**
     * Set by the location listener; processSellerList measures each row's distance from this
     * point.
     */
    private LatLng mLatLng;
    /**
     * Only the very first loadSellerList call switches the layout to view state 1.
     */
    private boolean isFirst = true;
    private AlertDialog mGetTaskDialog;
    /**
     * Starts as "1" and is reset to "1" by both onAddressChange overloads; it is sent only while
     * non-empty.
     */
    private String isSelectDis="1";

    @Override
    void initView() {
        // ButterKnife.bind must run before any @BindView field is used; the remaining views are
        // looked up by id.
        ButterKnife.bind(this);
        mEtSearch = (EditText) findViewById(R.id.et_searchCondition);
        mSearch = (TextView) findViewById(R.id.tv_search);
        pullToRefreshLayout = findViewById(R.id.activity_recycler_view);
        autoScrollBackLayout = (AutoScrollBackLayout) findViewById(R.id.scroll_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    @Override
    public void initData() {
        // TAG is set before init starts locating, because the location listener logs with it.
        TAG = this.getClass().getSimpleName();
        // init must run before the dictionary requests, since getDictionaryByType shows the
        // progressDialog that init creates. Both requests run alongside location, and whichever
        // callback arrives first cancels the shared dialog.
        init();
        getDictionaryByType("qylx");
        getDictionaryByType("jwdfw");
        getAreaBelong();

    }

    private void init() {
        progressDialog = DialogUtils.createSpinnerProgressDialog(this, "", "定位中...");

        autoScrollBackLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);

        ivBack.setOnClickListener(this);
        mSearch.setOnClickListener(this);

        // Any failure constructing the client is rethrown unchecked, so startup stops instead of
        // continuing with a null client that init, onDestroy and the listener all call.
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        mLocationClient.setLocationListener(mLocationListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QiyeClaimAdapter(nowActivity, sellerList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListener(new QiyeClaimAdapter.OnItemClickListener() {
            @Override
            public void onSelectClick(QiyeClaimMo mo) {
                // Flips the row's selection; in batch mode, iv_claim collects every row with
                // isSelect set.
                mo.isSelect = !mo.isSelect;
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClaimClick(QiyeClaimMo mo) {
                // Passes the row's organizationId as text; both buttons of the resulting dialog
                // dismiss it and call resetStatus.
                showClaimQiyeDialog("确认认领该企业？", String.valueOf(mo.organizationId));
            }
        });

        chooseAddressWheel = new NewChooseAddressWheel(this, "1");
        chooseAddressWheel.setOnAddressChangeListener(this);

        // Built with the organizationId stored in preferences. btn_chose_region shows this wheel,
        // and its choice arrives in the AscriptionBean overload of onAddressChange.
        aschooseWheel = new ChooseAscriptionWheel(this, "0",  SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        aschooseWheel.setOnAddressChangeListener(this);

        // The dialog stays up until the listener's first callback, which cancels it whether or not
        // the fix succeeded.
        progressDialog.show();
        initLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any location request still running when the screen closes, e.g. if no fix ever
        // arrived, and releases the client.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //声明定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests repeat every 2000 ms until stopLocation is called.
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    @OnClick({R.id.btn_chose_range, R.id.btn_chose_type, R.id.iv_claim, R.id.btn_chose_region})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 选择区域
            case R.id.btn_chose_region:
                Utils.hideKeyBoard(this);
                aschooseWheel.show(view);
                break;
            // 距离
            case R.id.btn_chose_range:
                // If the list has not arrived yet, the tap only requests it again and shows
                // nothing; the user must tap once more after it loads.
                if (dialogData.get("jwdfw") == null) {
                    getDictionaryByType("jwdfw");
                    break;
                }
                // The wheel is built once and then reused. getItemText reads the map on every
                // call, so the labels always come from the current "jwdfw" entry.
                if (rangeChoseView == null) {
                    rangeChoseView = new ChooseWheel<>(nowActivity,
                            new BaseWheelAdapter(nowActivity, dialogData.get("jwdfw")) {
                                @Override
                                protected CharSequence getItemText(int index) {
                                    final DictionaryBean dicBean = dialogData.get("jwdfw").get(index);
                                    return dicBean != null ? dicBean.getKeyValue() : null;
                                }
                            }, new OnChangeListener() {
                        @Override
                        public void onChange(Object item) {
                            DictionaryBean mItem = (DictionaryBean) item;
                            // The chosen entry's id becomes the distance filter, and setRefeshing
                            // starts a reload that begins at page 1.
                            distance = mItem.getId();
                            textChoseRange.setText(mItem.getKeyValue());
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
                if (typeChoseView == null) {
                    typeChoseView = new ChooseWheel<>(nowActivity,
                            new BaseWheelAdapter(nowActivity, dialogData.get("qylx")) {
                                @Override
                                protected CharSequence getItemText(int index) {
                                    final DictionaryBean dicBean = dialogData.get("qylx").get(index);
                                    return dicBean != null ? dicBean.getKeyValue() : null;
                                }
                            }, new OnChangeListener() {
                        @Override
                        public void onChange(Object item) {
                            DictionaryBean mItem = (DictionaryBean) item;
                            // The entry prepended by getDictionaryByType has an empty id, so
                            // picking it sends an empty enterpriseType.
                            qyType = mItem.getId();
                            textChoseType.setText(mItem.getKeyValue());
                            pullToRefreshLayout.setRefeshing();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("qylx"));
                }
                Utils.hideKeyBoard(nowActivity);
                typeChoseView.show(view);
                break;

            case R.id.iv_claim:
                // With no rows, the tap neither enters nor leaves batch mode.
                if (sellerList == null || sellerList.size() <= 0) {
                    return;
                }
                // 批量
                if (mBatchClaim) {
                    // Builds a comma-separated id list with a trailing comma, e.g. selected ids 12
                    // and 40 give "12,40,". If nothing is selected, the second tap simply leaves
                    // batch mode.
                    boolean mClaimIds = false;
                    StringBuffer sb = new StringBuffer();
                    for (QiyeClaimMo mo : sellerList) {
                        if (mo.isSelect) {
                            sb.append(mo.organizationId);
                            sb.append(",");
                            mClaimIds = true;
                        }
                    }
                    if (mClaimIds) {
                        batchClaim(sb.toString());
                    } else {
                        resetStatus();
                    }
                } else {
                    //进入 批量认领
                    mBatchClaim = true;
                    // Only rows already loaded are flagged here; rows loaded later copy
                    // mBatchClaim in processSellerList.
                    for (QiyeClaimMo mo : sellerList) {
                        mo.showSelect = true;
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_qiye_claim;
    }

    @Override
    void setOnListener() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Clearing the list before refreshing removes the old rows at once instead of
                // after the reply; loadSellerList also sets page to 1.
                page = 1;
                sellerList.clear();
                mAdapter.notifyDataSetChanged();
                pullToRefreshLayout.setRefeshing();
                break;
        }
    }

    @Override
    public void refresh() {
        // A pull-down always reloads from page 1 with the current filters.
        loadSellerList();
    }

    @Override
    public void loadMore() {
        // Skipped while any load is in flight, so at most one next-page request runs at a time.
        if (!mIsLoading)
            loadSellerList(page + 1);
    }

    @Override
    public void onAddressChange(ChoseCityBean mprovinceEntity, ChoseCityBean mcityEntity, ChoseCityBean mareaEntity, ChoseCityBean mstreetEntity) {
        String siteName = "区域";
        isSelectDis = "1";
        regionId = "";
        if (mprovinceEntity != null) {
            regionId = mprovinceEntity.getRegionId();
            siteName = mprovinceEntity.getRegionName();
        }
        if (mcityEntity != null) {
            regionId = mcityEntity.getRegionId();
            siteName = mcityEntity.getRegionName();
        }
        if (mareaEntity != null) {
            regionId = mareaEntity.getRegionId();
            siteName = mareaEntity.getRegionName();
        }
        if (mstreetEntity != null) {
            regionId = mstreetEntity.getRegionId();
            siteName = mstreetEntity.getRegionName();
        }
        textChoseRegion.setText(siteName);
        pullToRefreshLayout.setRefeshing();
    }

    @Override
    public void onAddressChange(AscriptionBean mprovinceEntity, AscriptionBean mcityEntity, AscriptionBean mareaEntity, AscriptionBean mstreetEntity) {
        String siteName = "监管局";
        isSelectDis = "1";
        regionId = "";
        if (mprovinceEntity != null) {
            regionId = mprovinceEntity.getId();
            siteName = mprovinceEntity.getName();
        }
        if (mcityEntity != null) {
            regionId = mcityEntity.getId();
            siteName = mcityEntity.getName();
        }
        if (mareaEntity != null) {
            regionId = mareaEntity.getId();
            siteName = mareaEntity.getName();
        }
        if (mstreetEntity != null) {
            regionId = mstreetEntity.getId();
            siteName = mstreetEntity.getName();
        }
        textChoseRegion.setText(siteName);
        pullToRefreshLayout.setRefeshing();
    }


    @SuppressWarnings("unchecked")
    private void loadSellerList() {
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        // Resetting page and bumping loadToken invalidates any next-page reply still pending.
        // Load-more stays disabled until this reply arrives.
        page = 1;
        loadToken++;
        mIsLoading = true;
        pullToRefreshLayout.setCanLoadMore(false);
        String mName = mEtSearch.getText().toString();
        Map params = new HashMap();
        if (!Util.isEmpty(isSelectDis)) params.put("isSelectDis", isSelectDis);
        params.put("page", page + "");
        params.put("pageSize", "10");
        params.put("fullName", TextUtils.isEmpty(mName) ? "" : mName);
        // regionId is always sent empty; the chosen region's id travels as querySuperviseId.
        params.put("regionId", "");
        params.put("querySuperviseId", !Util.isEmpty(regionId) ? regionId : "");//被查看地id
        params.put("enterpriseType", qyType);
        params.put("lng", lng + "");
        params.put("lat", lat + "");
        params.put("disId", distance);
        params.put("chargeArea", SharedPrefUtils.getString(nowActivity, "chargeArea", ""));
        params.put("govId",  SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        params.put("chargeType",SharedPrefUtils.getString(nowActivity, "chargeType", ""));
        // roleId holds comma-separated role ids and defaults to "-1". Matching is by whole
        // element, so "3,5" adds the three extra parameters but "15" does not.
        String roleString = SharedPrefUtils.getString(this, "roleId", "-1");
        if (!TextUtils.isEmpty(roleString) && Arrays.asList(roleString.split(",")).contains("5")) {
            params.put("isDsfFlag", "1");
            params.put("checkType", "-1");
            params.put("userOrganizationId",  SharedPrefUtils.getString(this, "userOrId", ""));
        }
        loadDataPost("https://service.example/gov/app/organization/selectBaseListEs", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(final String data, int count, String msg, int code) {
                // The list is cleared only on success, so a failed reload keeps the previous rows
                // on screen.
                sellerList.clear();
                pullToRefreshLayout.finishRefresh();
                mIsLoading = false;
                processSellerList(data);
                // Load-more is re-enabled on both success and failure, which undoes the disabling
                // done at the start.
                pullToRefreshLayout.setCanLoadMore(true);
            }

            @Override
            public void onFailure(String data, int count, String msg, int code) {
                mIsLoading = false;
                ToastUtil.showToast(nowActivity, msg);
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.setCanLoadMore(true);
            }
        }));
    }

    @SuppressWarnings("unchecked")
    private void loadSellerList(final int pageNum) {
        mIsLoading = true;
        final int token = loadToken;
        String mName = mEtSearch.getText().toString();
        Map params = new HashMap();
        if (!Util.isEmpty(isSelectDis)) params.put("isSelectDis", isSelectDis);
        params.put("page", "" + pageNum);
        params.put("pageSize", "10");
        params.put("fullName", TextUtils.isEmpty(mName) ? "" : mName);
        params.put("regionId", "");
        params.put("querySuperviseId", !Util.isEmpty(regionId) ? regionId : "");//被查看地id
        params.put("enterpriseType", qyType);
        params.put("lng", lng + "");
        params.put("lat", lat + "");
        params.put("disId", distance);
        params.put("chargeArea", SharedPrefUtils.getString(nowActivity, "chargeArea", ""));
        params.put("govId",  SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        params.put("chargeType",SharedPrefUtils.getString(nowActivity, "chargeType", ""));
        String roleString = SharedPrefUtils.getString(this, "roleId", "-1");
        if (!TextUtils.isEmpty(roleString) && Arrays.asList(roleString.split(",")).contains("5")) {
            params.put("isDsfFlag", "1");
            params.put("checkType", "-1");
            params.put("userOrganizationId",  SharedPrefUtils.getString(this, "userOrId", ""));
        }
        loadDataPost("https://service.example/gov/app/organization/selectBaseListEs", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(final String data, int count, String msg, int code) {
                mIsLoading = false;
                pullToRefreshLayout.finishLoadMore();
                // Appends only if no page-1 load has started since the request and page has not
                // moved. For example, with page at 3, a reply for 4 is appended and page becomes
                // 4; if the user searched meanwhile, the token differs and the reply is dropped.
                // On failure page is unchanged, so the next loadMore asks for the same page again.
                if (token == loadToken && page + 1 == pageNum) {
                    page = pageNum;
                    processSellerList(data);
                }
            }

            @Override
            public void onFailure(String data, int count, String msg, int code) {
                mIsLoading = false;
                ToastUtil.showToast(nowActivity, msg);
                pullToRefreshLayout.finishLoadMore();
            }
        }));
    }

    /**
     * Appends the "rows" array to sellerList; callers clear the list first when it should be
     * replaced. page must already hold the page being processed, because it decides how an empty
     * result is reported.
     */
    private void processSellerList(final String data) {
        try {
            JSONObject json = new JSONObject(data);
            String rows = json.getString("rows");
            Gson gson = new Gson();
            ArrayList<QiyeClaimMo> pzSellerList = gson.fromJson(rows, new TypeToken<ArrayList<QiyeClaimMo>>() {
            }.getType());

            // An empty first page switches to view state 2, an empty later page only shows a
            // toast, and any rows switch to view state 0.
            if (pzSellerList == null || pzSellerList.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
            }

            if (pzSellerList != null) {
                for (QiyeClaimMo mo : pzSellerList) {
                    // New rows inherit the current batch mode so their checkboxes match the rows
                    // already shown.
                    mo.showSelect = mBatchClaim;
                    // A row lacking either coordinate gets -1 as its distance. Otherwise it gets
                    // the straight-line distance in meters from mLatLng.
                    if (TextUtils.isEmpty(mo.lat) || TextUtils.isEmpty(mo.lng)) {
                        mo.myDistance = -1;
                        sellerList.add(mo);
                    } else {
                        double shopLat = Double.parseDouble(mo.lat);
                        double shopLng = Double.parseDouble(mo.lng);
                        LatLng shopLatlng = new LatLng(shopLat, shopLng);
                        double mDistance = AMapUtils.calculateLineDistance(mLatLng, shopLatlng);
                        mo.myDistance = mDistance;
                        sellerList.add(mo);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Parses "items" into the list stored under type, replacing any earlier list; a null parse
     * result becomes an empty list. Only "qylx" gets an extra first entry with an empty id. On a
     * JSON error dialogData is left unchanged, so the next tap on that filter requests the list
     * again.
     */
    private void getDictionaryByType(final String type) {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        loadDataPost("https://service.example/gov/app/dictionary/getDictionaryByType", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(final String data, int count, String msg, int code) {
                progressDialog.cancel();
                try {
                    JSONObject json = new JSONObject(data);
                    String items = json.getString("items");
                    Gson gson = new Gson();
                    List<DictionaryBean> lists = gson.fromJson(items, new TypeToken<List<DictionaryBean>>() {
                    }.getType());
                    if (lists == null)
                        lists = new ArrayList<>();
                    if ("qylx".equals(type)) {
                        DictionaryBean mo = new DictionaryBean();
                        mo.setId("");
                        mo.setKeyValue("不限");
                        lists.add(0, mo);
                    }
                    dialogData.put(type, lists);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String data, int count, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }


    /**
     * Builds four local entries with ids "0" to "3" and labels numbered 1 to 4, so the "sspq" list
     * needs no request.
     */
    private void getAreaBelong() {
        List<DictionaryBean> lists = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            DictionaryBean mo = new DictionaryBean();
            mo.setId(String.valueOf(i));
            mo.setKeyValue("片区" + (i + 1));
            lists.add(mo);
        }
        dialogData.put("sspq", lists);
    }

    /**
     * The wheel is created on the first call and reused. It is shown anchored to tvTitle, and
     * picking any entry ends batch mode through resetStatus.
     */
    private void batchClaim(String ids) {
        if (areaChoseView == null) {
            areaChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter(nowActivity, dialogData.get("sspq")) {
                @Override
                protected CharSequence getItemText(int index) {
                    final DictionaryBean dicBean = dialogData.get("sspq").get(index);
                    return dicBean != null ? dicBean.getKeyValue() : null;
                }
            }, new OnChangeListener() {
                @Override
                public void onChange(Object item) {
                    DictionaryBean mItem = (DictionaryBean) item;
                    resetStatus();
                    mAdapter.notifyDataSetChanged();
                }
            });
            areaChoseView.bindData(dialogData.get("sspq"));
        }
        Utils.hideKeyBoard(nowActivity);
        areaChoseView.show(tvTitle);
    }

    /**
     * Each call inflates a new view and replaces mGetTaskDialog; the button listeners read that
     * field, so they act on the latest dialog. Touches outside do not close it, but
     * setCancelable(true) lets the back key close it without calling resetStatus.
     */
    private void showClaimQiyeDialog(String title, final String ids) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_get_task, null);
        mGetTaskDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.my_dialog_theme))
                .setView(view)
                .setCancelable(true)
                .create();
        TextView titleTV = view.findViewById(R.id.tv_title);
        titleTV.setText(title);
        TextView cancelTV = view.findViewById(R.id.tv_cancel);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGetTaskDialog.dismiss();
                resetStatus();
            }
        });
        TextView sureTV = view.findViewById(R.id.tv_sure);
        sureTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGetTaskDialog.dismiss();
                resetStatus();
            }
        });
        mGetTaskDialog.setCanceledOnTouchOutside(false);
        mGetTaskDialog.show();
    }

    private void resetStatus() {
        // Leaves batch mode and clears both the selection and the checkbox visibility on every row
        // currently in the list.
        mBatchClaim = false;
        for (QiyeClaimMo mo : sellerList) {
            mo.isSelect = false;
            mo.showSelect = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Handles location results. A null or failed result only shows a toast; the first real fix stores the
     * converted position and triggers the first list load.
     */
    private class MyLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation bdLocation) {
            // Runs on every callback, including failed ones, so the progress dialog closes after
            // the first result of any kind.
            progressDialog.cancel();
            if (bdLocation == null || bdLocation.getErrorCode() != 0) {
                Toast.makeText(QiyeClaimActivity.this, "定位失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            // Locating stops at the first successful fix. A null or failed result returns before this line, so
            // the client keeps retrying at the 2000 ms interval.
            mLocationClient.stopLocation();

            // 高德转化百度坐标
            MyLngLat latLngBd = CoodinateCovertor.gd2bd(new MyLngLat(bdLocation.getLongitude(), bdLocation.getLatitude()));
            // These are the converted coordinates; they are what the list requests send and what
            // processSellerList measures distances from.
            double latitude = latLngBd.getLatitude();
            double longitude = latLngBd.getLongitude();
            Log.i(TAG, "latitude = " + latitude + ", longitude = " + longitude);
            LatLng myLatLng = new LatLng(latitude, longitude);
            mLatLng = myLatLng;
            lng = longitude;
            lat = latitude;
            String myAddress = bdLocation.getAddress();
            city = bdLocation.getCity();
            String myDescription = bdLocation.getDescription();
            Log.i(TAG, "--------onReceiveLocation: city" + city);
            // loadSellerList updates views, so it is posted to the UI thread. It loads page 1
            // directly rather than through setRefeshing.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadSellerList();
                }
            });
        }
    }
}
