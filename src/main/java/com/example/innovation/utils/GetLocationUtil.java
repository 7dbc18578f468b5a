/*
 * Requests one location fix as soon as it is constructed and forwards the outcome to an
 * AddressImpl callback. Both callbacks destroy the location listener before forwarding, and a
 * failure shows a toast and passes null for both values.
 */
package com.example.innovation.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.location.CustomLocationListener;

public class GetLocationUtil implements CustomLocationListener.GetLocationListener {
    private final Context mConext;
    //定位类
    private CustomLocationListener locationListner=null;
    private  AMapLocation location;


    //结果回调
    private final AddressImpl addressImpl;

    public GetLocationUtil uploadPicUtils;

    /**
     * 地址
     */
    private final String address="";

    public GetLocationUtil(Context context, AddressImpl addressImpl) {
        this.mConext = context;
        this.addressImpl = addressImpl;

        if (locationListner==null){
            locationListner = new CustomLocationListener(context, this);
        }
        locationListner.getMyLocation();
    }


    @Override
    public void onGetLocationSuccess(AMapLocation mapLocation, MyLngLat lngLat) {
        // A null location is ignored entirely: the listener is not destroyed and the callback is
        // not called.
        if (mapLocation!=null){
            locationListner.destroyLocation();
            if (addressImpl!=null){
                addressImpl.getAddress( mapLocation,lngLat);
            }
        }
    }

    @Override
    public void onGetLocationFail(String errorMsg) {
        // With a null context nothing happens here, so the callback is never told of the failure.
        if (mConext!=null){
            ToastUtil.showToast(mConext,"定位失败");
            locationListner.destroyLocation();
            if (addressImpl!=null){
                addressImpl.getAddress(null,null);
            }
        }
    }



    public interface AddressImpl{
        void getAddress(AMapLocation aMapLocation,MyLngLat lngLat);
    }
}
