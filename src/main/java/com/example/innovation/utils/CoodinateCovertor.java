/*
 * Converts map coordinates between the AMap (GCJ-02) and Baidu (BD-09) systems with the widely
 * used offset-and-rotation formula, rounding each result to six decimals through dataDigit. gd2bd
 * and bd2gd are approximate inverses, so a round trip can drift slightly.
 */
package com.example.innovation.utils;

import com.example.innovation.bean.MyLngLat;

import java.math.BigDecimal;

/**
 *  提供高德地图和百度地图经纬度坐标转换方法
 *
 */
public class CoodinateCovertor {
    private static double x_pi = Math.PI * 3000.0 / 180.0;

    /**
     * Rounds half-up at a fixed scale of six decimal places, working on a BigDecimal built from
     * the exact double value.
     */
    static double dataDigit(int digits, double number) {
        //保留小数点后六位的小数
        BigDecimal bigDecimal = new BigDecimal(number);
        number = bigDecimal.setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();
        return number;
    }
    /**
     * 高德地图获取的经纬度坐标转为百度地图的坐标
     */
    public static MyLngLat gd2bd(MyLngLat ll) {
        double longitude = ll.getLongitude();
        double latitude = ll.getLatitude();
        double x = longitude, y = latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double tempLongitude = z * Math.cos(theta) + 0.0065;
        double tempLatitude = z * Math.sin(theta) + 0.006;
        return new MyLngLat(dataDigit(6, tempLongitude), dataDigit(6, tempLatitude));
    }

    /**
     * 百度地图获取的经纬度坐标转为高德地图的坐标
     */
    public static MyLngLat bd2gd(MyLngLat ll) {
        double longitude = ll.getLongitude();
        double latitude = ll.getLatitude();
        // The Baidu offsets are removed first, and then the radius and angle corrections are
        // applied with the opposite signs to those in gd2bd.
        double x = longitude - 0.0065, y = latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double tempLongitude = z * Math.cos(theta);
        double tempLatitude = z * Math.sin(theta);
        return new MyLngLat(dataDigit(6, tempLongitude), dataDigit(6, tempLatitude));
    }



    public static void main(String args[]) {

        new MyLngLat(120.153192, 30.25897);


    }
}
