/*
 * Shows a paged, filterable list of sellers for inspection, and opens a detail screen or a check
 * screen for the one the user picks. When the fragment first becomes visible, initData sets which
 * filter buttons show from the saved "third" and "roleId" preferences, fetches three dictionaries
 * and calls init. init wires up the adapter, the refresh layout and the region wheels, then either
 * starts an AMap location fix or loads page one at once. Every filter change, region pick,
 * screen-popup result, EventBus Integer or return from a detail screen ends in loadSellerList,
 * which goes back to page 1; load-more calls the overload that takes a page index. Both overloads
 * share page, mIsLoading, sellerList and the filter fields, and both pass their response to
 * processSellerList, which appends the parsed rows with a distance from the last location fix.
 */
package com.example.innovation.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.example.innovation.activity.InstitutionalHomeActivity;
import com.example.innovation.activity.Jiancha_newPageActvity;
import com.example.innovation.activity.MainTabActivity;
import com.example.innovation.activity.SelectScreenPopupActivity;
import com.example.innovation.activity.ZJPatrolCheckTestActivity;
import com.example.innovation.adapter.MechanismListAdapter;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the click, refresh and three region-change listener interfaces itself, so the screen
 * button and the region wheels call straight back into this instance.
 */
public class CheckFragment extends MyBaseFragment implements View.OnClickListener, BaseRefreshListener, NewOnAddressChangeListener, NewOnAscriptionChangeListener, NewShopOnAscriptionChangeListener {
    //企业列表结果
    private final ArrayList<Seller> sellerList = new ArrayList<>();
    /**
     * Shows the "total" field of each page-one response; loadSellerList makes it visible on its
     * first successful reply.
     */
    @BindView(R.id.tv_sx_count)
    TextView tvSxCount;
    /**
     * Label of the screen button: grey when every popup filter is at its default value, black
     * otherwise (see onActivityResult).
     */
    @BindView(R.id.tv_sx)
    TextView tvSx;
    Unbinder unbinder;
    private MechanismListAdapter sellerListAdapter;
    /**
     * Converted position of the last good fix. It stays null until one arrives, and while it is
     * null processSellerList gives every seller a distance of -1.
     */
    private LatLng mLatLng;
    /**
     * Created in init only when the "isSdkInited" preference is true; otherwise it stays null and
     * no location is ever requested.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * 接口回调监听类
     */
    public MyLocationListener mLocationListener = new MyLocationListener();
    private Integer chargeArea;
    /**
     * Set from each good fix and only written to the log.
     */
    private String city = "";
    /**
     * The search box comes from the host activity's layout, not from this fragment's view; its
     * text is sent as fullName on every load.
     */
    private EditText etSearch;

    @BindView(R.id.btn_chose_style)
    RelativeLayout rlStyle;
    @BindView(R.id.btn_chose_region)
    RelativeLayout btnChoseRegion;
    @BindView(R.id.btn_chose_range)
    RelativeLayout btnChoseRange;
    @BindView(R.id.btn_chose_type)
    RelativeLayout btnChoseType;
    @BindView(R.id.btn_chose_yt)
    RelativeLayout btnChoseYt;
    @BindView(R.id.text_chose_region)
    TextView textChoseRegion;
    @BindView(R.id.text_chose_range)
    TextView textChoseRange;
    @BindView(R.id.text_chose_style)
    TextView textChoseStyle;
    @BindView(R.id.text_chose_type)
    TextView textChoseType;
    @BindView(R.id.text_chose_yt)
    TextView textChoseYt;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 快速选择区域对象
     */
    private ChooseWheel rangeChoseView;
    /**
     * Like rangeChoseView, these wheels are built on the first tap of their button and reused
     * afterwards.
     */
    private ChooseWheel styleChoseView;
    private ChooseWheel typeChoseView;
    private ChooseWheel gmChoseView;
    /**
     * Option lists for the wheels. Keys "qylx", "jwdfw" and "jygm" are filled from the dictionary
     * service, and "jyzt" is the fixed list built in setJyStyleData.
     */
    private final Map<String, List<DictionaryBean>> dialogData = new HashMap<>();
    /**
     * The id of the chosen enterprise-type option; empty matches the "不限" entry that is added to
     * the qylx list.
     */
    private String qyType = "";
    /**
     * The id of the chosen range option, sent as disId.
     */
    private String distance = "";
    /**
     * The id of the chosen scale option; empty matches the "不限" entry that is added to the jygm
     * list.
     */
    private String scale = "";

    //筛选
    @BindView(R.id.ly_screen)
    LinearLayout lyScreen;
    /**
     * The filters returned by the screen popup. While it is empty, the default branch of both
     * loaders sends fixed default values instead.
     */
    private Map<String, String> stringMap = new HashMap<>();
    /**
     * The region picked on a wheel. An empty value makes the default branch fall back to the saved
     * organizationId.
     */
    private String regionId = "";
    private NewChooseAddressWheel chooseAddressWheel = null;
    private ChooseAscriptionWheel aschooseWheel = null;
    private ChooseShopAscriptionWheel shopAscriptionWheel = null;
    /**
     * Shown in init and again by each dictionary request. The first dictionary reply or location
     * callback to arrive cancels it.
     */
    private ProgressDialog progressDialog;
    private boolean isCount;
    /**
     * Set to the simple class name in initData; used as the log tag in the location listener.
     */
    private String TAG;
    /**
     * Set to true when either loader starts and back to false in both callbacks; only loadMore
     * reads it.
     */
    private boolean mIsLoading = false;
    /**
     * "-1" is the id of the "全部" option in the jyzt list and is sent as operatState.
     */
    private String jyStyle = "-1";
    /**
     * The number of the last page whose rows have been appended to sellerList. The paged loader
     * compares against it to drop stale replies.
     */
    private int page = 1;
    /**
     * lng and lat stay 0 until a good fix arrives, and they are sent as they are, 0 included.
     */
    private double lng = 0;
    private double lat = 0;
    /**
     * Cleared by the first loadSellerList call. After that, failed fixes no longer start a load of
     * their own.
     */
    private boolean isFirst = true;
    /**
     * The root view is inflated once and kept for later calls to onCreateView.
     */
    private View mRootView;
    /**
     * Every shown assignment sets this to "1", so loads always include the isSelectDis parameter.
     */
    private String isSelectDis = "1";
    @BindView(R.id.loading)
    LoadingLayout loadingLayout;

    /**
     * Registers here and unregisters in onDestroyView, so each created view holds exactly one
     * EventBus registration.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * All setup and the first load start from this base-class hook rather than from onViewCreated.
     */
    @Override
    protected void onFragmentFirstVisible() {
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any Integer posted on the bus reloads page one; its value is ignored. The adapter check
     * skips events that arrive before init has run.
     */
    @Subscribe
    public void getEventBus(Integer integer) {
        if(integer != null && sellerListAdapter != null){
            refreshDate();
        }
    }

    /**
     * init must run before the dictionary requests, because it creates the progressDialog they
     * show.
     */
    public void initData() {
        TAG = getClass().getSimpleName();
        etSearch = getActivity().findViewById(R.id.et_search);
        init();
        // Third-party users ("third" = "5") get the operating-state button, with "正常营业" as its
        // initial label.
        if ("5".equals(SharedPrefUtils.getString(getActivity(), "third", ""))) {
            rlStyle.setVisibility(View.VISIBLE);
            textChoseStyle.setText("正常营业");
        } else {
            rlStyle.setVisibility(View.GONE);
        }
        // The screen popup is hidden for third-party users and for roleId "10".
        if ("5".equals(SharedPrefUtils.getString(getActivity(), "third", "")) || SharedPrefUtils.getString(getActivity(), "roleId", "").equals("10")) {
            lyScreen.setVisibility(View.GONE);
        } else {
            lyScreen.setVisibility(View.VISIBLE);
        }
        // roleId "10" users cannot pick a region.
        if (SharedPrefUtils.getString(getActivity(), "roleId", "").equals("10")) {
            btnChoseRegion.setVisibility(View.GONE);
        } else {
            btnChoseRegion.setVisibility(View.VISIBLE);
        }
        //设置数据字典
        getDictionaryByType("qylx");
        // The replies can arrive in any order; each one stores only its own key in dialogData.
        getDictionaryByType("jwdfw");
        getDictionaryByType("jygm");
        /*设置经营状态数据*/
        setJyStyleData();
    }

    /**
     * Builds the fixed operating-state options under "jyzt". The ids are sent unchanged as
     * operatState when one is chosen.
     */
    private void setJyStyleData() {
        List<DictionaryBean> gmData = new ArrayList<>();
        DictionaryBean dictionaryBean = new DictionaryBean("-1", "全部");
        DictionaryBean dictionaryBean2 = new DictionaryBean("83", "正常营业");
        DictionaryBean dictionaryBean3 = new DictionaryBean("84", "关转并停");
        gmData.add(dictionaryBean);
        gmData.add(dictionaryBean2);
        gmData.add(dictionaryBean3);
        dialogData.put("jyzt", gmData);
    }

    /**
     * Wires the views and listeners, then starts the first load. The load goes through location
     * when the SDK is initialised, and runs directly otherwise.
     */
    private void init() {
        progressDialog = DialogUtils.createSpinnerProgressDialog(getActivity(), "", "请稍等...");
        lyScreen.setOnClickListener(this);
        // The same preference check guards initLocation below, so mLocationClient is never used
        // while it is null.
        if (SharedPrefUtils.getBooelan(getActivity(), "isSdkInited", false)) {
            try {
                mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
                mLocationClient.setLocationListener(mLocationListener);
            } catch (Exception e) {
                // A failure to build the client stops setup with an unchecked exception instead of
                // going on without location.
                throw new RuntimeException(e);
            }
        }

        /*
         *
         * 设置适配器
         * */
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds the same sellerList instance, so the loaders clear it and append to it
        // in place, then call notifyDataSetChanged.
        sellerListAdapter = new MechanismListAdapter(getActivity(), sellerList, false);
        recyclerView.setAdapter(sellerListAdapter);
        sellerListAdapter.setOnItemClickListener(new MechanismListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // These preferences are saved before the launch so that the next screen and later
                // code can read the chosen seller.
                SharedPrefUtils.setString(getActivity(), "jydId", sellerList.get(position).getOrganizationId());
                SharedPrefUtils.setString(getActivity(), "fullName", sellerList.get(position).getFullName());
                SharedPrefUtils.setString(getActivity(), "sellerName", sellerList.get(position).getName());
                Intent toWebActivity = new Intent(getActivity(), InstitutionalHomeActivity.class);
                //传入企业简称
                toWebActivity.putExtra("sellerName", sellerList.get(position).getName());
                toWebActivity.putExtra("sellerId", sellerList.get(position).getOrganizationId() + "");
                toWebActivity.putExtra("seller", sellerList.get(position));
                // Request code 1102; a result code of 1102 from this screen makes onActivityResult
                // reload page one.
                startActivityForResult(toWebActivity, 1102);
            }
        });
        sellerListAdapter.setOnLongItemClickListener(new MechanismListAdapter.OnLongItemClickListener() {
            @Override
            public void onLongItemClick(int position) {
                // The same role test as in initData: third-party and roleId "10" users get the
                // patrol check screen, everyone else gets the on-site check screen.
                if ("5".equals(SharedPrefUtils.getString(getActivity(), "third", "")) || SharedPrefUtils.getString(getActivity(), "roleId", "").equals("10")) {
                    Intent ttoWebActivity1 = new Intent(getActivity(), ZJPatrolCheckTestActivity.class);
                    ttoWebActivity1.putExtra("checkCount", String.valueOf(sellerList.get(position).getCheckCount()));
                    ttoWebActivity1.putExtra("checkType", "3");
                    ttoWebActivity1.putExtra("orgId", String.valueOf(sellerList.get(position).getOrganizationId()));
                    ttoWebActivity1.putExtra("titleName", "第三方协管");
                    SharedPrefUtils.setString(getActivity(), "sellerName", sellerList.get(position).getName());
                    startActivityForResult(ttoWebActivity1, 1102);
                } else {
                    Intent toWebActivity1 = new Intent(getActivity(), Jiancha_newPageActvity.class);
                    toWebActivity1.putExtra("type", "0");
                    toWebActivity1.putExtra("titleName", "现场检查");
                    toWebActivity1.putExtra("batch", "" + sellerList.get(position).getCheckCount());
                    toWebActivity1.putExtra("dizhi", sellerList.get(position).getDizhi());
                    toWebActivity1.putExtra("permitnumber", sellerList.get(position).getPermitnumber());
                    toWebActivity1.putExtra("fzr", sellerList.get(position).getFzr());
                    toWebActivity1.putExtra("jydId", sellerList.get(position).getOrganizationId() + "");
                    toWebActivity1.putExtra("fzrtel", sellerList.get(position).getFzrtel());
                    toWebActivity1.putExtra("companyName", sellerList.get(position).getFullName());
                    toWebActivity1.putExtra("seller", sellerList.get(position));
                    SharedPrefUtils.setString(getActivity(), "sellerName", sellerList.get(position).getName());
                    //标明打开来源
                    toWebActivity1.putExtra("from", "CompanySelectionActivity");
                    startActivityForResult(toWebActivity1, 1102);
                }
            }
        });
        //下拉刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.black).setAccentColorId(android.R.color.white));
        // Pull-to-refresh and load-more both end in the list loaders.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After 500 ms the spinner is closed and the no-more-data state is reset before
                // page one loads, so a list that hit its end can page again.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                        loadSellerList();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // A delay of 0 still defers the call to a later pass of the main message loop. It
                // asks for page + 1 even when a request is in flight; the page check in the paged
                // loader drops duplicate replies.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadSellerList(page + 1);
                    }
                }, 0);
            }
        });
        // The wheels are created once here. Each call to setOnAddressChangeListener(this) resolves
        // to the listener interface that wheel expects, which decides which onAddressChange
        // overload it calls.
        chooseAddressWheel = new NewChooseAddressWheel(getActivity(), "1");
        chooseAddressWheel.setOnAddressChangeListener(this);
        // The two ascription wheels are scoped to the saved organizationId; onViewClicked shows
        // the shop one to third-party users and the other one to everyone else.
        aschooseWheel = new ChooseAscriptionWheel(getActivity(), "0", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        aschooseWheel.setOnAddressChangeListener(this);
        shopAscriptionWheel = new ChooseShopAscriptionWheel(getActivity(), "0", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        shopAscriptionWheel.setOnAddressChangeListener(this);
        // The dialog stays up until the location callback or a dictionary reply cancels it.
        progressDialog.show();
        if (SharedPrefUtils.getBooelan(getActivity(), "isSdkInited", false)) {
            initLocation();
        } else {
            loadSellerList();
        }
    }

    /**
     * Requests high-accuracy fixes every 2000 ms. The client keeps delivering fixes until the
     * listener stops it after the first good one.
     */
    private void initLocation() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setInterval(2000);//设置定位间隔

        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    @Override

    public void onResume() {
        super.onResume();
    }

    /**
     * Posts the current lat/lng and organizationId. If the server returns a supervisory unit, it
     * becomes the selected region and its name becomes the region label; page one loads afterwards
     * either way.
     */
    private void getGovId() {
        Map<String, String> map = new HashMap<>();
        map.put("lat", String.valueOf(lat));
        map.put("lng", String.valueOf(lng));
        map.put("organizationId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        loadDataPost("https://api.server.example/app/system/getGPS", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // A null response skips the region update but still loads the list.
                if (response != null) {
                    Gson gson = new Gson();
                    SupervisoryBean supervisoryBean = gson.fromJson(response, new TypeToken<SupervisoryBean>() {
                    }.getType());
                    if (supervisoryBean != null) {
                        regionId = supervisoryBean.getId();
                        textChoseRegion.setText(supervisoryBean.getName());
                        textChoseRegion.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                loadSellerList();
            }

            // On failure nothing is loaded and the region stays as it was.
            @Override
            public void onFailure(String response, int total, String msg, int error) {

            }
        }));
    }

    /**
     * Each filter button opens its own wheel. A choice stores the option id in a filter field,
     * updates the label and calls autoRefresh, which goes through onRefresh and reloads page one.
     */
    @OnClick({R.id.btn_chose_region, R.id.btn_chose_range, R.id.btn_chose_style, R.id.btn_chose_type, R.id.btn_chose_yt})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_chose_style:

                // The wheel is built only on the first tap. bindData receives the list held under
                // "jyzt" at that moment.
                if (styleChoseView == null) {
                    (styleChoseView = new ChooseWheel<>(getActivity(), new BaseWheelAdapter(getActivity(), dialogData.get("jyzt")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            // getItemText looks the list up in dialogData again for each index,
                            // rather than using the list passed to the adapter.
                            DictionaryBean it = dialogData.get("jyzt").get(index);
                            if (it != null) {
                                return it.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object o) {
                            DictionaryBean dictionaryBean = (DictionaryBean) o;
                            jyStyle = dictionaryBean.getId();
                            textChoseStyle.setText(dictionaryBean.getKeyValue());
                            // autoRefresh runs the onRefresh path, which loads page one after 500
                            // ms.
                            refreshLayout.autoRefresh();
                        }
                    })).bindData(dialogData.get("jyzt"));
                }
                Utils.hideKeyBoard(getActivity());
                styleChoseView.show(view);
                break;

            case R.id.btn_chose_region:
                Utils.hideKeyBoard(getActivity());
                // Third-party users pick from the shop ascription wheel, everyone else from the
                // general one; both report back through the AscriptionBean onAddressChange.
                if ("5".equals(SharedPrefUtils.getString(getActivity(), "third", ""))) {
                    shopAscriptionWheel.show(view);
                } else {
                    aschooseWheel.show(view);
                }
                break;
            /**
             * 快速选择距离
             */
            case R.id.btn_chose_range:
                // Built on the first tap from the "jwdfw" list present at that moment; a choice
                // sets distance.
                if (rangeChoseView == null) {
                    (rangeChoseView = new ChooseWheel<>(getActivity(), new BaseWheelAdapter(getActivity(), dialogData.get("jwdfw")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean it = dialogData.get("jwdfw").get(index);
                            if (it != null) {
                                return it.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object o) {
                            DictionaryBean it = (DictionaryBean) o;
                            distance = it.getId();
                            textChoseRange.setText(it.getKeyValue());
                            refreshLayout.autoRefresh();
                            // Choosing "全部" greys the label again to show that no range filter is
                            // active.
                            if (it.getKeyValue().equals("全部")) {
                                textChoseRange.setTextColor(getResources().getColor(R.color.color_7e8285));
                            } else {
                                textChoseRange.setTextColor(getResources().getColor(R.color.black));
                            }
                        }
                    })).bindData(dialogData.get("jwdfw"));
                }
                Utils.hideKeyBoard(getActivity());
                rangeChoseView.show(view);
                break;
            // This button edits scale through the "jygm" list, and gmChoseView holds its wheel.
            case R.id.btn_chose_type:
                if (gmChoseView == null) {
                    (gmChoseView = new ChooseWheel<>(getActivity(), new BaseWheelAdapter(getActivity(), dialogData.get("jygm")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean it = dialogData.get("jygm").get(index);
                            if (it != null) {
                                return it.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object o) {
                            DictionaryBean it = (DictionaryBean) o;
                            scale = it.getId();
                            textChoseType.setText(it.getKeyValue());
                            refreshLayout.autoRefresh();
                            // The "不限" entry is the empty-id placeholder added in
                            // getDictionaryByType, so choosing it clears the scale filter and
                            // greys the label.
                            if (it.getKeyValue().equals("不限")) {
                                textChoseType.setTextColor(getResources().getColor(R.color.color_7e8285));
                            } else {
                                textChoseType.setTextColor(getResources().getColor(R.color.black));
                            }
                        }
                    })).bindData(dialogData.get("jygm"));
                }
                Utils.hideKeyBoard(getActivity());
                gmChoseView.show(view);
                break;

            // This button edits qyType through the "qylx" list, and typeChoseView holds its wheel.
            case R.id.btn_chose_yt:

                if (typeChoseView == null) {
                    (typeChoseView = new ChooseWheel<>(getActivity(), new BaseWheelAdapter(getActivity(), dialogData.get("qylx")) {
                        @Override
                        protected CharSequence getItemText(int index) {
                            DictionaryBean it = dialogData.get("qylx").get(index);
                            if (it != null) {
                                return it.getKeyValue();
                            }
                            return null;
                        }
                    }, new OnChangeListener() {
                        @Override
                        public void onChange(Object o) {
                            DictionaryBean it = (DictionaryBean) o;
                            qyType = it.getId();
                            textChoseYt.setText(it.getKeyValue());
                            refreshLayout.autoRefresh();
                            // The grey "不限" label matches the empty qyType this option sends.
                            if (it.getKeyValue().equals("不限")) {
                                textChoseYt.setTextColor(getResources().getColor(R.color.color_7e8285));
                            } else {
                                textChoseYt.setTextColor(getResources().getColor(R.color.black));
                            }
                        }
                    })).bindData(dialogData.get("qylx"));
                }
                Utils.hideKeyBoard(getActivity());
                typeChoseView.show(view);
                break;
        }
    }

    /**
     * Stops and releases the location client when the fragment itself is destroyed, not when its
     * view is.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * Opens the screen popup with request code 1101; the chosen filters come back through
     * onActivityResult.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ly_screen) {//筛选
            Intent toDevelopmentPlanActivity = new Intent(getActivity(), SelectScreenPopupActivity.class);
            // The current filters are passed only when some already exist, so the popup's first
            // opening starts from its own defaults.
            if (stringMap.size() > 0) {
                toDevelopmentPlanActivity.putExtra("stringMap", (Serializable) stringMap);
            }
            startActivityForResult(toDevelopmentPlanActivity, 1101);
        }
    }

    /**
     * Reloads page one; loadMore below asks for the next page only when no load is in flight.
     */
    @Override
    public void refresh() {
        loadSellerList();
    }

    @Override
    public void loadMore() {
        if (!mIsLoading) {
            loadSellerList(page + 1);
        }
    }

    /**
     * The deepest non-null level wins. For example, if province and city are set but area and
     * street are null, regionId becomes the city's id and the label shows the city's name. If all
     * four are null, regionId is cleared and the label shows "监管单位".
     */
    @Override
    public void onAddressChange(ChoseCityBean mprovinceEntity, ChoseCityBean mcityEntity, ChoseCityBean mareaEntity, ChoseCityBean mstreetEntity) {

        String check = "监管单位";
        isSelectDis = "1";
        regionId = "";
        if (mprovinceEntity != null) {
            isSelectDis = "1";
            regionId = mprovinceEntity.getRegionId();
            check = mprovinceEntity.getRegionName();
        }
        if (mcityEntity != null) {
            isSelectDis = "1";
            regionId = mcityEntity.getRegionId();
            check = mcityEntity.getRegionName();
        }
        if (mareaEntity != null) {
            isSelectDis = "1";
            regionId = mareaEntity.getRegionId();
            check = mareaEntity.getRegionName();
        }
        if (mstreetEntity != null) {
            regionId = mstreetEntity.getRegionId();
            check = mstreetEntity.getRegionName();
        }
        textChoseRegion.setText(check);
        textChoseRegion.setTextColor(getResources().getColor(R.color.black));
        refreshLayout.autoRefresh();
    }

    /**
     * The same deepest-level rule as the ChoseCityBean overload, using id and name. The wheels in
     * onViewClicked report their picks here.
     */
    @Override
    public void onAddressChange(AscriptionBean mprovinceEntity, AscriptionBean mcityEntity, AscriptionBean mareaEntity, AscriptionBean mstreetEntity) {
        String check = "监管单位";
        isSelectDis = "1";
        regionId = "";
        if (mprovinceEntity != null) {
            isSelectDis = "1";
            regionId = mprovinceEntity.getId();
            check = mprovinceEntity.getName();
        }
        if (mcityEntity != null) {
            isSelectDis = "1";
            regionId = mcityEntity.getId();
            check = mcityEntity.getName();
        }
        if (mareaEntity != null) {
            isSelectDis = "1";
            regionId = mareaEntity.getId();
            check = mareaEntity.getName();
        }
        if (mstreetEntity != null) {
            regionId = mstreetEntity.getId();
            check = mstreetEntity.getName();
        }
        textChoseRegion.setText(check);
        refreshLayout.autoRefresh();
        textChoseRegion.setTextColor(getResources().getColor(R.color.black));
    }

    //单独加载企业列表
    public void loadSellerList() {
        // Once cleared, this stops later failed fixes from starting a load of their own.
        if (isFirst) {
            isFirst = false;
        }
        // A full reload always starts again from page one with 10 rows per page.
        page = 1;
        mIsLoading = true;
        String url = "";
        // An empty search box sends an empty fullName.
        String sellerName = etSearch.getText().toString();
        Map<String, String> map = new HashMap<>();
        if (!Util.isEmpty(isSelectDis)) {
            map.put("isSelectDis", isSelectDis);
        }
        map.put("page", page + "");
        map.put("pageSize", 10 + "");
        map.put("fullName", TextUtils.isEmpty(sellerName) ? "" : sellerName);
        map.put("enterpriseType", qyType);
        // roleId "10" sends the scale as cateringScale; everyone else sends cateringScales, and
        // the default branch below also adds cateringScale.
        if (SharedPrefUtils.getString(getActivity(), "roleId", "").equals("10")) {
            map.put("cateringScale", TextUtils.isEmpty(scale) ? "" : scale);
        } else {
            map.put("cateringScales", TextUtils.isEmpty(scale) ? "" : scale);
        }
        map.put("lng", lng + "");
        map.put("lat", lat + "");
        map.put("disId", distance);
        // Third-party users query their own list endpoint, scoped by their user, organisation and
        // third-party type, and filtered by the operating state from the style wheel.
        if ("5".equals(SharedPrefUtils.getString(getActivity(), "third", ""))) {
            map.put("userOrganizationId", SharedPrefUtils.getString(getActivity(), "userOrId", ""));
            map.put("userId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
            map.put("govId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
            map.put("querySuperviseId", regionId.equals("") ? "" : regionId);
            map.put("dsfOrgCheckType", SharedPrefUtils.getString(getActivity(), "thirdType", "-1"));
            map.put("operatState", jyStyle);
            url = "https://api.server.example/app/organization/selectBaseListDsfV2";
        } else if (SharedPrefUtils.getString(getActivity(), "roleId", "").equals("10")) {
            map.put("userOrganizationId", SharedPrefUtils.getString(getActivity(), "userOrId", ""));
            map.put("userId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
            map.put("govId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
            map.put("querySuperviseId", regionId.equals("") ? "" : regionId);
            map.put("dsfOrgCheckType", SharedPrefUtils.getString(getActivity(), "thirdType", "-1"));
            url = "https://api.server.example/app/organization/selectBaseListJqV2";
        } else {
            // When no region has been picked, the saved organizationId is used as the region.
            map.put("regionId", Util.isEmpty(regionId) ? SharedPrefUtils.getString(getActivity(), "organizationId", "") : regionId);
            map.put("enterpriseType", qyType);
            map.put("cateringScale", TextUtils.isEmpty(scale) ? "" : scale);
            // The popup's map is expected to hold all twelve keys; a missing key is sent as a null
            // value.
            if (stringMap.size() > 0) {
                map.put("checkCount", stringMap.get("checkCount"));
                map.put("unqualifiedCheckCount", stringMap.get("unqualifiedCheckCount"));
                map.put("lastCheckConclusion", stringMap.get("lastCheckConclusion"));
                map.put("feedbackCount", stringMap.get("feedbackCount"));
                map.put("aramlev", stringMap.get("aramlev"));
                map.put("billboard", stringMap.get("billboard"));
                map.put("notUploadSunkitchen", stringMap.get("notUploadSunkitchen"));
                map.put("operatState", stringMap.get("operatState"));
                map.put("labelIds", stringMap.get("labelIds"));
                map.put("notUploadOperateImg", stringMap.get("notUploadOperateImg"));
                map.put("notUploadPermitnumberImg", stringMap.get("notUploadPermitnumberImg"));
                map.put("notUploadsafetyBookImg", stringMap.get("notUploadsafetyBookImg"));
            } else {
                // These defaults are the same values onActivityResult treats as "no filter", so an
                // untouched popup and no popup send the same request.
                map.put("checkCount", "-1");
                map.put("unqualifiedCheckCount", "-1");
                map.put("lastCheckConclusion", "-2");
                map.put("feedbackCount", "-1");
                map.put("aramlev", "");
                map.put("billboard", "");
                map.put("notUploadSunkitchen", "-1");
                map.put("operatState", "-1");
                map.put("labelIds", "");
                map.put("notUploadOperateImg", "-1");
                map.put("notUploadPermitnumberImg", "-1");
                map.put("notUploadsafetyBookImg", "-1");
            }
            url = "https://api.server.example/app/organization/selectBaseListForAppByES";
        }
        // Logs the full request parameters before sending.
        Log.e("comList", map.toString());
        loadDataPost(url, map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // A reply without a "total" field only leaves the counter unchanged; the rows are
                // still processed.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String total1 = jsonObject.getString("total");
                    tvSxCount.setVisibility(View.VISIBLE);
                    tvSxCount.setText(total1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The old rows are cleared only once the reply arrives, so they stay on screen
                // while the request is pending. processSellerList then appends the new page.
                sellerList.clear();
                refreshLayout.finishLoadMore();
                mIsLoading = false;
                processSellerList(response);
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                mIsLoading = false;
                ToastUtil.showToast(getActivity(), msg);
                refreshLayout.finishLoadMore();
            }
        }));
    }

    //分页加载企业列表
    private void loadSellerList(final int pageIndex) {
        // Builds the same parameters as loadSellerList but with the given page. It does not change
        // page until a reply for exactly page + 1 arrives.
        mIsLoading = true;
        String url = "";
        String sellerName = etSearch.getText().toString();
        Map<String, String> map = new HashMap<>();
        if (!Util.isEmpty(isSelectDis)) {
            map.put("isSelectDis", isSelectDis);
        }
        map.put("page", pageIndex + "");
        map.put("pageSize", 10 + "");
        map.put("fullName", TextUtils.isEmpty(sellerName) ? "" : sellerName);
        map.put("lng", lng + "");
        map.put("lat", lat + "");
        map.put("disId", distance);
        map.put("enterpriseType", qyType);
        if (SharedPrefUtils.getString(getActivity(), "roleId", "").equals("10")) {
            map.put("cateringScale", TextUtils.isEmpty(scale) ? "" : scale);
        } else {
            map.put("cateringScales", TextUtils.isEmpty(scale) ? "" : scale);
        }
        if ("5".equals(SharedPrefUtils.getString(getActivity(), "third", ""))) {
            map.put("userOrganizationId", SharedPrefUtils.getString(getActivity(), "userOrId", ""));
            map.put("querySuperviseId", regionId.equals("") ? "" : regionId);
            map.put("userId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
            map.put("govId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
            map.put("dsfOrgCheckType", SharedPrefUtils.getString(getActivity(), "thirdType", "-1"));
            map.put("operatState", jyStyle);
            url = "https://api.server.example/app/organization/selectBaseListDsfV2";
        } else if (SharedPrefUtils.getString(getActivity(), "roleId", "").equals("10")) {
            map.put("userOrganizationId", SharedPrefUtils.getString(getActivity(), "userOrId", ""));
            map.put("userId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
            map.put("govId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
            map.put("querySuperviseId", regionId.equals("") ? "" : regionId);
            map.put("dsfOrgCheckType", SharedPrefUtils.getString(getActivity(), "thirdType", "-1"));
            // Unlike the roleId "10" branch of loadSellerList, this branch also sends operatState.
            map.put("operatState", jyStyle);
            url = "https://api.server.example/app/organization/selectBaseListJqV2";
        } else {
            map.put("regionId", Util.isEmpty(regionId) ? SharedPrefUtils.getString(getActivity(), "organizationId", "") : regionId);
            map.put("cateringScale", TextUtils.isEmpty(scale) ? "" : scale);
            if (stringMap.size() > 0) {
                map.put("checkCount", stringMap.get("checkCount"));
                map.put("unqualifiedCheckCount", stringMap.get("unqualifiedCheckCount"));
                map.put("lastCheckConclusion", stringMap.get("lastCheckConclusion"));
                map.put("feedbackCount", stringMap.get("feedbackCount"));
                map.put("aramlev", stringMap.get("aramlev"));
                map.put("billboard", stringMap.get("billboard"));
                map.put("notUploadSunkitchen", stringMap.get("notUploadSunkitchen"));
                map.put("operatState", stringMap.get("operatState"));
                map.put("labelIds", stringMap.get("labelIds"));
                map.put("notUploadOperateImg", stringMap.get("notUploadOperateImg"));
                map.put("notUploadPermitnumberImg", stringMap.get("notUploadPermitnumberImg"));
                map.put("notUploadsafetyBookImg", stringMap.get("notUploadsafetyBookImg"));
            } else {
                map.put("checkCount", "-1");
                map.put("unqualifiedCheckCount", "-1");
                map.put("lastCheckConclusion", "-2");
                map.put("feedbackCount", "-1");
                map.put("aramlev", "");
                map.put("billboard", "");
                map.put("notUploadSunkitchen", "-1");
                map.put("operatState", "-1");
                map.put("labelIds", "");
                map.put("notUploadOperateImg", "-1");
                map.put("notUploadPermitnumberImg", "-1");
                map.put("notUploadsafetyBookImg", "-1");
            }
            url = "https://api.server.example/app/organization/selectBaseListForAppByES";
        }
        loadDataPost(url, map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                mIsLoading = false;
                refreshLayout.finishLoadMore();
                // Replies for any other page are dropped. For example, with page = 2, two
                // load-more calls both ask for page 3: the first reply sets page to 3, and the
                // second then fails 3 + 1 == 3 and is ignored. A refresh that resets page to 1
                // while a page-3 request is pending drops that reply too.
                if (page + 1 != pageIndex) {
                    return;
                }
                if (page + 1 == pageIndex) {
                    page = pageIndex;
                    processSellerList(response);
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                mIsLoading = false;
                ToastUtil.showToast(getActivity(), msg);
                refreshLayout.finishLoadMore();
            }
        }));
    }

    /**
     * Appends the "rows" of a response to sellerList without clearing it; clearing is done by the
     * callers.
     */
    private void processSellerList(String response) {
        try {

            JSONObject jsonObject = new JSONObject(response);
            String items = jsonObject.getString("rows");
            Gson gson = new Gson();
            ArrayList<Seller> sellerList1 = gson.fromJson(items, new TypeToken<ArrayList<Seller>>() {
            }.getType());
            // An empty page after the first only shows a toast. An empty page one switches the
            // loading layout to its empty state. The paged loader has already set page by this
            // point, so its empty pages take the toast path.
            if (sellerList1 == null || sellerList1.size() == 0) {
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    loadingLayout.setEmptyText("");
                    loadingLayout.setEmptyImage(R.mipmap.wujilu);
                    loadingLayout.showEmpty();
                }
            }else {
                // Any non-empty page switches the loading layout back to content, which also ends
                // the loading state that refreshDate shows.
                loadingLayout.showContent();
            }
            if (sellerList1 != null) {
                for (Seller seller : sellerList1) {

                    // Sellers without coordinates, or any seller when the map SDK is not
                    // initialised or no fix has arrived, get distance -1 instead of a computed one.
                    // The cast requires the host activity to be MainTabActivity.
                    if (TextUtils.isEmpty(seller.getLat()) || TextUtils.isEmpty(seller.getLng()) || !((MainTabActivity) getActivity()).isAlreadyInitSdk || mLatLng == null) {
                        seller.setMyDistance(-1);
                        sellerList.add(seller);
                    } else {
                        // Seller coordinates are stored as strings and parsed here; mLatLng holds
                        // the position as converted by gd2bd.
                        double myLat = Double.parseDouble(seller.getLat());
                        double myLng = Double.parseDouble(seller.getLng());
                        LatLng latLng = new LatLng(myLat, myLng);
                        // The straight-line distance between the two points, as computed by
                        // AMapUtils, is stored on the seller for the adapter to use.
                        double myDis = (double) AMapUtils.calculateLineDistance(mLatLng, latLng);
                        seller.setMyDistance(myDis);
                        sellerList.add(seller);
                    }
                }
            }
            // Called even when nothing was appended, so a list cleared earlier is redrawn.
            sellerListAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one dictionary type and stores its "items" under that type in dialogData, after
     * adding placeholder options for some types.
     */
    private void getDictionaryByType(final String type) {
        /**
         * 查询基本字典表
         */
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        loadDataPost("https://api.server.example/app/dictionary/getDictionaryByType", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // The first reply cancels the shared dialog even if other dictionary requests are
                // still pending.
                progressDialog.cancel();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String items = jsonObject.getString("items");


                    Gson gson = new Gson();
                    List<DictionaryBean> dictionaryList = gson.fromJson(items, new TypeToken<List<DictionaryBean>>() {
                    }.getType());
                    // A null list becomes empty, so the placeholders below are still added.
                    if (dictionaryList == null) {
                        dictionaryList = new ArrayList<>();
                    }
                    // "不限" with an empty id is inserted first, so choosing it sends an empty
                    // enterpriseType.
                    if ("qylx".equals(type)) {
                        DictionaryBean dictionaryBean1 = new DictionaryBean();
                        dictionaryBean1.setId("");
                        dictionaryBean1.setKeyValue("不限");
                        dictionaryList.add(0, dictionaryBean1);
                    }
                    // For example, server items A and B become [不限 (""), A, B, 未选 ("-1")].
                    // Choosing "未选" sends -1 as the scale.
                    if ("jygm".equals(type)) {
                        DictionaryBean dictionaryBean1 = new DictionaryBean();
                        dictionaryBean1.setId("");
                        dictionaryBean1.setKeyValue("不限");
                        dictionaryList.add(0, dictionaryBean1);
                        DictionaryBean dictionaryBean2 = new DictionaryBean();
                        dictionaryBean2.setId("-1");
                        dictionaryBean2.setKeyValue("未选");
                        dictionaryList.add(dictionaryList.size(), dictionaryBean2);
                    }
                    // A reply without "items" stores nothing for this type and shows a toast
                    // instead.
                    dialogData.put(type, dictionaryList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(getActivity(), msg);
            }
        }));
    }

    /**
     * Receives fixes from mLocationClient. The first good fix sets the shared position and loads
     * page one.
     */
    private class MyLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation bdLocation) {
            // The dialog closes on every callback, whether the fix succeeded or failed.
            progressDialog.cancel();
            // On a null or failed fix the client is not stopped, so it keeps trying at the configured
            // interval. The list is still loaded once, without a position.
            if (bdLocation == null || bdLocation.getErrorCode() != 0) {
                Toast.makeText(getActivity(), "定位失败，请重试", Toast.LENGTH_SHORT).show();
                if (isFirst) {
                    loadSellerList();
                }
                return;
            }
            //获得位置之后停止定位
            mLocationClient.stopLocation();
            // The fix is converted with gd2bd before being stored. Both lat/lng for requests and
            // mLatLng for distances use the converted values.
            MyLngLat mynl = CoodinateCovertor.gd2bd(new MyLngLat(bdLocation.getLongitude(), bdLocation.getLatitude()));
            double latitude = mynl.getLatitude();
            double longitude = mynl.getLongitude();

            Log.i(TAG, "latitude = " + latitude + ", longitude = " + longitude);
            mLatLng = new LatLng(latitude, longitude);
            lng = longitude;
            lat = latitude;


            // The address and description are only logged; city is also kept in its field.
            String address = bdLocation.getAddress();//位置名
            city = bdLocation.getCity();//城市
            String locationDescribe = bdLocation.getDescription();//位置描述
            Log.i(TAG, "-------" + "address = " + address + ", streetNumber = "  + bdLocation.getStreetNum() + ", locationDescribe = " + locationDescribe);
            Log.i(TAG, "--------onReceiveLocation: city" + city);

            // The load goes through runOnUiThread, so it runs on the main thread whichever thread
            // delivers the fix.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadSellerList();
                }
            });

        }
    }

    /**
     * Handles the two request codes this fragment starts: 1101 from the screen popup and 1102 from
     * the detail and check screens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1101 && resultCode == 1101) {
            if (data != null) {
                // The popup's map replaces stringMap entirely. The test below calls equals on each
                // of its twelve keys, so every one of them must be present.
                Map<String, String> mapString = (Map<String, String>) data.getSerializableExtra("mapString");
                stringMap = mapString;
                // All twelve values equal the defaults that loadSellerList sends, so the label
                // greys out; any difference turns it black.
                if (stringMap.get("checkCount").equals("-1") && stringMap.get("unqualifiedCheckCount").equals("-1") && stringMap.get("lastCheckConclusion").equals("-2") &&
                        stringMap.get("feedbackCount").equals("-1") && stringMap.get("aramlev").equals("") &&
                        stringMap.get("notUploadOperateImg").equals("-1") && stringMap.get("notUploadPermitnumberImg").equals("-1") &&
                        stringMap.get("notUploadsafetyBookImg").equals("-1") && stringMap.get("billboard").equals("") &&
                        stringMap.get("notUploadSunkitchen").equals("-1") && stringMap.get("operatState").equals("-1") &&
                        stringMap.get("labelIds").equals("")) {
                    tvSx.setTextColor(getResources().getColor(R.color.color_7e8285));

                } else {
                    tvSx.setTextColor(getResources().getColor(R.color.black));

                }
                refreshDate();
            }
        }
        // Returning from a detail or check screen with result 1102 reloads page one.
        if (requestCode == 1102 && resultCode == 1102) {
            refreshDate();
        }
    }

    /**
     * Shows the loading state, empties the list and starts a page-one load. The adapter is
     * notified right away, so the cleared list shows while the request is pending.
     */
    private void refreshDate() {
        loadingLayout.showLoading();
        page = 1;
        sellerList.clear();
        loadSellerList();
        sellerListAdapter.notifyDataSetChanged();
    }

    /**
     * Reuses the cached root view across calls. ButterKnife is bound again each time, which
     * replaces unbinder.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.check_fragment, container, false);
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }
}
