package com.evdevel.view.listener;

/**
 * 地址选择返回
 *
 * @param <T> 要返回的类型
 */
public interface OnChangeListener<T> {

    /**
     * Called with the single item confirmed in the chooser, not on every wheel move.
     */
    void onChange(T changeObject);
}
