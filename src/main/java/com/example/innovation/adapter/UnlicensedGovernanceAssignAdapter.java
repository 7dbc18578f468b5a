/*
 * Lists UnlicensedGovernanceBean records in a RecyclerView, showing store, address and reported
 * problem on every row. The handler, time and result rows appear only when a record's checkStatus
 * is non-zero. Records with a zero status may show a feedback label; tapping it passes the row
 * position to the OnItemClickListener given at construction. Tapping elsewhere on the row opens
 * UnlicensedGovernanceDetailActivity for result through a cast of context to Activity, so the
 * context must be an Activity. A spinner progress dialog is built once in the constructor.
 */
package com.example.innovation.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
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

public class UnlicensedGovernanceAssignAdapter extends RecyclerView.Adapter<UnlicensedGovernanceAssignAdapter.ViewHolder> {
    private final List<UnlicensedGovernanceBean> unlicensedGovernanceBeanList;
    private OnItemClickListener onItemClickListener;
    private final Context context;
    /**
     * The position whose feedback label was tapped last. It is written just before the listener is
     * called.
     */
    private int myPosition;
    private final ProgressDialog progressDialog;

    public UnlicensedGovernanceAssignAdapter(Context context, List<UnlicensedGovernanceBean> unlicensedGovernanceBeanList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.unlicensedGovernanceBeanList = unlicensedGovernanceBeanList;
        this.onItemClickListener = onItemClickListener;
        // ShowDialog reads the context field, so this call must stay after the context assignment
        // above.
        progressDialog = this.ShowDialog(R.string.please_wait);
    }

    /**
     * The dialog's message is the string resource msg resolved through context, and its title is
     * empty.
     */
    public ProgressDialog ShowDialog(int msg) {
        return DialogUtils.createSpinnerProgressDialog(context, "", context.getResources().getString(msg));
    }

    @Override
    public UnlicensedGovernanceAssignAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the row loses its XML layout params, so full width and wrap-content
        // height are set explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.item_unlicensed_governance_list, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        UnlicensedGovernanceAssignAdapter.ViewHolder holder = new UnlicensedGovernanceAssignAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final UnlicensedGovernanceAssignAdapter.ViewHolder holder, final int position) {
        final UnlicensedGovernanceBean unlicensedGovernanceBean = unlicensedGovernanceBeanList.get(position);
        holder.stopName.setText("实体店名 : " + unlicensedGovernanceBean.getStoreName());
        holder.address.setText(unlicensedGovernanceBean.getAddress());
        holder.problem.setText("上报问题 : " + unlicensedGovernanceBean.getProblemName());
        holder.clr.setText(unlicensedGovernanceBean.getUserName());
        holder.clrTime.setText(unlicensedGovernanceBean.getUpdateTime());
        holder.clResult.setText(unlicensedGovernanceBean.getTreatmentResultName());

        // Any non-zero checkStatus counts as processed: the three result rows show and the label
        // hides. With 0 the rows hide, and the label depends on isShowEdit. Every visibility is
        // set in both branches because holders are reused across records.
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
                holder.leb.setBackgroundResource(R.drawable.corner_title_color_3);
                holder.leb.setTextColor(context.getResources().getColor(R.color.white));
                holder.leb.setText("执行反馈");
            } else {
                holder.leb.setVisibility(View.GONE);
            }
        }

        // The listener is attached even when leb is hidden, and it uses the position captured when
        // this row was bound.
        holder.leb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myPosition = position;
                onItemClickListener.onItemClick(myPosition);
            }
        });

        // The hosting activity's onActivityResult receives request code 1 when the detail screen
        // returns. The record id travels in the "id" extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).startActivityForResult(new Intent(context, UnlicensedGovernanceDetailActivity.class).putExtra("id", unlicensedGovernanceBean.getId()), 1);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no row is bound from it.
        return unlicensedGovernanceBeanList != null ? unlicensedGovernanceBeanList.size() : 0;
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
        @BindView(R.id.clr)
        TextView clr;
        @BindView(R.id.clr_time)
        TextView clrTime;
        @BindView(R.id.cl_result)
        TextView clResult;
        @BindView(R.id.ll_clr)
        LinearLayout llClr;
        @BindView(R.id.ll_clr_time)
        LinearLayout llClrTime;
        @BindView(R.id.ll_clr_result)
        LinearLayout llClrResult;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Implemented by the adapter's owner to react to the feedback label. It receives the adapter
     * position that is also stored in myPosition.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
