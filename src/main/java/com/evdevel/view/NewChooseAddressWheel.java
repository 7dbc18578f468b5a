/*
 * Lets the user pick a region on up to four wheels in a bottom popup, loading each level from a
 * region service on demand. Loaded levels are cached in a tree of ChoseCityBean lists rooted at
 * province. Construction inflates the views, builds the popup and requests the top level for the
 * given regionId. A finished scroll refreshes the levels below that wheel, using cached children
 * where present; otherwise it sends a request whose response fills the tree and re-enters the same
 * update path. Loaded lists start with an "all" entry (id "-2"), and empty levels show a shared
 * "no data" entry (id "-1"). confirm maps the current picks to level results for the listener.
 */
package com.evdevel.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.adapter.NewWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.listener.NewOnAddressChangeListener;
import com.evdevel.view.wheelview.MyOnWheelScrollListener;
import com.evdevel.view.wheelview.MyWheelView;
import com.example.innovation.R;
import com.example.innovation.bean.ChoseCityBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.LoadDataPostUtil;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewChooseAddressWheel implements MyOnWheelScrollListener {
    private final Activity context;
    @BindView(R.id.cancel_button)
    TextView cancelButton;
    @BindView(R.id.confirm_button)
    TextView confirmButton;
    @BindView(R.id.province_wheel)
    MyWheelView provinceWheel;
    @BindView(R.id.city_wheel)
    MyWheelView cityWheel;
    @BindView(R.id.district_wheel)
    MyWheelView districtWheel;
    @BindView(R.id.street_wheel)
    MyWheelView streetWheel;

    private View parentView;

    private PopupWindow popupWindow = null;
    private WindowManager.LayoutParams layoutParams = null;
    private LayoutInflater layoutInflater = null;
    /**
     * Region whose children fill the top wheel. "1" gives four levels with the street wheel shown;
     * any other non-empty value makes confirm report the top wheel as city and each lower wheel
     * one level down.
     */
    private String regionId = "";

    /**
     * Root of the cached region tree; each bean's getList holds its loaded children, and the
     * update methods treat a null or empty child list as not yet loaded.
     */
    private final List<ChoseCityBean> province = new ArrayList<>();
    ChoseCityBean addressBean1;
    private NewOnAddressChangeListener onAddressChangeListener = null;
    /**
     * Shared placeholder list that gets its single "no data" entry when the top-level response
     * arrives.
     */
    private final List<ChoseCityBean> noData = new ArrayList<>();

    public NewChooseAddressWheel(Activity context, String regionId) {
        this.context = context;
        this.regionId = regionId;
        init();

        // The street wheel is shown only for regionId "1", so an empty regionId also hides it.
        if (!"1".equals(regionId))
            streetWheel.setVisibility(View.GONE);
        else
            streetWheel.setVisibility(View.VISIBLE);
        // Sends the top-level request; the wheels stay empty until the response arrives.
        bindData(regionId);
    }

    private void init() {
        layoutParams = context.getWindow().getAttributes();
        layoutInflater = context.getLayoutInflater();
        initView();
        initPopupWindow();
    }

    private void initView() {
        parentView = layoutInflater.inflate(R.layout.choose_city_layout, null);
        ButterKnife.bind(this, parentView);
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);
        // The street wheel gets no scroll listener because no level lies below it.
        provinceWheel.addScrollingListener(this);
        cityWheel.addScrollingListener(this);
        districtWheel.addScrollingListener(this);
    }

    private void initPopupWindow() {
        int h = Utils.getScreenHeight(context);
        // Full width and 40% of the screen height, for example 768 pixels on a 1920-pixel-high
        // screen.
        popupWindow = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (h * 0.4));
        // 软键盘弹出时调整窗口大小
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.anim_push_bottom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击popupwindow外屏幕其它地方不消失 popwindow消失监听方法
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the full alpha that show lowered to 0.6.
                layoutParams.alpha = 1f;
                context.getWindow().setAttributes(layoutParams);
                popupWindow.dismiss();
            }
        });
    }

    private void bindData(String regionId) {
        getDictionary("province", regionId);
    }

    /**
     * Builds the "all" entry placed at index 0 of each city, district and street list; its id "-2"
     * makes getDictionary clear the lower wheels instead of sending a request.
     */
    private ChoseCityBean newAllBean() {
        ChoseCityBean bean = new ChoseCityBean();
        bean.setRegionId("-2");
        bean.setRegionName("全部");
        return bean;
    }

    /**
     * Fills the city wheel from the selected province's cached children, then moves on to
     * districts; with no cached cities it requests them, and the response calls back here. Index 0
     * is the "all" entry, so when its child list is null this ends in getDictionary("district",
     * "-2"), which clears the district and street wheels.
     */
    private void updateCitiy() {
        int i = provinceWheel.getCurrentItem();
        List<ChoseCityBean> cList = province.get(i).getList();
        if (cList != null && cList.size() > 0) {
            cityWheel.setViewAdapter(new NewWheelAdapter(context, cList));
            // Resets the wheel to the first city, so the district step below works on entry 0.
            cityWheel.setCurrentItem(0);
            if (cList.get(0).getList() == null) {
                getDictionary("district", cList.get(0).getRegionId());
            } else
                updateDistrict();
        } else
            getDictionary("city", province.get(i).getRegionId());
    }


    /**
     * Same pattern one level down: the district wheel is filled from the selected city's cached
     * children, or a district request is sent. It returns early while the selected province has no
     * cities cached.
     */
    private void updateDistrict() {
        int i = provinceWheel.getCurrentItem();
        List<ChoseCityBean> list = this.province.get(i).getList();
        if (list == null) {
            return;
        }
        int j = cityWheel.getCurrentItem();
        List<ChoseCityBean> cityList = list.get(j).getList();
        if (cityList != null && cityList.size() > 0) {
            districtWheel.setViewAdapter(new NewWheelAdapter(context, cityList));
            districtWheel.setCurrentItem(0);
            if (cityList.get(0).getList() == null) {
                getDictionary("street", cityList.get(0).getRegionId());
            } else
                upDateStreets();
        } else
            getDictionary("district", list.get(j).getRegionId());

    }

    /**
     * Shows the selected district's streets, requesting them when none are cached; if the selected
     * city has no districts, the district and street wheels show the placeholder. It also runs
     * while the street wheel is hidden, so fourth-level requests are still sent.
     */
    private void upDateStreets() {
        int i = provinceWheel.getCurrentItem();
        int j = cityWheel.getCurrentItem();
        List<ChoseCityBean> list = province.get(i).getList().get(j).getList();
        if (list != null && list.size() > 0) {
            int k = districtWheel.getCurrentItem();
            List<ChoseCityBean> cList = list.get(k).getList();
            if (cList != null && cList.size() > 0) {
                streetWheel.setViewAdapter(new NewWheelAdapter(context, cList));
                streetWheel.setCurrentItem(0);
            } else {
                getDictionary("street", list.get(k).getRegionId());
            }
        } else {
            // Both wheels get the shared "no data" list, whose "-1" entry confirm ignores.
            districtWheel.setViewAdapter(new NewWheelAdapter(context, noData));
            streetWheel.setViewAdapter(new NewWheelAdapter(context, noData));
        }
    }

    public void show(View v) {
        // Dims the activity to 60% alpha while the popup is open.
        layoutParams.alpha = 0.6f;
        context.getWindow().setAttributes(layoutParams);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Preselects wheels by matching names case-insensitively, level by level, and returns at the
     * first empty argument. It only searches the cache: before the top-level response arrives,
     * province is empty and nothing changes, and lower levels match only if they were loaded
     * earlier.
     */
    public void defaultValue(String provinceStr, String city, String arae, String street) {
        if (TextUtils.isEmpty(provinceStr))
            return;
        for (int i = 0; i < province.size(); i++) {
            ChoseCityBean proBean = province.get(i);
            if (proBean != null) {
                if (proBean.getRegionName().equalsIgnoreCase(provinceStr)) {
                    provinceWheel.setCurrentItem(i);
                    if (TextUtils.isEmpty(city))
                        return;
                    List<ChoseCityBean> cList = proBean.getList();
                    for (int j = 0; cList != null && j < cList.size(); j++) {
                        ChoseCityBean cityBean = cList.get(j);
                        if (cityBean != null) {
                            if (cityBean.getRegionName().equalsIgnoreCase(city)) {
                                // The adapter is set again because the city wheel may still be
                                // showing another province's list.
                                cityWheel.setViewAdapter(new NewWheelAdapter(context, cList));
                                cityWheel.setCurrentItem(j);
                                // 县区
                                if (TextUtils.isEmpty(arae))
                                    return;
                                List<ChoseCityBean> aList = cityBean.getList();
                                for (int k = 0; k < aList.size(); k++) {
                                    ChoseCityBean areaBean = aList.get(k);
                                    if (areaBean != null) {
                                        if (areaBean.getRegionName().equalsIgnoreCase(arae)) {
                                            districtWheel.setViewAdapter(new NewWheelAdapter(context, aList));
                                            districtWheel.setCurrentItem(k);
                                            List<ChoseCityBean> streetList = areaBean.getList();
                                            // With no street name given and no streets cached, the
                                            // street wheel shows the placeholder.
                                            if (TextUtils.isEmpty(street) && streetList == null) {
                                                streetWheel.setViewAdapter(new NewWheelAdapter(context, noData));
                                                return;
                                            }
                                            // The loop does not stop at a match, so the last
                                            // matching entry ends up selected.
                                            for (int l = 0; streetList != null && l < streetList.size(); l++) {
                                                ChoseCityBean street1 = streetList.get(l);
                                                if (street1 != null) {
                                                    if (street1.getRegionName().equalsIgnoreCase(street)) {
                                                        streetWheel.setViewAdapter(new NewWheelAdapter(context, streetList));
                                                        streetWheel.setCurrentItem(l);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks the cache from the top: each pick's child list becomes the next level. A "no data"
     * (-1) or "all" (-2) pick gives null for that level, but its children are still read. With
     * regionId "1" or empty, the wheels map to province, city, district and street. Otherwise, for
     * regionId "5" and picks P, C, D with street pick S, the result is (null, P, C, S), or (null,
     * P, C, D) when D has no real street entry at that index. The listener is called even when
     * every value is null.
     */
    @OnClick(R.id.confirm_button)
    public void confirm() {
        if (onAddressChangeListener != null) {
            ChoseCityBean provinceInfo = null;
            ChoseCityBean cityInfo = null;
            ChoseCityBean districtInfo = null;
            ChoseCityBean streetInfo = null;

            int province_select = provinceWheel.getCurrentItem();
            int city_select = cityWheel.getCurrentItem();
            int district_select = districtWheel.getCurrentItem();
            int street_select = streetWheel.getCurrentItem();

            List<ChoseCityBean> cityList = null;
            List<ChoseCityBean> districtList = null;
            List<ChoseCityBean> streetList = null;

            // Each size check skips a level whose wheel index lies past its cached list, for
            // example while the wheel shows the placeholder that is not stored in the tree.
            if (province != null && province.size() > province_select) {
                provinceInfo = province.get(province_select);
                cityList = provinceInfo.getList();
                if ("-1".equals(provinceInfo.getRegionId()) || "-2".equals(provinceInfo.getRegionId())) {
                    provinceInfo = null;
                } else {
                    if (!Util.isEmpty(regionId) && !"1".equals(regionId)) {
                        cityInfo = provinceInfo;
                        provinceInfo = null;
                    }
                }
            }

            if (cityList != null && cityList.size() > city_select) {
                ChoseCityBean item = cityList.get(city_select);
                districtList = item.getList();
                if (!"-1".equals(item.getRegionId()) && !"-2".equals(item.getRegionId())) {
                    if (Util.isEmpty(regionId) || "1".equals(regionId)) {
                        cityInfo = item;
                    } else {
                        districtInfo = item;
                    }
                }
            }

            if (districtList != null && districtList.size() > district_select) {
                ChoseCityBean item = districtList.get(district_select);
                if (!"-1".equals(item.getRegionId()) && !"-2".equals(item.getRegionId())) {
                    if (!Util.isEmpty(regionId) && !"1".equals(regionId)) {
                        streetInfo = item;
                    } else {
                        districtInfo = item;
                    }
                }
                streetList = item.getList();
            }

            if (streetList != null && streetList.size() > street_select) {
                ChoseCityBean item = streetList.get(street_select);
                if (!"-1".equals(item.getRegionId()) && !"-2".equals(item.getRegionId())) {
                    streetInfo = item;
                }
            }
            onAddressChangeListener.onAddressChange(provinceInfo, cityInfo, districtInfo, streetInfo);
        }
        // Closes the popup whether or not a listener was set.
        cancel();
    }

    @OnClick(R.id.cancel_button)
    public void cancel() {
        popupWindow.dismiss();
    }

    public void setOnAddressChangeListener(NewOnAddressChangeListener onAddressChangeListener) {
        this.onAddressChangeListener = onAddressChangeListener;
    }

    /**
     * 根据regionId请求下级地区列表，并按type填充对应的滚轮
     *
     * @param type {province/city/district/street}
     */
    private void getDictionary(final String type, String regionId) {
        // The "all" entry (regionId "-2") has no lower levels, so the wheels below it show the
        // placeholder and nothing is asked for.
        if ("-2".equals(regionId)) {
            // What is cleared depends on type: "city" clears the city, district and street wheels,
            // "district" clears district and street, and "street" clears only the street wheel.
            if ("city".equals(type)) {
                cityWheel.setViewAdapter(new NewWheelAdapter(context, noData));
            }
            if (!"street".equals(type)) {
                districtWheel.setViewAdapter(new NewWheelAdapter(context, noData));
            }
            streetWheel.setViewAdapter(new NewWheelAdapter(context, noData));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("regionId", regionId);
        // Wheel positions are read when the request is sent, so results are stored under the items
        // that were selected then.
        final int p_request = provinceWheel.getCurrentItem();
        final int c_request = cityWheel.getCurrentItem();
        final int d_request = districtWheel.getCurrentItem();
        // Posts regionId, and the callback later fills the tree according to type. onFailure is
        // empty, so after a failed request the affected wheels keep their previous contents.
        LoadDataPostUtil.loadDataPost(context, "https://region-service.example/app/region/selectRegionById", params, new MyStringCallback(context, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int nowPage, String totalPgae, int dataNumber) {
                List<ChoseCityBean> data = new Gson().fromJson(response, new TypeToken<List<ChoseCityBean>>() {
                }.getType());
                List<ChoseCityBean> streetList;
                switch (type) {
                    case "province":
                        // An "all" entry with regionId "-2" is put at index 0 of every list that
                        // gets loaded; each list gets its own entry.
                        addressBean1 = new ChoseCityBean();
                        addressBean1.setRegionId("-2");
                        addressBean1.setRegionName("全部");
                        // The position is read before the new adapter is set. With the wheel at 0,
                        // this is the "all" entry, so the city request below stops at the "-2"
                        // branch and every lower wheel shows the placeholder.
                        int i = provinceWheel.getCurrentItem();
                        province.addAll(data);
                        province.add(0, addressBean1);
                        provinceWheel.setViewAdapter(new NewWheelAdapter(context, province));
                        ChoseCityBean bean = new ChoseCityBean();
                        bean.setRegionId("-1");
                        bean.setRegionName("暂无数据");
                        // noData receives its entry only here, so the placeholder list stays empty
                        // until this first response arrives.
                        noData.add(bean);
                        getDictionary("city", province.get(i).getRegionId());
                        break;
                    case "city":
                        int p_select = p_request;
                        // Cities are cached under the province selected when the request was sent,
                        // even if the wheel has moved since; updateCitiy then works from the
                        // current selection.
                        province.get(p_select).setList(data);
                        List<ChoseCityBean> cities = province.get(p_select).getList();
                        cities.add(0, newAllBean());
                        updateCitiy();
                        break;
                    case "district":
                        // An empty district result is not cached, so selecting this city again
                        // sends the same request again.
                        if ((data.size() == 0)) {
                            districtWheel.setViewAdapter(new NewWheelAdapter(context, noData));
                            streetWheel.setViewAdapter(new NewWheelAdapter(context, noData));
                            districtWheel.setCurrentItem(0);
                            streetWheel.setCurrentItem(0);
                        } else {
                            p_select = p_request;
                            int c_select = c_request;
                            province.get(p_select).getList().get(c_select).setList(data);
                            List<ChoseCityBean> district = province.get(p_select).getList().get(c_select).getList();
                            district.add(0, newAllBean());
                            updateDistrict();
                        }
                        break;
                    case "street":
                        p_select = p_request;
                        int c_select = c_request;
                        int d_select = d_request;
                        if (data.size() == 0) {
                            // An empty street result stores the shared placeholder list as the
                            // district's children. Later visits then show "no data" without a new
                            // request, and confirm skips its "-1" entry.
                            province.get(p_select).getList().get(c_select).getList().get(d_select).setList(noData);
                            streetWheel.setCurrentItem(0);
                        } else {
                            province.get(p_select).getList().get(c_select).getList().get(d_select).setList(data);
                            streetList = province.get(p_select).getList().get(c_select).getList().get(d_select).getList();
                            streetList.add(0, newAllBean());
                        }
                        upDateStreets();
                        break;
                }
            }

            @Override
            public void onFailure(String response, int nowPage, String totalPgae, int dataNumber) {
            }
        }));
    }

    @Override
    public void onScrollingStarted(MyWheelView wheel) {

    }

    @Override
    public void onScrollingFinished(MyWheelView wheel) {
        // Each finished scroll refreshes only the levels below the wheel that moved.
        if (wheel == provinceWheel) {
            updateCitiy();
        } else if (wheel == cityWheel) {
            updateDistrict();
        } else if (wheel == districtWheel) {
            upDateStreets();
        }
    }
}
