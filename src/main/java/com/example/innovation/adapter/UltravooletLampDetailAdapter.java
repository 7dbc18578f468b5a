/*
 * Lists lamp usage records in a RecyclerView. Each row shows the start time and a duration line
 * whose label depends on the optional type string. It also shows an image that Glide loads from a
 * fixed host followed by the record's img path. Tapping the image opens ShowPicDetailActivity on
 * that path, but only when the path is non-empty. The two-argument constructor leaves type null,
 * which selects the 消毒 label.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.activity.ShowPicDetailActivity;
import com.example.innovation.bean.UltravoletLampDetailBean;
import com.example.innovation.utils.Util;

import java.util.List;

public class UltravooletLampDetailAdapter extends RecyclerView.Adapter<UltravooletLampDetailAdapter.ViewHolder> {

    private final List<UltravoletLampDetailBean.LampDetail> list;
    private final Context context;
    /**
     * Compared only with "8051" in onBindViewHolder. Any other value, including null, gives the 消毒
     * label.
     */
    private String type;

    public UltravooletLampDetailAdapter(Context context, List<UltravoletLampDetailBean.LampDetail> list) {
        this.list = list;
        this.context = context;
    }

    public UltravooletLampDetailAdapter(Context context, List<UltravoletLampDetailBean.LampDetail> list, String type) {
        this.list = list;
        this.context = context;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent drops the layout root's own params, so the row is forced to
        // full width and wrap-content height here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_multi_panel_detail_ultr, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final UltravoletLampDetailBean.LampDetail bean = list.get(i);
        viewHolder.tvOnTime.setText("开启时间：" + bean.getStartTime());
        if (!Util.isEmpty(bean.getUseTime())) {
            String typeName;
            if ("8051".equals(type)) {
                typeName = "排烟";
            } else {
                typeName = "消毒";
            }
            // useTime is parsed as a decimal. "75" shows 60min+, while "60" and "45.5" are shown
            // as given, for example 45.5min. A non-numeric value makes Double.valueOf throw
            // NumberFormatException.
            if (Double.valueOf(bean.getUseTime()) > 60) {
                viewHolder.tvTime.setText(typeName + "时长：60min+");
            } else {
                viewHolder.tvTime.setText(typeName + "时长：" + bean.getUseTime() + "min");
            }
        } else {
            viewHolder.tvTime.setText("");
        }
        Glide.with(context).load("https://www.app-host.example/" + bean.getImg()).into(viewHolder.ivLamp);
        if (!Util.isEmpty(bean.getImg())) {
            // The other branch sets the listener to null because rows are recycled. Without that,
            // a row would keep the click target of an earlier record.
            viewHolder.ivLamp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, ShowPicDetailActivity.class).putExtra("pics", bean.getImg()).putExtra("position", 0));
                }
            });
        } else {
            viewHolder.ivLamp.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list passed in must be non-null.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_baffle_plate_time)
        TextView tvTime;
        @BindView(R.id.tv_baffle_plate_time_on)
        TextView tvOnTime;
        @BindView(R.id.iv_lamp)
        ImageView ivLamp;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
