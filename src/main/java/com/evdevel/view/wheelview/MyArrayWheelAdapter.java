/*
 * Wheel adapter over a fixed array: the item count is the array length, and each row's text comes
 * from the element at that index, used directly when it is already a CharSequence.
 */
package com.evdevel.view.wheelview;

import android.content.Context;

/**
 * 滚轮适配器
 *
 * @param <T> 滚轮数据类型
 */
public class MyArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    // items
    private final T[] items;

    /**
     * 标准构造函数，初始化适配器
     *
     * @param context appliaction context
     * @param items   一项或多项实现{ CharSequence} 接口
     */
    public MyArrayWheelAdapter(Context context, T[] items) {
        super(context);

        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        // An index outside the array, such as 3 for a three-item array, yields null rather than
        // throwing.
        if (index >= 0 && index < items.length) {
            T item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
