/*
 * Holds app-wide fixed values for page size, identifiers and a request code, plus one mutable
 * shared map location.
 */
package com.example.innovation.utils;

import com.amap.api.maps.model.LatLng;

public class Constant {
    public static final int PAGE_SIZE=10;
    public static final int govId = 2;
    public static final int userId = 155;

    public static LatLng gLatLng ;

    public static final int BLUETOOTH_REQUEST_CODE = 0x1;
}
