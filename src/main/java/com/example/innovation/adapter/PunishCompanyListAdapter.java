/*
 * Binds a list of PunishCompanyListBean records into RecyclerView rows, each showing the company
 * name, a formatted distance, and either a type-specific count line or an annual rating line.
 * onCreateViewHolder inflates a row and forces full-width, wrap-content layout params.
 * onBindViewHolder fills the views cached by RecyclerViewHolder and wires tap and long press to
 * the two optional listener interfaces, which receive the bound position. The list is kept by
 * reference, so the caller owns it and must notify the adapter after changing it.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.PunishCompanyListBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PunishCompanyListAdapter extends RecyclerView.Adapter<PunishCompanyListAdapter.RecyclerViewHolder> {
    private final Context context;//上下文
    /**
     * Backing rows, read by position in onBindViewHolder; the caller's list object itself, not a
     * copy.
     */
    private final ArrayList<PunishCompanyListBean> sellers;
    private final String titleName;
    /**
     * Optional; while null, row taps do nothing.
     */
    private OnItemClickListener onItemClickListener;
    private OnLongItemClickListener onLongItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLongItemClickListener(OnLongItemClickListener onLongItemClickListener) {
        this.onLongItemClickListener = onLongItemClickListener;
    }

    public PunishCompanyListAdapter(@NonNull Context context, ArrayList<PunishCompanyListBean> sellers, String titleName) {
        this.context = context;
        this.sellers = sellers;
        this.titleName = titleName;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout params declared in the XML, which is why
        // width and height are set explicitly on the next line.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seller1_list, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, final int position) {
        holder.ivMonitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        PunishCompanyListBean bean = sellers.get(position);
        // Cleared on every bind so that a recycled row never keeps an image from the item it
        // showed before.
        holder.ivLicense.setImageDrawable(null);

        // Distance is in metres, and exactly -1 means it could not be computed. For example, 1534
        // becomes "1.5km" through DecimalFormat("0.0"), while 999.7 becomes "999m" because the int
        // cast truncates.
        double d = bean.getDistance();
        String show = "";
        if (-1 == d) {
            show = "无法计算距离";
        } else {
            if (d >= 1000) {
                show = new DecimalFormat("0.0").format(d / 1000) + "km";
            } else {
                show = (int) d + "m";
            }
        }
        holder.tvDistance.setText(show);
        holder.tvName.setText(bean.getCompanyName());


        // Both views are reset before the type check because rows are recycled. Types 1 to 4 show
        // tv1, type 5 switches to tvRiskLevel, and any other type leaves tv1 visible with its
        // existing text.
        holder.tv1.setVisibility(View.VISIBLE);
        holder.tvRiskLevel.setVisibility(View.GONE);
        // The type is compared as a string. Each of types 1 to 4 prints getReformingCount under
        // its own label.
        if ("1".equals(bean.getType())) {
            holder.tv1.setText("责改次数：" + bean.getReformingCount());
        } else if ("2".equals(bean.getType()) || "3".equals(bean.getType())) {
            holder.tv1.setText("处罚次数：" + bean.getReformingCount());
        } else if ("4".equals(bean.getType())) {
            holder.tv1.setText("笔录次数：" + bean.getReformingCount());
        } else if ("3".equals(bean.getType())) {
            holder.tv1.setText("处罚次数：" + bean.getReformingCount());
        } else if ("5".equals(bean.getType())) {
            holder.tv1.setVisibility(View.GONE);
            // aramlev is read as a field directly; TextUtils.isEmpty treats both null and "" as
            // missing and shows the no-data label.
            if (!TextUtils.isEmpty(bean.aramlev)) {
                holder.tvRiskLevel.setText("年度评级" + bean.aramlev);
            } else {
                holder.tvRiskLevel.setText("无数据");

            }

            holder.tvRiskLevel.setVisibility(View.VISIBLE);
        }


        //整个条目的点击事件
        holder.mconvertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Reports the position captured when this row was bound, not a value looked up
                    // at tap time.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        holder.mconvertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onLongItemClickListener != null) {
                    onLongItemClickListener.onLongItemClick(position);
                }
                // Returning false leaves the long press unconsumed, so the row's click listener
                // can also fire on release.
                return false;
            }
        });
    }


    @Override
    public int getItemCount() {
        // The list must be non-null, since size() is called on it without a check.
        return sellers.size();
    }


    /**
     * Looks up every child view once per inflated row, so later binds reuse these references
     * instead of calling findViewById again.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private final View mconvertView;
        private final TextView tv1;
        private final TextView tv2;
        private final TextView tv4;
        private final ImageView ivLicense;
        private final TextView tvName;
        private final TextView tvDescription;
        private final TextView tvDistance;
        private final TextView tvRiskLevel;
        private final TextView ivCertification;
        private final ImageView ivMonitor;
        private final TextView ivIcence;

        public RecyclerViewHolder(View convertView) {
            super(convertView);
            mconvertView = convertView;
            tv1 = convertView.findViewById(R.id.tv1);
            tv2 = convertView.findViewById(R.id.tv2);
            tv4 = convertView.findViewById(R.id.tv4);
            ivLicense = convertView.findViewById(R.id.iv_license);
            tvName = convertView.findViewById(R.id.tv_name);
            tvDescription = convertView.findViewById(R.id.tv_description);
            tvDistance = convertView.findViewById(R.id.tv_distance);
            tvRiskLevel = convertView.findViewById(R.id.tv_riskLevel);
            ivCertification = convertView.findViewById(R.id.iv_certification);
            ivMonitor = convertView.findViewById(R.id.iv_monitor);
            ivIcence = convertView.findViewById(R.id.iv_icence);
        }
    }

    /**
     * Callbacks get an adapter position; the caller resolves it against its own list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnLongItemClickListener {
        void onLongItemClick(int position);
    }
}
