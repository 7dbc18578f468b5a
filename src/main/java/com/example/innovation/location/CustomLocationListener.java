/*
 * Wraps an AMap location client so a caller receives results through a two-method callback.
 * getMyLocation creates a client only when none exists. It registers this object as the client's
 * listener, sets high-accuracy mode and a 2000 ms interval, and starts it. Each update reaches
 * onLocationChanged, which passes on either the raw location with a converted coordinate, or a
 * failure message. destroyLocation stops and releases the client and clears the field, so a later
 * getMyLocation builds a new one.
 */
package com.example.innovation.location;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.utils.CoodinateCovertor;

public class CustomLocationListener implements AMapLocationListener {
    private Context mContext = null;
    private AMapLocationClient mLocClient;
    public GetLocationListener mGetLocationListener;
    private AMapLocationClientOption mLocationOption;

    public CustomLocationListener(Context context, GetLocationListener getLocationListener) {
        mContext = context;
        mGetLocationListener = getLocationListener;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result, or one whose latitude is exactly 0, is reported as a failure.
        if (aMapLocation != null && aMapLocation.getLatitude() != 0) {
            // MyLngLat takes longitude first; the converted point is passed alongside the
            // unchanged AMapLocation.
            MyLngLat lngLat = CoodinateCovertor.gd2bd(new MyLngLat(aMapLocation.getLongitude(),
                    aMapLocation.getLatitude()));
            Log.e("----onReceiveLocation", "lat:" + aMapLocation.getLatitude() + ",lng:" + aMapLocation.getLongitude());
            mGetLocationListener.onGetLocationSuccess(aMapLocation, lngLat);
        } else {
            mGetLocationListener.onGetLocationFail("定位失败，请重试");

        }
    }

    public interface GetLocationListener {
        void onGetLocationSuccess(AMapLocation location, MyLngLat lngLat);

        void onGetLocationFail(String message);
    }

    public void getMyLocation() {
        // While a client exists, further calls do nothing, so a second client is never started.
        if (null == mLocClient) {
            try {
                mLocClient = new AMapLocationClient(mContext);
                mLocationOption = new AMapLocationClientOption();
                mLocClient.setLocationListener(CustomLocationListener.this);
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mLocationOption.setInterval(2000);
                mLocClient.setLocationOption(mLocationOption);
                mLocClient.startLocation();
            } catch (Exception e) {
                e.printStackTrace();
                // The field is null here if the constructor itself threw; otherwise the partly
                // set-up client is destroyed so the next call starts fresh.
                if (null != mLocClient) {
                    mLocClient.onDestroy();
                    mLocClient = null;
                }
                mGetLocationListener.onGetLocationFail("定位失败，请重试");
            }
        }
    }

    public void destroyLocation() {
        if (null != mLocClient) {
            Log.e("----destroyLocation", "destroyLocation");
            // Stopping comes before onDestroy; clearing the field lets getMyLocation create a new
            // client.
            mLocClient.stopLocation();
            mLocClient.onDestroy();
            mLocClient = null;
        }
    }
}
