package com.example.innovation.video.xm.models;

/**
 * Whether a device can be reached through the camera service.
 */
public enum FunDevStatus {
    STATUS_UNKNOWN,
    STATUS_ONLINE,
    STATUS_OFFLINE
}
