/*
 * Callbacks marking when a wheel's scrolling begins and when it ends.
 */
package com.evdevel.view.wheelview;

/**
 * 滚动监听接口
 * <p/>
 * 监控滚轮滚动的情况
 */
public interface MyOnWheelScrollListener {

    void onScrollingStarted(MyWheelView wheel);

    void onScrollingFinished(MyWheelView wheel);
}
