/*
 * Lists OrginUpdateInfo entries in a RecyclerView, one updateorgininfo_item row each, with name,
 * job, department, a duration in minutes, introduction, result text and a grid of images.
 * onBindViewHolder maps the entry's isPass code to a coloured status label and wires the pass and
 * reject buttons to CheckDetailActivity.doIt, after which the row is rebound through
 * notifyItemChanged. The images come from splitting getImage with StringSplitUtils and get a fresh
 * GVAdpaterOrgin on each bind.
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
import com.example.innovation.activity.CheckDetailActivity;
import com.example.innovation.bean.OrginUpdateInfo;
import com.example.innovation.custom.MyGridView;
import com.example.innovation.utils.StringSplitUtils;

import java.util.List;

public class GongshiUpdateOrginInfoAdapter extends RecyclerView.Adapter<GongshiUpdateOrginInfoAdapter.Vh> {

    private final Context ctx;
    private final List<OrginUpdateInfo> orginUpdateInfos;
    /**
     * Holds only the code of the row currently being bound; each bind overwrites it before reading
     * it.
     */
    private int isPass;

    public GongshiUpdateOrginInfoAdapter(Context ctx, List<OrginUpdateInfo> orginUpdateInfos) {
        this.ctx = ctx;
        this.orginUpdateInfos = orginUpdateInfos;
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(LayoutInflater.from(ctx).inflate(R.layout.updateorgininfo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, final int position) {
        holder.tvPersonName.setText(orginUpdateInfos.get(position).getUserName());
        holder.tvDuty.setText(orginUpdateInfos.get(position).getJob());
        isPass = orginUpdateInfos.get(position).getIsPass();
        String resultStr = null;
        holder.tv_state.setVisibility(View.VISIBLE);
        // Codes -1, 1 and 2 set both colour and text, while 0 hides the label instead. Any other
        // code leaves resultStr null and keeps whatever text colour the recycled holder last had.
        switch (isPass) {
            case -1:
                holder.tv_state.setTextColor(Color.parseColor("#bcbecf"));
                resultStr = "未反馈";
                break;
            case 0:
                holder.tv_state.setVisibility(View.GONE);
                resultStr = "待审核";
                break;
            case 1:
                holder.tv_state.setTextColor(Color.parseColor("#518CFF"));
                resultStr = "通过";
                break;
            case 2:
                holder.tv_state.setTextColor(Color.RED);
                resultStr = "未通过";
                break;
        }
        holder.tv_state.setText(resultStr);
        // The click handlers capture the position at bind time, and 1 and 2 are the same codes the
        // switch above shows as 通过 and 未通过. ctx must be a CheckDetailActivity, or the cast throws
        // when a button is tapped.
        holder.tv_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CheckDetailActivity)ctx).doIt(1,orginUpdateInfos.get(position).getId(),"0");
                notifyItemChanged(position);
            }
        });
        holder.tv_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               ((CheckDetailActivity)ctx).doIt(2,orginUpdateInfos.get(position).getId(),"0");
                notifyItemChanged(position);
            }
        });

        holder.tvDepart.setText(orginUpdateInfos.get(position).getDepartment());
        // For example, a continue time of 30 shows as 30分钟. Appending the unit also keeps a number
        // away from the setText overload that takes a resource id.
        holder.tvTime.setText(orginUpdateInfos.get(position).getContinueTime()+"分钟");
        holder.tvIntro.setText(orginUpdateInfos.get(position).getIntroduce());
        holder.tv_introresult.setText(orginUpdateInfos.get(position).getResult());


        List<String> strings = StringSplitUtils.SplitUtils(orginUpdateInfos.get(position).getImage());
        // A new grid adapter is made on each bind, so a recycled holder's grid never keeps the
        // previous row's images.
        GVAdpaterOrgin gvAdpaterOrgin = new GVAdpaterOrgin(ctx, strings);
        holder.gv.setAdapter(gvAdpaterOrgin);
    }

    @Override
    public int getItemCount() {
        return orginUpdateInfos.size();
    }

    public class Vh extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_personName)
        TextView tvPersonName;
        @BindView(R.id.tv_duty)
        TextView tvDuty;
        /**
         * Has no annotation, so the ButterKnife binding leaves it alone; the constructor looks it
         * up by id after binding.
         */
        TextView tvTime;
        @BindView(R.id.tv_depart)
        TextView tvDepart;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.tv_introresult)
        TextView tv_introresult;
        @BindView(R.id.gv)
        MyGridView gv;

        @BindView(R.id.tv_state)
        TextView tv_state;

        @BindView(R.id.ll_dsh)
        LinearLayout ll_dsh;

        @BindView(R.id.tv_pass)
        TextView tv_pass;

        @BindView(R.id.tv_reject)
        TextView tv_reject;


        public Vh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
