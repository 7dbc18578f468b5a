/*
 * Lists usage records of a Wi-Fi outlet in a RecyclerView. Each row shows the start time, the run
 * duration in minutes, the end time and the average power, each behind a Chinese label. Row views
 * are found once per holder and reused on every bind.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.WifiOutLetDetailBean;

import java.util.List;

/**
 * wifi插座
 */

public class WifiOutLetDetailAdapter extends RecyclerView.Adapter<WifiOutLetDetailAdapter.ViewHolder> {
    private final List<WifiOutLetDetailBean.WifiOutLetDetailListBean> list;
    private final Context context;

    public WifiOutLetDetailAdapter(Context context, List<WifiOutLetDetailBean.WifiOutLetDetailListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so it gets no layout params from the RecyclerView;
        // the explicit params make it fill the width and wrap its content height.
        View view = LayoutInflater.from(context).
                inflate(R.layout.item_wifi_out_let_detail, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WifiOutLetDetailBean.WifiOutLetDetailListBean bean = list.get(position);
        holder.tvOpeningTime.setText("开启时间：" + bean.getStartTime());
        // The duration is shown with a "min" suffix; for example, 15 becomes "开启时长：15min".
        holder.tvOpeningLength.setText("开启时长：" + bean.getUseTime() + "min");
        holder.tvCloseTime.setText("关闭时间：" + bean.getEndTime());
        holder.tvPower.setText("平均功率：" + bean.getAvgPower());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    /**
     * Looks up the four text views by id once, when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOpeningTime;
        TextView tvOpeningLength;
        TextView tvCloseTime;
        TextView tvPower;

        public ViewHolder(View itemView) {
            super(itemView);
            // 开启时间
            tvOpeningTime = itemView.findViewById(R.id.tv_item_wifi_out_let_detail_opening_time);
            // 开启时长
            tvOpeningLength = itemView.findViewById(R.id.tv_item_wifi_out_let_detail_opening_length);
            // 关闭时间
            tvCloseTime = itemView.findViewById(R.id.tv_item_wifi_out_let_detail_close_time);
            // 平均功率
            tvPower = itemView.findViewById(R.id.tv_item_wifi_out_let_detail_power);
        }
    }
}
