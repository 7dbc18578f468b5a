/*
 * Binds one AllTaskOutMo.AllTaskMo entry of a MultiType RecyclerView list to an item_task_all row,
 * choosing which child views show from the task's checkType, checkStatus, problemType and
 * closedFlag. onCreateViewHolder inflates the row, and the holder looks up its child views once.
 * onBindViewHolder then runs on every bind, including rebinds of recycled rows, and sets text and
 * visibility on those cached views, so each row is repainted from the item now bound to it. The
 * only path back out is the claim button, which hands the bound item to the OnItemClickListener
 * given at construction.
 */
package com.example.innovation.bean.task;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One instance can serve every row of the list because its only field is the listener; all per-row
 * state lives in the holder.
 */
public class TaskAllItemViewBinder extends ItemViewBinder<AllTaskOutMo.AllTaskMo, TaskAllItemViewBinder.TaskMyItemHolder> {
    /**
     * Shared by every row this binder binds; being final, the click target cannot be swapped after
     * construction.
     */
    private final OnItemClickListener mListener;

    /**
     * Callback for the claim button (mTvToGet); onGet receives the exact item that was bound to
     * the row when the click happened.
     */
    public interface OnItemClickListener {
        void onGet(AllTaskOutMo.AllTaskMo item);
    }


    /**
     * A null listener is accepted; the click handler checks for it, so claim clicks are then
     * ignored.
     */
    public TaskAllItemViewBinder(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected TaskMyItemHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; parent is
        // still passed so the layout's root layout params are resolved against it.
        View view = inflater.inflate(R.layout.item_task_all, parent, false);
        return new TaskMyItemHolder(view);
    }

    @Override
    protected void onBindViewHolder(TaskMyItemHolder holder, final AllTaskOutMo.AllTaskMo item) {
        holder.mTvShopName.setText(item.fullName);
        holder.mTvAddress.setText(item.orgAdd);
        // TextUtils.isEmpty keeps a null name from being concatenated as the word null; a null or
        // empty supervisionName yields just the label 落实单位：.
        holder.mTvWorkable.setText("落实单位："+(TextUtils.isEmpty(item.supervisionName)?"":item.supervisionName));
        // Starting label, kept for case 0 and for any checkType that matches no case; an unmatched
        // value skips every branch, so only the text set outside the switch changes.
        String type = "现场检查";
        //0：现场检查，   1：在线检查，   2：举报处理，   3：第三方协管处理，   4：量化分级，   8：移交处理
        switch (item.checkType) {
            // Online check. The checkStatus, problemType and closedFlag tree below is repeated
            // unchanged in cases 0, 4, 3 and 8.
            case 1:
                type = "在线检查";
                holder.mTvCompanyName.setText(item.orgName);
                holder.mCompanyLayout.setVisibility(View.VISIBLE);
                // checkStatus 2 is the claimed state: the has-claimed marker replaces the claim
                // button and the executor's name is shown.
                if(item.checkStatus == 2){
                    holder.mTvHasGet.setVisibility(View.VISIBLE);
                    holder.mTvToGet.setVisibility(View.GONE);
                    holder.mTvExecutePerson.setText("执行人：" + item.userName);
                    holder.mTvExecutePerson.setVisibility(View.VISIBLE);
                    // problemType 2 marks the task as handled (已处理); any other value shows 未处理 and
                    // hides both the check result and the status view.
                    if(item.problemType == 2){
                        // closedFlag 0 puts the result after the label, e.g. a null or empty
                        // problemResult gives 检查结果： alone; any nonzero flag leaves the label bare
                        // and reveals mTvStatus instead.
                        if(item.closedFlag == 0){
                            holder.mTvCheckResult.setText("检查结果：" + (TextUtils.isEmpty(item.problemResult) ? "" : item.problemResult));
                            holder.mTvStatus.setVisibility(View.GONE);
                        }else{
                            holder.mTvCheckResult.setText("检查结果：");
                            holder.mTvStatus.setVisibility(View.VISIBLE);
                        }
                        holder.mTvCheckResult.setVisibility(View.VISIBLE);
                        holder.mTvHandleStatus.setText("已处理");
                        // Handled and unhandled states differ in text colour as well as text, and
                        // each branch sets its colour on every bind so a recycled row never keeps
                        // the other state's colour.
                        holder.mTvHandleStatus.setTextColor(Color.parseColor("#B7B7B7"));
                    }else{
                        holder.mTvCheckResult.setVisibility(View.GONE);
                        holder.mTvStatus.setVisibility(View.GONE);
                        holder.mTvHandleStatus.setText("未处理");
                        holder.mTvHandleStatus.setTextColor(Color.parseColor("#7BB8FF"));
                    }
                    holder.mTvHandleStatus.setVisibility(View.VISIBLE);
                }else{
                    // Unclaimed: the claim button is shown and the claimed-only views are hidden.
                    // mTvHandleStatus gets two visibility calls in this block and the later one
                    // decides, so it ends hidden.
                    holder.mTvHandleStatus.setVisibility(View.VISIBLE);
                    holder.mTvStatus.setVisibility(View.GONE);
                    holder.mTvHasGet.setVisibility(View.GONE);
                    holder.mTvToGet.setVisibility(View.VISIBLE);
                    holder.mTvExecutePerson.setVisibility(View.GONE);
                    holder.mTvCheckResult.setVisibility(View.GONE);
                    holder.mTvHandleStatus.setVisibility(View.GONE);
                }
                // The problem section is used only by report tasks (case 2), so this case hides
                // it.
                holder.mProblemLayout.setVisibility(View.GONE);
                break;
            // On-site check; type is assigned at the end of this case to the same value it starts
            // with, so the label reads 现场检查 either way.
            case 0:
                holder.mTvCompanyName.setText(item.orgName);
                holder.mCompanyLayout.setVisibility(View.VISIBLE);
                if(item.checkStatus == 2){
                    holder.mTvHasGet.setVisibility(View.VISIBLE);
                    holder.mTvToGet.setVisibility(View.GONE);
                    holder.mTvExecutePerson.setText("执行人：" + item.userName);
                    holder.mTvExecutePerson.setVisibility(View.VISIBLE);
                    if(item.problemType == 2){
                        if(item.closedFlag == 0){
                            holder.mTvCheckResult.setText("检查结果：" + (TextUtils.isEmpty(item.problemResult) ? "" : item.problemResult));
                            holder.mTvStatus.setVisibility(View.GONE);
                        }else{
                            holder.mTvCheckResult.setText("检查结果：");
                            holder.mTvStatus.setVisibility(View.VISIBLE);
                        }
                        holder.mTvCheckResult.setVisibility(View.VISIBLE);
                        holder.mTvHandleStatus.setText("已处理");
                        holder.mTvHandleStatus.setTextColor(Color.parseColor("#B7B7B7"));
                    }else{
                        holder.mTvCheckResult.setVisibility(View.GONE);
                        holder.mTvStatus.setVisibility(View.GONE);
                        holder.mTvHandleStatus.setText("未处理");
                        holder.mTvHandleStatus.setTextColor(Color.parseColor("#7BB8FF"));
                    }
                    holder.mTvHandleStatus.setVisibility(View.VISIBLE);
                }else{
                    holder.mTvHandleStatus.setVisibility(View.VISIBLE);
                    holder.mTvStatus.setVisibility(View.GONE);
                    holder.mTvHasGet.setVisibility(View.GONE);
                    holder.mTvToGet.setVisibility(View.VISIBLE);
                    holder.mTvExecutePerson.setVisibility(View.GONE);
                    holder.mTvCheckResult.setVisibility(View.GONE);
                    holder.mTvHandleStatus.setVisibility(View.GONE);
                }
                holder.mProblemLayout.setVisibility(View.GONE);
                type = "现场检查";
                break;
            // Quantified grading, laid out under the same rules as case 1.
            case 4:
                type = "量化分级";
                holder.mTvCompanyName.setText(item.orgName);
                holder.mCompanyLayout.setVisibility(View.VISIBLE);
                if(item.checkStatus == 2){
                    holder.mTvHasGet.setVisibility(View.VISIBLE);
                    holder.mTvToGet.setVisibility(View.GONE);
                    holder.mTvExecutePerson.setText("执行人：" + item.userName);
                    holder.mTvExecutePerson.setVisibility(View.VISIBLE);
                    if(item.problemType == 2){
                        if(item.closedFlag == 0){
                            holder.mTvCheckResult.setText("检查结果：" + (TextUtils.isEmpty(item.problemResult) ? "" : item.problemResult));
                            holder.mTvStatus.setVisibility(View.GONE);
                        }else{
                            holder.mTvCheckResult.setText("检查结果：");
                            holder.mTvStatus.setVisibility(View.VISIBLE);
                        }
                        holder.mTvCheckResult.setVisibility(View.VISIBLE);
                        holder.mTvHandleStatus.setText("已处理");
                        holder.mTvHandleStatus.setTextColor(Color.parseColor("#B7B7B7"));
                    }else{
                        holder.mTvCheckResult.setVisibility(View.GONE);
                        holder.mTvStatus.setVisibility(View.GONE);
                        holder.mTvHandleStatus.setText("未处理");
                        holder.mTvHandleStatus.setTextColor(Color.parseColor("#7BB8FF"));
                    }
                    holder.mTvHandleStatus.setVisibility(View.VISIBLE);
                }else{
                    holder.mTvHandleStatus.setVisibility(View.VISIBLE);
                    holder.mTvStatus.setVisibility(View.GONE);
                    holder.mTvHasGet.setVisibility(View.GONE);
                    holder.mTvToGet.setVisibility(View.VISIBLE);
                    holder.mTvExecutePerson.setVisibility(View.GONE);
                    holder.mTvCheckResult.setVisibility(View.GONE);
                    holder.mTvHandleStatus.setVisibility(View.GONE);
                }
                holder.mProblemLayout.setVisibility(View.GONE);
                break;
            // Third-party co-management, laid out under the same rules as case 1.
            case 3:
                type = "第三方协管处理";
                holder.mTvCompanyName.setText(item.orgName);
                holder.mCompanyLayout.setVisibility(View.VISIBLE);
                if(item.checkStatus == 2){
                    holder.mTvHasGet.setVisibility(View.VISIBLE);
                    holder.mTvToGet.setVisibility(View.GONE);
                    holder.mTvExecutePerson.setText("执行人：" + item.userName);
                    holder.mTvExecutePerson.setVisibility(View.VISIBLE);
                    if(item.problemType == 2){
                        if(item.closedFlag == 0){
                            holder.mTvCheckResult.setText("检查结果：" + (TextUtils.isEmpty(item.problemResult) ? "" : item.problemResult));
                            holder.mTvStatus.setVisibility(View.GONE);
                        }else{
                            holder.mTvCheckResult.setText("检查结果：");
                            holder.mTvStatus.setVisibility(View.VISIBLE);
                        }
                        holder.mTvCheckResult.setVisibility(View.VISIBLE);
                        holder.mTvHandleStatus.setText("已处理");
                        holder.mTvHandleStatus.setTextColor(Color.parseColor("#B7B7B7"));
                    }else{
                        holder.mTvCheckResult.setVisibility(View.GONE);
                        holder.mTvStatus.setVisibility(View.GONE);
                        holder.mTvHandleStatus.setText("未处理");
                        holder.mTvHandleStatus.setTextColor(Color.parseColor("#7BB8FF"));
                    }
                    holder.mTvHandleStatus.setVisibility(View.VISIBLE);
                }else{
                    holder.mTvHandleStatus.setVisibility(View.VISIBLE);
                    holder.mTvStatus.setVisibility(View.GONE);
                    holder.mTvHasGet.setVisibility(View.GONE);
                    holder.mTvToGet.setVisibility(View.VISIBLE);
                    holder.mTvExecutePerson.setVisibility(View.GONE);
                    holder.mTvCheckResult.setVisibility(View.GONE);
                    holder.mTvHandleStatus.setVisibility(View.GONE);
                }
                holder.mProblemLayout.setVisibility(View.GONE);
                break;
            // Transfer handling; the executor is set before the claim markers here, but the
            // resulting text and visibility match case 1.
            case 8:
                type = "移交处理";
                holder.mTvCompanyName.setText(item.orgName);
                holder.mCompanyLayout.setVisibility(View.VISIBLE);
                if(item.checkStatus == 2){
                    holder.mTvExecutePerson.setText("执行人：" + item.userName);
                    holder.mTvExecutePerson.setVisibility(View.VISIBLE);
                    holder.mTvHasGet.setVisibility(View.VISIBLE);
                    holder.mTvToGet.setVisibility(View.GONE);
                    if(item.problemType == 2){
                        if(item.closedFlag == 0){
                            holder.mTvCheckResult.setText("检查结果：" + (TextUtils.isEmpty(item.problemResult) ? "" : item.problemResult));
                            holder.mTvStatus.setVisibility(View.GONE);
                        }else{
                            holder.mTvCheckResult.setText("检查结果：");
                            holder.mTvStatus.setVisibility(View.VISIBLE);
                        }
                        holder.mTvCheckResult.setVisibility(View.VISIBLE);
                        holder.mTvHandleStatus.setText("已处理");
                        holder.mTvHandleStatus.setTextColor(Color.parseColor("#B7B7B7"));
                    }else{
                        holder.mTvCheckResult.setVisibility(View.GONE);
                        holder.mTvStatus.setVisibility(View.GONE);
                        holder.mTvHandleStatus.setText("未处理");
                        holder.mTvHandleStatus.setTextColor(Color.parseColor("#7BB8FF"));
                    }
                    holder.mTvHandleStatus.setVisibility(View.VISIBLE);
                }else{
                    holder.mTvHandleStatus.setVisibility(View.VISIBLE);
                    holder.mTvStatus.setVisibility(View.GONE);
                    holder.mTvHasGet.setVisibility(View.GONE);
                    holder.mTvToGet.setVisibility(View.VISIBLE);
                    holder.mTvExecutePerson.setVisibility(View.GONE);
                    holder.mTvCheckResult.setVisibility(View.GONE);
                    holder.mTvHandleStatus.setVisibility(View.GONE);
                }
                holder.mProblemLayout.setVisibility(View.GONE);
                break;
            // Report handling: hides the company, status, executor and check-result views and
            // shows the reported problem text. closedFlag plays no part in this case.
            case 2:
                holder.mTvStatus.setVisibility(View.GONE);
                holder.mCompanyLayout.setVisibility(View.GONE);
                holder.mTvExecutePerson.setVisibility(View.GONE);
                holder.mTvProblem.setText(item.problem);
                holder.mProblemLayout.setVisibility(View.VISIBLE);
                holder.mTvCheckResult.setVisibility(View.GONE);
                // Same claimed test as the other cases: checkStatus 2 swaps the claim button for
                // the has-claimed marker.
                if(item.checkStatus == 2){
                    holder.mTvHasGet.setVisibility(View.VISIBLE);
                    holder.mTvToGet.setVisibility(View.GONE);
                    // When handled, the handler's name, time and result each follow their label
                    // inside mHandleLayout, which is then shown; an unhandled claimed report hides
                    // that layout.
                    if(item.problemType == 2){
                        holder.mTvHandlePerson.setText("处理人："+item.handlePerson);
                        holder.mTvHandleDate.setText("处理时间："+item.handleDate);
                        holder.mTvHandleResult.setText("处理结果："+item.handleResult);
                        holder.mHandleLayout.setVisibility(View.VISIBLE);
                        holder.mTvHandleStatus.setText("已处理");
                        holder.mTvHandleStatus.setTextColor(Color.parseColor("#B7B7B7"));
                    }else {
                        holder.mHandleLayout.setVisibility(View.GONE);
                        holder.mTvHandleStatus.setText("未处理");
                        holder.mTvHandleStatus.setTextColor(Color.parseColor("#7BB8FF"));
                    }
                    holder.mTvHandleStatus.setVisibility(View.VISIBLE);
                }else{
                    holder.mTvHandleStatus.setVisibility(View.VISIBLE);
                    holder.mTvHasGet.setVisibility(View.GONE);
                    holder.mTvToGet.setVisibility(View.VISIBLE);
                    holder.mTvExecutePerson.setVisibility(View.GONE);
                    holder.mTvCheckResult.setVisibility(View.GONE);
                    holder.mTvHandleStatus.setVisibility(View.GONE);
                    holder.mHandleLayout.setVisibility(View.GONE);
                }
                type = "举报处理";
                break;
        }
        // Set after the switch so every row, including one with an unmatched checkType, gets a
        // type label.
        holder.mTvType.setText("任务类型：" + type);

        // Re-attached on each bind so a recycled row's button reports the item now bound rather
        // than an earlier one; item is final so the anonymous listener can capture it.
        holder.mTvToGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onGet(item);
            }
        });
    }

    /**
     * Looks each child view up once per inflated row, so binds only set text and visibility. Every
     * id used here must exist in item_task_all; findViewById returns null for a missing id, and
     * the first bind that touches that field would then fail.
     */
    static class TaskMyItemHolder extends RecyclerView.ViewHolder {
        private final TextView mTvCompanyName;
        private final TextView mTvShopName;
        private final TextView mTvAddress;
        /**
         * Filled only by report tasks (case 2) with the reported problem text.
         */
        private final TextView mTvProblem;
        private final LinearLayout mProblemLayout;
        private final TextView mTvType;
        /**
         * Shown only for handled, claimed tasks of the non-report cases whose closedFlag is
         * nonzero; hidden in every other branch.
         */
        private final TextView mTvStatus;
        private final TextView mTvCheckResult;
        private final TextView mTvExecutePerson;
        private final TextView mTvHandleStatus;
        /**
         * The claim button; its click listener is replaced on every bind.
         */
        private final TextView mTvToGet;
        private final TextView mTvHasGet;
        private final LinearLayout mCompanyLayout;
        private final TextView mTvHandlePerson;
        private final TextView mTvHandleDate;
        private final TextView mTvHandleResult;
        /**
         * Wraps the handler name, date and result; only case 2 changes its visibility.
         */
        private final LinearLayout mHandleLayout;
        /**
         * Holds the 落实单位 line, which is set on every bind whatever the checkType.
         */
        private final TextView mTvWorkable;

        TaskMyItemHolder(View view) {
            super(view);
            mTvHandlePerson = view.findViewById(R.id.tv_handlePerson);
            mTvHandleDate = view.findViewById(R.id.tv_handleDate);
            mTvHandleResult = view.findViewById(R.id.tv_handleResult);
            mHandleLayout = view.findViewById(R.id.handle_layout);
            mTvCompanyName = view.findViewById(R.id.tv_companyName);
            mTvShopName = view.findViewById(R.id.tv_shopName);
            mTvAddress = view.findViewById(R.id.tv_address);
            mTvProblem = view.findViewById(R.id.tv_problem);
            mProblemLayout = view.findViewById(R.id.problem_layout);
            mTvType = view.findViewById(R.id.tv_checkType);
            mTvStatus = view.findViewById(R.id.tv_status);
            mTvCheckResult = view.findViewById(R.id.tv_checkResult);
            mTvExecutePerson = view.findViewById(R.id.tv_executePerson);
            mTvHandleStatus = view.findViewById(R.id.tv_handleStatus);
            mTvToGet = view.findViewById(R.id.tv_to_get);
            mTvHasGet = view.findViewById(R.id.tv_has_get);
            mCompanyLayout = view.findViewById(R.id.company_layout);
            mTvWorkable = view.findViewById(R.id.tv_workable);
        }
    }
}
