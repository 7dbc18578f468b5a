/*
 * Lists infrared grating warnings from InfraredGratingDetailBean.WarningRowsBean items. Each row
 * shows a start time, a duration and a picture. The picture path is appended to a fixed
 * image-server address and loaded with Glide. When the row has a path, tapping the picture opens
 * ShowPicDetailActivity with that path at position 0.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.activity.ShowPicDetailActivity;
import com.example.innovation.bean.InfraredGratingDetailBean;
import com.example.innovation.utils.Util;

import java.util.List;

public class InfraredGratingDetailAdapter extends RecyclerView.Adapter<InfraredGratingDetailAdapter.ViewHolder> {
    private final Context context;
    private final List<InfraredGratingDetailBean.WarningRowsBean> list;

    public InfraredGratingDetailAdapter(Context context, List<InfraredGratingDetailBean.WarningRowsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated without a parent, so the params below make the row fill the width
        // and wrap its height.
        View view = LayoutInflater.from(context).inflate(R.layout.item_infrare_grating_list, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        InfraredGratingDetailBean.WarningRowsBean bean = list.get(i);
        viewHolder.tvOnTime.setText("预警时间："+bean.getStartTime());
        // The duration text depends on useTime parsed as a number. A value above 60 shows the
        // capped "60min+" text; otherwise the raw string plus "min" is shown. For example, "75"
        // gives the capped text and "60" gives "60min". An empty value clears the text, so a
        // recycled row never shows a stale duration.
        if(!Util.isEmpty(bean.getUseTime())){
            if(Double.valueOf(bean.getUseTime()) > 60){
                viewHolder.tvTime.setText("预警时长：60min+");
            }else{
                viewHolder.tvTime.setText("预警时长："+bean.getUseTime()+"min");
            }
        }else{
            viewHolder.tvTime.setText("");
        }
        Glide.with(context).load("https://www.imageserver.example/" + bean.getImg())
                .into(viewHolder.ivLamp);
        // A row with no path gets its click listener removed, because a recycled holder would
        // otherwise keep the previous row's handler and open the wrong picture.
        if(!Util.isEmpty(bean.getImg())){
            viewHolder.ivLamp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, ShowPicDetailActivity.class)
                            .putExtra("pics",bean.getImg())
                            .putExtra("position",0));
                }
            });
        }else{
            viewHolder.ivLamp.setOnClickListener(null);
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife binds the three annotated views when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_warning_time)
        TextView tvOnTime;
        @BindView(R.id.tv_warning_duration)
        TextView tvTime;
        @BindView(R.id.iv_lamp)
        ImageView ivLamp;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
