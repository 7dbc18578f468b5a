/*
 * Binds a list of Seller records into RecyclerView rows, filling in name, logo, distance, a
 * title-dependent counter, risk and certification badges and a monitoring icon. The constructor
 * takes the list and a title that chooses which counter the row shows. setType switches extra
 * content on, 3 for the risk rating and 7 for staff assessment figures. onBindViewHolder rewrites
 * or resets the views that differ between rows, because a recycled holder still carries its
 * previous row's state, and it stores monitoring data as view tags that the icon's click handler
 * reads later. Row taps and long presses are reported by position to optional listeners set
 * through the two setters.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.activity.H5WebViewActivit;
import com.example.innovation.bean.Seller;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SellerList1Adapter extends RecyclerView.Adapter<SellerList1Adapter.RecyclerViewHolder> {

    /**
     * Kept by reference, so getItemCount reports the list's current size, and a caller that
     * changes the list must notify the adapter.
     */
    private final ArrayList<Seller> sellers;

    private final Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Display mode read on every bind: 3 shows the risk rating, 7 shows the assessment figures,
     * and any other value shows neither. Rows already on screen keep the old layout until they are
     * bound again.
     */
    private int mType;
    /**
     * Label shown in front of the counter in tv1. An exact match, or for "专项检查" any title
     * containing it, picks which Seller count is shown.
     */
    private final String titleName;

    public void setType(int mType) {
        this.mType = mType;
    }

    /**
     * Callback for a tap on a whole row, given the adapter position recorded when the row was
     * bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnLongItemClickListener onLongItemClickListener;

    /**
     * Callback for a long press on a whole row, given the same bound position.
     */
    public interface OnLongItemClickListener {
        void onLongItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLongItemClickListener(OnLongItemClickListener onLongItemClickListener) {
        this.onLongItemClickListener = onLongItemClickListener;
    }

    public SellerList1Adapter(Context context, ArrayList<Seller> sellers, String titleName) {
        this.context = context;
        this.sellers = sellers;
        this.titleName = titleName;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout attributes from XML are not applied; the
        // params set next make each row fill the list's width and wrap its height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seller1_list, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        return recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        // The listener only reads tags, so it can be set before the tags below are written. By the
        // time a click happens, the current seller's status, organization id and type are already
        // on the view.
        holder.ivMonitor.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The tags were stored as Integers during bind, so these casts unbox them. Status
                // 1 opens the monitoring page and any other status only shows a short toast.
                int monitorType = (int) v.getTag(R.id.monitorType);
                int id = (int) v.getTag(R.id.sellerId);
                int mit = (int) v.getTag(R.id.mit);
                switch (monitorType){
                    case 1:{
                        // The page address carries the seller's organization id and the "node"
                        // value from shared preferences, which falls back to "0" when none is
                        // stored.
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
        Seller seller = sellers.get(position);
        // Clears the image a recycled holder may still show, so a seller without an operating
        // image gets an empty slot instead of the previous row's logo.
        holder.ivLicense.setImageDrawable(null);
        if (seller.getOperateImg() != null) {
            Glide.with(context)
                    .load("https://www.images.example/" + seller.getOperateImg())
                    .into(holder.ivLicense);
        }
        // A null or empty short name falls back to the full name.
        if(TextUtils.isEmpty(seller.getName())){
            holder.tvName.setText(seller.getFullName());
        }else {
            holder.tvName.setText(seller.getName());
        }
        float rating = 0;
        if (!TextUtils.isEmpty(seller.getOperateLevel())) {
            rating = Float.parseFloat(seller.getOperateLevel());
        }
        // A preformatted distance string is used first. Otherwise the numeric distance in metres
        // is formatted, with -1 meaning no distance could be computed.
        String distance1 = seller.getDistance1();
        if (!Util.isEmpty(distance1)) {
            holder.tvDistance.setText(distance1);
        }else{
            double distance = seller.getMyDistance();
            if (-1 == distance) {
                holder.tvDistance.setText("无法计算距离");
            }else {
                String distanceStr = "";
                // For example, 1234 metres becomes 1.234, which is formatted with one decimal as
                // "1.2km", while 850.7 metres is cut to "850m" by the int cast.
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

        // Status 1 shows the lit monitor icon and every other value shows the dark one. The same
        // status is stored as the monitorType tag that the click handler switches on.
        int monitorStatus = seller.getMonitorStatus();
        if (monitorStatus == 1) {
            holder.ivMonitor.setImageResource(R.mipmap.seller_list_monitor);
        } else {
            holder.ivMonitor.setImageResource(R.mipmap.seller_list_monitor_dark);
        }
        // A non-empty monitorType has to be a decimal integer string for Integer.valueOf. A
        // missing value stores 0 so the mit tag is never left unset.
        String monitorType = seller.getMonitorType();
        if (!Util.isEmpty(seller.getMonitorType())){
            int mit = Integer.valueOf(monitorType);
            holder.ivMonitor.setTag(R.id.mit,mit);
        }else {
            holder.ivMonitor.setTag(R.id.mit,0);
        }
        holder.ivMonitor.setTag(R.id.monitorType,monitorStatus);
        holder.ivMonitor.setTag(R.id.sellerId,seller.getOrganizationId());
        // Both listeners capture the position from this bind, so a tap reports where the row was
        // when it was last bound.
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
                                                           // A long press handled by the listener is consumed, so
                                                           // the click listener does not also run when the finger
                                                           // lifts. Without a listener the click still runs.
                                                           return onLongItemClickListener != null;
                                                       }
                                                   }
        );

        // Exact titles are tested first, and the contains check catches any title that includes
        // "专项检查". An unknown title falls back to the general check count. Each count shows 0 when
        // null. With an empty titleName, tv1 keeps its previous text unless mode 7 sets it below.
        if (!Util.isEmpty(titleName)){
            if ("现场检查".equals(titleName)){
                holder.tv1.setText(titleName + "：	" + (seller.getCheckCount() != null?seller.getCheckCount():0));
            }else if ("在线检查".equals(titleName)){
                holder.tv1.setText(titleName + "：	" + (seller.getOnlineTotal() != null ? seller.getOnlineTotal():0));
            }else if (titleName.contains("专项检查")){
                holder.tv1.setText(titleName + "：	" + (seller.getSpecialTotal() != null ? seller.getSpecialTotal():0));
            }else if ("量化分级".equals(titleName) || "动态风险".equals(titleName)){
                holder.tv1.setText(titleName + "：	" + (seller.getLhfjTotal() != null ? seller.getLhfjTotal() : 0));
            }else if ("复工检查".equals(titleName)){
                holder.tv1.setText(titleName + "：	" + (seller.getWorkCheckTotal() != null ? seller.getWorkCheckTotal() : 0));
            }else if ("联合检查".equals(titleName)){
                holder.tv1.setText(titleName + "：	" + (seller.getNewCheckCount() != null ? seller.getNewCheckCount() : 0));
            }else {
                holder.tv1.setText(titleName + "：	" + (seller.getCheckCount() != null?seller.getCheckCount():0));
            }
        }
        // INVISIBLE keeps the badge's space so the row does not shift; mode 7 later hides it
        // fully.
        if (seller.hideLevel) {
            holder.tvRiskLevel.setVisibility(View.INVISIBLE);
        } else {
            holder.tvRiskLevel.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(seller.getAramlev())) {
                holder.tvRiskLevel.setText("年度评级" + seller.getAramlev());
            } else {
                holder.tvRiskLevel.setText("无数据");
            }
        }
        // Together with the second licenseDue check below, a nonzero value ends up visible with
        // "许可证到期". A zero value ends up hidden, because the later zero branch only changes the
        // text.
        if (seller.getLicenseDue() != 0) {
            holder.ivIcence.setText("许可证到期");
        } else {
            holder.ivIcence.setVisibility(View.GONE);
        }

        // 认证状态
        if (!TextUtils.isEmpty(seller.getCertification())) {
            String stringExtra = seller.getCertification();
            // "待审核" hides the badge and the two other known values show it. Unknown values
            // leave the text and visibility from the previous bind.
            switch (stringExtra) {
                case "待审核":
                    holder.ivCertification.setVisibility(View.GONE);
                    break;
                case "已认证":
                    holder.ivCertification.setText("已认证");
                    holder.ivCertification.setVisibility(View.VISIBLE);
                    break;
                case "未认证":
                    holder.ivCertification.setText("未认证");
                    holder.ivCertification.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } else {
            holder.ivCertification.setVisibility(View.GONE);
        }
        if (seller.getLicenseDue()  != 0) {
            holder.ivIcence.setVisibility(View.VISIBLE);
            holder.ivIcence.setText("许可证到期");
        } else {
            holder.ivIcence.setText("许可证过期");
        }
        // The risk rating shows only in mode 3 with a non-empty value. Every other case hides it
        // so a recycled holder does not keep it.
        if (mType == 3) {
            String levelRisk = seller.getLevelRisk();
            if (!TextUtils.isEmpty(levelRisk)) {
                holder.mTvRiskRating.setText(levelRisk);
                holder.mTvRiskRating.setVisibility(View.VISIBLE);
            }else {
                holder.mTvRiskRating.setVisibility(View.GONE);
            }
        }else {
            holder.mTvRiskRating.setVisibility(View.GONE);
        }
        // Mode 7 turns the row into an assessment summary. Distance and risk badge are hidden, tv1
        // is overwritten with the pass count in place of the title counter, and the assessed count
        // and last assessment date are shown in grey.
        if (mType == 7) {
            holder.tvDistance.setVisibility(View.GONE);
            holder.tvRiskLevel.setVisibility(View.GONE);
            holder.mTvQualifiedNum.setText("已考核人数：" + seller.testCount);
            holder.mTvQualifiedNum.setTextColor(Color.parseColor("#999DA2"));
            holder.mTvQualifiedNum.setVisibility(View.VISIBLE);
            holder.tv1.setText("合格人数：" + seller.passCount);
            holder.tv1.setTextColor(Color.parseColor("#999DA2"));
            holder.mTvQualifiedTime.setTextColor(Color.parseColor("#999DA2"));
            holder.mTvQualifiedTime.setVisibility(View.VISIBLE);
            // A null or empty date leaves only the label.
            if (seller.lastTime != null && !TextUtils.isEmpty(seller.lastTime)) {
                String lastTime = seller.lastTime;
                holder.mTvQualifiedTime.setText("最近考核日期：" + lastTime);
            }else {
                holder.mTvQualifiedTime.setText("最近考核日期：");
            }
        }else {
            // Restores grey text, shows the distance and hides the assessment views in case this
            // holder was last bound in mode 7.
            holder.tvDistance.setVisibility(View.VISIBLE);
            holder.mTvQualifiedTime.setVisibility(View.GONE);
            holder.mTvQualifiedTime.setTextColor(Color.parseColor("#ff656565"));
            holder.mTvQualifiedNum.setVisibility(View.GONE);
            holder.mTvQualifiedNum.setTextColor(Color.parseColor("#ff656565"));
            holder.tv1.setTextColor(Color.parseColor("#ff656565"));
        }
    }

    @Override
    public int getItemCount() {
        return sellers.size();
    }

    /**
     * Holds the row's views, looked up once at creation so binding does not search the view tree
     * again. mconvertView is the whole row and receives the tap and long-press listeners.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivLicense;
        private final TextView tvName;
        private final TextView tvDescription;
        private final TextView tvDistance;
        private final TextView tvRiskLevel;
        private final TextView tv1;
        private final TextView tv2;
        private final TextView tv4;
        private final TextView mTvRiskRating;
        private final TextView ivCertification;
        private final ImageView ivMonitor;
        private final TextView ivIcence;
        private final TextView mTvQualifiedNum;
        private final TextView mTvQualifiedTime;
        private final View mconvertView;

        public RecyclerViewHolder(View convertView) {
            super(convertView);
            mconvertView=convertView;
            tv1 = (TextView) convertView.findViewById(R.id.tv1);
            tv2 = (TextView) convertView.findViewById(R.id.tv2);
            tv4 = convertView.findViewById(R.id.tv4);
            ivLicense = (ImageView) convertView.findViewById(R.id.iv_license);
            tvName = (TextView) convertView.findViewById(R.id.tv_name);
            tvDescription = (TextView) convertView.findViewById(R.id.tv_description);
            tvDistance = (TextView) convertView.findViewById(R.id.tv_distance);
            tvRiskLevel = (TextView) convertView.findViewById(R.id.tv_riskLevel);
            mTvRiskRating = convertView.findViewById(R.id.tv_riskRating);
            ivCertification = (TextView) convertView.findViewById(R.id.iv_certification);
            ivMonitor = (ImageView) convertView.findViewById(R.id.iv_monitor);
            ivIcence = (TextView) convertView.findViewById(R.id.iv_icence);
            mTvQualifiedNum = convertView.findViewById(R.id.tv_qualifiedNum);
            mTvQualifiedTime = convertView.findViewById(R.id.tv_qualifiedTime);
        }
    }
}
