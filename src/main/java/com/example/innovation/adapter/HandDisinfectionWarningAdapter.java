/*
 * Lists HandDisinfectionWarningBean warnings in a RecyclerView with type, time and stock name.
 * Each row also gets status widgets chosen from the warning's handle code, and a video icon shown
 * when the warning has a video. Taps on the video icon and on the handle button go straight to
 * HandDisinfectionWarningActivity's startVideo and handleWarning with the row's bean, so the
 * adapter's context must be that activity.
 */
package com.example.innovation.adapter;

import android.content.Context;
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
import com.example.innovation.activity.HandDisinfectionWarningActivity;
import com.example.innovation.bean.HandDisinfectionWarningBean;
import com.example.innovation.utils.Util;

import java.util.List;

// 手部消毒预警数据适配器
public class HandDisinfectionWarningAdapter extends RecyclerView.Adapter<HandDisinfectionWarningAdapter.ViewHolder>{
    private final Context context;
    private final List<HandDisinfectionWarningBean> list;

    public HandDisinfectionWarningAdapter(Context context, List<HandDisinfectionWarningBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 用于创建ViewHolder实例
        // 该方法返回的ViewHolder实例会被缓存到RecyclerView.Recycler中
        View view = LayoutInflater.from(context).inflate(R.layout.item_hand_disinfection_warning_listview, null);
        // The row is inflated without a parent, which drops the root's layout params from the XML.
        // Width MATCH_PARENT and height WRAP_CONTENT are therefore set here so each row spans the
        // list.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HandDisinfectionWarningAdapter.ViewHolder holder, int position) {
        // 用于对RecyclerView的子项进行赋值，会在每个子项被滚动到屏幕内的时候执行
        // holder中持有刚刚重新创建的ViewHolder实例，list是用来存放数据的集合，position就是用来定位数据的标签了
        final HandDisinfectionWarningBean bean = list.get(position);
        // Both values are appended after their labels, so a null shows as the text null.
        holder.tvType.setText("预警类型："+bean.getWarnType());
        holder.tvTime.setText("预警时间："+bean.getCreateTime());
        holder.tvDevice.setText(bean.getStockName());
        String warnHandle = bean.getWarnHandle();
        // "1" hides both the untreated actions and the processed icon, "2" shows the icon
        // instead, and any other value shows the untreated actions without the icon.
        if ("1".equals(warnHandle)){
            holder.llUntreated.setVisibility(View.GONE);
            holder.ivProcessed.setVisibility(View.GONE);
        }else if ("2".equals(warnHandle)){
            holder.llUntreated.setVisibility(View.GONE);
            holder.ivProcessed.setVisibility(View.VISIBLE);
        }else {
            holder.llUntreated.setVisibility(View.VISIBLE);
            holder.ivProcessed.setVisibility(View.GONE);
        }
        // 当手部消毒的媒体资源不为空时
        if (!Util.isEmpty(bean.getVideo())){
            // 设置媒体状态的图标可见，并使用对应的图片加载显示
            holder.rlVideo.setVisibility(View.VISIBLE);
            // The image is set again each time the area is shown. When there is no video,
            // INVISIBLE rather than GONE keeps the area's space, so rows keep the same layout with
            // or without one.
            holder.ivVedio.setImageResource(R.mipmap.no_video);
        }else {
            // 设置媒体状态的图标隐藏
            holder.rlVideo.setVisibility(View.INVISIBLE);
        }
        // 媒体状态图标的点击事件监听
        holder.rlVideo.setOnClickListener(new View.OnClickListener() {
            // The bean is captured at bind time, so the click always acts on the warning this row
            // was last bound to.
            @Override
            public void onClick(View v) {
                // 调用消毒警告处开启手部消毒视频的方法，传入对应的手部消毒数据对象
                ((HandDisinfectionWarningActivity) context).startVideo(bean);
            }
        });
        // 立即处理按钮的点击事件监听
        holder.tvHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用消毒预警处处理手部消毒预警的方法，传入对应的手部消毒的数据对象
                ((HandDisinfectionWarningActivity) context).handleWarning(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // 返回存放数据的集合的长度，做相应的判断
        return list != null ? list.size() : 0;
    }

    /**
     * Every annotated view is required by the binding, so the item layout must contain each of
     * these eight ids.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        // 利用ButterKnife注解找到其中的各个控件对象
        @BindView(R.id.tv_warning_type)
        TextView tvType;
        @BindView(R.id.tv_warning_device)
        TextView tvDevice;
        @BindView(R.id.tv_warning_time)
        TextView tvTime;
        @BindView(R.id.tv_handle)
        TextView tvHandle;
        @BindView(R.id.iv_processed)
        ImageView ivProcessed;
        @BindView(R.id.ll_untreated)
        LinearLayout llUntreated;
        @BindView(R.id.iv_vedio)
        ImageView ivVedio;
        @BindView(R.id.rl_video)
        RelativeLayout rlVideo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // 绑定注解标记的控件
            ButterKnife.bind(this, itemView);
        }
    }
}
