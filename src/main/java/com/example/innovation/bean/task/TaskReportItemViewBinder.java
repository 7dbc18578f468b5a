/*
 * Binds an AllTaskReportBean into the shared item_task_all row as a report-handling task. It hides
 * the company and executor views, shows the problem text and sets a fixed type label. It then
 * chooses between a row with a get button and a row with a status label, using the auditing string
 * and getCheckStatus. Only the get button is wired, to the listener given at construction.
 */
package com.example.innovation.bean.task;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.AllTaskReportBean;

import me.drakeet.multitype.ItemViewBinder;

public class TaskReportItemViewBinder extends ItemViewBinder<AllTaskReportBean, TaskReportItemViewBinder.TaskMyItemHolder> {

    /**
     * May be null; the click handler checks it when tapped.
     */
    private final OnItemClickListener mListener;

    public TaskReportItemViewBinder(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected TaskReportItemViewBinder.TaskMyItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_task_all, parent, false);
        return new TaskMyItemHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull TaskReportItemViewBinder.TaskMyItemHolder holder, @NonNull final AllTaskReportBean item) {
        holder.mTvShopName.setText(item.getStoreName());
        holder.mTvAddress.setText(item.getAddress());
        // The row layout is shared with other task kinds, so every bind hides the company block
        // and executor line and shows the problem block.
        holder.mCompanyLayout.setVisibility(View.GONE);
        holder.mTvExecutePerson.setVisibility(View.GONE);
        holder.mTvProblem.setText(item.getProblemName());
        holder.mProblemLayout.setVisibility(View.VISIBLE);

        // The check result is hidden before branching, so a value left on a recycled row doesn't
        // stay visible.
        holder.mTvCheckResult.setVisibility(View.GONE);
        // Calling equals on the literal means a null auditing doesn't throw; it falls into the
        // status branch. Example: auditing "-1" shows only the get button, while "0" or null shows
        // the status label.
        if ("-1".equals(item.auditing)) {
            // The handle status is made visible here and hidden again below, so for auditing "-1"
            // it ends up hidden.
            holder.mTvHandleStatus.setVisibility(View.VISIBLE);
            holder.mTvHasGet.setVisibility(View.GONE);
            holder.mTvToGet.setVisibility(View.VISIBLE);
            holder.mHandleLayout.setVisibility(View.GONE);
            holder.mTvExecutePerson.setVisibility(View.GONE);
            holder.mTvCheckResult.setVisibility(View.GONE);
            holder.mTvHandleStatus.setVisibility(View.GONE);
        } else {
            holder.mTvHasGet.setVisibility(View.VISIBLE);
            holder.mTvToGet.setVisibility(View.GONE);
            // getCheckStatus 1 fills and shows the handler, time and result block and labels the
            // row "已处理" in grey. Any other value hides that block and labels the row "未处理" in
            // blue.
            if (item.getCheckStatus() == 1) {
                holder.mTvHandlePerson.setText("处理人：" + item.getUserName());
                holder.mTvHandleDate.setText("处理时间：" + item.getCreateTime());
                holder.mTvHandleResult.setText("处理结果：" + item.getTreatmentResultName());
                holder.mHandleLayout.setVisibility(View.VISIBLE);
                holder.mTvHandleStatus.setText("已处理");
                holder.mTvHandleStatus.setTextColor(Color.parseColor("#B7B7B7"));
            } else {
                holder.mHandleLayout.setVisibility(View.GONE);
                holder.mTvHandleStatus.setText("未处理");
                holder.mTvHandleStatus.setTextColor(Color.parseColor("#7BB8FF"));
            }
            holder.mTvHandleStatus.setVisibility(View.VISIBLE);
        }
        holder.mTvType.setText("任务类型：举报处理");
        // The listener is attached in both branches, but the get button is GONE outside the "-1"
        // branch, so onGet fires only for those rows.
        holder.mTvToGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onGet(item);
                }
            }
        });
    }

    /**
     * Single callback, fired by the get button with the bound bean.
     */
    public interface OnItemClickListener {
        void onGet(AllTaskReportBean outMo);
    }

    /**
     * Holds the row's views, looked up once per inflated layout so binds skip findViewById.
     */
    static class TaskMyItemHolder extends RecyclerView.ViewHolder {

        private final TextView mTvCompanyName;
        private final TextView mTvShopName;
        private final TextView mTvAddress;
        private final TextView mTvType;
        private final TextView mTvCheckResult;
        private final TextView mTvExecutePerson;
        private final TextView mTvHandleStatus;
        private final TextView mTvToGet;
        private final TextView mTvHasGet;
        private final TextView mTvProblem;
        private final LinearLayout mProblemLayout;
        private final LinearLayout mHandleLayout;
        private final TextView mTvHandlePerson;
        private final TextView mTvHandleDate;
        private final TextView mTvHandleResult;
        private final LinearLayout mCompanyLayout;

        TaskMyItemHolder(View itemView) {
            super(itemView);
            mTvHandlePerson = itemView.findViewById(R.id.tv_handlePerson);
            mTvHandleDate = itemView.findViewById(R.id.tv_handleDate);
            mTvHandleResult = itemView.findViewById(R.id.tv_handleResult);
            mHandleLayout = itemView.findViewById(R.id.handle_layout);

            mTvCompanyName = itemView.findViewById(R.id.tv_companyName);
            mTvShopName = itemView.findViewById(R.id.tv_shopName);
            mTvAddress = itemView.findViewById(R.id.tv_address);
            mTvProblem = itemView.findViewById(R.id.tv_problem);
            mProblemLayout = itemView.findViewById(R.id.problem_layout);
            mTvType = itemView.findViewById(R.id.tv_checkType);
            mTvCheckResult = itemView.findViewById(R.id.tv_checkResult);
            mTvExecutePerson = itemView.findViewById(R.id.tv_executePerson);
            mTvHandleStatus = itemView.findViewById(R.id.tv_handleStatus);
            mTvToGet = itemView.findViewById(R.id.tv_to_get);
            mTvHasGet = itemView.findViewById(R.id.tv_has_get);
            mCompanyLayout = itemView.findViewById(R.id.company_layout);
        }
    }
}
