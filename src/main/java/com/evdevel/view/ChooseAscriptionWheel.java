/*
 * Shows a bottom popup with four linked wheels for picking a province, city, district and street,
 * and loads each level's children from a server only when they are first needed. The constructor
 * inflates and binds the layout, builds the popup, puts one root bean on the province wheel and
 * requests its children as the city level. When a wheel stops scrolling, the wheels below it are
 * rebuilt from the cached tree, or a request is posted whose reply is stored in the tree and then
 * redisplayed. The province list, the nested bean lists and the shared noData placeholder list
 * hold the state these steps share. confirm turns the wheel positions into beans, drops the
 * placeholder ids "-1" and "-2", and passes the beans to the listener.
 */
package com.evdevel.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.adapter.AscriptionWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.listener.NewOnAscriptionChangeListener;
import com.evdevel.view.wheelview.MyOnWheelScrollListener;
import com.evdevel.view.wheelview.MyWheelView;
import com.example.innovation.R;
import com.example.innovation.bean.AscriptionBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.LoadDataPostUtil;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the scroll listener for the province, city and district wheels. The street wheel is
 * the last level and has no listener, so only code ever fills it.
 */
public class ChooseAscriptionWheel implements MyOnWheelScrollListener {

    /**
     * ButterKnife.bind in initView fills these views, so they stay null until init has run.
     */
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

    private final Activity context;
    private PopupWindow popupWindow = null;
    private WindowManager.LayoutParams layoutParams = null;
    private LayoutInflater layoutInflater = null;

    /**
     * Holds the constructor's canCelectLowerId. "0" shows the street wheel. In confirm, an empty
     * value or "1" keeps each bean at its own level, and any other value moves every bean down one
     * level.
     */
    private String regionId = "";
    /**
     * Sent with every request. It becomes "1" when the stored roles include role 5.
     */
    private String govId = "";

    /**
     * Root of the cached tree. Each bean's list holds the children that getDictionary fetched for
     * it, so the tree goes province → city → district → street.
     */
    private final List<AscriptionBean> province = new ArrayList<>();
    private NewOnAscriptionChangeListener onAddressChangeListener = null;
    /**
     * Latest "All" bean (id "-2") built by a province or city reply. Street replies put this same
     * object at the head of their lists.
     */
    AscriptionBean addressBean1;
    /**
     * Placeholder beans with id "-1" that a wheel shows when a level has no children. Province and
     * city replies fill it.
     */
    private final List<AscriptionBean> noData = new ArrayList<>();


    /**
     * init has to run first, because the wheels are assigned during the binding inside it and the
     * street wheel is used right after.
     */
    public ChooseAscriptionWheel(Activity context, String canCelectLowerId, String govId) {
        this.context = context;
        this.regionId = canCelectLowerId;
        this.govId = govId;
        this.init();
        //不为"0"时隐藏街道级
        if (!"0".equals(canCelectLowerId)) {
            streetWheel.setVisibility(View.GONE);
        } else {
            streetWheel.setVisibility(View.VISIBLE);
        }

        // roleId is stored as a comma-separated list. With "3,5", the entry "5" matches, and both
        // the local and the field govId become "1" before the first request. An entry of "15" does
        // not match, because contains compares whole entries.
        String roleId = SharedPrefUtils.getString(context, "roleId", "-1");
        if (!TextUtils.isEmpty(roleId) && Arrays.asList(roleId.split(",")).contains("5")) {
            govId = "1";
            this.govId = "1";
        }
        // govId is passed as both the root id and the request govId, so the root bean's id equals
        // govId.
        bindData(govId, govId);
    }


    //初始化
    private void init() {
        // Keeps the activity window's attributes so that show can dim the window and the dismiss
        // listener can restore it.
        layoutParams = context.getWindow().getAttributes();
        layoutInflater = context.getLayoutInflater();
        this.initView();
        this.initPopupWindow();
    }

    private void initView() {
        parentView = layoutInflater.inflate(R.layout.choose_city_layout, null);
        //绑定控件
        ButterKnife.bind(this, parentView);

        //设置显示的item数
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);

        //设置滚动监听
        provinceWheel.addScrollingListener(this);
        cityWheel.addScrollingListener(this);
        districtWheel.addScrollingListener(this);
    }

    private void initPopupWindow() {
        //初始化弹出窗口
        popupWindow = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (Utils.getScreenHeight(context) * 0.4));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.anim_push_bottom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Sets the window back to full opacity after show dimmed it to 0.6.
                layoutParams.alpha = 1;
                context.getWindow().setAttributes(layoutParams);
                popupWindow.dismiss();
            }
        });
    }


    //先把省级放进去
    private void bindData(String id, String govId) {
        //将第一级的id放进去
        AscriptionBean item = new AscriptionBean();
        item.setId(id);
        item.setName(SharedPrefUtils.getString(context, "organizationName", ""));
        item.setType("province");
        province.add(item);
        provinceWheel.setViewAdapter(new AscriptionWheelAdapter(context, province));
        getDictionary("city", id, govId);
    }

    /**
     * Shows the selected province's cached cities and moves on to the first city. If the first
     * city has no list yet, its districts are fetched. If the province has no cities, or an empty
     * list, the cities are fetched and the reply calls back into this method.
     */
    private void updateCitiy() {
        //当滚动省级的时候，就应该刷新一次市级了
        int pCurrent = provinceWheel.getCurrentItem();
        List<AscriptionBean> cities = province.get(pCurrent).getList();
        if (cities != null && cities.size() > 0) {
            cityWheel.setViewAdapter(new AscriptionWheelAdapter(context, cities));
            cityWheel.setCurrentItem(0);
            //刷新选择的第一个市的县级
            if (cities.get(0).getList() == null) {
                getDictionary("district", cities.get(0).getId(), govId);
            } else {
                updateDistrict();
            }
        } else {
            getDictionary("city", province.get(pCurrent).getId(), govId);
        }
    }

    /**
     * Works like updateCitiy one level lower: shows the selected city's districts and moves on to
     * the first district's streets. Missing or empty lists trigger a fetch whose reply returns
     * here.
     */
    private void updateDistrict() {
        int pCurrent = provinceWheel.getCurrentItem();
        List<AscriptionBean> citys = province.get(pCurrent).getList();
        if (citys == null) return;
        int cCurrent = cityWheel.getCurrentItem();
        List<AscriptionBean> districts = citys.get(cCurrent).getList();
        if (districts != null && districts.size() > 0) {
            districtWheel.setViewAdapter(new AscriptionWheelAdapter(context, districts));
            districtWheel.setCurrentItem(0);
            if (districts.get(0).getList() == null) {
                getDictionary("street", districts.get(0).getId(), govId);
            } else {
                upDateStreets();
            }
        } else {
            getDictionary("district", citys.get(cCurrent).getId(), govId);
        }
    }

    /**
     * Shows the selected district's cached streets, or fetches them if there are none. When the
     * selected city has no districts, the district and street wheels both show the placeholder.
     */
    private void upDateStreets() {
        //如果没有街道也要设置一个空
        int pCurrent = provinceWheel.getCurrentItem();
        // Assumes the selected province already has a city list, which holds whenever this runs
        // after updateCitiy or updateDistrict has found one.
        List<AscriptionBean> district = province.get(pCurrent).getList().get(cityWheel.getCurrentItem()).getList();
        if (district != null && district.size() > 0) {
            int dCurrent = districtWheel.getCurrentItem();
            List<AscriptionBean> streets = district.get(dCurrent).getList();
            if (streets != null && streets.size() > 0) {
                streetWheel.setViewAdapter(new AscriptionWheelAdapter(context, streets));
                streetWheel.setCurrentItem(0);
            } else {
                getDictionary("street", district.get(dCurrent).getId(), govId);
            }
        } else {
            districtWheel.setViewAdapter(new AscriptionWheelAdapter(context, noData));
            streetWheel.setViewAdapter(new AscriptionWheelAdapter(context, noData));
        }

    }


    /**
     * Dims the activity window to 0.6 opacity, then slides the popup in at the bottom of the given
     * view's window.
     */
    public void show(View view) {

        //设置背景的透明度
        layoutParams.alpha = 0.6f;
        context.getWindow().setAttributes(layoutParams);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Selects each wheel by a case-insensitive name match, one level at a time, and stops at the
     * first empty name. It can only match levels that are already cached. Each match also puts
     * that level's list on its wheel. The province wheel's adapter is left as it is, because it
     * already shows this.province.
     */
    public void defaultValue(String province, String city, String ara, String street) {
        if (TextUtils.isEmpty(province)) return;
        for (int x = 0; x < this.province.size(); x++) {
            AscriptionBean provinceAddressBean = this.province.get(x);
            if (provinceAddressBean != null) {
                if (provinceAddressBean.getName().equalsIgnoreCase(province)) {
                    provinceWheel.setCurrentItem(x);
                    if (TextUtils.isEmpty(city)) return;

                    List<AscriptionBean> cityList = provinceAddressBean.getList();
                    for (int y = 0; y < cityList.size(); y++) {
                        AscriptionBean cityAddressBean = cityList.get(y);
                        if (cityAddressBean != null) {
                            if (cityAddressBean.getName().equalsIgnoreCase(city)) {
                                cityWheel.setViewAdapter(new AscriptionWheelAdapter(context, cityList));
                                cityWheel.setCurrentItem(y);

                                if (TextUtils.isEmpty(ara)) return;

                                List<AscriptionBean> arasList = cityAddressBean.getList();
                                for (int z = 0; z < arasList.size(); z++) {
                                    AscriptionBean arasAddressBean = arasList.get(z);
                                    if (arasAddressBean != null) {
                                        if (arasAddressBean.getName().equalsIgnoreCase(ara)) {
                                            districtWheel.setViewAdapter(new AscriptionWheelAdapter(context, arasList));
                                            districtWheel.setCurrentItem(z);
                                            List<AscriptionBean> streetList = arasAddressBean.getList();
                                            // No street list loaded: show the placeholder instead
                                            // of iterating.
                                            if (streetList == null) {
                                                streetWheel.setViewAdapter(new AscriptionWheelAdapter(context, noData));
                                                return;
                                            }
                                            for (int a = 0; a < streetList.size(); a++) {
                                                AscriptionBean streetAddressBean = streetList.get(a);
                                                if (streetAddressBean != null) {
                                                    // A null street name never matches, and when several
                                                    // streets match, the last one wins, because the loop
                                                    // does not stop.
                                                    if (streetAddressBean.getName().equalsIgnoreCase(street)) {
                                                        streetWheel.setViewAdapter(new AscriptionWheelAdapter(context, streetList));
                                                        streetWheel.setCurrentItem(a);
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


    @OnClick(R.id.confirm_button)
    public void confirm() {
        if (onAddressChangeListener != null) {
            int pCurrent = provinceWheel.getCurrentItem();
            int cCurrent = cityWheel.getCurrentItem();
            int dCurrent = districtWheel.getCurrentItem();
            int sCurrent = streetWheel.getCurrentItem();

            AscriptionBean provinceAddBean = null, cityAddBean = null, districtAddBean = null, streetAddBean = null;
            List<AscriptionBean> citysList = null, distictsList = null, streetList = null;

            //regionId为空或"1"时各级按原层级返回，否则整体下移一级
            if (province != null && province.size() > pCurrent) {
                provinceAddBean = province.get(pCurrent);
                citysList = provinceAddBean.getList();
                // Placeholder ids "-1" (no data) and "-2" (All) are never reported, so picking
                // "All" leaves that slot null.
                if (!"-1".equals(provinceAddBean.getId()) && !"-2".equals(provinceAddBean.getId())) {
                    if (!Util.isEmpty(this.regionId) && !"1".equals(this.regionId)) {
                        cityAddBean = provinceAddBean;
                        provinceAddBean = null;
                    }
                } else {
                    provinceAddBean = null;
                }
            }
            // Example with regionId "3": root R, city C and district D fill the slots as (null, R,
            // C, D). A real street S then replaces D, giving (null, R, C, S).
            if (citysList != null && citysList.size() > cCurrent) {
                AscriptionBean cityBean = citysList.get(cCurrent);
                distictsList = cityBean.getList();
                if (!"-1".equals(cityBean.getId()) && !"-2".equals(cityBean.getId())) {
                    if (Util.isEmpty(this.regionId) || "1".equals(this.regionId)) {
                        cityAddBean = cityBean;
                    } else {
                        districtAddBean = cityBean;
                    }
                }
            }
            if (distictsList != null && distictsList.size() > dCurrent) {
                AscriptionBean districtBean = distictsList.get(dCurrent);
                streetList = districtBean.getList();
                if (!"-1".equals(districtBean.getId()) && !"-2".equals(districtBean.getId())) {
                    if (Util.isEmpty(this.regionId) || "1".equals(this.regionId)) {
                        districtAddBean = districtBean;
                    } else {
                        streetAddBean = districtBean;
                    }
                }
            }
            // In the shifted case, a real street bean overwrites the bean the district step put in
            // streetAddBean.
            if (streetList != null && streetList.size() > sCurrent) {
                AscriptionBean streetBean = streetList.get(sCurrent);
                if (!"-1".equals(streetBean.getId()) && !"-2".equals(streetBean.getId())) {
                    streetAddBean = streetBean;
                }
            }
            onAddressChangeListener.onAddressChange(provinceAddBean, cityAddBean, districtAddBean, streetAddBean);
        }
        // Runs after the listener, or alone when no listener is set.
        cancel();
    }

    @OnClick(R.id.cancel_button)
    public void cancel() {
        popupWindow.dismiss();
    }

    @Override
    public void onScrollingStarted(MyWheelView wheel) {

    }

    @Override
    public void onScrollingFinished(MyWheelView wheel) {
        if (wheel == provinceWheel) {
            updateCitiy();
        } else if (wheel == cityWheel) {
            updateDistrict();
        } else if (wheel == districtWheel) {
            upDateStreets();
        }

    }

    public void setOnAddressChangeListener(NewOnAscriptionChangeListener onAddressChangeListener) {
        this.onAddressChangeListener = onAddressChangeListener;
    }


    /**
     * Posts id and govId and parses the reply as a list of beans. type says which level the reply
     * fills. A street reply is attached to the selection made when it was requested; other
     * replies to whatever is selected when they arrive.
     */
    private void getDictionary(final String type, String refId, String govId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", refId);
        map.put("govId", govId);
        // Only the street case reads these captured positions. The other cases read the wheels
        // again when the reply arrives.
        final int reqP = provinceWheel.getCurrentItem();
        final int reqC = cityWheel.getCurrentItem();
        final int reqD = districtWheel.getCurrentItem();
        LoadDataPostUtil.loadDataPost(context, "https://www.regionportal.example/gov/app/organizationAscription/getChildRegionMap", map, new MyStringCallback(context, new DealCallBacks() {
            @Override
            public void onSuccess(String data, int tag, String msg, int total) {
                // An empty reply body leaves the tree and the wheels unchanged.
                if (!Util.isEmpty(data)) {
                    List<AscriptionBean> tempList = (List<AscriptionBean>) new Gson().fromJson(data.toString(),
                            new TypeToken<List<AscriptionBean>>() {
                            }.getType());
                    try {
                        // If the stored positions no longer index into the tree, the
                        // IndexOutOfBoundsException is logged below instead of crashing. Other
                        // exceptions are not caught here.
                        switch (type) {
                            case "province":
                                addressBean1 = new AscriptionBean();
                                addressBean1.setId("-2");
                                addressBean1.setName("全部");
                                int currentPro = provinceWheel.getCurrentItem();
                                province.addAll(tempList);
                                // "All" is added only when the list holds more than one bean. With
                                // the root plus two fetched provinces, the size is 3, "All" goes
                                // to index 0 and the root moves to index 1.
                                if (province.size() != 1) {
                                    province.add(0, addressBean1);
                                }
                                provinceWheel.setViewAdapter(new AscriptionWheelAdapter(context, province));
                                AscriptionBean noDataAsc = new AscriptionBean();
                                noDataAsc.setId("-1");
                                noDataAsc.setName("暂无数据");
                                noData.add(noDataAsc);
                                getDictionary("city", province.get(currentPro).getId(), ChooseAscriptionWheel.this.govId);
                                break;
                            case "city":
                                addressBean1 = new AscriptionBean();
                                addressBean1.setId("-2");
                                addressBean1.setName("全部");
                                int currentC = provinceWheel.getCurrentItem();
                                AscriptionBean noDataAs2 = new AscriptionBean();
                                noDataAs2.setId("-1");
                                noDataAs2.setName("暂无数据");
                                noData.add(noDataAs2);
                                // Replaces the selected province's cities and puts "All" first.
                                // Because "All" has no list, updateCitiy then requests districts
                                // for id "-2".
                                province.get(currentC).setList(tempList);
                                province.get(currentC).getList().add(0, addressBean1);
                                updateCitiy();
                                break;
                            case "district":
                                // An empty district reply only shows placeholders. Nothing is
                                // stored, so returning to this city fetches again.
                                if (tempList.size() == 0) {
                                    districtWheel.setViewAdapter(new AscriptionWheelAdapter(context, noData));
                                    streetWheel.setViewAdapter(new AscriptionWheelAdapter(context, noData));
                                    districtWheel.setCurrentItem(0);
                                    streetWheel.setCurrentItem(0);
                                } else {
                                    int currPo = provinceWheel.getCurrentItem();
                                    int currCi = cityWheel.getCurrentItem();
                                    province.get(currPo).getList().get(currCi).setList(tempList);
                                    // Each district list gets its own "All" item.
                                    AscriptionBean districtAll = new AscriptionBean();
                                    districtAll.setId("-2");
                                    districtAll.setName("全部");
                                    province.get(currPo).getList().get(currCi).getList().add(0, districtAll);
                                    updateDistrict();
                                }
                                break;
                            case "street":
                                int currPos = reqP;
                                int currCs = reqC;
                                int currDs = reqD;
                                if (tempList.size() == 0) {
                                    // Stores the non-empty noData list itself as the district's
                                    // children, so later visits show the placeholder without
                                    // another request.
                                    province.get(currPos).getList().get(currCs).getList().get(currDs).setList(noData);
                                    streetWheel.setCurrentItem(0);
                                } else {
                                    province.get(currPos).getList().get(currCs).getList().get(currDs).setList(tempList);
                                    // Puts the "All" bean kept from the last province or city
                                    // reply at the head, reusing the same object each time.
                                    province.get(currPos).getList().get(currCs).getList().get(currDs).getList().add(0, addressBean1);
                                }
                                upDateStreets();
                                break;

                        }
                    } catch (IndexOutOfBoundsException e) {
                        Log.e("抛出异常", e.getMessage());
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(String errorMsg, int tag, String msg, int total) {
                // Shows the server's message as a short toast and leaves the wheels unchanged.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
