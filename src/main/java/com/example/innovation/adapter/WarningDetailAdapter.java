/*
 * Shows warning entries in a RecyclerView, one row per bean: the creation time, a handled marker
 * and a rounded thumbnail of the first sample picture, loaded with Glide. Tapping the thumbnail
 * opens ShowPicDetailActivity for that one picture. The list is kept as passed in, so changes to
 * it show only after the adapter is notified.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.innovation.R;
import com.example.innovation.activity.ShowPicDetailActivity;
import com.example.innovation.bean.WarningDetailBean;
import com.example.innovation.utils.CommonUtils;

import java.util.List;

/**
 * 告警详情 列表
 */
public class WarningDetailAdapter extends RecyclerView.Adapter<WarningDetailAdapter.ViewHolder> {

    private final Context context;
    private final List<WarningDetailBean> list;
    private final LayoutInflater inflater;

    public WarningDetailAdapter(Context context, List<WarningDetailBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching, so it takes layout params from
        // the RecyclerView, which attaches the row itself.
        View itemView = inflater.inflate(R.layout.item_video_warn_detail, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WarningDetailBean bean = list.get(position);
        // 时间
        holder.tvTime.setText(bean.getCreateTime());

        // Only the exact status "1" shows the handled icon; null or any other value hides it. Both
        // branches set visibility because a recycled holder may still show the previous row's
        // state.
        if ("1".equals(bean.getPostStatus())) {
            holder.ivHandled.setVisibility(View.VISIBLE);
        } else {
            holder.ivHandled.setVisibility(View.GONE);
        }

        String samplePictureUrls = bean.getSamplePictureUrls();
        if (TextUtils.isEmpty(samplePictureUrls)) {
            // With no picture URLs, the image view and its click listener are cleared for this
            // row.
            Glide.with(context).clear(holder.ivWarn);
            holder.ivWarn.setOnClickListener(null);
            return;
        }

        // Only the first entry of a comma-separated list is used; for example "a.jpg,b.jpg" gives
        // "a.jpg".
        if (samplePictureUrls.contains(",")) {
            samplePictureUrls = samplePictureUrls.split(",")[0];
        }
        // A final copy is needed so the click listener below can capture it.
        final String firstPictureUrl = samplePictureUrls;
        // A 4 dp corner radius is converted to pixels for the current screen density.
        RoundedCorners roundedCorners = new RoundedCorners(CommonUtils.dip2px(context, 4));
        //通过RequestOptions扩展功能
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(), roundedCorners))
                .placeholder(R.color.bg_color)
                .error(R.color.bg_color)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The picture path is appended to a fixed server prefix, and disk caching is turned off,
        // so the image is not kept on disk between loads.
        Glide.with(context).
                load("https://www.app-server.example/" + firstPictureUrl).
                apply(options).
                into(holder.ivWarn);

        // 打开图片
        holder.ivWarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShowPicDetailActivity.class);
                // Only the path is passed under "pics", without the server prefix used for the
                // thumbnail.
                intent.putExtra("position", 0);
                intent.putExtra("isIdPhoto", true);
                intent.putExtra("pics", firstPictureUrl);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, using the ids looked
     * up in the matching binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvTime;
        @BindView(R.id.iv_handled)
        ImageView ivHandled;
        @BindView(R.id.iv_warn)
        ImageView ivWarn;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
