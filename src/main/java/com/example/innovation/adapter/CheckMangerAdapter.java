/*
 * Fills a check-management grid whose cells pair an icon with an item's keyName. The icons and
 * items are two separate lists that line up by index, and the item count alone sets the number of
 * cells. getView reuses convertView through a tagged MyViewHolder.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.CheckManageBean;

import java.util.List;

/**
 * 检查管理GridView
 */

public class CheckMangerAdapter extends BaseAdapter {
    /**
     * Drawable resource ids matched to contexttext by position. This list may be shorter than
     * contexttext.
     */
    private final List<Integer> icons;
    private final List<CheckManageBean.DataBean.ItemsBean> contexttext;
    private final Context ctx;
    /**
     * Nothing in this class reads or writes urls.
     */
    private List<String> urls;

    public CheckMangerAdapter(Context ctx, List<Integer> icons, List<CheckManageBean.DataBean.ItemsBean> contexttext) {
        this.ctx = ctx;
        this.icons = icons;
        this.contexttext = contexttext;
    }

    @Override
    public int getCount() {
        // The number of cells follows the items, not the icons.
        return contexttext.size();
    }

    @Override
    public Object getItem(int position) {
        return contexttext.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder holder;
        if (convertView == null) {
            holder = new MyViewHolder();
            convertView = LayoutInflater.from(ctx).inflate(R.layout.gv_ck_item, parent, false);
            holder.iv = convertView.findViewById(R.id.iv);
            holder.tv = convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        // Each cell shows the item's keyName and its icon.
        holder.tv.setText(contexttext.get(position).getKeyName());
        // If there are fewer icons than items, the extra cells get no icon. The view is cleared so
        // that a recycled cell does not keep an earlier icon.
        if (position < icons.size()) {
            holder.iv.setImageResource(icons.get(position));
        } else {
            holder.iv.setImageDrawable(null);
        }
        return convertView;
    }

    static class MyViewHolder {
        ImageView iv;
        TextView tv;
    }
}
