/*
 * Shows a bottom popup of up to four cascading wheels and reports the chosen beans to a listener.
 * The top-level list is fetched once by organization id. Each lower level is fetched only when its
 * parent is selected and has no children yet. Responses are stored in the nested `AscriptionBean`
 * tree rooted at `province`, and the update methods then reload the lower wheels from that tree.
 * When a wheel stops scrolling, the levels below it are reset. `confirm()` walks the selected
 * indices back through the tree, and `regionId` decides which level each wheel fills.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.adapter.AscriptionShopWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.listener.NewShopOnAscriptionChangeListener;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseShopAscriptionWheel implements MyOnWheelScrollListener {
    /**
     * Written only when a top-level list arrives: a "-2" bean that is put at index 0 unless the
     * list has exactly one entry.
     */
    AscriptionBean addressBean1;
    private final Activity context;
    @BindView(R.id.province_wheel)
    MyWheelView provinceWheel;
    @BindView(R.id.city_wheel)
    MyWheelView cityWheel;
    @BindView(R.id.district_wheel)
    MyWheelView districtWheel;
    @BindView(R.id.street_wheel)
    MyWheelView streetWheel;
    @BindView(R.id.cancel_button)
    TextView cancelButton;
    @BindView(R.id.confirm_button)
    TextView confirmButton;
    private View parentView;
    private PopupWindow popupWindow = null;
    private WindowManager.LayoutParams layoutParams = null;
    private LayoutInflater layoutInflater = null;
    /**
     * Besides street visibility, `confirm()` uses this: empty or "1" maps wheels straight to
     * province/city/district/street, and any other value shifts each wheel down one level.
     */
    private String regionId = "";
    /**
     * Passed to every child request, and overwritten with "1" when the stored role list contains
     * "5".
     */
    private String govId = "";
    /**
     * Root of the selection tree: each bean's `getList()` holds the next level, or null until it
     * is fetched, and wheel indices are read straight into these lists.
     */
    private final List<AscriptionBean> province = new ArrayList<AscriptionBean>();

    private NewShopOnAscriptionChangeListener onAddressChangeListener = null;

    /**
     * Placeholder list with one "-1" bean added per top-level load. It is shown in wheels that
     * have nothing to list, and it can also be attached as a district's street list.
     */
    private final List<AscriptionBean> noData = new ArrayList<>();

    public ChooseShopAscriptionWheel(Activity context, String regionId, String localGov
    ) {
        this.context = context;
        this.regionId = regionId; // the street wheel is only shown for "0"
        this.govId = localGov;
        // Must run before the visibility check, because `streetWheel` is only assigned once
        // `init()` binds the layout.
        init();
        if (!"0".equals(regionId)) {
            streetWheel.setVisibility(View.GONE);
        } else {
            streetWheel.setVisibility(View.VISIBLE);
        }
        // Example: a stored value "3,5" splits to ["3","5"], which contains "5", so `govId`
        // becomes "1". The default "-1" leaves it unchanged.
        String softRoleId = SharedPrefUtils.getString(context, "roleId", "-1");
        if (!TextUtils.isEmpty(softRoleId)) {
            List<String> split = Arrays.asList(softRoleId.split(","));
            if (split.contains("5")) {
                govId = "1";
            }
        }
        // Receives the original `localGov`, so the top-level request is not affected by the role
        // override above.
        bindData(regionId, localGov);
    }

    private void init() {
        // The same attributes object is kept and reused to dim and restore the activity window in
        // `show()` and on dismiss.
        layoutParams = context.getWindow().getAttributes();
        layoutInflater = context.getLayoutInflater();
        initView();
        initPopupWindow();
    }

    private void initView() {
        parentView = layoutInflater.inflate(R.layout.choose_city_layout, null);

        // Assigns the `@BindView` fields and the button click handlers from `parentView`. None of
        // those fields can be used before this call.
        ButterKnife.bind(this, parentView);
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);

        // Only three wheels report scrolling; the street wheel is the last level, so nothing
        // depends on it.
        provinceWheel.addScrollingListener(this);
        cityWheel.addScrollingListener(this);
        districtWheel.addScrollingListener(this);
    }

    private void initPopupWindow() {


        // The height is truncated to int. For example, a 1920-pixel screen gives (int) 768.0 =
        // 768.
        popupWindow = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT, (int) (Utils.getScreenHeight(context) * .4));

        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.anim_push_bottom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        // Focusable, so the popup takes key input while shown. Outside touches are not set to
        // dismiss it, so it closes through the buttons or by being dismissed in code.
        popupWindow.setFocusable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity, undoing the 0.6 dim applied in `show()`, whichever way
                // the popup was closed.
                layoutParams.alpha = 1f;
                context.getWindow().setAttributes(layoutParams);
                popupWindow.dismiss();
            }
        });
    }

    private void bindData(String regionId, String governmentId) {
        // `regionId` is not used here; only the organization id goes into the request.
        getSuerId(governmentId);

    }


    /**
     * update city
     */
    private void updateCitiy() {
        // Requires `province` to be loaded, because the wheel index is read straight into it.
        int pCurrent = provinceWheel.getCurrentItem();
        List<AscriptionBean> city = province.get(pCurrent).getList();
        if (city != null && city.size() > 0) {
            cityWheel.setViewAdapter(new AscriptionShopWheelAdapter(context, city));
            cityWheel.setCurrentItem(0);
            // After a fetch, the first city is always the "-2" head bean with no children. Its
            // districts are requested, and the response continues the cascade through
            // `updateDistrict()`.
            if (city.get(0).getList() == null) {
                getDictionary("district", city.get(0).getId(), govId);
                return;
            }
            updateDistrict();
        } else {
            // Cities are not loaded yet. The "city" response attaches them and calls this method
            // again.
            getDictionary("city", province.get(pCurrent).getId(), govId);
        }

    }

    /**
     * update district
     */
    private void updateDistrict() {
        int pCurrent = provinceWheel.getCurrentItem();
        List<AscriptionBean> cityBean = province.get(pCurrent).getList();
        // Cities are still loading, so there is nothing to show yet.
        if (cityBean == null) {
            return;
        }
        // The index comes from the city wheel as it is now, so `updateCitiy()` must have set its
        // adapter and reset it to 0 first.
        int cCurrent = cityWheel.getCurrentItem();
        List<AscriptionBean> district = cityBean.get(cCurrent).getList();

        if (district != null && district.size() > 0) {
            districtWheel.setViewAdapter(new AscriptionShopWheelAdapter(context, district));
            districtWheel.setCurrentItem(0);
            if (district.get(0).getList() == null) {
                // The response continues the cascade through `upDateStreets()`.
                getDictionary("street", district.get(0).getId(), govId);
                return;
            }
            upDateStreets();
        } else {
            getDictionary("district", cityBean.get(cCurrent).getId(), govId);
        }
    }

    /**
     * update streets
     */
    private void upDateStreets() {
        int pCurrent = provinceWheel.getCurrentItem();
        List<AscriptionBean> cityList = province.get(pCurrent).getList();
        if (cityList == null) {
            return;
        }

        int ci = cityWheel.getCurrentItem();
        List<AscriptionBean> districtList = cityList.get(ci).getList();

        // Empty or null district lists show the placeholder in both lower wheels instead of
        // requesting anything.
        if (districtList != null && districtList.size() > 0) {
            int di = districtWheel.getCurrentItem();


            List<AscriptionBean> streetList = districtList.get(di).getList();
            if (streetList != null && streetList.size() > 0) {
                streetWheel.setViewAdapter(new AscriptionShopWheelAdapter(context, streetList));
                streetWheel.setCurrentItem(0);
            } else {
                getDictionary("street", districtList.get(di).getId(), govId);
            }
        } else {
            districtWheel.setViewAdapter(new AscriptionShopWheelAdapter(context, noData));
            streetWheel.setViewAdapter(new AscriptionShopWheelAdapter(context, noData));
        }


    }

    /**
     * show popupwindow
     */
    public void show(View view) {
        // Dims the activity to 60% behind the popup. The anchor view only supplies the window, and
        // the popup is pinned to the bottom edge.
        layoutParams.alpha = 0.6f;
        context.getWindow().setAttributes(layoutParams);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Initialized the name of the city
     */
    public void defaultValue(String province, String city, String area, String street) {
        // Works only on levels already loaded and fetches nothing. It stops at the first empty
        // name or unloaded list, and it matches names case-insensitively.
        if (TextUtils.isEmpty(province)) {
            return;
        }
        for (int i = 0; i < this.province.size(); i++) {
            AscriptionBean provinceName = this.province.get(i);

            if (provinceName != null && provinceName.getName().equalsIgnoreCase(province)) {
                provinceWheel.setCurrentItem(i);

                if (TextUtils.isEmpty(city)) {
                    return;
                }
                List<AscriptionBean> cityBeanList = provinceName.getList();
                if (cityBeanList == null) {
                    return;
                }


                for (int j = 0; j < cityBeanList.size(); j++) {
                    AscriptionBean cityBean = cityBeanList.get(j);
                    if (cityBean != null && cityBean.getName().equalsIgnoreCase(city)) {
                        cityWheel.setViewAdapter(new AscriptionShopWheelAdapter(context, cityBeanList));
                        cityWheel.setCurrentItem(j);

                        if (TextUtils.isEmpty(area)) {
                            return;
                        }
                        List<AscriptionBean> districtList = cityBean.getList();
                        if (districtList == null) {
                            return;
                        }


                        for (int k = 0; k < districtList.size(); k++) {
                            AscriptionBean disctrictName = districtList.get(k);
                            if (disctrictName != null && disctrictName.getName().equalsIgnoreCase(area)) {
                                districtWheel.setViewAdapter(new AscriptionShopWheelAdapter(context, districtList));
                                districtWheel.setCurrentItem(k);

                                List<AscriptionBean> streetBeanList = disctrictName.getList();
                                // Example: no street is given and the district has no street list,
                                // so the street wheel shows the "-1" placeholder instead of old
                                // entries.
                                if (TextUtils.isEmpty(street) && streetBeanList == null) {
                                    streetWheel.setViewAdapter(new AscriptionShopWheelAdapter(context, noData));
                                    return;
                                }
                                if (streetBeanList == null) {
                                    return;
                                }
                                for (int l = 0; l < streetBeanList.size(); l++) {
                                    AscriptionBean streetBean = streetBeanList.get(l);
                                    if (streetBean != null && streetBean.getName().equalsIgnoreCase(street)) {
                                        streetWheel.setViewAdapter(new AscriptionShopWheelAdapter(context, streetBeanList));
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

    @OnClick(R.id.confirm_button)
    public void confirm() {
        // With no listener, nothing is computed, but the popup is still dismissed below.
        if (null != onAddressChangeListener) {
            AscriptionBean province = null;
            AscriptionBean city = null;
            AscriptionBean district = null;
            AscriptionBean street = null;
            int pCurrent = provinceWheel.getCurrentItem();
            int cCurrent = cityWheel.getCurrentItem();
            int dCurrent = districtWheel.getCurrentItem();
            int sCurrent = streetWheel.getCurrentItem();

            List<AscriptionBean> cityList = null;
            List<AscriptionBean> districtList = null;
            List<AscriptionBean> streetList = null;

            // The size checks keep an index from an empty or smaller adapter from reading out of
            // range.
            if (this.province != null && this.province.size() > pCurrent) {
                province = this.province.get(pCurrent);

                //  depend on regionid 看选择到哪级
                cityList = province.getList();
                // "-1" (placeholder) and "-2" (head bean) mean no choice at this level. The bean's
                // children are still read, so lower wheels can supply the result.
                if ("-1".equals(province.getId()) || "-2".equals(province.getId())) {
                    province = null;
                } else if (!Util.isEmpty(regionId) && !"1".equals(regionId)) {
                    city = province;
                    province = null;
                }
            }
            if (cityList != null && cityList.size() > cCurrent) {
                AscriptionBean cityBean = cityList.get(cCurrent);
                districtList = cityBean.getList();
                // The same skip rule applies. With regionId "0", the second wheel fills district
                // instead of city.
                if (!"-1".equals(cityBean.getId()) && !"-2".equals(cityBean.getId())) {
                    if (Util.isEmpty(regionId) || "1".equals(regionId)) {
                        city = cityBean;
                    } else {
                        district = cityBean;
                    }
                }
            }

            if (districtList != null && districtList.size() > dCurrent) {
                AscriptionBean districtBean = districtList.get(dCurrent);
                streetList = districtBean.getList();
                if (!"-1".equals(districtBean.getId()) && !"-2".equals(districtBean.getId())) {
                    // In the shifted mapping, the third wheel is the street level. A real
                    // fourth-wheel selection below overrides it.
                    if (!Util.isEmpty(regionId) && !"1".equals(regionId)) {
                        street = districtBean;
                    } else {
                        district = districtBean;
                    }
                }
            }

            if (streetList != null && streetList.size() > sCurrent) {
                AscriptionBean streetBean = streetList.get(sCurrent);
                if (!"-1".equals(streetBean.getId()) && !"-2".equals(streetBean.getId())) {
                    street = streetBean;
                }
            }


            onAddressChangeListener.onAddressChange(province, city, district, street);
        }

        // Called after notifying, so the dismiss listener restores the window dim on both confirm
        // and cancel.
        cancel();
    }

    @OnClick(R.id.cancel_button)
    public void cancel() {
        popupWindow.dismiss();
    }

    public void setOnAddressChangeListener(NewShopOnAscriptionChangeListener onAddressChangeListener) {
        this.onAddressChangeListener = onAddressChangeListener;
    }

    // 获取监管id
    private void getSuerId(String governmentId) {
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", governmentId);
        LoadDataPostUtil.loadDataPost(context, "https://www.supervision.example/gov/app/sysOrganizationDsfxg/getSuperviseList", params, new MyStringCallback(context, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int count, String msg, int code) {
                //创建 获取 解析器
                Gson gson = new Gson();
                //类型
                Type type = new TypeToken<List<AscriptionBean>>() {
                }.getType();
                //使用gson获取list集合数据
                List<AscriptionBean> addressResultBeans = gson.fromJson(response, type);
                // A null parse result leaves the wheels empty, and no child request is made.
                if (addressResultBeans == null) return;
                for (int i = 0; i < addressResultBeans.size(); i++) {
                    // Copies `superviseId` into `id`, because child requests and `confirm()` both
                    // read `getId()`.
                    addressResultBeans.get(i).setId(addressResultBeans.get(i).getSuperviseId());
                }
                addressBean1 = new AscriptionBean();
                addressBean1.setId("-2");
                addressBean1.setName("全部");
                // Read before the list changes. The wheel has no entries yet, so this is normally
                // 0, which is the new head bean.
                int pCurrent = provinceWheel.getCurrentItem();
                province.addAll(addressResultBeans);
                // A single result is listed on its own. Otherwise a "-2" head is put in front.
                // Example: three results give four entries with "-2" at index 0; an empty result
                // gives only the "-2" entry.
                if (province.size() != 1) {
                    province.add(0, addressBean1);
                }

                provinceWheel.setViewAdapter(new AscriptionShopWheelAdapter(context, province));
                AscriptionBean addressBean = new AscriptionBean();
                addressBean.setId("-1");
                addressBean.setName("暂无数据");
                noData.add(addressBean);
                // Starts the cascade by loading the children of whichever top entry is selected.
                // If that is the "-2" head, its id "-2" is sent.
                getDictionary("city", province.get(pCurrent).getId(), govId);

            }

            @Override
            public void onFailure(String response, int count, String msg, int code) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Fetches the children of id, and type decides which level receives them. The results are
     * attached to the items selected when the response arrives; district results are dropped if
     * the selected city no longer matches id. An empty response body is ignored.
     */
    private void getDictionary(final String type, final String id, String governmentId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        LoadDataPostUtil.loadDataPost(context, "https://www.supervision.example/gov/app/organizationAscription/getChildRegionMap", params, new MyStringCallback(context, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int count, String msg, int code) {
                // An empty body changes nothing, so the wheels keep what they showed before.
                if (!Util.isEmpty(response)) {
                    //创建 获取 解析器
                    Gson gson = new Gson();
                    //类型
                    Type listType = new TypeToken<List<AscriptionBean>>() {
                    }.getType();
                    //使用gson获取list集合数据
                    List<AscriptionBean> addressResultBeans = gson.fromJson(response, listType);


                    switch (type) {
                        case "province":
                            addressBean1 = new AscriptionBean();
                            addressBean1.setId("-2");
                            addressBean1.setName("全部");
                            int pCurrent = provinceWheel.getCurrentItem();
                            province.addAll(addressResultBeans);
                            if (province.size() != 1) {
                                province.add(0, addressBean1);
                            }

                            provinceWheel.setViewAdapter(new AscriptionShopWheelAdapter(context, province));
                            AscriptionBean addressBean = new AscriptionBean();
                            addressBean.setId("-1");
                            addressBean.setName("暂无数据");
                            noData.add(addressBean);
                            getDictionary("city", province.get(pCurrent).getId(), govId);
                            break;
                        case "city":
                            int pCurrent1 = provinceWheel.getCurrentItem();
                            // Attached to whichever top item is selected when the response
                            // arrives, even if the user has scrolled since the request.
                            province.get(pCurrent1).setList(addressResultBeans);
                            // Each list below the top level is headed by its own "-2" bean.
                            province.get(pCurrent1).getList().add(0, newAllBean());

                            updateCitiy();

                            break;
                        case "district":
                            // Nothing is stored on the city, so selecting it again asks the server
                            // again.
                            if (addressResultBeans.size() == 0) {
                                districtWheel.setViewAdapter(new AscriptionShopWheelAdapter(context, noData));
                                streetWheel.setViewAdapter(new AscriptionShopWheelAdapter(context, noData));
                                districtWheel.setCurrentItem(0);
                                streetWheel.setCurrentItem(0);
                                break;
                            }
                            int pCurrent2 = provinceWheel.getCurrentItem();
                            int cCurrent2 = cityWheel.getCurrentItem();
                            List<AscriptionBean> cityList2 = province.get(pCurrent2).getList();
                            // The selected city changed while the request was in flight, so this
                            // response is dropped.
                            if (cityList2 == null || !id.equals(cityList2.get(cCurrent2).getId())) {
                                break;
                            }
                            province.get(pCurrent2).getList().get(cCurrent2).setList(addressResultBeans);
                            province.get(pCurrent2).getList().get(cCurrent2).getList().add(0, newAllBean());


                            updateDistrict();

                            break;
                        case "street":
                            int pCurrent3 = provinceWheel.getCurrentItem();
                            int cCurrent3 = cityWheel.getCurrentItem();
                            int dCurrent3 = districtWheel.getCurrentItem();
                            if (addressResultBeans.size() == 0) {
                                // Storing the shared placeholder list gives the district a
                                // non-empty street list, so later visits show "-1" without another
                                // request.
                                province.get(pCurrent3).getList().get(cCurrent3).getList().get(dCurrent3).setList(noData);
                                streetWheel.setCurrentItem(0);
                            } else {
                                province.get(pCurrent3).getList().get(cCurrent3).getList().get(dCurrent3).setList(addressResultBeans);
                                province.get(pCurrent3).getList().get(cCurrent3).getList().get(dCurrent3).getList().add(0, newAllBean());
                            }


                            upDateStreets();
                            break;
                    }


                }
            }

            @Override
            public void onFailure(String response, int count, String msg, int code) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private AscriptionBean newAllBean() {
        // A new instance is made for each list so every level has its own head. `confirm()` treats
        // the "-2" id as no selection.
        AscriptionBean allBean = new AscriptionBean();
        allBean.setId("-2");
        allBean.setName("全部");
        return allBean;
    }

    @Override
    public void onScrollingStarted(MyWheelView details) {

    }

    @Override
    public void onScrollingFinished(MyWheelView details) {
        // Compared by identity. Each branch reloads the level below, which then cascades down and
        // resets the lower wheels to index 0.
        if (details == provinceWheel) {
            updateCitiy();
        } else if (details == cityWheel) {
            updateDistrict();
        } else if (details == districtWheel) {
            upDateStreets();
        }

    }
}
