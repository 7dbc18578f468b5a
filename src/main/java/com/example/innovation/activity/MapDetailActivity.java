/*
 * Shows one seller's address as a marker on an AMap MapView. initView reads the Seller from the
 * intent extra "seller". When both latitude and longitude strings are non-empty, it parses them
 * and moves the camera onto a marker at that spot. The map view's lifecycle is tied to the
 * activity by forwarding onCreate, onSaveInstanceState, onResume, onPause and onDestroy to it.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.example.innovation.R;
import com.example.innovation.bean.Seller;
import com.example.innovation.utils.Util;

public class MapDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ly_more)
    LinearLayout lyMore;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    private Seller mSeller = null;
    /**
     * The map object is taken from mapView in initView, and it is only used there and in
     * onUpdateUI.
     */
    private AMap mAMap;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;
    @BindView(R.id.pb_small)
    ProgressBar pbSmall;
    private Marker mCloudIDMarer;

    @Override
    void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The seller can be null, and its coordinates can be empty. In either case no camera move
        // or marker is made, and the map keeps its default view.
        mSeller = (Seller) intent.getSerializableExtra("seller");
        mAMap = mapView.getMap();
        if (null != mSeller && !Util.isEmpty(mSeller.getLat())
                && !Util.isEmpty(mSeller.getLng())) {
            // The coordinate strings are parsed into the double latitude and longitude that LatLng
            // expects.
            double lat = Double.parseDouble(mSeller.getLat());
            double lontitude = Double.parseDouble(mSeller.getLng());
            onUpdateUI(mSeller.getName(), lat, lontitude);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The saved state goes to the map view so it can create and restore itself. This needs
        // mapView to be bound already.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the bundle so the map view can store its own state with the activity's.
        mapView.onSaveInstanceState(outState);
    }

    private void onUpdateUI(String name, double lat, double lontitude) {

        LatLng target = new LatLng(lat, lontitude);
        // 移动地图到目标位置并标记
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom((target), 16));
        // The marker uses the icon_gcoding image. The returned Marker is kept in mCloudIDMarer.
        mCloudIDMarer = mAMap.addMarker(new MarkerOptions().position(target)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding)));
    }

    @Override
    public void onResume() {
        // The map resumes before the activity, and it is paused and destroyed before the activity
        // in the two callbacks below.
        mapView.onResume();
        super.onResume();
    }

    /**
     * 地图视图跟随页面生命周期
     */
    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    /**
     * 地图视图跟随页面生命周期
     */
    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    void initData() {
        tvTitle.setText("企业地址");
    }

    @Override
    void setOnListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_map_detail;
    }

}
