package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.AdditivesDetailsBean;

import java.util.List;

/**
 * Foods an additive went into: the food, the amount of additive used, the amount of food made and
 * the resulting proportion.
 */
public class AdditivesDetailAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<AdditivesDetailsBean.MList> mList;

    public AdditivesDetailAdapter(Context context, List<AdditivesDetailsBean.MList> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_additives_detail, parent, false);
            holder = new ViewHolder();
            holder.tvFood = convertView.findViewById(R.id.tv_food);
            holder.tvConsume = convertView.findViewById(R.id.tv_consume);
            holder.tvProduct = convertView.findViewById(R.id.tv_product);
            holder.tvProportion = convertView.findViewById(R.id.tv_proportion);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AdditivesDetailsBean.MList item = mList.get(position);
        holder.tvFood.setText(empty(item.getFoodName()));
        holder.tvConsume.setText("添加剂用量：" + empty(item.getConsumeNum()));
        holder.tvProduct.setText("产品数量：" + empty(item.getProductNum()));
        holder.tvProportion.setText("实际比例：" + empty(item.getActualProportion()));
        return convertView;
    }

    private static String empty(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    static class ViewHolder {
        TextView tvFood;
        TextView tvConsume;
        TextView tvProduct;
        TextView tvProportion;
    }
}
