package com.example.innovation.widgets.flowlayout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * BaseFlowLayout 的适配器：子类实现 getCount、getItem 和 getView(position, parent)。
 * The flow layout rebuilds every item view on notifyDataSetChanged, so views are not recycled.
 */
public abstract class BaseFlowAdapter extends BaseAdapter {

    /**
     * 返回第 position 项的视图
     */
    public abstract View getView(int position, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView(position, parent);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
