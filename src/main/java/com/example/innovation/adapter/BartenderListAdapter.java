/*
 * Shows a list of BartenderListBean records in a RecyclerView, one inflated row per bean. The
 * constructor's list is used directly, so its size and contents drive getItemCount and
 * onBindViewHolder. Each row's views are found through ButterKnife when the ViewHolder is built.
 * Binding then fills in the product name, a colour-coded warning level, shelf life, production
 * date and a cleared or not-cleared status, and hides the tvCjTime view.
 */
package com.example.innovation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.BartenderListBean;

import java.util.List;

public class BartenderListAdapter extends RecyclerView.Adapter<BartenderListAdapter.ViewHolder> {
    private final Context context;
    private final List<BartenderListBean> list;

    public BartenderListAdapter(Context context, List<BartenderListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public BartenderListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout params from the XML, so the next line sets
        // full width and content height explicitly.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_baartender_list, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new BartenderListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BartenderListAdapter.ViewHolder holder, int position) {
        BartenderListBean bean = list.get(position);
        holder.tvProductName.setText(bean.getProductName());
        // level stays empty when warningStatus is not "1", "2" or "3", and the text then reads
        // only the label.
        String level = "";
        // Status "3" maps to grade A in red, "2" to B in amber and "1" to C in green, so a higher
        // status gives a more severe grade.
        switch (bean.getWarningStatus()) {
            case "1":
                holder.tvWarningLevel.setTextColor(Color.parseColor("#82E251"));
                level = "C";
                break;
            case "2":
                holder.tvWarningLevel.setTextColor(Color.parseColor("#FDC039"));
                level = "B";
                break;
            case "3":
                holder.tvWarningLevel.setTextColor(Color.parseColor("#ff0000"));
                level = "A";
                break;
        }
        holder.tvWarningLevel.setText("预警等级：" + level);
        holder.tvWarningTime.setText("保质期：" + bean.getPeriod());

        // A null productDate still sets the bare label, so a recycled row does not keep the
        // previous bean's date.
        if (bean.getProductDate() != null) {
            holder.tvProductionTime.setText("生产日期：" + bean.getProductDate());
        } else {
            holder.tvProductionTime.setText("生产日期：");
        }

        // A status of "1" shows the cleared text in title_color; any other value shows the
        // not-cleared text in red.
        if (bean.getStaus().equals("1")) {
            holder.btnXc.setText("已消除");
            holder.btnXc.setTextColor(context.getResources().getColor(R.color.title_color));
        } else {
            holder.btnXc.setText("未消除");
            holder.btnXc.setTextColor(context.getResources().getColor(R.color.Red));
        }

        // tvCjTime is hidden for every row, so nothing is ever written to it here.
        holder.tvCjTime.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inner holder whose six fields are filled by ButterKnife.bind in the constructor; each id
     * must exist in item_baartender_list.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bartender_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_barentder_warning_level)
        TextView tvWarningLevel;
        @BindView(R.id.tv_bartender_warning_time)
        TextView tvWarningTime;
        @BindView(R.id.tv_bartender_production_time)
        TextView tvProductionTime;
        @BindView(R.id.btn_xc)
        TextView btnXc;
        @BindView(R.id.tv_cj_time)
        TextView tvCjTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
