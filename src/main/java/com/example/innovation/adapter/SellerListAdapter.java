/*
 * Binds a list of Seller records into RecyclerView rows showing logo, name, star rating, distance,
 * annual rating, certification and license icons, business status and a monitoring icon.
 * onBindViewHolder first cancels any image load left from the holder's previous row. It then
 * requests a "zoom" variant of the logo and falls back to the unmodified image if that load fails.
 * Monitoring data is stored as view tags that the icon's click handler reads. Row taps and long
 * presses go by position to optional listeners set through the two setters.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.innovation.R;
import com.example.innovation.activity.H5WebViewActivit;
import com.example.innovation.bean.Seller;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SellerListAdapter extends RecyclerView.Adapter<SellerListAdapter.RecyclerViewHolder> {
    private final Context context;
    /**
     * Kept by reference. getItemCount reports its current size, so changes made by the caller need
     * an adapter notification.
     */
    private final ArrayList<Seller> sellers;
    private OnItemClickListener onItemClickListener;
    private OnLongItemClickListener onLongItemClickListener;

    public SellerListAdapter(Context context, ArrayList<Seller> sellers) {
        this.context = context;
        this.sellers = sellers;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnLongItemClickListener {
        void onLongItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLongItemClickListener(OnLongItemClickListener onLongItemClickListener) {
        this.onLongItemClickListener = onLongItemClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the explicit params make each row full width and as tall
        // as its content.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seller_list, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        return recyclerViewHolder;
    }

    /**
     * Shared across all binds rather than held per holder. It is rebuilt before each use, and the
     * fallback in onLoadFailed uses the seller's original name instead.
     */
    private String  zoomPhoto="";

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        holder.ivMonitor.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The tags come from the bind below. Status 1 opens the monitoring web page for
                // the seller's organization with the stored "node" preference (default "0"); any
                // other status shows a toast.
                int monitorType = (int) v.getTag(R.id.monitorType);
                int id = (int) v.getTag(R.id.sellerId);
                int mit = (int) v.getTag(R.id.mit);
                switch (monitorType){
                    case 1:{
                        String url = "https://www.monitor.example/statusweb/h5/sunshineVideoH5/#/monitor/index?allotType=1&organizationId="+id+"&BASEURL=https://www.monitor.example/zsaop/&node=" + SharedPrefUtils.getString(context, "node", "0");
                        H5WebViewActivit.start(context,url,true);
                        break;
                    }
                    default:{
                        Toast.makeText(context,"无监控",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        final Seller seller = sellers.get(position);
        // Cancels both kinds of earlier request on this holder, the direct ImageView load from a
        // fallback and the custom target. This stops a late result for a previous seller from
        // overwriting the recycled row.
        Glide.with(context).clear(holder.ivLicense);
        Glide.with(context).clear(holder.target);
        holder.ivLicense.setImageDrawable(null);
        if (seller.getOperateImg() != null&&!Util.isEmpty(seller.getOperateImg())) {
            // Inserts "zoom" before the last dot, so "shop/logo.jpg" becomes "shop/logozoom.jpg".
            // With no dot, lastIndexOf gives -1, insert throws, and the catch keeps the name
            // unchanged.
            StringBuilder builder = new StringBuilder(seller.getOperateImg());
            try{
                 zoomPhoto = builder.insert(seller.getOperateImg().lastIndexOf("."), "zoom").toString();
            }catch (Exception e){
                zoomPhoto=builder.toString();
            }


            // The custom target is kept on the holder so the next bind can clear it. It sets the
            // drawable itself because a SimpleTarget is not attached to the view.
            holder.target = Glide.with(context)
                    .load("https://www.images.example/" + zoomPhoto)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            holder.ivLicense.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            Glide.with(context)
                                    .load("https://www.images.example/" + seller.getOperateImg())
                                    .into(holder.ivLicense);
                        }
                    });
        }
        holder.tvName.setText(seller.getName());
        // operateLevel is parsed as a float, such as "4.5", and passed to the star bar. A null or
        // empty value leaves 0 stars.
        float rating = 0;
        if (!TextUtils.isEmpty(seller.getOperateLevel())) {
            rating = Float.parseFloat(seller.getOperateLevel());
        }
        holder.rbStarLevel.setRating(rating);
        // A preformatted string is used first and -1 means no distance. 1000 metres or more shows
        // one decimal in km, so 2560 gives "2.6km"; smaller distances are truncated to whole
        // metres.
        String distance1 = seller.getDistance1();
        if (!Util.isEmpty(distance1)) {
            holder.tvDistance.setText(distance1);
        }else{
            double distance = seller.getMyDistance();
            if (-1 == distance) {
                holder.tvDistance.setText("无法计算距离");
            }else {
                String distanceStr = "";
                if (distance >= 1000) {
                    DecimalFormat df = new DecimalFormat("0.0");//格式化小数
                    String num = df.format(distance / 1000);//返回的是String类型
                    distanceStr = num + "km";
                } else {
                    distanceStr = (int) distance + "m";
                }
                holder.tvDistance.setText(distanceStr);
            }
        }

        if (!TextUtils.isEmpty(seller.getAramlev())) {
            holder.tvRiskLevel.setText("年度评级" + seller.getAramlev());
        } else {
            holder.tvRiskLevel.setText("无数据");
        }

        // Only the three known values change the icon. An unknown, null or empty certification
        // leaves whatever image the recycled holder showed before.
        if (!TextUtils.isEmpty(seller.getCertification())) {
            String certification = seller.getCertification();
            switch (certification) {
                case "待审核":
                    holder.ivCertification.setImageResource(R.mipmap.daishenhe1);
                    break;
                case "已认证":
                    holder.ivCertification.setImageResource(R.mipmap.shenhe);
                    break;
                case "未认证":
                    holder.ivCertification.setImageResource(R.mipmap.daishenhe);
                    break;
                default:
                    break;
            }
        }
        int monitorStatus = seller.getMonitorStatus();
        if (monitorStatus == 1) {
            holder.ivMonitor.setImageResource(R.mipmap.seller_list_monitor);
        } else {
            holder.ivMonitor.setImageResource(R.mipmap.seller_list_monitor_dark);
        }
        // A non-empty monitorType must parse as an integer. A missing one stores 0 so the mit tag
        // read on click is always set.
        String monitorType = seller.getMonitorType();
        if (!Util.isEmpty(seller.getMonitorType())){
            int mit = Integer.valueOf(monitorType);
            holder.ivMonitor.setTag(R.id.mit,mit);
        }else {
            holder.ivMonitor.setTag(R.id.mit,0);
        }
        holder.ivMonitor.setTag(R.id.monitorType,monitorStatus);
        holder.ivMonitor.setTag(R.id.sellerId,seller.getOrganizationId());
        // Both row listeners capture the position from this bind.
        holder.mconvertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });//如果监听器不为空
        holder.mconvertView.setOnLongClickListener(new View.OnLongClickListener() {
                                                       @Override
                                                       public boolean onLongClick(View v) {
                                                           if (onLongItemClickListener != null) {
                                                               onLongItemClickListener.onLongItemClick(position);
                                                           }
                                                           // Returning false leaves the long press unconsumed,
                                                           // so the row's click listener also runs when the
                                                           // finger lifts.
                                                           return false;
                                                       }
                                                   }
        );

        // Any nonzero status shows the business status label and zero hides it, resetting recycled
        // rows either way.
        if (seller.getStaus() != 0) {
            holder.businessStatus.setVisibility(View.VISIBLE);
        }else {
            holder.businessStatus.setVisibility(View.GONE);
        }
        // Any nonzero licenseDue shows the license icon; zero hides it.
        if (seller.getLicenseDue() != 0) {
            holder.ivIcence.setVisibility(View.VISIBLE);
        }else {
            holder.ivIcence.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return sellers.size();
    }

    /**
     * Caches the row's views at creation; mconvertView is the whole row that receives tap and
     * long-press listeners.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivLicense;
        /**
         * Not final, because each bind that has an image replaces it with the new request's
         * target.
         */
        private SimpleTarget<Drawable> target;
        private final TextView tvName;
        private final RatingBar rbStarLevel;
        private final TextView tvDescription;
        private final TextView tvDistance;
        private final TextView tvRiskLevel;
        private final ImageView ivCertification;
        private final ImageView ivMonitor;
        private final ImageView ivIcence;
        private final TextView businessStatus;
        private final View mconvertView;

        public RecyclerViewHolder(View convertView) {
            super(convertView);
            mconvertView=convertView;
            ivLicense = (ImageView) convertView.findViewById(R.id.iv_license);
            tvName = (TextView) convertView.findViewById(R.id.tv_name);
            rbStarLevel = (RatingBar) convertView.findViewById(R.id.rb_starLevel);
            tvDescription = (TextView) convertView.findViewById(R.id.tv_description);
            tvDistance = (TextView) convertView.findViewById(R.id.tv_distance);
            tvRiskLevel = (TextView) convertView.findViewById(R.id.tv_riskLevel);
            ivCertification = (ImageView) convertView.findViewById(R.id.iv_certification);
            ivMonitor = (ImageView) convertView.findViewById(R.id.iv_monitor);
            ivIcence = (ImageView) convertView.findViewById(R.id.iv_icence);
            businessStatus = (TextView) convertView.findViewById(R.id.business_status);
        }
    }
}
