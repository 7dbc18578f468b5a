/*
 * Lets the user pick a location on an AMap map and returns its latitude, longitude and address
 * text to the calling screen with result code 16. The device fix from CustomLocationListener,
 * reverse geocoding of map taps, and picks from a debounced POI keyword search all write the same
 * state: currentLatitude, currentLongitude and address. After each write, initMarker redraws the
 * map around that state. When the intent sets isLimitRange, the first usable fix (location)
 * becomes the centre for the tap range check, the POI result filter and the drawn circle. The
 * fields isGetLocation and oldTime decide when edits in the address box start a POI search.
 */
package com.example.innovation.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.innovation.R;
import com.example.innovation.adapter.AddressResultAdapter;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.location.CustomLocationListener;
import com.example.innovation.utils.SystemUtil;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityMapChossing extends BaseActivity implements CustomLocationListener.GetLocationListener{
    private final String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    private MapView mMapView = null;
    private EditText edt_address;
    private EditText edt_space;
    private Button btn_range;
    private AddressResultAdapter mResultAdpter = null;
    private GeocodeSearch mSearch = null;
    private ListView mLvContainer;
    private Button mBtLocation;
    private LinearLayout ll_range_hunt;
    private LinearLayout llRange;
    private CustomLocationListener locationListner = null; // 定位类

    private TextView tvSave;
    private AMap mBaiduMap;
    private int[] mRangeKeyData = null;
    private List<String> mRangeValueData = null;

    private String address;    // 地址

    /**
     * Gate for the debounced search. It is cleared before the code itself writes the address box
     * (map tap, location button, list pick), so that write's delayed runnable does no search and
     * only sets the flag back to true.
     */
    private boolean isGetLocation = false;
    private Marker marker;

    /**
     * A value of 0.0 on both axes means no point is chosen yet; several checks below test for it.
     * These two values are what the save button returns.
     */
    private double currentLatitude = 0.0;
    private double currentLongitude = 0.0;

    /**
     * Time of the last edit in the address box; each delayed runnable compares against it to see
     * whether typing has stopped.
     */
    private long oldTime;
    private PopupWindow addressPopupWindow;
    private ProgressDialog progressDialog;
    private String keywords;
    private AMapLocation location;
    private PoiSearch mPoiSearch;
    private PoiSearch.Query query;
    /**
     * Read from the intent; when true, taps and POI results farther than radius metres from the
     * stored fix are rejected and a circle is drawn.
     */
    private boolean isLimitRange;
    /**
     * Metres, as compared with AMapUtils.calculateLineDistance; the default 1000*500 is 500000 m
     * and is replaced by the intent extra "radius" when present.
     */
    private int radius = 1000*500;
    /**
     * The "address" intent extra; the first fix uses it in place of the device address as the
     * starting search keyword, and it gates the "not found" toast for a null POI result.
     */
    private String chosedaddress;
    String cityName;

    // 输入停止后延时发起的搜索
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What 0 is sent only by the debounce runnable in the address watcher, so a search
            // runs on the main thread once typing has paused.
            if (msg.what == 0) {
                searchAddress();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    /**
     * Passes the saved state on to the map view, which must already be assigned by initView() when
     * this line is reached.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);


        mMapView.onCreate(savedInstanceState); //此方法必须重写
    }

    @Override
    void initView() {
        // The dialog stays open from the first location request until a fix with coordinates, a
        // reverse geocode result or a failure closes it.
        progressDialog = ShowDialog(R.string.please_wait);
        tvSave = findViewById(R.id.tv_save);
        tvSave.setText(getResources().getString(R.string.ok));
        tvSave.setVisibility(View.VISIBLE);
        chosedaddress = getIntent().getStringExtra("address");
        isLimitRange = getIntent().getBooleanExtra("isLimitRange",false);
        // Same default as the field, so a caller that omits the extra gets the 500000 m range.
        radius = getIntent().getIntExtra("radius",1000*500);

        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        // Starting zoom before any fix; initMarker later moves the camera to zoom 18.
        float zoomLevel = 17;
        mBaiduMap.moveCamera(com.amap.api.maps.CameraUpdateFactory.zoomTo(zoomLevel));
        // The GeocodeSearch constructor declares a checked AMapException; it is rethrown unchecked
        // so the screen stops here and never runs on with a null mSearch.
        try {
            mSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            throw new RuntimeException(e);
        }
        // One listener serves every reverse geocode request: map taps and device fixes that came
        // without address text.
        mSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult reverseGeoCodeResult, int i) {
                // The location button, disabled when the request started, is turned back on even
                // when there is no result, so the user can try again.
                mBtLocation.setEnabled(true);
                if (reverseGeoCodeResult == null) {
                    if (!isFinishing()){
                        progressDialog.cancel();
                    }
                    ToastUtil.showToast(nowActivity, "抱歉，未能找到结果");
                    return;
                }
                mBtLocation.setEnabled(true);
                mBtLocation.setBackgroundResource(R.mipmap.ic_my_location);
                address = reverseGeoCodeResult.getRegeocodeAddress().getFormatAddress();
                edt_address.setText(address);
                // The coordinates come from the query point, that is the tapped point or the
                // device fix, not from a point in the result, so the marker sits exactly where the
                // request was made.
                currentLatitude = reverseGeoCodeResult.getRegeocodeQuery().getPoint().getLatitude();
                currentLongitude = reverseGeoCodeResult.getRegeocodeQuery().getPoint().getLongitude();
                initMarker(currentLatitude, currentLongitude);
                if (!isFinishing()){
                    progressDialog.cancel();
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geoCodeResult, int i) {
                if (geoCodeResult == null) {
                    ToastUtil.showToast(nowActivity, "未找到输入的位置");
                    return;
                }
                // The address text is the name that was searched for, and the first entry of the
                // result list supplies the coordinates.
                address = geoCodeResult.getGeocodeQuery().getLocationName();
                edt_address.setText(address);
                currentLatitude = geoCodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLatitude();
                currentLongitude = geoCodeResult.getGeocodeAddressList().get(0).getLatLonPoint().getLongitude();
                initMarker(currentLatitude, currentLongitude);
            }
        });

        // Created once here; the location button and the retry paths in onGetLocationSuccess reuse
        // the same listener.
        if (locationListner == null) {
            locationListner = new CustomLocationListener(this, this);
        }
        mRangeKeyData = getResources().getIntArray(R.array.range_key);
        mRangeValueData = Arrays.asList(getResources().getStringArray(R.array.range_value));

        tvTitle.setText("选择位置");
        edt_address = findViewById(R.id.edt_address);
        edt_space = findViewById(R.id.edt_space);
        mBtLocation = findViewById(R.id.btn_my_location);
        btn_range = findViewById(R.id.btn_range);
        ll_range_hunt = findViewById(R.id.ll_range_hunt);
        llRange = findViewById(R.id.llRange);
        // The range search bar is shown and the range panel hidden; the POI popup drops down under
        // ll_range_hunt.
        ll_range_hunt.setVisibility(View.VISIBLE);
        llRange.setVisibility(View.GONE);
        mBtLocation.setSelected(false);
        mBtLocation.setOnClickListener(this);
        btn_range.setOnClickListener(this);
        // 发起定位，设置定位回调监听
        progressDialog.show();
        // The result arrives in onGetLocationSuccess or onGetLocationFail.
        locationListner.getMyLocation();

        //空格输入

        edt_space.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit in the space box redraws the marker and re-centres the camera, but only
                // once a point and an address exist.
                if (currentLatitude!=0 && currentLongitude!=0 && !TextUtils.isEmpty(address))
                {
                    initMarker(currentLatitude, currentLongitude);
                }

            }
        });

        // 编辑框字符改变监听 停止输入2秒后发起搜索
        edt_address.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Each edit stores the trimmed keywords and stamps oldTime; every edit posts its
                // own runnable, and only the last one of a burst can pass the elapsed-time check.
                keywords = s.toString().trim();
                oldTime = System.currentTimeMillis();
                // Clearing the box while the popup is open closes it at once and posts no
                // runnable, so no search runs on empty text.
                if (TextUtils.isEmpty(s.toString()) && addressPopupWindow != null &&
                        addressPopupWindow.isShowing()) {
                    addressPopupWindow.dismiss();
                } else {
                    // Example: edits at t=0 ms and t=1500 ms. The first runnable fires at 2000 and
                    // sees 500 ms since the last edit, so it skips; the second fires at 3500, sees
                    // 2000 ms, and sends the search message.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isGetLocation && (System.currentTimeMillis() - oldTime) >= 2000 &&
                                    !TextUtils.isEmpty(s.toString())) {
                                handler.sendEmptyMessage(0);
                            }
                            // Runs after the check, so a write made by the code with the flag
                            // cleared skips one search and then re-arms searching for the user's
                            // next edit.
                            isGetLocation = true;
                        }
                    }, 2000);
                }
            }
        });

        ///地图中心移动  用来实时坐标
        mBaiduMap.addOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            // Both positions are kept per listener instance across callbacks for one camera
            // movement.
            LatLng  startLng;
            LatLng finishLng;

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // This is taken at the first camera step of a movement and cleared at finish, so
                // at finish it holds the point where the movement started.
                if (startLng == null) {
                    startLng = cameraPosition.target;
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

                finishLng = cameraPosition.target;
                // A tap that moves nothing, or a finish with no earlier change step, leaves the
                // button state alone.
                if (startLng != null && finishLng != null) {
                    if (startLng.latitude != finishLng.latitude || startLng.longitude != finishLng.longitude) {
                        // 从Projection获取的位置变化更加精确
                        Projection projection = mBaiduMap.getProjection();
                        // The check uses screen pixels instead of raw degrees, so tiny float
                        // differences in the target do not count as movement.
                        Point startPoint = projection.toScreenLocation(startLng);
                        Point finishPoint = projection.toScreenLocation(finishLng);
                        double distance3 = Math.abs(finishPoint.x - startPoint.x);
                        double distance4 = Math.abs(finishPoint.y - startPoint.y);
                        // Only a shift of more than 1 pixel on either axis counts. For example,
                        // start (100,200) and finish (100,201) give a difference of 1, which is
                        // not a move.
                        if (distance3 > 1 || distance4 > 1) {
                            Log.i("onMapStatusChangeFinish", "地图已经移动");
                            mBtLocation.setEnabled(true);
                            mBtLocation.setBackgroundResource(R.mipmap.ic_my_location);
                        }
                    }
                }
                // Cleared on every finish so the next movement records its own start.
                startLng = null;
            }
        });


        mBaiduMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(final LatLng latLng) {
                // Taps are ignored until a fix is stored, since the range check and the later
                // range circle both need it.
                if (location != null) {
                    if (isLimitRange) {
                        // Straight-line metres between the tap and the stored fix. With the
                        // default radius, a tap 600 km away is rejected with a toast and nothing
                        // on the map changes.
                        double distance = AMapUtils.calculateLineDistance(latLng, new LatLng(location.getLatitude(), location.getLongitude()));
                        if (distance <= radius) {//限定选择范围则内的逻辑
                            isGetLocation = false;
                            mBtLocation.setEnabled(false);
                            progressDialog.show();
                            // The old marker and circle are removed now; onRegeocodeSearched draws
                            // the new ones through initMarker.
                            mBaiduMap.clear();
                            // 200 is the search radius in metres around the tapped point for the
                            // reverse geocode lookup.
                            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200,
                                    GeocodeSearch.AMAP);
                            mSearch.getFromLocationAsyn(query);

                        } else {
                            ToastUtil.showToast(nowActivity, "超过当前所在位置周围"+radius+"米范围外无法选择");
                        }
                    } else {
                        isGetLocation = false;
                        mBtLocation.setEnabled(false);
                        progressDialog.show();
                        mBaiduMap.clear();
                        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200,
                                GeocodeSearch.AMAP);
                        mSearch.getFromLocationAsyn(query);
                    }
                }

            }
        });
        mBaiduMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The title is set on a freshly inflated view each time, using the current
                // address.
                View view = LayoutInflater.from(nowActivity).inflate(R.layout.activity_strac,null);
                TextView tvAddressTitle = view.findViewById(R.id.tv_map_title);
                tvAddressTitle.setText(address);
                // Returning true consumes the click, so the map does not run its default marker
                // click handling.
                return true;
            }
        });
    }

    @Override
    void setOnListener()
    {
        tvSave.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_chose_address_map;
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // The box text is read into address on every click, so typed edits are what the save
        // button returns even when no search ran.
        address = edt_address.getText().toString();
        switch (v.getId()) {
            case R.id.btn_my_location:
                isGetLocation = false;
                mBtLocation.setEnabled(false);
                progressDialog.show();
                locationListner.getMyLocation();
                break;
            case R.id.tv_save://发送地址
                if (!TextUtils.isEmpty(address))
                {
                    Intent intent = new Intent();

                    intent.putExtra("latitudem",currentLatitude);
                    intent.putExtra("longitudem",currentLongitude);
                    intent.putExtra("address",address);
                    // Extras "latitudem", "longitudem" and "address" carry the result; the
                    // coordinates may still be 0.0 if the text was typed without choosing a point.
                    setResult(16,intent);
                    finish();
                }
                else
                {
                    ToastUtil.showToast(nowActivity, "地址不能为空");
                }
                break;
            default:
                break;
        }
    }
    private void searchAddress() {
        // Without a stored fix there is no search centre, so the search is skipped without a
        // message.
        if (location != null) {
            query = new PoiSearch.Query(keywords, "", "");//第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
            query.setPageSize(10);// 设置每页最多返回多少条poiitem
            query.setPageNum(0);//设置查询页码
            query.setLocation(new LatLonPoint(location.getLatitude(), location.getLongitude()));//设置中心点
            // With the centre set from the stored fix, the search is limited to that area; only
            // the first page of at most 10 POIs is requested.
            query.setCityLimit(true);//设置是否只搜索指定范围

            try {
                mPoiSearch = new PoiSearch(this, query);
                mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int i) {

                    }

                    @Override
                    public void onPoiSearched(PoiResult poiResult, int i) {//POI信息查询回调方法
                        // A null result only raises a toast when both the keyword and the caller's
                        // starting address are non-empty.
                        if (poiResult == null) {
                            if (!TextUtils.isEmpty(keywords)&&!TextUtils.isEmpty(chosedaddress)) {
                                ToastUtil.showToastMessageString(nowActivity, "未找到结果", 1);
                            }
                        } else {
                            List<SuggestionCity> cityList = poiResult.getSearchSuggestionCitys();
                            if (cityList == null) {
                                cityList = new ArrayList<SuggestionCity>();
                            }
                            for (SuggestionCity city : cityList) {
                                Log.i("所有结果", city.getCityName());
                            }
                            List<PoiItem> poiInfos = poiResult.getPois();
                            // In range mode, points beyond radius metres from the fix, and points
                            // with no coordinates, are collected and then removed from the
                            // returned list itself.
                            if (isLimitRange && poiInfos != null && location != null) {
                                LatLng currentLng = new LatLng(location.getLatitude(), location.getLongitude());
                                List<PoiItem> remove = new ArrayList<>();
                                for (PoiItem poi : poiInfos) {
                                    if (poi.getLatLonPoint() != null) {
                                        LatLng targetLng = new LatLng(poi.getLatLonPoint().getLatitude(), poi.getLatLonPoint().getLongitude());
                                        double distance = AMapUtils.calculateLineDistance(targetLng, currentLng);
                                        if (distance > radius) {//移除超过地址范围的poi
                                            remove.add(poi);
                                        }
                                    } else {
                                        // 没有坐标的poi也移除
                                        remove.add(poi);
                                    }
                                }
                                // Removing after the loop avoids changing the list while it is
                                // being iterated.
                                poiInfos.removeAll(remove);
                            }
                            //当用户是删除、重新输入地址时，提示无结果
                            if (!TextUtils.isEmpty(keywords) && poiInfos != null && poiInfos.size() == 0) {
                                if (isLimitRange) {
                                    ToastUtil.showToastMessageString(nowActivity, "当前所在位置周围"+radius+"米内未找到结果", 1);
                                } else {
                                    ToastUtil.showToastMessageString(nowActivity, "未找到结果", 1);
                                }
                            }
                            // An empty keyword passes null, which only dismisses an open popup;
                            // otherwise the filtered list is shown, and an empty list also
                            // dismisses it.
                            if (TextUtils.isEmpty(keywords))
                            {
                                showSearchResultPopupWindow(null); // 搜索结果提示窗口
                            }
                            else
                            {
                                showSearchResultPopupWindow(poiInfos); // 搜索结果提示窗口
                            }
                        }
                    }
                });
                mPoiSearch.searchPOIAsyn();
            } catch (AMapException e) {
                e.printStackTrace();
            }
            Log.i("所有结果-关键字", keywords);
        }
    }

    public void mOnclickItem(PoiItem poiInfo) {
        // 获取选择地址的经纬度信息
        isGetLocation = false;
        // The snippet becomes the address text, with a fixed error message in its place when it is
        // empty.
        address = Util.isEmpty(poiInfo.getSnippet()) ? "该条地址信息有误" : poiInfo.getSnippet();
        currentLatitude = poiInfo.getLatLonPoint().getLatitude();
        currentLongitude = poiInfo.getLatLonPoint().getLongitude();

        edt_address.setText(address);
        // 移动至指定位置
        initMarker(currentLatitude, currentLongitude);

        // The popup exists whenever this runs, because this is only reached from the adapter that
        // showSearchResultPopupWindow builds after creating the popup.
        addressPopupWindow.dismiss();
    }

    /**
     * 搜索位置提示窗口
     *
     * @param infoList
     */
    private void showSearchResultPopupWindow(List<PoiItem> infoList) {
        // Showing a popup on a finishing activity is avoided, since the POI callback can arrive
        // after the user has left.
        if (isFinishing()) {
            // 如果界面已经销毁，则直接返回
            return;
        }
        // The window and its list are built on the first call and reused afterwards.
        if (addressPopupWindow == null) {
            View view = getLayoutInflater().inflate(R.layout.single_listview, null);
            mLvContainer = (ListView) view.findViewById(R.id.lv_container);
            addressPopupWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT, SystemUtil.getPhoneHeight(this) / 3);
            addressPopupWindow.setOutsideTouchable(false);
            // 设置透明底
            addressPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // A call with no results while the window is showing dismisses it. A non-empty list is
        // shown, or refreshed in the open window.
        if (addressPopupWindow.isShowing() && (infoList == null || infoList.size() == 0)) {
            // 隐藏popupWindow
            addressPopupWindow.dismiss();

            // 显示popupWindow

        } else if (infoList != null && infoList.size() != 0) {
            for (PoiItem poiItem : infoList) {
                Log.i("所有结果poi", "city" + poiItem.getCityName() + "---address" + poiItem.getSnippet());
            }
            addressPopupWindow.showAsDropDown(ll_range_hunt);
            // The adapter is built once with the click hook into mOnclickItem; later calls only
            // update its keyword and data.
            if (mResultAdpter == null) {
                mResultAdpter = new AddressResultAdapter(this, infoList);
                mResultAdpter.setmOnClickItem(new AddressResultAdapter.onClickItem() {
                    @Override
                    public void clickItem(PoiItem poiInfo) {
                        mOnclickItem(poiInfo);
                    }
                });
                mResultAdpter.setKeyWords(edt_address.getText().toString().trim());
                mLvContainer.setAdapter(mResultAdpter);
            } else {
                mResultAdpter.setKeyWords(edt_address.getText().toString().trim());
                mResultAdpter.refreshDatas(infoList);
            }
        }
    }

    @Override
    public void onGetLocationSuccess(AMapLocation location, MyLngLat lngLat) {
        // Location updates are stopped before this fix is handled; every retry below starts a new
        // request through getMyLocation.
        locationListner.destroyLocation();
        mBtLocation.setBackgroundResource(R.drawable.ic_my_location_press);
        // The first non-null fix is kept, or replaced while it is still 0,0. It stays the centre
        // for range checks, POI searches and the range circle for the rest of this screen.
        if (location != null) {
            if (this.location == null || (this.location.getLatitude() == 0 && this.location.getLongitude() == 0)) {
                this.location = location;//用来设置poi搜索范围
                cityName = location.getCity();
            }
            Log.i("onGetLocationSuccess", location.getLatitude() + "___" + location.getLongitude() + "___" + location.getAddress());
            currentLatitude = location.getLatitude();
            currentLongitude = location.getLongitude();
            // Of the three cases, this one handles coordinates without address text. A reverse
            // geocode fetches the text, and its callback closes the dialog and draws the marker.
            if (currentLatitude != 0 && currentLongitude != 0 && Util.isEmpty(location.getAddress())) {
                // 根据经纬度获取地址文本
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(currentLatitude, currentLongitude), 200,
                        GeocodeSearch.AMAP);
                mSearch.getFromLocationAsyn(query);
            }
            // Coordinates and address both present: used directly, with no geocode round trip.
            if (currentLatitude != 0 && currentLongitude != 0 && !Util.isEmpty(location.getAddress())) {
                // 确认地址信息，置于edit编辑器中显示
                address = location.getAddress();
                edt_address.setText(address);
                initMarker(currentLatitude, currentLongitude);
                if (!isFinishing()){
                    progressDialog.cancel();
                }
            }
            // Neither coordinates nor address: another fix is requested. A 0,0 fix that does carry
            // an address matches none of the three cases.
            if (currentLatitude == 0 && currentLongitude == 0 && Util.isEmpty(location.getAddress())) {
                // 再次发起定位
                locationListner.getMyLocation();
            }
            // Only the first fix seeds the search. The keyword is the caller's address or the
            // device address with every space removed. Since isGetLocation is set first, writing
            // it to the box starts a debounced search.
            if (isfiest) {
                isGetLocation = true;

                // 关键词初始为当前的地址
                if (!TextUtils.isEmpty(chosedaddress))
                {
                    keywords = chosedaddress;
                }else {
                    keywords = location.getAddress();
                }
                // 去除其中的空格
                keywords = keywords.replaceAll(" ", "");
                // This write fires the address watcher, which posts the 2000 ms runnable for the
                // first search.
                edt_address.setText(keywords);
                isfiest = false;
                if (!isFinishing()){
                    progressDialog.cancel();
                }
            }
        } else {
            // 再次发起定位
            locationListner.getMyLocation();
        }
    }

    @Override
    public void onGetLocationFail(String s) {
        // A failure re-enables the location button so the user can retry by hand.
        isGetLocation = false;
        mBtLocation.setEnabled(true);
        if (!isFinishing()){
            progressDialog.cancel();
        }
        ToastUtil.showToast(nowActivity, "定位失败");
    }

    /**
     * True until the first successful fix has seeded the search keyword.
     */
    private boolean isfiest = true;

    /**
     * 在此界面上添加描点信息
     */
    private void initMarker(double latitude, double longitude) {
        // Clearing removes every overlay, so at most one marker and one circle are on the map
        // after each call.
        mBaiduMap.clear();
        LatLng point = new LatLng(latitude, longitude);
        // 定义一个自定义位置为定位位置
        CameraPosition cameraPosition = new CameraPosition(point, 18, 30, 0);
        // Target, zoom 18, tilt 30 and bearing 0, applied at once by changeCamera.
        changeCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        TextView view = new TextView(getApplicationContext());
        view.setBackgroundResource(R.mipmap.img_map_mred_marker);
        BitmapDescriptorFactory.fromView(view);
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.img_map_mred_marker));
        //在地图上添加Marker，并显示
        mBaiduMap.addMarker(option);
        // The circle is centred on the stored fix, not on the chosen point, so range mode needs
        // location to be set before this runs.
        if (isLimitRange) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            CircleOptions circleOptions = new CircleOptions();
            circleOptions.center(latLng);
            circleOptions.fillColor(getResources().getColor(R.color.lightblue));
            circleOptions.strokeWidth(5);
            circleOptions.strokeColor(getResources().getColor(R.color.deep_blue));
            // The same metre value that the tap and POI checks use.
            circleOptions.radius(Integer.valueOf(radius));
            mBaiduMap.addCircle(circleOptions);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mMapView.onDestroy();
        // An open popup is closed so it does not stay attached to the destroyed activity's window.
        if (addressPopupWindow != null && addressPopupWindow.isShowing()) {
            addressPopupWindow.dismiss();
        }
        mSearch = null;
        mPoiSearch=null;
        locationListner.destroyLocation();
    }

    /**
     * moveCamera jumps without animation, so each redraw snaps straight to the new point.
     */
    private void changeCamera(CameraUpdate update) {
        mMapView.getMap().moveCamera(update);
    }

}
