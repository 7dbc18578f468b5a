/*
 * Shows UnlicensedGovernanceBean records for management, using the same row layout as the report
 * list. For unchecked records (status 0) whose bean allows editing, it also shows the leb button
 * labelled "执行反馈". Taps on that button go to the caller's OnItemClickListener with the row
 * position. Tapping anywhere else on the row opens the detail activity with the record id. The
 * constructor also builds a spinner progress dialog from the please_wait string.
 */
package com.example.innovation.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.UnlicensedGovernanceDetailActivity;
import com.example.innovation.bean.UnlicensedGovernanceBean;
import com.example.innovation.utils.DialogUtils;

import java.util.List;

/**
 * 无证无照治理管理列表适配器
 */

public class UnlicensedGovernanceManageAdapter extends RecyclerView.Adapter<UnlicensedGovernanceManageAdapter.ViewHolder> {

    /**
     * Used for inflation, resources and starting the detail activity. The click handler casts it
     * to Activity, so it must be one.
     */
    private final Context context;
    /**
     * Built once in the constructor through ShowDialog.
     */
    private final ProgressDialog progressDialog;
    private int myPosition;
    /**
     * Receives leb taps. It is called without a null check, so it must not be null.
     */
    private final OnItemClickListener onItemClickListener;
    private final List<UnlicensedGovernanceBean> unlicensedGovernanceBeanList;

    public UnlicensedGovernanceManageAdapter(Context context, List<UnlicensedGovernanceBean> unlicensedGovernanceBeanList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.unlicensedGovernanceBeanList = unlicensedGovernanceBeanList;
        // This must run after context is set, because ShowDialog reads resources from it.
        this.progressDialog = ShowDialog(R.string.please_wait);
    }

    /**
     * Builds a spinner dialog with an empty title and the text of the string resource msg as its
     * message.
     */
    public ProgressDialog ShowDialog(int msg) {
        return DialogUtils.createSpinnerProgressDialog(context, "", context.getResources().getString(msg));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so full width and content height are set on it by
        // hand.
        View view = View.inflate(context, R.layout.item_unlicensed_governance_list, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        UnlicensedGovernanceManageAdapter.ViewHolder holder = new UnlicensedGovernanceManageAdapter.ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos) {
        // Throws if pos is outside the list.
        final UnlicensedGovernanceBean unlicensedGovernanceBean = unlicensedGovernanceBeanList.get(pos);
        holder.stopName.setText("实体店名 : " + unlicensedGovernanceBean.getStoreName());
        holder.address.setText(unlicensedGovernanceBean.getAddress());
        holder.problem.setText("上报问题 : " + unlicensedGovernanceBean.getProblemName());
        holder.clr.setText(unlicensedGovernanceBean.getUserName());
        holder.clrTime.setText(unlicensedGovernanceBean.getUpdateTime());
        holder.clResult.setText(unlicensedGovernanceBean.getTreatmentResultName());

        // Any non-zero status shows the three handler rows and hides leb. Status 0 hides those
        // rows and shows leb only when isShowEdit is true. Every branch sets leb and all three
        // rows, so a recycled holder never keeps the previous record's state.
        if (unlicensedGovernanceBean.getCheckStatus() != 0) {
            holder.leb.setVisibility(View.GONE);
            holder.llClr.setVisibility(View.VISIBLE);
            holder.llClrTime.setVisibility(View.VISIBLE);
            holder.llClrResult.setVisibility(View.VISIBLE);
        } else {
            holder.llClr.setVisibility(View.GONE);
            holder.llClrTime.setVisibility(View.GONE);
            holder.llClrResult.setVisibility(View.GONE);
            if (unlicensedGovernanceBean.isShowEdit()) {
                holder.leb.setVisibility(View.VISIBLE);
                // Background, text colour and label are applied in code each time the button is
                // made visible.
                holder.leb.setBackgroundResource(R.drawable.corner_title_color_3);
                holder.leb.setTextColor(context.getResources().getColor(R.color.white));
                holder.leb.setText("执行反馈");
            } else {
                holder.leb.setVisibility(View.GONE);
            }
        }

        //处理按钮
        holder.leb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(pos);
            }
        });

        //详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).startActivityForResult(new Intent(context, UnlicensedGovernanceDetailActivity.class)
                        .putExtra("id", unlicensedGovernanceBean.getId()), 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return unlicensedGovernanceBeanList != null ? unlicensedGovernanceBeanList.size() : 0;
    }

    /**
     * Implemented by the host to act on the leb button. It receives the position the row had when
     * it was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.stop_name)
        TextView stopName;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.problem)
        TextView problem;
        @BindView(R.id.leb)
        TextView leb;
        @BindView(R.id.ll_clr)
        LinearLayout llClr;
        @BindView(R.id.ll_clr_time)
        LinearLayout llClrTime;
        @BindView(R.id.ll_clr_result)
        LinearLayout llClrResult;
        @BindView(R.id.clr)
        TextView clr;
        @BindView(R.id.clr_time)
        TextView clrTime;
        @BindView(R.id.cl_result)
        TextView clResult;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
