/*
 * Shows a baffle plate's open and close events. Each row gives the start time, the end time and
 * the open duration, shown capped at 60 min. When a record has a video, a play area appears whose
 * icon depends on enterpriseWarn, and tapping it opens StockVideoPlayerActivity. Video paths
 * without "http" get the fixed site root put in front before launch.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.StockVideoPlayerActivity;
import com.example.innovation.bean.BafflePlateDetailBean;
import com.example.innovation.utils.Util;

import java.util.List;

/**
 * 挡板详情RecyclerView
 */
public class BafflePlateDetailAdapter extends RecyclerView.Adapter<BafflePlateDetailAdapter.ViewHolder> {

    /**
     * The caller's list, kept as it is; getItemCount treats null as empty.
     */
    private final List<BafflePlateDetailBean.BafflePlateDetailList> list;
    private final Context context;

    public BafflePlateDetailAdapter(Context context, List<BafflePlateDetailBean.BafflePlateDetailList> tempList) {
        this.list = tempList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // A null parent drops the root params, so width and height are set explicitly on the next
        // line.
        View view = LayoutInflater.from(context).inflate(R.layout.item_baffle_plate_new_detail, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int i) {
        final BafflePlateDetailBean.BafflePlateDetailList bean = list.get(i);
        viewHolder.tvOnTime.setText("开启时间：" + bean.getStartTime());
        viewHolder.tvOffTIme.setText("关闭时间：" + bean.getEndTime());
        // useTime is parsed as a double. "75" shows "开启时长：60min+", while "60" and "12.5" are shown
        // as they are with "min" added. An empty value clears the text, so recycled rows stay
        // correct.
        if (!Util.isEmpty(bean.getUseTime())) {
            if (Double.valueOf(bean.getUseTime()) > 60) {
                viewHolder.tvTime.setText("开启时长：" + 60 + "min+");
            } else {
                viewHolder.tvTime.setText("开启时长：" + bean.getUseTime() + "min");
            }
        } else {
            viewHolder.tvTime.setText("");
        }
        // Without a video, INVISIBLE keeps the play area's space so rows stay aligned.
        if (!Util.isEmpty(bean.getVideo())) {
            viewHolder.rlVideo.setVisibility(View.VISIBLE);
            // enterpriseWarn "1" shows the yes_video icon and "2" shows no_video. Any other value
            // hides the icon, though the play area stays visible.
            if ("1".equals(bean.getEnterpriseWarn())) {
                viewHolder.ivVedio.setVisibility(View.VISIBLE);
                viewHolder.ivVedio.setImageResource(R.mipmap.yes_video);
            } else if ("2".equals(bean.getEnterpriseWarn())) {
                viewHolder.ivVedio.setVisibility(View.VISIBLE);
                viewHolder.ivVedio.setImageResource(R.mipmap.no_video);
            } else {
                viewHolder.ivVedio.setVisibility(View.GONE);
            }
        } else {
            viewHolder.rlVideo.setVisibility(View.INVISIBLE);
        }
        // The click listener is attached only to rows that have a video.
        if (!Util.isEmpty(bean.getVideo())) {
            viewHolder.rlVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 相对路径的视频地址补全为完整地址
                    if (bean.getVideo().contains("http")) {
                        context.startActivity(new Intent(context, StockVideoPlayerActivity.class).putExtra("url", bean.getVideo()));
                    } else {
                        context.startActivity(new Intent(context, StockVideoPlayerActivity.class).putExtra("url", "https://www.innovation.example/" + bean.getVideo()));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_baffle_plate_time)
        TextView tvTime;
        @BindView(R.id.tv_baffle_plate_time_off)
        TextView tvOffTIme;
        @BindView(R.id.tv_baffle_plate_time_on)
        TextView tvOnTime;
        @BindView(R.id.rl_video)
        RelativeLayout rlVideo;
        @BindView(R.id.iv_vedio_play)
        ImageView ivVedio;
        @BindView(R.id.iv_video_wraning)
        ImageView ivWarning;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
