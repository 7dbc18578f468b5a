/*
 * Lists OrginUpdateInfo feedback entries. Each row shows a person's name, job, department,
 * duration in minutes, introduction, result text, a photo grid and a review state. The getIsPass
 * code chooses the state label, its colour and which optional parts appear. Pending entries offer
 * pass and reject buttons when the adapter was built with canEdit. Those buttons call doIt on the
 * hosting CheckDetailActivity with 1 or 2 plus the entry's id and result id, then ask for that row
 * to be redrawn.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.CheckDetailActivity;
import com.example.innovation.bean.OrginUpdateInfo;
import com.example.innovation.custom.MyGridView;
import com.example.innovation.utils.StringSplitUtils;

import java.util.List;

public class UpdateOrginInfoAdapter extends RecyclerView.Adapter<UpdateOrginInfoAdapter.Vh> {
    /**
     * Must be a CheckDetailActivity, because both button handlers cast it to that class.
     */
    private final Context ctx;
    private final List<OrginUpdateInfo> orginUpdateInfos;
    /**
     * Fixed at construction. It decides whether pending entries show the pass/reject row.
     */
    private final boolean mCanEdit;

    public UpdateOrginInfoAdapter(Context ctx, List<OrginUpdateInfo> orginUpdateInfos, boolean canEdit) {
        this.ctx = ctx;
        this.orginUpdateInfos = orginUpdateInfos;
        this.mCanEdit = canEdit;
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the RecyclerView's layout
        // params. The RecyclerView itself adds the row later.
        return new Vh(LayoutInflater.from(ctx).inflate(R.layout.updateorgininfo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, final int position) {
        holder.tvPersonName.setText(orginUpdateInfos.get(position).getUserName());
        holder.tvDuty.setText(orginUpdateInfos.get(position).getJob());
        int state = orginUpdateInfos.get(position).getIsPass();
        // Stays null for any code other than -1, 0, 1 or 2, so the state label is cleared for such
        // entries.
        String stateStr = null;
        // Reset the optional parts first, because a recycled holder keeps whatever the previous
        // entry set. The switch below only turns parts on.
        holder.mReasonLayout.setVisibility(View.GONE);
        holder.mReasonView.setVisibility(View.GONE);
        holder.tv_state.setVisibility(View.VISIBLE);
        holder.ll_dsh.setVisibility(View.GONE);
        // Example: state 2 with a non-empty reason shows red "未通过" plus the reason layout and
        // reason view. State 2 with an empty reason shows only the red label.
        switch (state) {
            case -1:
                stateStr = "未反馈";
                holder.tv_state.setTextColor(Color.parseColor("#bcbecf"));
                break;
            // For a pending entry the state label is hidden, although its text is still set. The
            // pass/reject row appears only when mCanEdit is true.
            case 0:
                stateStr = "待审核";
                holder.tv_state.setVisibility(View.GONE);
                if (mCanEdit) {
                    holder.ll_dsh.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_dsh.setVisibility(View.GONE);
                }
                break;
            case 1:
                stateStr = "通过";
                holder.tv_state.setTextColor(Color.parseColor("#518CFF"));
                break;
            case 2:
                stateStr = "未通过";
                holder.tv_state.setTextColor(Color.RED);
                // TextUtils.isEmpty treats null like an empty string, so a null reason also leaves
                // the reason parts hidden.
                if (!TextUtils.isEmpty(orginUpdateInfos.get(position).getNoPassReason())) {
                    holder.mReasonLayout.setVisibility(View.VISIBLE);
                    holder.mReasonView.setVisibility(View.VISIBLE);
                    holder.mTvReason.setText(orginUpdateInfos.get(position).getNoPassReason());
                }
                break;
        }
        holder.tv_state.setText(stateStr);
        // Both listeners are installed even when ll_dsh is hidden, and they use the position
        // captured at bind time. Pass sends 1 and reject sends 2.
        holder.tv_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((CheckDetailActivity) ctx).doIt(1, orginUpdateInfos.get(position).getId(), orginUpdateInfos.get(position).getResultId());
                // The redraw reads getIsPass from the list again. The row changes only if that
                // entry has been updated in orginUpdateInfos by then.
                notifyItemChanged(position);
            }
        });
        holder.tv_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((CheckDetailActivity) ctx).doIt(2, orginUpdateInfos.get(position).getId(), orginUpdateInfos.get(position).getResultId());
                notifyItemChanged(position);
            }
        });
        holder.tvDepart.setText(orginUpdateInfos.get(position).getDepartment());
        // The value is joined with the minutes suffix, so 30 shows as "30分钟".
        holder.tvTime.setText(orginUpdateInfos.get(position).getContinueTime() + "分钟");
        holder.tvIntro.setText(orginUpdateInfos.get(position).getIntroduce());
        holder.tv_introresult.setText(orginUpdateInfos.get(position).getResult());
        // The image field is split into a list of strings for the grid. A new GVAdpaterOrgin is
        // built on every bind.
        List<String> mCommitPhotos = StringSplitUtils.SplitUtils(orginUpdateInfos.get(position).getImage());
        holder.gv.setAdapter(new GVAdpaterOrgin(ctx, mCommitPhotos));
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list must exist before the adapter is attached.
        return orginUpdateInfos.size();
    }

    /**
     * Vh is an inner (non-static) class, so each holder keeps a reference to its adapter.
     * ButterKnife.bind in the constructor fills the annotated fields.
     */
    public class Vh extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_personName)
        TextView tvPersonName;
        @BindView(R.id.tv_duty)
        TextView tvDuty;
        @BindView(R.id.tv_depart)
        TextView tvDepart;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.gv)
        MyGridView gv;
        @BindView(R.id.tv_introresult)
        TextView tv_introresult;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.ll_dsh)
        LinearLayout ll_dsh;
        @BindView(R.id.tv_pass)
        TextView tv_pass;
        @BindView(R.id.tv_reject)
        TextView tv_reject;
        @BindView(R.id.reason_layout)
        LinearLayout mReasonLayout;
        @BindView(R.id.tv_reason)
        TextView mTvReason;
        @BindView(R.id.reason_view)
        View mReasonView;

        public Vh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
