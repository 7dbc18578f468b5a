/*
 * Shows special-check tasks as RecyclerView rows and opens the task list screen for the tapped
 * task. Binding formats each task's name, dates, issuing unit, type and open or closed state. The
 * click listener built during the same bind carries that task's id, type, edit permission and the
 * optional seller into the Intent.
 */
package com.example.innovation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.SpecialCheckTaskListAct;
import com.example.innovation.bean.Seller;
import com.example.innovation.bean.SpecialCheckMo;

import java.util.List;

/***
 * 专项检查-任务列表
 */

public class SpecialCheckTaskAdapter extends RecyclerView.Adapter<SpecialCheckTaskAdapter.ViewHolder> {
    private final Context mContext;
    private final List<SpecialCheckMo> mMoList;
    /**
     * Stays null when the two-argument constructor is used; a null "seller" extra is then sent.
     */
    private Seller mSeller;

    public SpecialCheckTaskAdapter(Context context, List<SpecialCheckMo> moList) {
        mContext = context;
        mMoList = moList;
    }

    public SpecialCheckTaskAdapter(Context context, List<SpecialCheckMo> moList, Seller seller) {
        mContext = context;
        mMoList = moList;
        mSeller = seller;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_special_check_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SpecialCheckMo specialCheckMo = mMoList.get(position);
        holder.mTvTaskName.setText(specialCheckMo.taskName);
        holder.mTvCreateTime.setText("创建日期：" + specialCheckMo.createTime);
        holder.mTvPayoutFirm.setText("派发单位：" + specialCheckMo.createrOrgName);
        holder.mTvTaskType.setText("任务类型：" + specialCheckMo.typeName);
        holder.mTvStartDate.setText("开始日期：" + specialCheckMo.startTime);
        holder.mTvEndDate.setText("结束日期：" + specialCheckMo.endTime);
        // Only flag 1 reads as open; every other value, including 0 and negatives, reads as
        // closed.
        holder.mTvStatus.setText("任务状态：" + (specialCheckMo.flag == 1 ? "开启" : "关闭"));
        // A new listener is set on each bind, so a recycled row always opens the task it currently
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SpecialCheckTaskListAct.class);
                intent.putExtra("taskId", specialCheckMo.id);
                // showAdd is true only while taskStatus is 0; e.g. 0 gives true, and 1 or 2 give
                // false.
                if (specialCheckMo.taskStatus == 0) {
                    intent.putExtra("showAdd", true);
                } else {
                    intent.putExtra("showAdd", false);
                }
                // The type number is sent as a string, e.g. 3 becomes "3", next to its display
                // name.
                intent.putExtra("checkMethodId", String.valueOf(specialCheckMo.type));
                intent.putExtra("mCheckMethod", specialCheckMo.typeName);
                intent.putExtra("seller", mSeller);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both yield zero rows.
        return mMoList != null && mMoList.size() > 0 ? mMoList.size() : 0;
    }


    //避免重复调用findViewById，影响性能
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_taskName)
        TextView mTvTaskName;
        @BindView(R.id.tv_createTime)
        TextView mTvCreateTime;
        @BindView(R.id.tv_payoutFirm)
        TextView mTvPayoutFirm;
        @BindView(R.id.tv_taskType)
        TextView mTvTaskType;
        @BindView(R.id.tv_startDate)
        TextView mTvStartDate;
        @BindView(R.id.tv_endDate)
        TextView mTvEndDate;
        @BindView(R.id.tv_status)
        TextView mTvStatus;

        /**
         * Binding fills the annotated fields from the view, so they are ready before any bind
         * call.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
