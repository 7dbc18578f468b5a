package com.example.innovation.utils;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * The players' event listener; the player screens override the events they react to (a start or
 * play error, a resume) to fetch a fresh play address.
 */
public class SampleListener extends GSYSampleCallBack {
}
