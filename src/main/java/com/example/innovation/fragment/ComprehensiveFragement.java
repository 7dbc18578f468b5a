/*
 * Builds a home screen with a swipeable banner of articles above a paged grid of feature tiles,
 * and opens a native screen or a web page when a banner or tile is tapped. The tile list is read
 * from a per-user JSON cache in SharedPrefUtils, shown at once, then replaced by the
 * getColumnsByUserId response, which is also written back to the cache. Only columns whose code
 * has an entry in imageMap become tiles, each given that icon. initVp splits mCompList into pages
 * of mPageSize tiles, one GridView with its own MyGridViewAdapter per page, all hosted by the
 * MyViewPager. A tile tap first ensures location, phone-state and, on newer Android, notification
 * permissions, then dealClickEvent routes on the column code.
 */
package com.example.innovation.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.example.innovation.R;
import com.example.innovation.activity.BusinessManagementActivity;
import com.example.innovation.activity.CheckGroupActivity;
import com.example.innovation.activity.CheckMangerActivity;
import com.example.innovation.activity.H5WebViewActivit;
import com.example.innovation.activity.JfGlActivity;
import com.example.innovation.activity.LhpjListActivity;
import com.example.innovation.activity.MainTabActivity;
import com.example.innovation.activity.NewTaskDispatchAct;
import com.example.innovation.activity.NewWebViewActivity;
import com.example.innovation.activity.NoLicenseActivity;
import com.example.innovation.activity.NoLicenseHandleActivity;
import com.example.innovation.activity.PunishManageActivity;
import com.example.innovation.activity.QiyeActivity;
import com.example.innovation.activity.RapidWarningListActivity;
import com.example.innovation.activity.ReunionDinnerActivity;
import com.example.innovation.activity.RuralDinnerActivity;
import com.example.innovation.activity.SaMapActivity;
import com.example.innovation.activity.SpecialCheckTaskAct;
import com.example.innovation.activity.SunCookActivity;
import com.example.innovation.activity.SuperviseReportListActivity;
import com.example.innovation.activity.SupervisionExaminationActivity;
import com.example.innovation.activity.ThirdOrgClaimActivity;
import com.example.innovation.activity.WebSunActivity;
import com.example.innovation.activity.WebViewActivity;
import com.example.innovation.activity.ZJPatrol1Activity;
import com.example.innovation.activity.ZJPatrolActivity;
import com.example.innovation.adapter.ViewPagerGridAdapter;
import com.example.innovation.bean.AppColumn;
import com.example.innovation.bean.AscriptionBean;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.bean.NewBannerBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.LoadDataPostUtil;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.custom.MyViewPager;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.GetLocationUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.picasso.Picasso;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that casts getActivity() to MainTabActivity in its click handling and calls
 * MainTabActivity.mainActivity on refresh, so it only works when hosted by that activity and after
 * that static field is set.
 */
public class ComprehensiveFragement extends MyBaseFragment {

    /**
     * ButterKnife fills these fields in onCreateView and sets them back to null on unbind, which
     * is why later callbacks null-check bnAd and vpComprehensive.
     */
    @BindView(R.id.bn_ad)
    XBanner bnAd;
    @BindView(R.id.ll_ad)
    LinearLayout llAd;
    @BindView(R.id.vp_comprehensive)
    MyViewPager vpComprehensive;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Replaced on every onCreateView and released in onDestroyView; the cached view outlives it.
     */
    Unbinder unbinder;

    /**
     * Inflated layout kept across view recreations so the same banner, pager and refresh header
     * are reused instead of being rebuilt.
     */
    private View view;

    /**
     * Column code to icon resource; doubles as the allow-list, since loadDate drops any column
     * whose code is not a key here. Filled by initImageMap in onViewCreated.
     */
    private final Map<String, Integer> imageMap = new HashMap<>();
    /**
     * Column code to the last AppColumn seen with that code; entries are overwritten on each load
     * but never removed.
     */
    private final Map<String, AppColumn> mapResose = new HashMap<>();
    /**
     * Tiles currently shown. Every MyGridViewAdapter holds this same list rather than a copy, so
     * clearing or refilling it changes what existing pages index into.
     */
    private final List<AppColumn> mCompList = new ArrayList<>();
    /**
     * Tiles per pager page; 45 tiles give pages of 20, 20 and 5.
     */
    private final int mPageSize = 20;
    /**
     * Backing data for the banner. parseBannerList only appends, so a reload must clear it first
     * or banners repeat.
     */
    private final List<NewBannerBean> bannerBeanList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate only on the first call; later calls return the cached view.
        if(view==null){
            view = inflater.inflate(R.layout.fragment_comprehensive, container, false);
        }

        //判断缓存的view是否有父控件，有就要移除
        ViewGroup parent = (ViewGroup) view.getParent();
        // A view can have only one parent, so the cached view is detached from its old container
        // before the framework adds it again; otherwise adding it would throw.
        if (parent != null) {
            parent.removeView(view);
        }

        // Rebinding each time points the @BindView fields at the cached view's children after an
        // earlier unbind cleared them.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Puts the footer into its no-more-data state at start, since this screen never pages its
        // tiles from the server; onRefresh calls resetNoMoreData to undo it.
        refreshLayout.finishLoadMoreWithNoMoreData();
        refreshLayout.finishLoadMore();
        // Both gestures act after a one-second delay posted on the refresh layout's own view.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more fetches nothing; it only closes the footer after the delay.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadMore(); // 刷新完成
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Autoplay is stopped before the banner's backing list is emptied, so the
                        // banner does not page through a list being rebuilt.
                        bnAd.stopAutoPlay();
                        // Both lists are cleared before the reloads below because parseBannerList
                        // appends and loadDate only clears mCompList once a response or cache is
                        // parsed.
                        mCompList.clear();
                        bannerBeanList.clear();

                        // The spinner is closed before the requests go out, so it does not wait
                        // for either response.
                        refreshLayout.finishRefresh();
                        refreshLayout.resetNoMoreData();
                        loadDate();
                        loadBanner();
                        // Also asks the host activity, through its static mainActivity reference,
                        // to run findInformation as part of the same refresh.
                        MainTabActivity.mainActivity.findInformation();
                    }
                }, 1000);
            }
        });

        // Each banner page is filled from bannerBeanList at the same position, so the list passed
        // to setData and this list must stay the same object. The image URL is a fixed host
        // followed by getImgs, and ic_ad is shown while Picasso loads it.
        bnAd.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, View view, int position) {
                Picasso.with(getActivity()).load("https://images.partner.example/"+bannerBeanList.get(position).getImgs()).placeholder(R.mipmap.ic_ad).into(((ImageView) view));
            }
        });

        bnAd.setPageTransformer(Transformer.Default);
        bnAd.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // Guards a tap that arrives while the list is empty, such as just after a refresh
                // cleared it.
                if (bannerBeanList.size()<=0){
                    return;
                }
                NewBannerBean newBannerBean = bannerBeanList.get(position);
                String url = "";
                // A banner with no article type opens nothing.
                if (newBannerBean.getArticletype()==null){
                    return;
                }
                // Article types 1, 2 and 3 pick three different routes of the same H5 page, each
                // carrying the banner id, isBanner=true and the saved node (empty string if none);
                // any other type leaves url as the empty string set above.
                switch (newBannerBean.getArticletype()){
                    case "1":
                        url = "https://www.vendor.example/statusweb/h5/hyzx/#/imgText?alloType=1&id=" + newBannerBean.getId()+ "&isBanner=true"+"&BASEURL=https://www.vendor.example/htmlApi/app/&node="+ SharedPrefUtils.getString(getActivity(), "node", "");
                        break;
                    case "2":
                        url = "https://www.vendor.example/statusweb/h5/hyzx/#/linkage?alloType=1&id=" + newBannerBean.getId()+ "&isBanner=true"+"&BASEURL=https://www.vendor.example/htmlApi/app/&node="+ SharedPrefUtils.getString(getActivity(), "node", "");
                        break;
                    case "3":
                        url = "https://www.vendor.example/statusweb/h5/hyzx/#/advert?alloType=1&id=" + newBannerBean.getId()+ "&isBanner=true"+"&BASEURL=https://www.vendor.example/htmlApi/app/&node="+ SharedPrefUtils.getString(getActivity(), "node", "");
                        break;
                }

                // The page opens in WebViewActivity with sharing turned on and the banner title as
                // the screen title.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url",url);
                intent.putExtra("share",true);
                intent.putExtra("title_text",newBannerBean.getTitle());

                startActivity(intent);
            }
        });

        // Runs before onResume calls loadDate, since the column filter and icon lookup depend on
        // imageMap being filled.
        initImageMap();
    }

    @Override
    protected void onFragmentFirstVisible() {
        loadBanner();
    }

    @Override
    public void onResume() {
        super.onResume();
        bnAd.startAutoPlay();
        loadDate();
    }

    @Override
    public void onStop() {
        super.onStop();
        bnAd.stopAutoPlay();
    }

    /**
     * Posts allotType 1 and the saved organizationId as regionId; a success body goes to
     * parseBannerList, a failure shows the server's message as a toast and leaves the current
     * banners as they are.
     */
    private void loadBanner() {
        Map<String, String> map = new HashMap<>();
        map.put("allotType","1");
        map.put("regionId",SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        loadDataPost("https://www.vendor.example/zsagov/app/article/selectBanners", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String meg, int arr) {
                parseBannerList(response);
            }

            @Override
            public void onFailure(String response, int total, String meg, int arr) {
                Toast.makeText(getActivity(), meg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Expects the response to be a JSON array of banners. When it is null or empty, one bean with
     * only its imgs text set is added, so the banner always has at least one page. The data is
     * pushed to the view only while bnAd is still bound; a response arriving after onDestroyView
     * is kept in the list but not shown.
     */
    private void parseBannerList(String response) {
        Gson gson = new Gson();
        List<NewBannerBean> newBannerBeans = gson.fromJson(response, new TypeToken<List<NewBannerBean>>(){}.getType());
        if (newBannerBeans != null && newBannerBeans.size() > 0) {
            bannerBeanList.addAll(newBannerBeans);
        }else {
            NewBannerBean newBannerBean = new NewBannerBean();
            newBannerBean.setImgs("R.mipmap.ic_ad");
            bannerBeanList.add(newBannerBean);
        }
        if (bnAd!=null){
            bnAd.setData(bannerBeanList,null);
        }
    }

    /**
     * The map is both the set of supported column codes and their icons; a code missing here never
     * becomes a tile, even if the server returns it.
     */
    private void initImageMap() {
        imageMap.put("appgov:check", R.mipmap.ic_supervise_check);
        imageMap.put("appgov:quickWarning", R.mipmap.ic_regulatory_warning);
        imageMap.put("appgov:punish", R.mipmap.ic_punishment_management);
        imageMap.put("appgov:lhfjCheck", R.mipmap.ic_lh_fj);
        imageMap.put("appgov:dtfxCheck", R.mipmap.ic_dtfx);
        imageMap.put("appgov:userReport", R.mipmap.ic_task_scheduling);
        // When the saved third value is "5" the shared icon is registered under appgov:cruising,
        // otherwise under appgov:thirdparty, so only one of those two codes can ever pass the
        // filter for a given user.
        if ("5".equals(SharedPrefUtils.getString(getActivity(), "third", ""))){
            imageMap.put("appgov:cruising", R.mipmap.ic_assist_management);
        }else {
            imageMap.put("appgov:thirdparty", R.mipmap.ic_assist_management);
        }
        imageMap.put("appgovthird:newOrg", R.mipmap.ic_qygl);
        imageMap.put("appgov:jiaweiCheck", R.mipmap.ic_jw_jc);
        imageMap.put("appgovthird:orgClaim", R.mipmap.ic_qirl);
        imageMap.put("appgovthird:orgPeople", R.mipmap.ic_yggl);
        imageMap.put("appgovthird:dataEdit", R.mipmap.ic_zlbj);
        imageMap.put("appgovthird:noLicense", R.mipmap.ic_wzsb);
        imageMap.put("appgov:checkSpecial", R.mipmap.ic_special_inspection);
        imageMap.put("appgov:sunKitchen", R.mipmap.ic_sun_cook);
        imageMap.put("appgov:yeardinner", R.mipmap.ic_enterprise_reporting);
        imageMap.put("appgov:unReport", R.mipmap.ic_unlicensed);
        imageMap.put("appgov:party", R.mipmap.ic_nc_jc);
        imageMap.put("appgov:personnel", R.mipmap.ic_jd_ck);
        imageMap.put("appgov:ndwjReport", R.mipmap.icon_you_check_me);
        imageMap.put("appgov:ncjyReport", R.mipmap.ic_nc_jc);
        imageMap.put("appgov:map", R.mipmap.ic_sa_dt);
        imageMap.put("appgov:schoolMessage", R.mipmap.icon_school_government);
        imageMap.put("appgov:sunshineBlock", R.mipmap.ic_yg_jq);
        imageMap.put("appgov:streetCheckGroup", R.mipmap.ic_jcz_sz);
        imageMap.put("appgov:streetCheck", R.mipmap.ic_jq_jc);
        imageMap.put("appgov:streetManage", R.mipmap.ic_jq_gl);
        imageMap.put("appgov:streetJfGl", R.mipmap.ic_jf_gl);
        imageMap.put("appgov:networkOrder", R.mipmap.ic_zhdc);
        imageMap.put("appgov:inspection", R.mipmap.jyjc);
        imageMap.put("appgov:govpatrolinspection", R.mipmap.ic_xj_zp);
        imageMap.put("appgov:healthCheck", R.mipmap.ic_jkz_lm);
        imageMap.put("appgov:majorActivity", R.mipmap.ic_zd_bz);
        imageMap.put("appgov:schoolSuperviseCheck", R.mipmap.ic_xy_dc);
        imageMap.put("appgov:cyyjs", R.mipmap.ic_cy_yjs);
        imageMap.put("appgov:govpatrolinspection", R.mipmap.ic_xj_zp);
        imageMap.put("appgov:fyanquan", R.mipmap.fysabz);
        imageMap.put("appgov:nbRbList", R.mipmap.ic_nb_hhb);
        imageMap.put("appgov:assist", R.mipmap.ic_third_manage);
        imageMap.put("appgov:sxassist", R.mipmap.ic_third_manage);
    }


    /**
     * Two branches share one request: with a cached column list the tiles are drawn from it right
     * away and then refreshed from the server; with no cache nothing is drawn until the response
     * arrives. Both success handlers rebuild mCompList the same way and write the new list back to
     * the cache.
     */
    private void loadDate() {
      //getColumnsByUserId
        String id = SharedPrefUtils.getString(getActivity(), "id", "-1");
        String json = SharedPrefUtils.getString(getActivity(), "FileList" + id, null);
        if (json != null) {
            Gson gson = new Gson();
            List<AppColumn> storedColumns = gson.fromJson(json, new TypeToken<List<AppColumn>>() {}.getType());
            // Cleared before refilling so tiles from the previous load do not stack up.
            mCompList.clear();
            if (storedColumns != null && storedColumns.size() > 0) {
                for (AppColumn column:storedColumns){
                    // Unknown codes are dropped; a cached list with check, foo and map yields two
                    // tiles, check and map, in that order.
                    if (imageMap.containsKey(column.getColumnCode())){
                        column.setImageReso(imageMap.get(column.getColumnCode()));
                        // Putting and then reading back by the same code returns this same column
                        // object, which is the one added to the list.
                        mapResose.put(column.getColumnCode(),column);
                        AppColumn appColumn = mapResose.get(column.getColumnCode());
                        mCompList.add(appColumn);
                    }
                }
                // The pager is rebuilt only when the cache held at least one column.
                initVp();
            }
            // Request parameters: current organization, user id, placeType 3 and the betaNum saved
            // for this user, "0" if never saved.
            Map<String, String> map = new HashMap<>();
            map.put("organizationId",SharedPrefUtils.getString(getActivity(), "organizationId", ""));//当前机构id
            map.put("userId",id+"");//当前用户id
            map.put("placeType", "3");
            map.put("betaNum",SharedPrefUtils.getString(getActivity(),  id+"betaNum", "0"));//内测编号
            loadDataPost("https://www.vendor.example/zsagov/app/system/getColumnsByUserId",map, new MyStringCallback(getActivity(), new DealCallBacks() {
                @Override
                public void onSuccess(String response, int total, String meg, int arr) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // org.json's getString never returns null, but a JSON null value reads as
                        // the text "null"; such a response ends here with cache, list and grid
                        // untouched and also skips the roleId override below. A missing key throws
                        // and lands in the catch.
                        if (jsonObject.getString("betaNum")==null||jsonObject.getString("betaNum").equals("null")){
                            return;
                        }
                        // Saved per user so the next request sends the betaNum the server last
                        // returned.
                        SharedPrefUtils.setString(getActivity(), id+"betaNum", jsonObject.getString("betaNum"));
                        Gson gson = new Gson();
                        // appColumnlist holds the column array; it is parsed into objects and the
                        // same raw text is stored under FileList plus the user id, which the next
                        // loadDate reads as its cache.
                        List<AppColumn> columns = gson.fromJson(jsonObject.getString("appColumnlist"), new TypeToken<List<AppColumn>>() {}.getType());
                        SharedPrefUtils.setString(getActivity(), "FileList" + id,  jsonObject.getString("appColumnlist"));
                        // Cleared only after the response parsed, so a failed request keeps the
                        // cached tiles on screen.
                        mCompList.clear();
                        if (columns != null && columns.size() > 0) {
                            for (AppColumn column:columns){
                                if (imageMap.containsKey(column.getColumnCode())){
                                    column.setImageReso(imageMap.get(column.getColumnCode()));
                                    mapResose.put(column.getColumnCode(),column);
                                    AppColumn appColumn = mapResose.get(column.getColumnCode());
                                    mCompList.add(appColumn);
                                }
                            }
                            // As with the cache, the pager is rebuilt only for a non-empty column
                            // list.
                            initVp();
                        }
                    } catch (JSONException e) {
                        // A malformed body is only logged; the tiles drawn from the cache stay on
                        // screen.
                        e.printStackTrace();
                    }

                    // For roleId "10" the server's columns are thrown away and replaced by four
                    // fixed street tiles with their icons set directly, so they do not depend on
                    // imageMap. This also runs after a JSON error, but not after the betaNum early
                    // return.
                    if (SharedPrefUtils.getString(getActivity(), "roleId", "").equals("10")){
                        mCompList.clear();
                        AppColumn streetCheckGroup = new AppColumn("appgov:streetCheckGroup", R.mipmap.ic_jcz_sz, "检查组设置", "2");
                        AppColumn streetCheck = new AppColumn("appgov:streetCheck", R.mipmap.ic_jq_jc, "街区检查", "2");
                        AppColumn streetManage = new AppColumn("appgov:streetManage", R.mipmap.ic_jq_gl, "街区管理", "2");
                        AppColumn streetJfGl = new AppColumn("appgov:streetJfGl", R.mipmap.ic_jf_gl, "积分管理", "2");

                        mCompList.add(streetCheckGroup);
                        mCompList.add(streetCheck);
                        mCompList.add(streetManage);
                        mCompList.add(streetJfGl);
                        initVp();
                    }
                }

                @Override
                public void onFailure(String response, int total, String meg, int arr) {
                    // On failure the server message is shown and any tiles drawn from the cache
                    // remain.
                    Toast.makeText(getActivity(), meg, Toast.LENGTH_SHORT).show();
                }
            }));
        } else {
            // No cached list for this user yet, so nothing is drawn until this request succeeds.
            Map<String, String> map = new HashMap<>();
            map.put("organizationId",SharedPrefUtils.getString(getActivity(), "organizationId", ""));//当前机构id
            map.put("userId",id+"");//当前用户id
            map.put("placeType", "3");
            map.put("betaNum",SharedPrefUtils.getString(getActivity(), id+"betaNum", "0"));//内测编号
            // Same handling as the cached branch: betaNum check, caching of appColumnlist,
            // filtering through imageMap, then the roleId "10" override.
            loadDataPost("https://www.vendor.example/zsagov/app/system/getColumnsByUserId",map, new MyStringCallback(getActivity(), new DealCallBacks() {
                @Override
                public void onSuccess(String response, int total, String meg, int arr) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A JSON null betaNum stops here, leaving the grid empty, since nothing
                        // was drawn from a cache.
                        if (jsonObject.getString("betaNum")==null||jsonObject.getString("betaNum").equals("null")){
                            return;
                        }
                        SharedPrefUtils.setString(getActivity(), id+"betaNum", jsonObject.getString("betaNum"));
                        Gson gson = new Gson();
                        List<AppColumn> columns = gson.fromJson(jsonObject.getString("appColumnlist"), new TypeToken<List<AppColumn>>() {}.getType());
                        // This first successful response creates the cache that later calls of
                        // loadDate draw from immediately.
                        SharedPrefUtils.setString(getActivity(), "FileList" + id,  jsonObject.getString("appColumnlist"));
                        mCompList.clear();
                        if (columns != null && columns.size() > 0) {
                            for (AppColumn column:columns){
                                if (imageMap.containsKey(column.getColumnCode())){
                                    column.setImageReso(imageMap.get(column.getColumnCode()));
                                    mapResose.put(column.getColumnCode(),column);
                                    AppColumn appColumn = mapResose.get(column.getColumnCode());
                                    mCompList.add(appColumn);
                                }
                            }
                            initVp();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Same fixed four-tile override as in the cached branch.
                    if (SharedPrefUtils.getString(getActivity(), "roleId", "").equals("10")){
                        mCompList.clear();
                        AppColumn streetCheckGroup = new AppColumn("appgov:streetCheckGroup", R.mipmap.ic_jcz_sz, "检查组设置", "2");
                        AppColumn streetCheck = new AppColumn("appgov:streetCheck", R.mipmap.ic_jq_jc, "街区检查", "2");
                        AppColumn streetManage = new AppColumn("appgov:streetManage", R.mipmap.ic_jq_gl, "街区管理", "2");
                        AppColumn streetJfGl = new AppColumn("appgov:streetJfGl", R.mipmap.ic_jf_gl, "积分管理", "2");
                        mCompList.add(streetCheckGroup);
                        mCompList.add(streetCheck);
                        mCompList.add(streetManage);
                        mCompList.add(streetJfGl);
                        initVp();
                    }
                }

                @Override
                public void onFailure(String response, int total, String meg, int arr) {
                    // With no cache and a failed request, the grid stays as it was.
                    Toast.makeText(getActivity(), meg, Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }


    /**
     * Pages are counted with a ceiling: 45 tiles at 20 per page gives ceil(2.25) = 3 pages, and 0
     * tiles gives 0 pages and an empty pager. Each page is a freshly inflated GridView whose
     * adapter sees only its window of mCompList.
     */
    private void initVp() {
        // 每页显示mPageSize个item
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        int totalPage = (int) Math.ceil(mCompList.size() * 1.0 / mPageSize);
        List<View> mPagerList = new ArrayList<>();
        GridView gridView;
        for (int i = 0; i < totalPage; i++) {
            // 每个页面都是inflate出一个新实例
            gridView = (GridView) inflater.inflate(R.layout.item_grid_two, vpComprehensive, false);
            if (mCompList.size() > 0) {
                MyGridViewAdapter myGridViewAdapter = new MyGridViewAdapter(getActivity(), mCompList, i, mPageSize);
                myGridViewAdapter.notifyDataSetChanged();
                gridView.setAdapter(myGridViewAdapter);
            }
            mPagerList.add(gridView);
        }
        // Skipped when the view is unbound, as when a response arrives after onDestroyView.
        if (vpComprehensive!=null){
            ViewPagerGridAdapter viewPagerGridAdapter = new ViewPagerGridAdapter(mPagerList);
            viewPagerGridAdapter.notifyDataSetChanged();
            vpComprehensive.setAdapter(viewPagerGridAdapter);
        }
    }

    /**
     * Shows one page of the shared tile list: page mIndex covers absolute positions
     * mIndex*mPagerSize up to the next page start. It is an inner class so its click handler can
     * reach getActivity and dealClickEvent.
     */
    public class MyGridViewAdapter extends BaseAdapter {

        private final Context context;
        private final List<AppColumn> mAppColumns;
        private final int mIndex;
        private final int mPagerSize;
        private final LayoutInflater inflater;

        // 数据源
        public MyGridViewAdapter(Context context, List<AppColumn> appColumns, int index, int pagerSize) {
            this.context = context;
            mAppColumns = appColumns;
            mIndex = index;
            mPagerSize = pagerSize;
            inflater = LayoutInflater.from(context);
        }

        /**
         * 1、position + index * mPagerSize，处理分页的where条件;
         * 2、最后一页item的补齐逻辑，先去除上一页共有item, 剩下不足一页的item;
         */
        @Override
        public int getCount() {
            // The last page holds whatever remains. With 45 tiles and 20 per page: page 0 gives 45
            // <= 20 false, so 20; page 2 gives 45 <= 60 true, so 45 - 40 = 5.
            int count = mAppColumns.size() <= (mIndex + 1) * mPagerSize ? (mAppColumns.size() - mIndex * mPagerSize) : mPagerSize;
            return count;
        }

        @Override
        public Object getItem(int position) {
            // Converts a page-local position to an index in the shared list; position 3 on page 2
            // is tile 43.
            return mAppColumns.get(position + mIndex * mPagerSize);
        }

        @Override
        public long getItemId(int position) {
            // The id is the tile's absolute index, unique across all pages.
            return position + mIndex * mPagerSize;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when the grid has none to recycle; the holder caches the
            // TextView so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_home_adpter_second, parent, false);
                holder = new ViewHolder();
                holder.proName = convertView.findViewById(R.id.text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Absolute index captured as final so the click listener opens the tile this row shows
            // now.
            final int pos = position + mIndex * mPagerSize;
            final AppColumn appColumn = mAppColumns.get(pos);

            // getImageReso must be a real drawable id: server columns get it from imageMap and the
            // fixed street tiles from their constructor. setCompoundDrawables draws using the
            // drawable's own bounds, so they are set to its minimum size first or the icon would
            // not show.
            Drawable icon = context.getResources().getDrawable(appColumn.getImageReso());
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            holder.proName.setCompoundDrawables(null, icon, null, null);
            holder.proName.setText(appColumn.getColumnName());

            // The listener is reattached on each bind because recycled rows move between tiles.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When MainTabActivity reports its permissions granted, the tap goes straight
                    // to routing.
                    if (((MainTabActivity)getActivity()).checkPermissionIsGranted()){
                        dealClickEvent(mAppColumns,pos,context);
                    }else {
                        // Location and phone state are always requested; notification permission
                        // is added only on TIRAMISU and later, where it must be asked for at
                        // runtime.
                        List<String> permissionAllList = new ArrayList<>();
                        permissionAllList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                        permissionAllList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                        permissionAllList.add(Manifest.permission.READ_PHONE_STATE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            permissionAllList.add(Manifest.permission.POST_NOTIFICATIONS);
                        }
                        // Sized to the list so toArray fills this array rather than allocating
                        // another.
                        String[] permissionStrings = new String[permissionAllList.size()];

                        // PermissionX first shows a reason dialog for the denied permissions, then
                        // requests them. Only when all are granted does the host start location
                        // and initThirdSdk, then the tapped tile opens; otherwise a toast asks the
                        // user to enable them and nothing opens.
                        PermissionX.init(getActivity())
                                .permissions(permissionAllList.toArray(permissionStrings))
                                .explainReasonBeforeRequest()
                                .onExplainRequestReason((scope, deniedList,beforeRequest) -> scope.showRequestReasonDialog(deniedList, "即将申请以下权限用于获取当前位置", "我已明白", "取消"))
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        ((MainTabActivity)getActivity()).startLocation();
                                        ((MainTabActivity)getActivity()).initThirdSdk();
                                        dealClickEvent(mAppColumns,pos,context);
                                    }else {
                                        ToastUtil.showToast(getContext(), "请打开软件运行需要的权限,否则系统部分功能将因权限原因无法正常使用。");
                                    }
                                });
                    }

                }
            });

            return convertView;
        }

        /**
         * Holds the tile's label view, which also carries its icon as a top compound drawable.
         */
        class ViewHolder {
            private TextView proName;
        }
    }

    /**
     * Routes a tile by its column code. Many cases first call CommonUtils.checkAuthority with
     * "code" and a code value and show the not_limits toast when it fails; the rest open directly.
     * Web pages receive values read from SharedPrefUtils, with id defaulting to "-1" and node to
     * "1". Codes without a case do nothing.
     */
    private void dealClickEvent(List<AppColumn> mAppColumns, int position, Context context) {
        switch (mAppColumns.get(position).getColumnCode()) {
            case "appgov:check":
                if (CommonUtils.checkAuthority(getActivity(), "code", "appgov:check")) {
                    startActivity(new Intent(getActivity(), CheckMangerActivity.class));
                }else {
                    ToastUtil.showToast(getActivity(), R.string.not_limits);
                }
                break;
            case "appgov:quickWarning":
                if (CommonUtils.checkAuthority(getActivity(), "code", "appgov:quickWarning")) {
                    startActivity(new Intent(getActivity(), RapidWarningListActivity.class));
                }else {
                    ToastUtil.showToast(getActivity(), R.string.not_limits);
                }
                break;
            case "appgov:punish":
                if (CommonUtils.checkAuthority(getActivity(), "code", "appgov:punish")) {
                    // The saved organizationId is passed to the punish screen as sellerId.
                    Intent intent = new Intent(getActivity(), PunishManageActivity.class);
                    intent.putExtra("sellerId",SharedPrefUtils.getString(context, "organizationId", ""));
                    startActivity(intent);
                }else {
                    ToastUtil.showToast(getActivity(), R.string.not_limits);
                }
                break;
            case "appgov:lhfjCheck":
                if (CommonUtils.checkAuthority(getActivity(), "code", "appgov:lhfjCheck")) {
                    startActivity(new Intent(getActivity(), LhpjListActivity.class));
                }else {
                    ToastUtil.showToast(getActivity(), R.string.not_limits);
                }
                break;
            case "appgov:dtfxCheck":
                // This case is gated by the lhfjCheck authority, and opens a web page with the
                // title bar shown, passing user organization, user id, username, organizationId
                // and node.
                if (CommonUtils.checkAuthority(getActivity(), "code", "appgov:lhfjCheck")) {
                    startActivity(new Intent(context, NewWebViewActivity.class).putExtra("isHidTitle",false).putExtra("url", "https://check.agency-a.example/checkModule/quantizedNew?userOrganizationId="+SharedPrefUtils.getString(context, "userOrId", "")+"&userId="+SharedPrefUtils.getString(context, "id", "-1")+"&userName="+SharedPrefUtils.getString(getActivity(), "username", "")+"&superviseId="+SharedPrefUtils.getString(context, "organizationId", "")+"&node="+SharedPrefUtils.getString(context, "node", "1")));
                }else {
                    ToastUtil.showToast(getActivity(), R.string.not_limits);
                }
                break;
            case "appgov:userReport":
                if (CommonUtils.checkAuthority(getActivity(), "code", "appgov:userReport")) {
                    startActivity(new Intent(getActivity(), NewTaskDispatchAct.class));
                }else {
                    ToastUtil.showToast(getActivity(), R.string.not_limits);
                }
                break;
            // The appgovthird codes and several others below open without an authority check.
            case "appgovthird:newOrg":
                startActivity(new Intent(context, BusinessManagementActivity.class));
                break;
            case "appgov:jiaweiCheck":
                if (CommonUtils.checkAuthority(getActivity(), "code", "appgov:jiaweiCheck")) {
                    // jiaweiCheck and cruising both open ZJPatrolActivity and differ only in the
                    // isJiaWeiCheck value saved just before it starts.
                    SharedPrefUtils.setBoolean(getActivity(), "isJiaWeiCheck", true);
                    startActivity(new Intent(context, ZJPatrolActivity.class));
                }else {
                    ToastUtil.showToast(getActivity(), R.string.not_limits);
                }
                break;
            case "appgov:cruising":
                // cruising is gated by the thirdparty authority, the code it replaces in
                // initImageMap.
                if (CommonUtils.checkAuthority(getActivity(), "code", "appgov:thirdparty")) {
                    SharedPrefUtils.setBoolean(getActivity(), "isJiaWeiCheck", false);
                    startActivity(new Intent(context, ZJPatrolActivity.class));
                }else {
                    ToastUtil.showToast(getActivity(), R.string.not_limits);
                }
                break;
            case "appgovthird:orgClaim":
                startActivity(new Intent(context, ThirdOrgClaimActivity.class));
                break;
            case "appgovthird:orgPeople":
                // Both QiyeActivity entries pass type "3"; orgPeople uses checkType 6 plus isFix,
                // dataEdit uses checkType 5.
                startActivity(new Intent(context, QiyeActivity.class).putExtra("checkType", 6).putExtra("type", "3").putExtra("isFix", true));
                break;
            case "appgovthird:dataEdit":
                startActivity(new Intent(context, QiyeActivity.class).putExtra("checkType", 5).putExtra("type", "3"));
                break;
            case "appgovthird:noLicense":
                startActivity(new Intent(context, NoLicenseActivity.class));
                break;
            case "appgov:checkSpecial":
                if (CommonUtils.checkAuthority(getActivity(), "code", "appgov:checkSpecial")) {
                    startActivity(new Intent(getActivity(), SpecialCheckTaskAct.class));
                }else {
                    ToastUtil.showToast(getActivity(), R.string.not_limits);
                }
                break;
            case "appgov:sunKitchen":
                startActivity(new Intent(getActivity(), SunCookActivity.class));
                break;
            case "appgov:yeardinner":
                if (CommonUtils.checkAuthority(getActivity(), "code", "appgov:yeardinner")) {
                    startActivity(new Intent(getActivity(), ReunionDinnerActivity.class));
                }else {
                    ToastUtil.showToast(getActivity(), R.string.not_limits);
                }
                break;
            case "appgov:unReport":
                startActivity(new Intent(getActivity(), NoLicenseHandleActivity.class));
                break;
            case "appgov:map":
                startActivity(new Intent(context, SaMapActivity.class));
                break;
            case "appgov:party":
                startActivity(new Intent(getActivity(), RuralDinnerActivity.class));
                break;
            case "appgov:personnel":
                startActivity(new Intent(getActivity(), SupervisionExaminationActivity.class));
                break;
            case "appgov:schoolMessage":
                // A node of "1", which is also the default, opens one school page; any other node
                // opens a different school search page with the same query values.
                if ("1".equals(SharedPrefUtils.getString(context, "node", "1"))) {
                    startActivity(new Intent(context, NewWebViewActivity.class).putExtra("isHidTitle",false).putExtra("url", "https://portal.agency-b.example/zzdH5/#/loadingPage?superviseId=" + SharedPrefUtils.getString(context, "organizationId", "") + "&createrUserId=" + SharedPrefUtils.getString(context, "id", "-1") + "&node=" + SharedPrefUtils.getString(context, "node", "1")));
                } else {
                    startActivity(new Intent(context, NewWebViewActivity.class).putExtra("isHidTitle",false).putExtra("url", "https://platform.agency-b.example/zzdH5School/#/searchSchool?superviseId=" + SharedPrefUtils.getString(context, "organizationId", "") + "&createrUserId=" + SharedPrefUtils.getString(context, "id", "-1") + "&node=" + SharedPrefUtils.getString(context, "node", "1")));
                }
                break;
            case "appgov:ndwjReport":
                startActivity(new Intent(getActivity(), SuperviseReportListActivity.class));
                break;
            case "appgov:streetCheckGroup":
                startActivity(new Intent(context, CheckGroupActivity.class));
                break;
            case "appgov:streetCheck":
                // streetCheck opens ZJPatrolActivity without writing isJiaWeiCheck, so the value
                // last saved by another tile is left in place.
                startActivity(new Intent(context, ZJPatrolActivity.class));
                break;
            case "appgov:streetManage":
                // The page needs coordinates, so it opens only inside GetLocationUtil's callback.
                // With a location, the saved organizationId is sent as both id and parentId along
                // with lng, lat, node and organization name; with none, a toast reports the
                // failure and nothing opens.
                new GetLocationUtil(context, new GetLocationUtil.AddressImpl() {
                    @Override
                    public void getAddress(AMapLocation amapLocation, MyLngLat myLngLat) {
                        String url;
                        if (amapLocation != null) {
                            url = "https://cloud.vendor.example/statusweb/h5/sunShineBlock/#/detailSunShineBlockCopy?id=" + SharedPrefUtils.getString(context, "organizationId", "") + "&parentId=" + SharedPrefUtils.getString(context, "organizationId", "") + "&lng=" + myLngLat.getLongitude()
                                    + "&lat=" + myLngLat.getLatitude() + "&node=" + SharedPrefUtils.getString(context, "node", "1") + "&isFlorn=app&superviseName=" + SharedPrefUtils.getString(context, "organizationName", "");

                            startActivity(new Intent(context, WebSunActivity.class).putExtra("url", url));
                        } else {
                            ToastUtil.showToast(getActivity(), "无法获取定位信息！");
                        }

                    }
                });
                break;
            case "appgov:streetJfGl":
                startActivity(new Intent(context, JfGlActivity.class));
                break;
            case "appgov:thirdparty":
                if (CommonUtils.checkAuthority(getActivity(), "code", "appgov:thirdparty")) {
                    startActivity(new Intent(getActivity(), ZJPatrol1Activity.class));
                }else {
                    ToastUtil.showToast(getActivity(), R.string.not_limits);
                }
                break;
            case "appgov:networkOrder":
                // networkOrder and healthCheck pass the same organization, commentLevel and node
                // values; networkOrder also sends the user id.
                startActivity(new Intent(context, NewWebViewActivity.class).putExtra("url", ("https://platform.agency-b.example/onlineCatering/#/onlineIndex?isZZD=0&superviseId=" + SharedPrefUtils.getString(context, "organizationId", "") + "&superviseName=" + SharedPrefUtils.getString(context, "organizationName", "") + "&commentLevel=" + SharedPrefUtils.getString(context, "commentLevel", "") + "&userId=" + SharedPrefUtils.getString(context, "id", "-1") + "&node=" + SharedPrefUtils.getString(context, "node", "1"))));
                break;
            case "appgov:inspection":
                startActivity(new Intent(context, NewWebViewActivity.class).putExtra("isHidTitle",false).putExtra("url", "https://cloud.vendor.example//statusweb/h5/detectionmodule/#/index?&userId=" + SharedPrefUtils.getString(context, "id", "-1") + "&userName=" + SharedPrefUtils.getString(getActivity(), "username", "") + "&loginName="+SharedPrefUtils.getString(getActivity(), "loginName", "") +"&superviseId=" + SharedPrefUtils.getString(context, "organizationId", "") + "&superviseName=" + SharedPrefUtils.getString(context, "organizationName", "") + "&node=" + SharedPrefUtils.getString(context, "node", "1")));
                break;
            case "appgov:govpatrolinspection":
                startActivity(new Intent(context, NewWebViewActivity.class).putExtra("url", "https://cloud.vendor.example/schoolCheck/#/patrolCapture?isSupervise=1&userId=" + SharedPrefUtils.getString(context, "id", "-1") + "&node=" + SharedPrefUtils.getString(context, "node", "1")));
                break;
            case "appgov:ncjyReport":
                startActivity(new Intent(context, NewWebViewActivity.class).putExtra("isHidTitle",false).putExtra("url", "https://cloud.vendor.example/pro_zsaGoods/#/selectMenu?userId=" + SharedPrefUtils.getString(context, "id", "-1") + "&superviseId=" + SharedPrefUtils.getString(context, "organizationId", "") + "&node=" + SharedPrefUtils.getString(context, "node", "1")));
                break;
            case "appgov:healthCheck":
                startActivity(new Intent(context, NewWebViewActivity.class).putExtra("url", ("https://platform.agency-b.example/onlineCatering/#/healthVerification?isZZD=0&superviseId=" + SharedPrefUtils.getString(context, "organizationId", "") + "&superviseName=" + SharedPrefUtils.getString(context, "organizationName", "") + "&commentLevel=" + SharedPrefUtils.getString(context, "commentLevel", "") + "&node=" + SharedPrefUtils.getString(context, "node", "1"))));
                break;
            case "appgov:majorActivity":
                // This page needs a supervise id fetched from the server first, so it opens from
                // getSuerId's callback.
                getSuerId(SharedPrefUtils.getString(context, "organizationId", ""));
                break;
            case "appgov:schoolSuperviseCheck":
                startActivity(new Intent(context, NewWebViewActivity.class).putExtra("url", "https://cloud.vendor.example/schoolCheck/#/schoolCheck?superviseId=" + SharedPrefUtils.getString(context, "organizationId", "") + "&userId=" + SharedPrefUtils.getString(context, "id", "-1") + "&node=" + SharedPrefUtils.getString(context, "node", "1")));
                break;
            case "appgov:cyyjs":
                // cyyjs passes the saved account as userAccount along with node.
                startActivity(new Intent(context, NewWebViewActivity.class).putExtra("url", "https://www.vendor.example/statusweb/h5/linanminiProgram/#/pages/login/loginIndex?userAccount=" + SharedPrefUtils.getString(context, "account", "") + "&node=" + SharedPrefUtils.getString(context, "node", "1")));
                break;
            case "appgov:fyanquan":
                // Uses H5WebViewActivit with the title bar shown, passing user and organization
                // details.
                startActivity(new Intent(context, H5WebViewActivit.class)
                        .putExtra("isHidTitle", false)
                        .putExtra("url", "https://region.partner.example/statusweb/h5/epidemitcAdmin/#/epidemitcIndex?"
                                        + "&userId=" + SharedPrefUtils.getString(context, "id", "-1")
                                        + "&userName=" + SharedPrefUtils.getString(getActivity(), "username", "")
                                        + "&loginName=" + SharedPrefUtils.getString(getActivity(), "loginName", "")
                                        + "&superviseId=" + SharedPrefUtils.getString(context, "organizationId", "")
                                        + "&superviseName=" + SharedPrefUtils.getString(context, "organizationName", "")
                                        + "&node=" + SharedPrefUtils.getString(context, "node", "1"))
                );
                break;
            case "appgov:nbRbList":
                startActivity(new Intent(context, H5WebViewActivit.class).putExtra("isHidTitle", false).putExtra("url","https://cloud.vendor.example/ningboBillboard/#/supervise/index?userId="+SharedPrefUtils.getString(context, "id", "-1")+"&userName="+SharedPrefUtils.getString(getActivity(), "username", "")+"&loginName="+SharedPrefUtils.getString(getActivity(), "loginName", "")+"&superviseId="+SharedPrefUtils.getString(context, "organizationId", "")+"&superviseName="+SharedPrefUtils.getString(context, "organizationName", "")+"&node="+SharedPrefUtils.getString(context, "node", "1")));
                break;
            // assist and sxassist open fixed pages with no user parameters and use the hideTitle
            // extra rather than isHidTitle.
            case "appgov:assist":
                startActivity(new Intent(context, H5WebViewActivit.class)
                        .putExtra("hideTitle", true)
                        .putExtra("url", "https://cloud.vendor.example/statusweb/h5/yqTpmUniH5/#/"));
                break;
            case "appgov:sxassist":
                startActivity(new Intent(context, H5WebViewActivit.class)
                        .putExtra("hideTitle", true)
                        .putExtra("url", "https://branch.vendor.example:1443/statusweb/h5/yqTpmUniH5/#/"));
                break;
            case "appgov:sunshineBlock":
                // Same location-first flow as streetManage, but the page gets only parentId, not
                // an id.
                new GetLocationUtil(context, new GetLocationUtil.AddressImpl() {
                    @Override
                    public void getAddress(AMapLocation amapLocation, MyLngLat myLngLat) {
                        String url;
                        if (amapLocation != null) {
                            url = "https://cloud.vendor.example/statusweb/h5/sunShineBlock/#/sunShineBlock?parentId=" + SharedPrefUtils.getString(context, "organizationId", "") + "&lng=" + myLngLat.getLongitude()
                                    + "&lat=" + myLngLat.getLatitude() + "&node=" + SharedPrefUtils.getString(context, "node", "1") + "&isFlorn=app&superviseName=" + SharedPrefUtils.getString(context, "organizationName", "");
                            startActivity(new Intent(context, WebSunActivity.class).putExtra("url", url));
                        } else {
                            ToastUtil.showToast(getActivity(), "无法获取定位信息！");
                        }

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Posts the organization id, copies each result's superviseId into its id, and opens the
     * activity list page with the first entry's id. A null list opens nothing; an empty list still
     * opens the page with an empty superviseId.
     */
    private void getSuerId(String orgId) {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", orgId);
        LoadDataPostUtil.loadDataPost(getActivity(), "https://www.vendor.example/zsagov/app/sysOrganizationDsfxg/getSuperviseList", map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String meg, int arr) {
                Gson gson = new Gson();
                List<AscriptionBean> ascriptionBeanList = gson.fromJson(response, new TypeToken<List<AscriptionBean>>() {}.getType());
                if (ascriptionBeanList==null){
                    return;
                }
                // Each bean's id is overwritten with its superviseId, so getId below yields the
                // supervise id.
                for (int i = 0; i < ascriptionBeanList.size(); i++) {
                    ascriptionBeanList.get(i).setId(ascriptionBeanList.get(i).getSuperviseId());
                }
                String superviseId = "";
                // Only the first returned entry is used.
                if (ascriptionBeanList.size() > 0) {
                    superviseId = ascriptionBeanList.get(0).getId();
                }
                // The page receives supervise and organization ids plus the saved organization
                // name, user id, username, phoneAll and node.
                startActivity(new Intent(getActivity(), NewWebViewActivity.class).putExtra("url",  "https://activity.agency-c.example:9443/majorActivity/#/activityList?superviseId=" + superviseId + "&organizationId="+orgId+"&superviseName=" + SharedPrefUtils.getString(getActivity(), "organizationName", "")
                        + "&userId=" + SharedPrefUtils.getString(getActivity(), "id", "-1") + "&userName=" + SharedPrefUtils.getString(getActivity(), "username", "") + "&phone=" + SharedPrefUtils.getString(getActivity(), "phoneAll", "")+"&node=" + SharedPrefUtils.getString(getActivity(), "node", "1"))
                );
            }

            @Override
            public void onFailure(String response, int total, String meg, int arr) {
                // On failure only the server message is shown and no page opens.
                Toast.makeText(getActivity(), meg, Toast.LENGTH_SHORT).show();
            }
        }));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings while the field view stays cached for the next
        // onCreateView to reuse and rebind.
        unbinder.unbind();
    }
}
