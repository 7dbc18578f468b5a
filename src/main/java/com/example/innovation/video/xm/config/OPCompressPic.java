package com.example.innovation.video.xm.config;

/**
 * Settings for the thumbnail a device makes of a recording file; the defaults are used.
 */
public class OPCompressPic {
}
