/*
 * Shows one RecyclerView row per OrginUpdateInfo entry: person, job, department, duration in
 * minutes, introduction, result text and a grid of images split out of the entry's image string.
 * The review state from getIsPass decides the state label's text and colour, whether the
 * pass/reject buttons show, and whether a rejection reason appears. Tapping pass or reject sends 1
 * or 2 with the entry id to SpecialCheckDetailNewAct.doIt, so the context given to the constructor
 * must be that activity. The list passed in is stored as is and read again on every bind.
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
import com.example.innovation.activity.SpecialCheckDetailNewAct;
import com.example.innovation.bean.OrginUpdateInfo;
import com.example.innovation.custom.MyGridView;
import com.example.innovation.utils.StringSplitUtils;

import java.util.List;

public class UpdateSpecialInfoAdapter extends RecyclerView.Adapter<UpdateSpecialInfoAdapter.Vh> {

    private final Context ctx;
    private final List<OrginUpdateInfo> orginUpdateInfos;
    /**
     * When false, pending rows keep the pass/reject button row hidden, so nothing can be reviewed
     * from this list.
     */
    private final boolean mCanEdit;

    public UpdateSpecialInfoAdapter(Context ctx, List<OrginUpdateInfo> orginUpdateInfos, boolean canEdit) {
        this.ctx = ctx;
        this.orginUpdateInfos = orginUpdateInfos;
        mCanEdit = canEdit;
    }

    @Override public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches the row itself.
        return new Vh(LayoutInflater.from(ctx).inflate(R.layout.updateorgininfo_item,parent,false));
    }

    @Override public void onBindViewHolder(final Vh holder, final int position) {
        holder.tvPersonName.setText(orginUpdateInfos.get(position).getUserName());
        holder.tvDuty.setText(orginUpdateInfos.get(position).getJob());
        int isPass = orginUpdateInfos.get(position).getIsPass();
        // Stays null for any isPass value other than -1, 0, 1 or 2, so setText below then leaves
        // the state label empty.
        String stateStr = null;

        // The reason row is hidden first on every bind because holders are reused; only state 2
        // with a non-empty reason shows it again.
        holder.mReasonLayout.setVisibility(View.GONE);
        holder.mReasonView.setVisibility(View.GONE);

        switch (isPass) {
            case -1://未反馈
                holder.tv_state.setTextColor(Color.parseColor("#bcbecf"));
                stateStr = "未反馈";
                holder.ll_dsh.setVisibility(View.GONE);
                holder.tv_state.setVisibility(View.VISIBLE);
                break;
            case 0://待审核
                stateStr = "待审核";
                // Pending rows show the button row in place of a state label, even though stateStr
                // is still set.
                holder.tv_state.setVisibility(View.GONE);
                if (mCanEdit) {
                    holder.ll_dsh.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_dsh.setVisibility(View.GONE);
                }
                break;
            case 1://通过
                stateStr = "通过";
                holder.tv_state.setTextColor(Color.parseColor("#518CFF"));
                holder.tv_state.setVisibility(View.VISIBLE);
                holder.ll_dsh.setVisibility(View.GONE);
                break;
            case 2://未通过
                stateStr = "未通过";
                holder.tv_state.setTextColor(Color.RED);
                //如果不通过原因,则默认显示
                if (!TextUtils.isEmpty(orginUpdateInfos.get(position).getNoPassReason())) {
                    holder.mReasonLayout.setVisibility(View.VISIBLE);
                    holder.mReasonView.setVisibility(View.VISIBLE);
                    holder.mTvReason.setText(orginUpdateInfos.get(position).getNoPassReason());
                }
                holder.ll_dsh.setVisibility(View.GONE);
                holder.tv_state.setVisibility(View.VISIBLE);

                break;
        }
        holder.tv_state.setText(stateStr);


        // Listeners are set again on every bind so a reused holder acts on its current position;
        // the cast throws ClassCastException if ctx is any other kind of context.
        holder.tv_pass.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                //1 通过;2 未通过
               ((SpecialCheckDetailNewAct)ctx).doIt(1,orginUpdateInfos.get(position).getId());
            }
        });
        holder.tv_reject.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                ((SpecialCheckDetailNewAct)ctx).doIt(2,orginUpdateInfos.get(position).getId());

            }
        });


        holder.tvDepart.setText(orginUpdateInfos.get(position).getDepartmentName());
        // The raw continueTime value gets the minutes suffix appended, so a value of 30 is shown
        // as 30 followed by 分钟.
        holder.tvTime.setText(orginUpdateInfos.get(position).getContinueTime()+"分钟");
        holder.tvIntro.setText(orginUpdateInfos.get(position).getIntroduce());
        holder.tv_introresult.setText(orginUpdateInfos.get(position).getResult());

        // The image string is split into a list of entries, and a new grid adapter is built for
        // them on every bind.
        List<String> imgStrs = StringSplitUtils.SplitUtils(orginUpdateInfos.get(position).getImage());
        holder.gv.setAdapter(new GVAdpaterOrgin(ctx,imgStrs));

    }

    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        return orginUpdateInfos.size();
    }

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
            ButterKnife.bind(this,itemView);
        }
    }


}
