/*
 * Lists enterprises for a special check task, filtered by operating state, enterprise type,
 * cooking type, supervising region and check status, and opens the check screen for the tapped
 * one. initData reads the task extras, then init wires the views and adapter and starts locating
 * the device; the location listener stores the converted position and loads the first page.
 * Dictionary lists are fetched into the shared dialogData map and lazily turned into wheel
 * pickers. Each picker, the region wheels and the check-status popup write one filter field and
 * call setRefeshing on the pull-to-refresh layout, whose registered listener is this activity's
 * refresh. The paging fields page and sellerList are shared by refresh, loadMore and the response
 * callbacks.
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
import com.example.innovation.adapter.SellerList1Adapter;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the refresh listener and both wheel listener interfaces so the activity itself
 * receives pull-to-refresh events and region picks; the two onAddressChange overloads are told
 * apart by bean type, ChoseCityBean from chooseAddressWheel and AscriptionBean from
 * ascriptionWheel.
 */
public class SpecialCheckQiyeActivity extends BaseActivity implements View.OnClickListener, BaseRefreshListener, NewOnAddressChangeListener, NewOnAscriptionChangeListener {
    private ImageButton ibBack;
    private EditText etSearchCondition;
    private TextView tvSearch;
    private TextView tvTitle;
    private PullToRefreshLayout pullToRefreshLayout;
    private AutoScrollBackLayout autoScrollBackLayout;
    private LinearLayout llCity;
    private TextView tvCity;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.btn_all)
    LinearLayout btn_all;

    private RecyclerView recyclerView;
    private SellerList1Adapter sellerListAdapter;
    /**
     * Device position after coordinate conversion, set by the location listener and used as the
     * origin for every seller distance in processSellerList.
     */
    private LatLng mLatLng;
    private String TAG;
    public AMapLocationClient mLocationClient = null;
    public MyLocationListener mLocationListener = new MyLocationListener();
    private ProgressDialog progressDialog;
    private String name = "";
    @BindView(R.id.text_chose_region)
    TextView textChoseRegion;
    @BindView(R.id.text_chose_style)
    TextView textChoseStyle;
    @BindView(R.id.text_chose_type)
    TextView textChoseType;
    @BindView(R.id.text_chose_range)
    TextView textChoseRange;
    /**
     * Picker lists keyed by dictionary type ("qylx", "jwdfw", "yylx") plus the locally built
     * "jyzt"; a missing key means that list has not loaded yet.
     */
    private final Map<String, List<DictionaryBean>> dialogData = new HashMap<>();
    private String qyType = "";
    private String qyTag = "";
    /**
     * Sent as operatState; the initial id is the same one setJyStyleData pairs with the label that
     * initData puts on textChoseStyle.
     */
    private String jyStyle = "83";
    private final String distance = "0";
    @BindView(R.id.text_chose_region1)
    TextView text_chose_region1;
    /**
     * Falls back to -1 when the launching intent carries no "taskId" extra; it is forwarded
     * unchanged to the check screen.
     */
    private long mTaskId;
    String titleName;

    private ChooseWheel rangeChoseView;
    private ChooseWheel styleChoseView;
    private ChooseWheel typeChoseView;
    private NewChooseAddressWheel chooseAddressWheel = null;
    private ChooseAscriptionWheel ascriptionWheel = null;
    String type = "";
    private String regionId;
    /**
     * One-based page index; each request asks for 10 rows, and loadMore advances it before the
     * request is sent.
     */
    private int page = 1;
    /**
     * Guards the loading view so it is shown only for the very first request of the screen.
     */
    private boolean isFirst = true;
    /**
     * Stay 0 until the first location fix, and are sent as-is in every request until then.
     */
    private double lng = 0;
    private double lat = 0;
    /**
     * Sent only when non-empty; the region callbacks set it to "1" or clear it.
     */
    private String isSelectDis = "1";
    private final ArrayList<Seller> sellerList = new ArrayList<>();
    /**
     * Parallel to isCheck: pos indexes both, so choosing the third label (pos 2) sends isCheck=0
     * and the first sends -1.
     */
    String[] datastrs = new String[]{"全部", "已检查", "未检查"};
    Integer[] isCheck = new Integer[]{-1, 1, 0};
    int pos = 0;

    @Override
    void initView() {
        ButterKnife.bind(this);
        findView();
    }

    @Override
    public void initData() {
        // Order matters: init creates progressDialog, which each getDictionaryByType call shows
        // straight away, so init must run before the dictionary requests.
        TAG = getClass().getSimpleName();
        mTaskId = getIntent().getLongExtra("taskId", -1);
        titleName = getIntent().getStringExtra("titleName");
        type = getIntent().getStringExtra("type");

        init();
        getDictionaryByType("qylx");
        getDictionaryByType("jwdfw");
        getDictionaryByType("yylx");
        setJyStyleData();
        textChoseStyle.setText("正常营业");
    }

    /**
     * Builds the operating-state list locally instead of fetching it, so "jyzt" is present before
     * any tap and its picker needs no load check; the "-1" entry is the all-states choice.
     */
    private void setJyStyleData() {
        List<DictionaryBean> jyzt = new ArrayList<>();
        DictionaryBean dictionaryBean = new DictionaryBean("-1", "全部");
        DictionaryBean dictionaryBean1 = new DictionaryBean("83", "正常营业");
        DictionaryBean dictionaryBean2 = new DictionaryBean("84", "关转并停");
        jyzt.add(dictionaryBean);
        jyzt.add(dictionaryBean1);
        jyzt.add(dictionaryBean2);

        dialogData.put("jyzt", jyzt);
    }

    private void init() {
        textChoseRange.setText("监管局");
        textChoseRegion.setText("全部");
        progressDialog = DialogUtils.createSpinnerProgressDialog(this, "", "定位中...");
        autoScrollBackLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        ibBack.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        // The AMap client constructor declares a checked exception; rethrowing it unchecked stops
        // the activity here rather than letting it continue with a null client.
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        mLocationClient.setLocationListener(mLocationListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        sellerListAdapter = new SellerList1Adapter(nowActivity, sellerList, titleName);
        recyclerView.setAdapter(sellerListAdapter);
        // Tapping a seller forwards its check count, organization id and the task extras, stores
        // the seller name in shared preferences under "sellerName", then finishes this screen so
        // the list is not left on the back stack.
        sellerListAdapter.setOnItemClickListener(new SellerList1Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores taps that arrive while the list is empty, for example right after a
                // refresh has cleared it.
                if (sellerList.size() == 0) {
                    return;
                }
                Intent intent = new Intent(SpecialCheckQiyeActivity.this, SpecialCheckTaskCheckAct.class);
                intent.putExtra("checkCount", String.valueOf(sellerList.get(position).getCheckCount()));
                intent.putExtra("checkType", type);
                intent.putExtra("orgId", String.valueOf(sellerList.get(position).getOrganizationId()));
                intent.putExtra("titleName", titleName);
                intent.putExtra("taskId", mTaskId);
                SharedPrefUtils.setString(getApplication(), "sellerName", sellerList.get(position).getName());
                startActivity(intent);
                finish();
            }
        });

        // Both wheels report back through this activity; the ascription wheel is scoped by the
        // organizationId saved in preferences and, unlike the dictionary pickers, exists from the
        // start.
        chooseAddressWheel = new NewChooseAddressWheel(this, "1");
        chooseAddressWheel.setOnAddressChangeListener(this);

        ascriptionWheel = new ChooseAscriptionWheel(this, "0", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        ascriptionWheel.setOnAddressChangeListener(this);


        // The same dialog is shared with the dictionary requests, so whichever callback finishes
        // first cancels it for all of them.
        progressDialog.show();
        initLocation();

    }

    /**
     * Posts the dictionary type, parses the "items" array and stores it under that type, replacing
     * any earlier list; on failure the key stays absent, so the matching picker tap requests it
     * again.
     */
    private void getDictionaryByType(final String type) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        loadDataPost("https://www.inspection.example/zsagov/app/dictionary/getDictionaryByType", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int pages, String msg, int total) {
                progressDialog.cancel();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String items = jsonObject.getString("items");
                    List<DictionaryBean> list = new Gson().fromJson(items, new TypeToken<List<DictionaryBean>>() {
                    }.getType());
                    // Gson can yield null for a null JSON value; an empty list keeps the map entry
                    // usable by the pickers.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    switch (type) {
                        // Prepends an entry with empty id, so picking it sends an empty
                        // enterpriseType and removes that filter; "jwdfw" gets no such entry.
                        case "qylx":
                            DictionaryBean dictionaryBean = new DictionaryBean();
                            dictionaryBean.setId("");
                            dictionaryBean.setKeyValue("不限");
                            list.add(0, dictionaryBean);
                            break;
                        // Same empty-id entry for the cooking-type list, so picking it sends an
                        // empty cookingType.
                        case "yylx":
                            DictionaryBean dictionaryBean2 = new DictionaryBean();
                            dictionaryBean2.setId("");
                            dictionaryBean2.setKeyValue("全部");
                            list.add(0, dictionaryBean2);
                            break;
                        default:
                            break;
                    }
                    dialogData.put(type, list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String response, int pages, String msg, int total) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Stops the repeating location requests and releases the client together with the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    /**
     * Requests repeat every 2 seconds; the listener stops the client after the first non-null
     * result, so normally a single fix drives the first load.
     */
    private void initLocation() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setInterval(2000);//设置定位间隔为2秒
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    @OnClick({R.id.btn_chose_region, R.id.btn_chose_type, R.id.btn_chose_range, R.id.btn_chose_style})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_chose_region:
                // The wheel is built once, on the first tap after the "yylx" list has loaded.
                // Until then a tap requests the list again.
                if (dialogData.get("yylx") == null) {
                    getDictionaryByType("yylx");
                    break;
                }
                // Each picker is built once; later taps only show it again, so the list bound here
                // is the one it keeps.
                if (rangeChoseView == null) {

                    rangeChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("yylx")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean bean = dialogData.get("yylx").get(index);
                            return bean == null ? null : bean.getKeyValue();
                        }
                    }, new OnChangeListener<DictionaryBean>() {
                        @Override
                        public void onChange(DictionaryBean bean) {
                            // The chosen id becomes the cookingType parameter; the prepended
                            // entry's empty id clears it.
                            qyTag = bean.getId();
                            textChoseRegion.setText(bean.getKeyValue());
                            pullToRefreshLayout.setRefeshing();
                        }
                    });
                    rangeChoseView.bindData(dialogData.get("yylx"));
                }
                Utils.hideKeyBoard(nowActivity);
                rangeChoseView.show(view);
                break;
            case R.id.btn_chose_style:
                // No load check is needed because "jyzt" is filled in initData before any tap.
                if (styleChoseView == null) {
                    styleChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("jyzt")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean bean = dialogData.get("jyzt").get(index);
                            return bean == null ? null : bean.getKeyValue();
                        }
                    }, new OnChangeListener<DictionaryBean>() {
                        @Override
                        public void onChange(DictionaryBean bean) {
                            // The chosen id becomes operatState; picking the "-1" entry sends -1.
                            jyStyle = bean.getId();
                            textChoseStyle.setText(bean.getKeyValue());
                            pullToRefreshLayout.setRefeshing();
                        }
                    });
                    styleChoseView.bindData(dialogData.get("jyzt"));
                }
                Utils.hideKeyBoard(nowActivity);
                styleChoseView.show(view);
                break;
            case R.id.btn_chose_type:
                // Like the region button: until "qylx" has loaded, a tap only requests it again.
                if (dialogData.get("qylx") == null) {
                    getDictionaryByType("qylx");
                    break;
                }
                if (typeChoseView == null) {
                    typeChoseView = new ChooseWheel<>(nowActivity, new BaseWheelAdapter<DictionaryBean>(nowActivity, dialogData.get("qylx")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean bean = dialogData.get("qylx").get(index);
                            return bean == null ? null : bean.getKeyValue();
                        }
                    }, new OnChangeListener<DictionaryBean>() {
                        @Override
                        public void onChange(DictionaryBean bean) {
                            // The chosen id becomes enterpriseType for the next request.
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
            case R.id.btn_chose_range:
                Utils.hideKeyBoard(this);
                ascriptionWheel.show(view);

                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            // Restarts paging from page 1 and captures the trimmed text as the fullName filter
            // before triggering the refresh.
            case R.id.tv_search:
                page = 1;
                sellerList.clear();
                if (sellerListAdapter != null) {
                    sellerListAdapter.notifyDataSetChanged();
                }
                name = etSearchCondition.getText().toString().trim();
                pullToRefreshLayout.setRefeshing();
                break;
            // Restarts locating only if the client was stopped; the next fix clears the search
            // text and reloads page 1.
            case R.id.llCity:
                if (!mLocationClient.isStarted()) {
                    mLocationClient.startLocation();
                }
                break;
        }
    }

    /**
     * Resets to page 1 and empties the list before loading, so the new rows replace rather than
     * append.
     */
    @Override
    public void refresh() {
        page = 1;
        sellerList.clear();
        if (sellerListAdapter != null) {
            sellerListAdapter.notifyDataSetChanged();
        }
        loadSellerList();
    }

    /**
     * Advances the page first; onFailure moves it back so a later loadMore asks for the same page
     * again.
     */
    @Override
    public void loadMore() {
        page++;
        loadSellerList();
    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_qy;
    }

    @Override
    void setOnListener() {

    }

    /**
     * The deepest non-null level wins for both regionId and the label. Example: province and city
     * given, area and street null, gives the city's id and name with isSelectDis "1"; province
     * only leaves isSelectDis empty so loadSellerList omits it; all null sends an empty regionId.
     */
    @Override
    public void onAddressChange(ChoseCityBean mprovinceEntity, ChoseCityBean mcityEntity, ChoseCityBean mareaEntity, ChoseCityBean mstreetEntity) {
        isSelectDis = "";
        String mAddressChoice = "区域";
        regionId = "";
        if (mprovinceEntity != null) {
            regionId = mprovinceEntity.getRegionId();
            mAddressChoice = mprovinceEntity.getRegionName();
        }
        if (mcityEntity != null) {
            isSelectDis = "1";
            regionId = mcityEntity.getRegionId();
            mAddressChoice = mcityEntity.getRegionName();
        }
        if (mareaEntity != null) {
            isSelectDis = "1";
            regionId = mareaEntity.getRegionId();
            mAddressChoice = mareaEntity.getRegionName();
        }
        if (mstreetEntity != null) {
            regionId = mstreetEntity.getRegionId();
            mAddressChoice = mstreetEntity.getRegionName();
        }
        textChoseRange.setText(mAddressChoice);
        pullToRefreshLayout.setRefeshing();
    }

    /**
     * Same deepest-level rule, but isSelectDis is always "1"; with every level null the label
     * falls back to the initial text and regionId becomes empty.
     */
    @Override
    public void onAddressChange(AscriptionBean mprovinceEntity, AscriptionBean mcityEntity, AscriptionBean mareaEntity, AscriptionBean mstreetEntity) {
        isSelectDis = "1";
        String mAddressChoice = "监管局";
        regionId = "";
        if (mprovinceEntity != null) {
            isSelectDis = "1";
            regionId = mprovinceEntity.getId();
            mAddressChoice = mprovinceEntity.getName();
        }
        if (mcityEntity != null) {
            isSelectDis = "1";
            regionId = mcityEntity.getId();
            mAddressChoice = mcityEntity.getName();
        }
        if (mareaEntity != null) {
            isSelectDis = "1";
            regionId = mareaEntity.getId();
            mAddressChoice = mareaEntity.getName();
        }
        if (mstreetEntity != null) {
            regionId = mstreetEntity.getId();
            mAddressChoice = mstreetEntity.getName();
        }
        textChoseRange.setText(mAddressChoice);
        pullToRefreshLayout.setRefeshing();
    }

    /**
     * Builds the query from the filter fields and the stored login values; regionId is sent under
     * both regionId and querySuperviseId, and an empty search or region becomes an empty string.
     */
    private void loadSellerList() {
        if (isFirst) {
            // 1: loading view
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("isCheck", "" + isCheck[pos]);
        params.put("isSpecial", "1");
        params.put("operatState", jyStyle);
        params.put("checkType", "" + type);
        params.put("pageSize", "10");
        params.put("fullName", TextUtils.isEmpty(name) ? "" : name);
        params.put("regionId", Util.isEmpty(regionId) ? "" : regionId);
        params.put("querySuperviseId", Util.isEmpty(regionId) ? "" : regionId);
        params.put("enterpriseType", qyType);
        params.put("cookingType", qyTag);
        if (!Util.isEmpty(isSelectDis)) {
            params.put("isSelectDis", isSelectDis);
        }
        params.put("lng", "" + lng);
        params.put("lat", "" + lat);
        params.put("disId", "0");
        params.put("chargeArea", SharedPrefUtils.getString(nowActivity, "chargeArea", ""));
        params.put("govId", SharedPrefUtils.getString(nowActivity, "organizationId", ""));
        params.put("chargeType", SharedPrefUtils.getString(nowActivity, "chargeType", ""));
        Log.i(TAG, "loadSellerList: 商家选择" + params);

        // The stored role list is comma separated; an exact "5" element (as in "3,5", not "15")
        // overrides checkType with "-1" and adds the third-party flag and user organization id;
        // the "-1" default never matches.
        String s = SharedPrefUtils.getString(this, "roleId", "-1");
        if (!TextUtils.isEmpty(s)) {
            if (Arrays.asList(s.split(",")).contains("5")) {
                params.put("isDsfFlag", "1");
                params.put("checkType", "-1");
                params.put("userOrganizationId", SharedPrefUtils.getString(this, "userOrId", ""));
            }
        }
        // Only the three type codes 1000, 1001 and 1002 add permission fields, each with its own
        // permission code; any other type sends none.
        switch (type) {
            case "1001":
                params.put("permissionCode", "appSchoolCheck:select");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1000":
                params.put("permissionCode", "appHotPotCheck:select");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            case "1002":
                params.put("permissionCode", "appMealOrderdingCheck:select");
                params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
                break;
            default:
                break;
        }
        loadDataPost("https://www.inspection.example/zsagov/app/organization/selectBaseListForAppByES", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int pages, String msg, int total) {
                processSellerList(response);
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String response, int pages, String msg, int total) {
                ToastUtil.showToast(nowActivity, msg);
                // Rolls back the page advanced by loadMore; page 1 is never lowered to 0.
                if (page > 1) {
                    page--;
                }
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
            }
        }));
    }

    /**
     * Parses the "rows" array and appends it to sellerList. An empty result on page 1 shows the
     * empty view, on later pages only a toast, and any rows switch to the content view.
     */
    private void processSellerList(String response) {
        Log.i("gsc", "商家列表：" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            String sellerListString = jsonObject.getString("rows");
            ArrayList<Seller> sellers = new Gson().fromJson(sellerListString, new TypeToken<ArrayList<Seller>>() {
            }.getType());
            if (sellers == null || sellers.size() == 0) {
                if (page != 1) {
                    Toast.makeText(SpecialCheckQiyeActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else
                    // 2: empty view
                    pullToRefreshLayout.showView(2);
            } else {
                // 0: content view
                pullToRefreshLayout.showView(0);
            }
            if (sellers == null) {
                sellers = new ArrayList<>();
            }
            for (Seller s : sellers
            ) {
                // Every seller in this list is marked to hide its level.
                s.hideLevel = true;
                // Sellers without coordinates get distance -1 instead of being dropped, so they
                // still appear in the list.
                if (TextUtils.isEmpty(s.getLat()) || TextUtils.isEmpty(s.getLng())) {
                    s.setMyDistance(-1);
                    sellerList.add(s);
                    continue;
                }
                double lat = Double.parseDouble(s.getLat());
                double lng = Double.parseDouble(s.getLng());
                LatLng latLng = new LatLng(lat, lng);
                // Straight-line distance from the device position to the seller's coordinates.
                s.setMyDistance(AMapUtils.calculateLineDistance(mLatLng, latLng));
                sellerList.add(s);
            }
            sellerListAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * btn_all is bound by ButterKnife, so this must run after ButterKnife.bind, which initView
     * does first.
     */
    private void findView() {
        ibBack = findViewById(R.id.ib_back);
        tvTitle = findViewById(R.id.tv_title);
        etSearchCondition = findViewById(R.id.et_searchCondition);
        tvSearch = findViewById(R.id.tv_search);
        pullToRefreshLayout = findViewById(R.id.activity_recycler_view);
        autoScrollBackLayout = findViewById(R.id.scroll_layout);
        recyclerView = findViewById(R.id.recycler_view);
        llCity = findViewById(R.id.llCity);
        llCity.setOnClickListener(this);
        tvCity = findViewById(R.id.tv_city);
        btn_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopwindow();
            }
        });
    }

    /**
     * Builds a new popup on each tap; picking row i sets pos, shows that label and refreshes.
     * Example: picking the second row sends isCheck=1.
     */
    private void showPopwindow() {
        PopupWindow popupWindow = new PopupWindow(this);

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        View view = LayoutInflater.from(this).inflate(R.layout.pop_item2, null);
        ListView lv = view.findViewById(R.id.lv);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.pop1_item, R.id.tv, datastrs);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                popupWindow.dismiss();
                pos = i;
                text_chose_region1.setText(datastrs[i]);
                pullToRefreshLayout.setRefeshing();
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);

        popupWindow.showAsDropDown(ll);

    }

    /**
     * A null result shows a toast and leaves the client running, so the next interval retries. A
     * real result stops the client, converts the coordinate with CoodinateCovertor.gd2bd, stores
     * it in mLatLng, lng and lat, then reloads page 1.
     */
    private class MyLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(final AMapLocation bdLocation) {
            progressDialog.cancel();
            if (bdLocation == null) {
                Toast.makeText(SpecialCheckQiyeActivity.this, "定位失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            mLocationClient.stopLocation();
//先把高德经纬度转成bd经纬度
            MyLngLat myLngLatd = new MyLngLat(bdLocation.getLongitude(), bdLocation.getLatitude());
            MyLngLat myLngLatb = CoodinateCovertor.gd2bd(myLngLatd);
            double latitude = myLngLatb.getLatitude();
            double longitude = myLngLatb.getLongitude();
            mLatLng = new LatLng(latitude, longitude);
            //获取当前坐标
            lng = longitude;
            lat = latitude;

            String address = bdLocation.getAddress();//获取地址详细信息

            // Posts the view updates and the reload to the UI thread; the search text is cleared
            // so the reload is unfiltered by name.
            runOnUiThread(new Runnable() {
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
}
