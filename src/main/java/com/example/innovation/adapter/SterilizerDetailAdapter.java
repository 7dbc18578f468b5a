/*
 * Lists sterilizer usage records in a RecyclerView, one row per SterilizerListBean with its start
 * time and, when the record has a video, a video icon that opens StockVideoPlayerActivity. The
 * icon image depends on the record's warn state. Tapping it passes the video location to the
 * player as the "url" extra, adding a fixed base address when the stored value has no "http" in
 * it. Row views are filled through ButterKnife in ViewHolder.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.StockVideoPlayerActivity;
import com.example.innovation.bean.SterilizerNewDetailBean;
import com.example.innovation.utils.Util;

import java.util.List;

public class SterilizerDetailAdapter extends RecyclerView.Adapter<SterilizerDetailAdapter.ViewHolder> {
    private final Context context;
    /**
     * The wildcard type lets callers pass a list of any subclass of SterilizerListBean; the
     * adapter only reads from it.
     */
    private final List<? extends SterilizerNewDetailBean.SterilizerListBean> list;

    public SterilizerDetailAdapter(Context context, List<? extends SterilizerNewDetailBean.SterilizerListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public SterilizerDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params are set by hand on the next line to make
        // each row fill the width and wrap its height.
        View view = LayoutInflater.from(context).inflate(R.layout.item_sterilizer_listview, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SterilizerDetailAdapter.ViewHolder holder, int position) {
        final SterilizerNewDetailBean.SterilizerListBean bean = list.get(position);
        holder.tvRecords.setText("使用时间：" + bean.getStartTime());
        // A record with no video hides the video area with INVISIBLE, which still reserves its
        // space in the row.
        if (!Util.isEmpty(bean.getVideo())) {
            holder.rlVideo.setVisibility(View.VISIBLE);
            // A warn state of exactly "1" shows yes_video; any other value, null included, shows
            // no_video.
            if ("1".equals(bean.getWarnState())) {
                holder.ivVedio.setImageResource(R.mipmap.yes_video);
            } else {
                holder.ivVedio.setImageResource(R.mipmap.no_video);

            }
        } else {
            holder.rlVideo.setVisibility(View.INVISIBLE);
        }

        holder.rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached even when the area is hidden, so the empty check is
                // repeated before starting the player.
                if (!Util.isEmpty(bean.getVideo())) {
                    // Any value containing "http" is passed unchanged; otherwise it is treated as
                    // a relative path, e.g. "clip.mp4" becomes the base address followed by
                    // "clip.mp4".
                    if (bean.getVideo().contains("http")) {
                        context.startActivity(new Intent(context, StockVideoPlayerActivity.class).putExtra("url", bean.getVideo()));
                    } else {
                        context.startActivity(new Intent(context, StockVideoPlayerActivity.class).putExtra("url", "https://media.example/" + bean.getVideo()));
                    }
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sterilizer_records)
        TextView tvRecords;
        @BindView(R.id.iv_vedio_play)
        ImageView ivVedio;
        @BindView(R.id.iv_video_wraning)
        ImageView ivWarning;
        @BindView(R.id.rl_video)
        RelativeLayout rlVideo;

        public ViewHolder(View item) {
            super(item);
            // Fills the @BindView fields from the item view by their ids.
            ButterKnife.bind(this, item);
        }
    }
}
