package com.evdevel.view.wheelview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮视图适配器
 *
 */
public interface MyWheelViewAdapter {

    /**
     * 获取项目对象
     *
 * @param index 项目对象索引 第n项
     * @param convertView 重复使用的视图对象(如果可以的话)-不使用时可以为 null
     * @param parent 父项在附加期间，这个 can be null
     * @return wheel项目视图
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Gets items count
     *
     * @return 滚轮数目
     */
    int getItemsCount();

    /**
     * 创建一个空项目视图,如果转换视图是空的
     *
 * @param convertView 重复使用的视图对象 - {@code null} if 没有什么可重用的
     * @param parent 父类必须用于初始化一个空的项目视图
     * @return wheel空的项目视图
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册一个观察者数据适配器的变化
     *
     * @param observer 要注册的观察者
     * @see #unregisterDataSetObserver(DataSetObserver)
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregisters an observer from the adapter
     *
 * @param observer 已注册的先前的{@link #registerDataSetObserver(DataSetObserver) } 观察者
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
