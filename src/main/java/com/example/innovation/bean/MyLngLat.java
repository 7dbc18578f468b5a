package com.example.innovation.bean;

public class MyLngLat {
    private double longitude;
    private double latitude;

    public MyLngLat(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
