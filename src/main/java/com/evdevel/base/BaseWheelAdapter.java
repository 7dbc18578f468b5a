/*
 * Generic base for standard wheel adapters: it keeps the supplied list by reference, looks items
 * up with bounds checks and reports their count to the wheel, leaving subclasses to provide only
 * row text.
 */
package com.evdevel.base;

import android.content.Context;

import com.evdevel.view.wheelview.AbstractWheelTextAdapter;

import java.util.List;

/**
 * 文件描述：滚轮选择适配器基类
 * <p>
 */

public abstract class BaseWheelAdapter<T> extends AbstractWheelTextAdapter {
    public static final int DEFAULT_LENGTH = -1;
    /**
     * 取出当前页面所有的数据
     */
    protected List<T> mList = null;

    public BaseWheelAdapter(Context context, List<T> data, int length) {
        super(context);
        this.mList = data;
    }

    public BaseWheelAdapter(Context context, List<T> data) {
        this(context, data, DEFAULT_LENGTH);
    }

    public T getItemData(int index) {
        T data = null;
        // Out-of-range indices, such as 5 in a five-item list, yield null rather than throwing.
        if (index >= 0 && index < mList.size()) {
            data = mList.get(index);
        }
        return data;
    }

    @Override
    public int getItemsCount() {
        // A null list reports zero items.
        return mList == null ? 0 : mList.size();
    }
}
