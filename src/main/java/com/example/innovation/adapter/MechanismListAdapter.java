package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.innovation.R;
import com.example.innovation.bean.Seller;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Enterprises in item_seller_list rows: shop photo, name, star rating, distance, annual rating,
 * certification, business state and licence badge. With showMonitor (the sunshine kitchen list)
 * the row also shows whether the enterprise has video monitoring. Taps and long presses report the
 * position.
 */
public class MechanismListAdapter extends RecyclerView.Adapter<MechanismListAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<Seller> sellers;
    private final boolean showMonitor;
    private OnItemClickListener onItemClickListener;
    private OnLongItemClickListener onLongItemClickListener;

    public MechanismListAdapter(Context context, ArrayList<Seller> sellers, boolean showMonitor) {
        this.context = context;
        this.sellers = sellers;
        this.showMonitor = showMonitor;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLongItemClickListener(OnLongItemClickListener onLongItemClickListener) {
        this.onLongItemClickListener = onLongItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_seller_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Seller seller = sellers.get(position);
        Glide.with(context).clear(holder.ivLicense);
        Glide.with(context).clear(holder.target);
        holder.ivLicense.setImageDrawable(null);
        final String img = seller.getOperateImg();
        if (!TextUtils.isEmpty(img)) {
            // The scaled copy has "zoom" before the extension; the original is the fallback.
            String zoom = img.contains(".") ? new StringBuilder(img).insert(img.lastIndexOf("."), "zoom").toString() : img;
            holder.target = Glide.with(context).load("https://www.images.example/" + zoom).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    holder.ivLicense.setImageDrawable(resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    Glide.with(context).load("https://www.images.example/" + img).into(holder.ivLicense);
                }
            });
        }
        holder.tvName.setText(!TextUtils.isEmpty(seller.getName()) ? seller.getName() : seller.getFullName());
        holder.rbStarLevel.setRating(TextUtils.isEmpty(seller.getOperateLevel()) ? 0 : Float.parseFloat(seller.getOperateLevel()));
        if (!TextUtils.isEmpty(seller.getDistance1())) {
            holder.tvDistance.setText(seller.getDistance1());
        } else if (seller.getMyDistance() == -1) {
            holder.tvDistance.setText("无法计算距离");
        } else if (seller.getMyDistance() >= 1000) {
            holder.tvDistance.setText(new DecimalFormat("0.0").format(seller.getMyDistance() / 1000) + "km");
        } else {
            holder.tvDistance.setText(seller.getMyDistance().intValue() + "m");
        }
        holder.tvRiskLevel.setText(!TextUtils.isEmpty(seller.getAramlev()) ? "年度评级" + seller.getAramlev() : "无数据");
        String certification = seller.getCertification();
        if ("待审核".equals(certification)) {
            holder.ivCertification.setImageResource(R.mipmap.daishenhe1);
        } else if ("已认证".equals(certification)) {
            holder.ivCertification.setImageResource(R.mipmap.shenhe);
        } else if ("未认证".equals(certification)) {
            holder.ivCertification.setImageResource(R.mipmap.daishenhe);
        } else {
            holder.ivCertification.setImageDrawable(null);
        }
        if (showMonitor) {
            holder.ivMonitor.setVisibility(View.VISIBLE);
            holder.ivMonitor.setImageResource(seller.getMonitorStatus() == 1 ? R.mipmap.seller_list_monitor : R.mipmap.seller_list_monitor_dark);
        } else {
            holder.ivMonitor.setVisibility(View.GONE);
        }
        holder.businessStatus.setVisibility(seller.getStaus() != 0 ? View.VISIBLE : View.GONE);
        holder.ivIcence.setVisibility(seller.getLicenseDue() != 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onLongItemClickListener != null) {
                    onLongItemClickListener.onLongItemClick(holder.getAdapterPosition());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return sellers == null ? 0 : sellers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLicense;
        SimpleTarget<Drawable> target;
        TextView tvName;
        RatingBar rbStarLevel;
        TextView tvDistance;
        TextView tvRiskLevel;
        ImageView ivCertification;
        ImageView ivMonitor;
        ImageView ivIcence;
        TextView businessStatus;

        ViewHolder(View view) {
            super(view);
            ivLicense = view.findViewById(R.id.iv_license);
            tvName = view.findViewById(R.id.tv_name);
            rbStarLevel = view.findViewById(R.id.rb_starLevel);
            tvDistance = view.findViewById(R.id.tv_distance);
            tvRiskLevel = view.findViewById(R.id.tv_riskLevel);
            ivCertification = view.findViewById(R.id.iv_certification);
            ivMonitor = view.findViewById(R.id.iv_monitor);
            ivIcence = view.findViewById(R.id.iv_icence);
            businessStatus = view.findViewById(R.id.business_status);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnLongItemClickListener {
        void onLongItemClick(int position);
    }
}
