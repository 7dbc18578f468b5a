/*
 * Binds wifi-outlet detail records into RecyclerView rows. Each row shows the start time, the run
 * length in minutes and the end time, with fixed Chinese labels. The adapter keeps the caller's
 * list reference and reads it by position on every bind, so the caller must notify the adapter
 * after changing that list.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.WifiOutLetDetailBean;

import java.util.List;

public class SimListDetailAdapter extends RecyclerView.Adapter<SimListDetailAdapter.ViewHolder> {
    private final Context context;
    private final List<WifiOutLetDetailBean.WifiOutLetDetailListBean> list;

    public SimListDetailAdapter(Context context, List<WifiOutLetDetailBean.WifiOutLetDetailListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout parameters of the layout's root, so
        // full-width, wrap-height parameters are set on the view right after.
        View view = LayoutInflater.from(context).inflate(R.layout.item_wifi_out_let_detail, null, false);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WifiOutLetDetailBean.WifiOutLetDetailListBean bean = list.get(position);
        holder.tvOpeningTime.setText("开启时间：" + bean.getStartTime());
        // The use time is shown as stored, with a "min" suffix; e.g. 15 becomes "开启时长：15min".
        holder.tvOpeningLength.setText("开启时长：" + bean.getUseTime() + "min");
        holder.tvCloseTime.setText("关闭时间：" + bean.getEndTime());
        // The power line is hidden on every bind, so this adapter never shows it.
        holder.tvPower.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOpeningTime;
        TextView tvOpeningLength;
        TextView tvCloseTime;
        TextView tvPower;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOpeningTime = itemView.findViewById(R.id.tv_item_wifi_out_let_detail_opening_time);
            tvOpeningLength = itemView.findViewById(R.id.tv_item_wifi_out_let_detail_opening_length);
            tvCloseTime = itemView.findViewById(R.id.tv_item_wifi_out_let_detail_close_time);
            tvPower = itemView.findViewById(R.id.tv_item_wifi_out_let_detail_power);
        }
    }
}
