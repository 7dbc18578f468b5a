package com.example.innovation.video.xm.models;

/**
 * Kind of camera device; the app only opens ordinary monitoring cameras.
 */
public enum FunDevType {
    EE_DEV_UNKNOWN,
    EE_DEV_NORMAL_MONITOR
}
