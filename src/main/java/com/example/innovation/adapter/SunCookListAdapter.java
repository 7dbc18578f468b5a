package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.SunBean;

import java.util.List;

/**
 * Sunshine-kitchen connections per area: the area, how many kitchens are connected in all, and how
 * many of them are social restaurants, canteens and others.
 */
public class SunCookListAdapter extends RecyclerView.Adapter<SunCookListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<SunBean> mList;

    public SunCookListAdapter(Context context, List<SunBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sun_cook, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SunBean bean = mList.get(position);
        holder.tvName.setText(bean.getOrganizationName());
        holder.tvTotal.setText("接入总数：" + bean.getTotalNum() + "家");
        holder.tvDetail.setText("社会餐饮：" + bean.getSocialNum() + "家  单位食堂：" + bean.getCanteenNum()
                + "家  其他：" + bean.getOtherNum() + "家");
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTotal;
        TextView tvDetail;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvTotal = view.findViewById(R.id.tv_total);
            tvDetail = view.findViewById(R.id.tv_detail);
        }
    }
}
