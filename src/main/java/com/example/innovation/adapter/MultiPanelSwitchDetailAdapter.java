/*
 * Shows a list of switch on/off records as RecyclerView rows. Each row is inflated from a layout
 * and given full-width, wrap-content params, and its holder looks up three text views.
 * onBindViewHolder fills those views with the start time, end time and duration in minutes of the
 * entry at that position. The adapter keeps the caller's list object itself, so getItemCount
 * always reports that list's current size.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.MultiPanelSwitchDetailBean;

import java.util.List;

/**
 * 功能：多联开关详情 适配器
 */
public class MultiPanelSwitchDetailAdapter extends RecyclerView.Adapter<MultiPanelSwitchDetailAdapter.ViewHolder> {

    private final List<MultiPanelSwitchDetailBean.MultiPanelSwitchDetailList> list;
    private final Context context;

    public MultiPanelSwitchDetailAdapter(Context context, List<MultiPanelSwitchDetailBean.MultiPanelSwitchDetailList> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root leaves the view without layout params from the XML, so the
        // next two lines set match-parent width and wrap-content height explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.item_multi_panel_detail, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        MultiPanelSwitchDetailBean.MultiPanelSwitchDetailList bean = list.get(i);
        viewHolder.tvOnTime.setText("开启时间：" + bean.getStartTime());
        viewHolder.tvOffTIme.setText("关闭时间：" + bean.getEndTime());
        // The duration is shown as a bare number followed by "min"; for example, a use time of 15
        // is displayed as "开启时长：15min".
        viewHolder.tvTime.setText("开启时长：" + bean.getUseTime() + "min");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOnTime;
        TextView tvOffTIme;
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // The bind call targets the context rather than this holder, so the three fields are
            // actually filled by the findViewById lookups that follow.
            ButterKnife.bind(context, itemView);
            tvOnTime = itemView.findViewById(R.id.tv_baffle_plate_time_on);
            tvOffTIme = itemView.findViewById(R.id.tv_baffle_plate_time_off);
            tvTime = itemView.findViewById(R.id.tv_baffle_plate_time);
        }
    }
}
