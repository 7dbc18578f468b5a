/*
 * Lists purchase records in a RecyclerView, one row per PurchaseBean. Each row shows the food
 * name, warning grade, shelf life, production and purchase dates, and a cleared or not-cleared
 * status. Holders get their views through ButterKnife, and taps on the status button are passed to
 * the listener set with setListener.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.PurchaseBean;

import java.util.List;

public class PuchaseListAdapter extends RecyclerView.Adapter<PuchaseListAdapter.ViewHolder> {

    /**
     * Kept by reference and read on every bind. It must not be null, because getItemCount calls
     * size on it.
     */
    private final List<PurchaseBean> list;
    private OnItemClickListener mListener;
    private final Context context;

    /**
     * Receives the position captured at bind time and the bean shown in that row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, PurchaseBean model);
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }


    public PuchaseListAdapter(Context context, List<PurchaseBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params are set by hand below to make the row
        // full width with wrapped height.
        View root = LayoutInflater.from(context).inflate(R.layout.item_baartender_list, null);
        ViewHolder holder = new ViewHolder(root);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(params);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final PurchaseBean model = list.get(position);
        holder.tvProductName.setText(model.getFoodName());

        String warning_level = "";
        // Maps the status string: 1 is grade C, 2 is B, 3 is A, each with its own text colour. Any
        // other value shows 无. A null status throws NullPointerException from the string switch.
        switch (model.getWarningStatus()) {
            case "1":
                holder.tvWarningLevel.setTextColor(Color.parseColor("#82E251"));
                warning_level = "C";
                break;
            case "2":
                holder.tvWarningLevel.setTextColor(Color.parseColor("#FDC039"));
                warning_level = "B";
                break;
            case "3":
                holder.tvWarningLevel.setTextColor(Color.parseColor("#ff0000"));
                warning_level = "A";
                break;
            default:
                holder.tvWarningLevel.setTextColor(Color.parseColor("#464646"));
                warning_level = "无";
                break;
        }
        holder.tvWarningLevel.setText("预警等级：" + warning_level);
        holder.tvWarningTime.setText("保质期：" + model.getGoodsbzq());
        // A null date shows only the label, so the text "null" never appears after it.
        if (model.getGoodsscrq() != null) {
            holder.tvProductionTime.setText("生产日期：" + model.getGoodsscrq());
        } else {
            holder.tvProductionTime.setText("生产日期：");
        }
        if (model.getCreateTime() != null) {
            holder.tvCjTime.setText("采购日期：" + model.getCreateTime());
        } else {
            holder.tvCjTime.setText("采购日期：");
        }
        // Status 0 shows 未消除 in red; any other value shows 已消除 in the title colour.
        if (model.getUsedStatus() == 0) {
            holder.btnXc.setText("未消除");
            holder.btnXc.setTextColor(context.getResources().getColor(R.color.Red));
        } else {
            holder.btnXc.setText("已消除");
            holder.btnXc.setTextColor(context.getResources().getColor(R.color.title_color));
        }
        // The listener is read at click time, so it can be set after the rows are bound.
        holder.btnXc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position, model);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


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


        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before onBindViewHolder reads any field, or the TextViews are still null.
            ButterKnife.bind(this, itemView);
        }
    }

}
