/*
 * Lists organizations that the signed-in supervisor can claim, and lets the user assign one or
 * many of them to one of the user's own areas. Startup shows a spinner, asks the AMap client for a
 * position, converts the first good fix with CoodinateCovertor.gd2bd, and only then loads page 1
 * of the list. Search text, the enterprise-type and distance dictionaries, and the
 * supervising-region wheel all feed the same request and restart at page 1. Selection lives in
 * chosedId, which is shared with the adapter. A claim joins the chosen ids, asks for an area from
 * pqBeanList, posts one record per id and then reloads the list.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.evdevel.view.ChooseShopAscriptionWheel;
import com.evdevel.view.ChooseWheel;
import com.evdevel.view.NewChooseAddressWheel;
import com.evdevel.view.listener.NewOnAddressChangeListener;
import com.evdevel.view.listener.NewShopOnAscriptionChangeListener;
import com.evdevel.view.listener.OnChangeListener;
import com.evdevel.view.wheelview.MyChoseView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.example.innovation.R;
import com.example.innovation.adapter.ThirdOrgClaimAdapter;
import com.example.innovation.bean.AscriptionBean;
import com.example.innovation.bean.ChoseCityBean;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.bean.OrgClaimListBean;
import com.example.innovation.bean.OrgClaimSaveBean;
import com.example.innovation.bean.PqBean;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdOrgClaimActivity extends BaseActivity implements View.OnClickListener, BaseRefreshListener, NewOnAddressChangeListener, NewShopOnAscriptionChangeListener {

    /**
     * 下拉刷新控件
     */
    private PullToRefreshLayout pullToRefreshLayout;
    /**
     * 下拉刷新控件2
     */
    private AutoScrollBackLayout autoScrollBackLayout;
    /**
     * RecyclerView
     */
    private RecyclerView recyclerView;
    /**
     * 商家列表适配器
     */
    private ThirdOrgClaimAdapter mAdapter;

    /**
     * 商家列表数据源
     */
    private final ArrayList<OrgClaimListBean> sellerList = new ArrayList<>();

    /**
     * 选中的商户位置
     */
    private final HashSet<Integer> selectItems = new HashSet<>();


    /**
     * 选择类型 范围 区域
     */
    private ChooseWheel typeChoseView, rangeChoseView, areaChoseView;
    /**
     * Handed to the adapter together with chosedId. This class only clears it, on refresh and
     * after a successful claim.
     */
    private HashMap<String, String> data;
    /**
     * Chosen organizations, with the organization id as both key and value (see select-all). Its
     * size decides whether the save button toggles edit mode or starts a claim.
     */
    private HashMap<String, String> chosedId;
    /**
     * 当前页面刷新状态
     */
    private final boolean mIsLoading = false;

    /**
     * 搜索相关控件
     */
    private EditText etSearchCondition;
    private TextView tvSearch;

    /**
     * Created in init with the locating text, then reused as the busy spinner for dictionary and
     * claim requests.
     */
    private ProgressDialog progressDialog;


    /**
     * Created in init. If construction fails, init rethrows, so the later calls here can rely on a
     * non-null client.
     */
    public AMapLocationClient mLocationClient = null;
    public MyLocationListener mLocationListener = new MyLocationListener();

    /**
     * Origin for per-row distances. It stays null until the first successful fix, and every row
     * loaded before that gets distance -1.
     */
    private LatLng mLatLng;
    private String city = "";
    /**
     * Dictionary lists keyed by request type ("qylx", "jwdfw"). A missing key means the fetch has
     * not succeeded, and the matching picker then only re-requests it.
     */
    private final Map<String, List<DictionaryBean>> dialogData = new HashMap<>();
    /**
     * Sent as enterpriseType. It is empty until a type is picked, and the added "不限" entry also
     * sets it back to empty.
     */
    private String qyType = "";

    /**
     * Sent as disId. It starts as "0" until a range entry is picked.
     */
    private String distance = "0";
    private NewChooseAddressWheel chooseAddressWheel = null;
    private ChooseShopAscriptionWheel aschooseWheel = null;
    /**
     * Sent as superviseId. It is null before any region is chosen, and the request then sends an
     * empty string.
     */
    private String regionId;
    /**
     * Area id taken from the area picker and copied into every record of the next claim.
     */
    private String areaId = "";

    private ImageView selectedAll;

    private RelativeLayout rl_selected_all;
    private AlertDialog mGetTaskDialog;
    private MyChoseView chosePQ;
    /**
     * Areas the user is responsible for, appended by getAreaBelong. Claiming is refused while it
     * is empty.
     */
    private List<PqBean> pqBeanList;
    /**
     * Comma-separated organization ids for the next claim. It holds one id without a comma for a
     * single-row claim, or a joined list ending in a comma for a batch.
     */
    private String ids = "";
    private boolean isSelectedAll;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.text_chose_region)
    TextView textChoseRegion;
    @BindView(R.id.text_chose_type)
    TextView textChoseType;
    @BindView(R.id.text_chose_range)
    TextView textChoseRange;
    /**
     * One-based page number. loadMore raises it before the request, and a failed load-more lowers
     * it again.
     */
    private int page = 1;
    /**
     * Stays 0.0 until the first successful fix and is sent as "0.0" until then.
     */
    private double lng = 0.0d;
    private double lat = 0.0d;
    /**
     * Lets only the very first list load call showView(1).
     */
    private boolean isFirst = true;
    private String TAG;
    /**
     * Edit mode passed to the adapter. The save button, a single-row claim and a successful claim
     * all change it.
     */
    private boolean isEditStatus;
    private String isSelectDis = "1";

    @Override
    public int setContentViewId() {
        return R.layout.ac_third_org_claim;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        rl_selected_all = (RelativeLayout) findViewById(R.id.rl_selected_all);
        rl_selected_all.setOnClickListener(this);
        selectedAll = (ImageView) findViewById(R.id.selectedAll);
        etSearchCondition = (EditText) findViewById(R.id.et_searchCondition);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        pullToRefreshLayout = findViewById(R.id.activity_recycler_view);
        autoScrollBackLayout = findViewById(R.id.scroll_layout);
        recyclerView = findViewById(R.id.recycler_view);
    }

    /**
     * The two maps and pqBeanList must exist before init, because init hands them to the adapter.
     * The two dictionaries and the user's areas are requested up front so the pickers are usually
     * ready.
     */
    @Override
    public void initData() {
        TAG = this.getClass().getSimpleName();
        tvTitle.setText("企业认领");
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("批量认领");
        data = new HashMap<>();
        chosedId = new HashMap<>();
        pqBeanList = new ArrayList<>();
        init();
        getDictionaryByType("qylx");
        getDictionaryByType("jwdfw");
        getAreaBelong();
    }

    /**
     * 初始化
     */
    private void init() {
        // This spinner is shown at the end of init and closed by the first location callback.
        progressDialog = DialogUtils.createSpinnerProgressDialog(this, "", "定位中...");


        autoScrollBackLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        tvSearch.setOnClickListener(this);

        // Any exception from the client constructor is rethrown unchecked, so setup stops here
        // instead of going on to use a null client.
        try {
            //设置定位回调监听
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        mLocationClient.setLocationListener(mLocationListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives this activity's list and maps themselves, so clearing or filling
        // them here only shows after notifyDataSetChanged.
        mAdapter = new ThirdOrgClaimAdapter(nowActivity, sellerList, data, chosedId);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(new ThirdOrgClaimAdapter.OnItemClickListener() {
            @Override
            public void onSelectClick(OrgClaimListBean item) {

            }

            // Single-row claim: ids becomes exactly that one organization id, and the area
            // picker's choice then claims only it.
            @Override
            public void onClaimClick(OrgClaimListBean qiyeClaimMo) {
                // Claiming needs a target area, and pqBeanList stays empty until getAreaBelong
                // succeeds.
                if (pqBeanList != null && pqBeanList.size() > 0) {
                    isEditStatus = true;
                    ids = qiyeClaimMo.getOrganizationId();
                    batchClaim();
                } else {
                    ToastUtil.showToast(nowActivity, "暂无片区，请先添加片区");
                }
            }
        });
        chooseAddressWheel = new NewChooseAddressWheel(this, "1");
        chooseAddressWheel.setOnAddressChangeListener(this);
        // The region wheel is scoped by the stored organizationId. Its choice arrives through the
        // AscriptionBean version of onAddressChange.
        aschooseWheel = new ChooseShopAscriptionWheel(nowActivity, "0", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        aschooseWheel.setOnAddressChangeListener(this);
        // The list is not loaded here. MyLocationListener loads it after a fix arrives.
        progressDialog.show();
        initLocation();
    }
    /**
     * 销毁定位
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    /**
     * 开始定位
     */
    private void initLocation() {
        //定位参数
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //设置定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(2000);
        //设置定位参数
        mLocationClient.setLocationOption(locationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @OnClick({
            R.id.btn_chose_region,
            R.id.btn_chose_type,
            R.id.btn_chose_range,
            R.id.rl_selected_all,
            R.id.tv_save,
            R.id.iv_back
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.rl_selected_all:
                // Select-all only covers rows already loaded into sellerList, not pages not
                // fetched yet. Turning it off clears every selection, including rows picked one by
                // one.
                isSelectedAll = !isSelectedAll;
                if (isSelectedAll) {
                    selectedAll.setImageResource(R.mipmap.messages_btn_selected);
                    for (OrgClaimListBean b : sellerList) {
                        chosedId.put(b.getOrganizationId(), b.getOrganizationId());
                    }
                } else {
                    chosedId.clear();
                    selectedAll.setImageResource(R.mipmap.btn_normal);
                }
                mAdapter.notifyDataSetChanged();


                break;
            case R.id.btn_chose_type:
                // When the dictionary is not loaded yet, this tap only requests it, and the user
                // has to tap again once it has arrived.
                if (dialogData.get("qylx") == null) {
                    getDictionaryByType("qylx");
                    break;
                }
                // The wheel is built once and reused. Item text is read from dialogData at display
                // time.
                if (typeChoseView == null) {
                    typeChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("qylx")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean item = dialogData.get("qylx").get(index);
                            if (item != null)
                                return item.getKeyValue();
                            return null;
                        }
                    }, new OnChangeListener<DictionaryBean>() {
                        @Override
                        public void onChange(DictionaryBean item) {
                            // The chosen entry's id becomes the type filter, and the
                            // pull-to-refresh layout is asked to refresh so the list reloads with
                            // it.
                            qyType = item.getId();
                            textChoseType.setText(item.getKeyValue());
                            pullToRefreshLayout.setRefeshing();
                        }
                    });
                    typeChoseView.bindData(dialogData.get("qylx"));
                }
                Utils.hideKeyBoard(nowActivity);
                typeChoseView.show(view);

                break;
            case R.id.btn_chose_region:
                Utils.hideKeyBoard(this);
                aschooseWheel.show(view);
                break;

            case R.id.btn_chose_range:
                if (dialogData.get("jwdfw") == null) {
                    getDictionaryByType("jwdfw");
                    break;
                }
                if (rangeChoseView == null) {
                    rangeChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("jwdfw")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean item = dialogData.get("jwdfw").get(index);
                            if (item != null)
                                return item.getKeyValue();
                            return null;
                        }
                    }, new OnChangeListener<DictionaryBean>() {
                        @Override
                        public void onChange(DictionaryBean item) {
                            // The range entry's id is sent as disId on the next load.
                            distance = item.getId();
                            textChoseRange.setText(item.getKeyValue());
                            pullToRefreshLayout.setRefeshing();
                        }
                    });
                    rangeChoseView.bindData(dialogData.get("jwdfw"));
                }
                Utils.hideKeyBoard(nowActivity);
                rangeChoseView.show(view);

                break;
            case R.id.tv_save:
                // With nothing chosen, the button only switches edit mode on or off. With
                // selections it joins them and opens the area picker.
                if (chosedId.size() == 0) {
                    isEditStatus = !isEditStatus;
                    if (isEditStatus) {
                        rl_selected_all.setVisibility(View.GONE);
                        mAdapter.setEditStatus(isEditStatus);
                        mAdapter.notifyDataSetChanged();
                        tvSave.setText("确认认领");
                    } else {
                        chosedId.clear();
                        rl_selected_all.setVisibility(View.GONE);
                        mAdapter.setEditStatus(isEditStatus);
                        mAdapter.notifyDataSetChanged();
                        tvSave.setText("批量认领");
                    }
                } else {
                    // For chosen ids "12" and "15" this builds "12,15," (HashMap order, so
                    // possibly "15,12,"). String.split drops the trailing empty piece, so
                    // resetStatus gets two ids.
                    StringBuffer sb = new StringBuffer();
                    for (String sp : chosedId.keySet()) {
                        sb.append(chosedId.get(sp));
                        sb.append(",");
                    }
                    if (pqBeanList != null && pqBeanList.size() > 0) {
                        this.ids = sb.toString();
                        batchClaim();
                    } else {
                        ToastUtil.showToast(nowActivity, "暂无片区，请先添加片区");
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // A search resets to page 1 and clears the list. The refresh then reads the current search
        // text.
        switch (v.getId()) {
            case R.id.tv_search:
                page = 1;
                sellerList.clear();
                pullToRefreshLayout.setRefeshing();
                break;
        }
    }


    /**
     * Clears the rows and all selections and notifies the adapter before requesting, so stale rows
     * and checks are not shown while page 1 loads.
     */
    @Override
    public void refresh() {
        page = 1;
        sellerList.clear();
        data.clear();
        chosedId.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        loadSellerList();
    }


    /**
     * The page number is raised first, and loadSellerList's failure path lowers it again so a
     * retry asks for the same page.
     */
    @Override
    public void loadMore() {
        page++;
        loadSellerList();
    }

    /**
     * 设置全选图标状态
     */
    public void setChoseAllImageStatue(boolean isSelectedAll_) {
        isSelectedAll = isSelectedAll_;
        if (isSelectedAll) {
            selectedAll.setImageResource(R.mipmap.messages_btn_selected);
        } else {
            selectedAll.setImageResource(R.mipmap.btn_normal);
        }
    }


    /**
     * 区域选择回调
     *
     * @param mprovinceEntity
     * @param mcityEntity
     * @param mareaEntity
     * @param mstreetEntity
     */
    @Override
    public void onAddressChange(ChoseCityBean mprovinceEntity, ChoseCityBean mcityEntity, ChoseCityBean mareaEntity, ChoseCityBean mstreetEntity) {
        String name = "区域";
        isSelectDis = "1";
        regionId = "";
        if (mprovinceEntity != null) {
            isSelectDis = "1";
            regionId = mprovinceEntity.getRegionId();
            name = mprovinceEntity.getRegionName();
        }
        if (mcityEntity != null) {
            isSelectDis = "1";
            regionId = mcityEntity.getRegionId();
            name = mcityEntity.getRegionName();
        }
        if (mareaEntity != null) {
            isSelectDis = "1";
            regionId = mareaEntity.getRegionId();
            name = mareaEntity.getRegionName();
        }
        if (mstreetEntity != null) {
            regionId = mstreetEntity.getRegionId();
            name = mstreetEntity.getRegionName();
        }
        textChoseRegion.setText(name);
        pullToRefreshLayout.setRefeshing();
    }

    /**
     * 监管区域回调
     */
    @Override
    public void onAddressChange(AscriptionBean mprovinceEntity, AscriptionBean mcityEntity, AscriptionBean mareaEntity, AscriptionBean mstreetEntity) {
        String name = "监管局";
        isSelectDis = "1";
        regionId = "";
        if (mprovinceEntity != null) {
            isSelectDis = "1";
            regionId = mprovinceEntity.getId();
            name = mprovinceEntity.getName();
        }
        if (mcityEntity != null) {
            isSelectDis = "1";
            regionId = mcityEntity.getId();
            name = mcityEntity.getName();
        }
        if (mareaEntity != null) {
            isSelectDis = "1";
            regionId = mareaEntity.getId();
            name = mareaEntity.getName();
        }
        if (mstreetEntity != null) {
            regionId = mstreetEntity.getId();
            name = mstreetEntity.getName();
        }
        textChoseRegion.setText(name);
        pullToRefreshLayout.setRefeshing();
    }

    /**
     * 加载数据
     */
    private void loadSellerList() {
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        String fullName = etSearchCondition.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("pageSize", "10");
        // Empty search text is sent as an empty string.
        map.put("fullName", TextUtils.isEmpty(fullName) ? "" : fullName);
        map.put("thirdSuperviseId", SharedPrefUtils.getString(this, "organizationId", ""));
        map.put("enterpriseType", qyType);
        map.put("lat", String.valueOf(lat));
        map.put("lng", String.valueOf(lng));
        map.put("disId", distance);
        // superviseId is empty whenever Util.isEmpty reports regionId empty, including before any
        // region is picked.
        map.put("superviseId", Util.isEmpty(regionId) ? "" : regionId);
        loadDataPost("https://www.service.example/zsagov/app/sysOrganizationDsfxg/getClaimList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String success, int total, String msg, int error) {
                // Rows are parsed first, then the spinner that matches the page is stopped:
                // refresh for page 1, load-more otherwise.
                processSellerList(success);
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String failure, int total, String msg, int error) {
                ToastUtil.showToast(nowActivity, msg);
                if (page != 1) {
                    page--;
                    pullToRefreshLayout.finishLoadMore();
                }
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.setCanLoadMore(true);
            }
        }));
    }

    /**
     * 处理商家列表
     */
    private void processSellerList(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String itemsJson = jsonObject.getString("rows");
            Gson gson = new Gson();
            ArrayList<OrgClaimListBean> items = gson.fromJson(itemsJson, new TypeToken<ArrayList<OrgClaimListBean>>() {
            }.getType());

            // An empty first page shows empty view 2. An empty later page only shows a "no more
            // data" toast. Any rows switch to content view 0.
            if (items == null || items.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
            }
            if (items != null) {
                for (OrgClaimListBean bean : items) {
                    // Distance is computed only when both coordinates and a location fix are
                    // present; otherwise -1 marks the distance as unknown.
                    if (mLatLng != null && !TextUtils.isEmpty(bean.getLat()) && !TextUtils.isEmpty(bean.getLng())) {
                        double latitude = Double.parseDouble(bean.getLat());
                        double longitude = Double.parseDouble(bean.getLng());
                        LatLng mMyLatLng = new LatLng(latitude, longitude);
                        // AMapUtils.calculateLineDistance gives the straight-line distance between
                        // the converted fix and the row's coordinates.
                        double dis = AMapUtils.calculateLineDistance(mLatLng, mMyLatLng);
                        bean.setMyDistance(dis);
                        sellerList.add(bean);
                    } else {
                        bean.setMyDistance(-1);
                        sellerList.add(bean);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            // On a JSON error nothing is appended and the adapter is not notified.
            e.printStackTrace();
        }
    }

    /**
     * 按类型获取字典数据
     */
    private void getDictionaryByType(final String type) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        loadDataPost("https://www.service.example/zsagov/app/dictionary/getDictionaryByType", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String success, int total, String msg, int error) {
                        progressDialog.cancel();
                        try {
                            JSONObject jsonObject = new JSONObject(success);
                            String itemsJson = jsonObject.getString("items");
                            Gson gson = new Gson();
                            List<DictionaryBean> items = gson.fromJson(itemsJson, new com.google.gson.reflect.TypeToken<List<DictionaryBean>>() {
                            }.getType());
                            // A null parse result is stored as an empty list, so the picker's null
                            // check treats it as loaded.
                            if (items == null) {
                                items = new ArrayList<>();
                            }
                            // Only the enterprise-type list gets a "不限" entry with id "" at index
                            // 0. Picking it clears the enterpriseType filter.
                            if ("qylx".equals(type)) {
                                DictionaryBean b = new DictionaryBean();
                                b.setId("");
                                b.setKeyValue("不限");
                                items.add(0, b);
                            }
                            dialogData.put(type, items);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String failure, int total, String msg, int error) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }
        ));
    }

    /**
     * 获取负责的片区
     */
    private void getAreaBelong() {
        Map<String, String> map = new HashMap<>();
        map.put("orgId", SharedPrefUtils.getString(this, "organizationId", ""));
        // The user id falls back to "-1" when none is stored.
        map.put("userId", SharedPrefUtils.getString(this, "id", "-1") + "");
        loadDataPost("https://www.service.example/zsagov/app/areaDsfxg/getListByUserId", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String success, int total, String msg, int error) {
                        List<PqBean> items = new Gson().fromJson(success, new TypeToken<List<PqBean>>() {
                        }.getType());
                        if (items != null) {
                            pqBeanList.addAll(items);
                        }
                    }

                    @Override
                    public void onFailure(String failure, int total, String msg, int error) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }
        ));
    }

    /**
     * The area picker is created once but rebound to pqBeanList on every call, so areas that
     * arrive later are still offered. It is shown from the title view.
     */
    private void batchClaim() {
        if (chosePQ == null) {
            chosePQ = new MyChoseView<>(nowActivity, new BaseWheelAdapter<PqBean>(nowActivity, pqBeanList) {
                @Override
                protected CharSequence getItemText(int index) {
                    PqBean item = pqBeanList.get(index);
                    if (item != null)
                        return item.getName();
                    return null;
                }
            }, new OnChangeListener<PqBean>() {
                @Override
                public void onChange(PqBean item) {
                    // areaId is set before resetStatus, which copies it into every record.
                    areaId = item.getId() + "";
                    // Passes the ids field as it is when the picker fires, which is the value set
                    // by the last single or batch claim.
                    resetStatus(ids);

                }
            });
        }
        chosePQ.bindData(pqBeanList);
        Utils.hideKeyBoard(this);
        chosePQ.show(tvTitle);
    }

    /**
     * Builds one OrgClaimSaveBean per comma-separated id, each with the stored user id as creator
     * and the same areaId. fastjson turns the list into a JSON array string posted under "json".
     */
    private void resetStatus(String ids) {
        progressDialog.show();
        List<OrgClaimSaveBean> params = new ArrayList<>();
        String[] split = ids.split(",");
        for (int i = 0; i < split.length; i++) {
            OrgClaimSaveBean b = new OrgClaimSaveBean();
            b.setOrgId(split[i]);
            b.setCreateUser(String.valueOf(SharedPrefUtils.getString(nowActivity, "id", "-1")));
            b.setAreaId(areaId);

            params.add(b);
        }
        //把集合转成jsonArray
        JSONArray array = JSONArray.parseArray(JSON.toJSONString(params));
        Map<String, String> map = new HashMap<>();
        map.put("json", array.toString());
        loadDataPost("https://www.service.example/zsagov/app/sysOrganizationDsfxg/claimOrganization", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int error) {
                // A successful claim drops all selections, flips edit mode and resets to page 1.
                // After a single-row claim (which set edit mode on) this turns it back off.
                progressDialog.cancel();
                chosedId.clear();
                isEditStatus = !isEditStatus;
                data.clear();
                page = 1;
                selectedAll.setImageResource(R.mipmap.zicha_box_def);
                rl_selected_all.setVisibility(View.GONE);
                mAdapter.setEditStatus(isEditStatus);
                mAdapter.notifyDataSetChanged();
                // refresh clears again and reloads page 1, so claimed organizations are shown as
                // the server now returns them.
                refresh();
            }

            @Override
            public void onFailure(String failure, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    void setOnListener() {

    }

    /**
     * Receives AMap location callbacks for the client created in init.
     */
    private class MyLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // The spinner shown in init() is closed on every callback, including a null or failed
            // fix, which shows a retry toast and keeps locating.
            progressDialog.cancel();
            if (amapLocation == null || amapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                Toast.makeText(ThirdOrgClaimActivity.this, "定位失败，请重试", Toast.LENGTH_SHORT).show();
            } else {
                // Location stops after the first successful fix, so despite the 2000 ms interval the
                // list is loaded once from location.
                mLocationClient.stopLocation();
                // The AMap fix goes through CoodinateCovertor.gd2bd. The converted values feed
                // both the lat/lng request parameters and the distance origin mLatLng.
                MyLngLat scure = new MyLngLat(amapLocation.getLongitude(), amapLocation.getLatitude());
                MyLngLat target = CoodinateCovertor.gd2bd(scure);
                double latitude = target.getLatitude();
                double longitude = target.getLongitude();
                Log.i(TAG, "latitude = " + latitude + ", longitude = " + longitude);
                mLatLng = new LatLng(latitude, longitude);
                lng = longitude;
                lat = latitude;
                String location = amapLocation.getAddress();
                city = amapLocation.getCity();
                String description = amapLocation.getDescription();
                // The first list load is run through runOnUiThread, because it reads the search
                // box and changes the refresh layout.
                ThirdOrgClaimActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadSellerList();
                    }
                });


            }
        }

    }

}
