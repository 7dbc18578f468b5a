package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.GoodsInfo;

import java.util.ArrayList;

/**
 * Goods to pick from: the goods' name, its unit and its shelf life. The screen filters the list in
 * place and handles the taps.
 */
public class GoodsListAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<GoodsInfo> mList;

    public GoodsListAdapter(Context context, ArrayList<GoodsInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public GoodsInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_list, parent, false);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvUnit = convertView.findViewById(R.id.tv_unit);
            holder.tvShelfLife = convertView.findViewById(R.id.tv_shelf_life);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsInfo goods = mList.get(position);
        holder.tvName.setText(goods.getName());
        holder.tvUnit.setText(goods.getDw() != null && goods.getDw().getName() != null ? "单位：" + goods.getDw().getName() : "");
        holder.tvShelfLife.setText(goods.getBzq() != null ? "保质期：" + goods.getBzq() + (goods.getBzqdw() == null ? "" : goods.getBzqdw()) : "");
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvUnit;
        TextView tvShelfLife;
    }
}
