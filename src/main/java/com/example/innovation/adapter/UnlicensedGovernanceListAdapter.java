/*
 * Shows a list of UnlicensedGovernanceBean records in a RecyclerView, one row each, and opens the
 * detail screen for a record when its row is tapped. The caller supplies the Context and the list.
 * The adapter keeps that same list reference, so the caller changes the rows by editing the list
 * and then notifying the adapter. onCreateViewHolder inflates a row and lets ButterKnife fill the
 * holder's fields. onBindViewHolder copies one bean's values into those fields and shows or hides
 * the handler rows by check status.
 */
package com.example.innovation.adapter;

import android.app.Activity;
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

import java.util.List;

/**
 * 无证无照治理上报列表适配器
 */

public class UnlicensedGovernanceListAdapter extends RecyclerView.Adapter<UnlicensedGovernanceListAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and to start the detail activity. The click handler casts it to
     * Activity, so it must be one.
     */
    private final Context context;
    /**
     * Kept as given. A null list gives zero rows.
     */
    private final List<UnlicensedGovernanceBean> unlicensedGovernanceBeanList;

    public UnlicensedGovernanceListAdapter(Context context, List<UnlicensedGovernanceBean> unlicensedGovernanceBeanList) {
        this.context = context;
        this.unlicensedGovernanceBeanList = unlicensedGovernanceBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so it gets no layout params from the RecyclerView.
        // The next line sets full width and content height.
        View view = View.inflate(context, R.layout.item_unlicensed_governance_list, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        UnlicensedGovernanceListAdapter.ViewHolder holder = new UnlicensedGovernanceListAdapter.ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Throws if position is outside the list.
        final UnlicensedGovernanceBean unlicensedGovernanceBean = unlicensedGovernanceBeanList.get(position);
        // Store name and reported problem carry fixed Chinese labels in front of the bean's value.
        // Address and the handler fields show the bare value.
        holder.stopName.setText("实体店名 : " + unlicensedGovernanceBean.getStoreName());
        holder.address.setText(unlicensedGovernanceBean.getAddress());
        holder.problem.setText("上报问题 : " + unlicensedGovernanceBean.getProblemName());
        holder.clr.setText(unlicensedGovernanceBean.getUserName());
        holder.clrTime.setText(unlicensedGovernanceBean.getUpdateTime());
        holder.clResult.setText(unlicensedGovernanceBean.getTreatmentResultName());

        // In this adapter leb is hidden for every record, whatever its status.
        holder.leb.setVisibility(View.GONE);
        // Status 0 hides the three handler rows (person, time, result). Status 1 and every other
        // value show them. Every branch sets all three visibilities, because a recycled holder
        // otherwise keeps the previous record's state. The handler text is set above in every
        // case, so hidden rows still hold values.
        switch (unlicensedGovernanceBean.getCheckStatus()) {
            case 0:
                holder.llClr.setVisibility(View.GONE);
                holder.llClrTime.setVisibility(View.GONE);
                holder.llClrResult.setVisibility(View.GONE);
                break;
            case 1:
                holder.llClr.setVisibility(View.VISIBLE);
                holder.llClrTime.setVisibility(View.VISIBLE);
                holder.llClrResult.setVisibility(View.VISIBLE);
                break;
            default:
                holder.llClr.setVisibility(View.VISIBLE);
                holder.llClrTime.setVisibility(View.VISIBLE);
                holder.llClrResult.setVisibility(View.VISIBLE);
                break;
        }

        // Tapping a row starts UnlicensedGovernanceDetailActivity with the record's id under the
        // key "id". It uses request code 1, so the host Activity's onActivityResult gets the
        // reply. The bean is captured when the row is bound, and a later bind replaces the
        // listener.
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
     * The annotated fields are filled when the constructor calls ButterKnife.bind. The ids here
     * must match the ones the binding class looks up.
     */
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
}
