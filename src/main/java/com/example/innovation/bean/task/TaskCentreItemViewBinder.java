/*
 * Binds a CommandCentreMo task entry into the item_task_centre row of a MultiType list, in one of
 * two modes fixed at construction. Each bind fills the text fields and then chooses which status
 * labels and action buttons show, based on checkType, checkStatus and problemType. It then wires
 * the action buttons to one of two listener interfaces, chosen by the mode. The listeners are set
 * after construction through setters and may stay null, so every click handler checks for null
 * before calling.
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

import me.drakeet.multitype.ItemViewBinder;

/**
 * The isAll flag decides two things: what a claimed but unhandled task shows, and where the get
 * and assign buttons report. When true they report to OnAllItemClickListener; when false, to
 * OnMyItemClickListener.
 */
public class TaskCentreItemViewBinder extends ItemViewBinder<CommandCentreMo, TaskCentreItemViewBinder.TaskMyItemHolder> {

    private final boolean isAll;
    /**
     * May be null, and may be set after binding: the click handlers read this field when tapped,
     * not when the row is bound.
     */
    private OnAllItemClickListener allItemClickListener;
    private OnMyItemClickListener myItemClickListener;

    public TaskCentreItemViewBinder(boolean isAll) {
        this.isAll = isAll;
    }

    public void setAllItemClickListener(OnAllItemClickListener allItemClickListener) {
        this.allItemClickListener = allItemClickListener;
    }

    public void setMyItemClickListener(OnMyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    protected TaskCentreItemViewBinder.TaskMyItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false as attachToRoot lets RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        View view = inflater.inflate(R.layout.item_task_centre, parent, false);
        return new TaskMyItemHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull TaskCentreItemViewBinder.TaskMyItemHolder holder, @NonNull final CommandCentreMo item) {
        // Rows are recycled, so text and visibility are written again on each bind rather than
        // kept from the row's previous item.
        holder.mTvCompanyName.setText(item.orgName);
        holder.mTvShopName.setText(item.fullName);
        holder.mTvAddress.setText(item.detailAddress);
        holder.mTvType.setText("任务类型：" + item.type);

        // checkType 1 and 3 label the time as an assignment time and 2 as a warning time; both
        // labels show the same assignmentTime field. Any other value leaves mTvTime with the text
        // it already had.
        switch (item.checkType) {
            case 1:
                holder.mTvTime.setText("指派时间：" + item.assignmentTime);
                break;
            case 2:
                holder.mTvTime.setText("预警时间：" + item.assignmentTime);
                break;
            case 3:
                holder.mTvTime.setText("指派时间：" + item.assignmentTime);
                break;
        }

        // checkStatus 1 shows the get button and the operation bar and hides every status, person
        // and result label. Status 2 branches on problemType. Other values change no visibility.
        switch (item.checkStatus) {
            case 1:
                holder.mTvHasGet.setVisibility(View.GONE);
                holder.mTvToGet.setVisibility(View.VISIBLE);
                holder.mOperationLayout.setVisibility(View.VISIBLE);
                holder.mTvExecutePerson.setVisibility(View.GONE);
                holder.mTvReceivePerson.setVisibility(View.GONE);
                holder.mTvCheckResult.setVisibility(View.GONE);
                holder.mTvHandleStatus.setVisibility(View.GONE);
                break;
            case 2:
                // problemType 1 shows the task as claimed but unhandled ("未处理" in blue). In all
                // mode the row shows a passive "已领取" label. In my mode that label hides and the
                // operation bar comes back, with its buttons relabelled for cancel and feedback.
                switch (item.problemType) {
                    case 1:
                        holder.mTvHandleStatus.setVisibility(View.VISIBLE);
                        holder.mTvHasGet.setVisibility(View.VISIBLE);
                        holder.mOperationLayout.setVisibility(View.GONE);
                        holder.mTvReceivePerson.setText("领取人：" + item.receiveName);
                        holder.mTvReceivePerson.setVisibility(View.VISIBLE);
                        holder.mTvExecutePerson.setVisibility(View.GONE);
                        holder.mTvCheckResult.setVisibility(View.GONE);
                        if (isAll) {
                            holder.mTvHasGet.setText("已领取");
                            // Clearing the listener matters because a recycled row may still carry
                            // the detail listener set in the problemType 2 branch.
                            holder.mTvHasGet.setOnClickListener(null);
                            holder.mTvHasGet.setVisibility(View.VISIBLE);
                        } else {
                            holder.mTvHasGet.setVisibility(View.GONE);
                        }
                        holder.mTvHandleStatus.setText("未处理");
                        holder.mTvHandleStatus.setTextColor(Color.parseColor("#7BB8FF"));
                        if (!isAll) {
                            holder.mTvToGet.setText("取消任务");
                            holder.mTvToAssign.setText("抽查反馈");
                            // Example: in my mode, a task with checkType 1 or 3 shows only the
                            // feedback button, while checkType 2 also shows the cancel button.
                            if (item.checkType == 1 || item.checkType == 3) {
                                holder.mTvToGet.setVisibility(View.GONE);
                            } else {
                                holder.mTvToGet.setVisibility(View.VISIBLE);
                            }
                            holder.mOperationLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    // problemType 2 shows the task as handled. Receiver, executor and check result
                    // show, the status turns grey "已处理", and mTvHasGet becomes a detail button.
                    case 2:
                        holder.mTvHandleStatus.setVisibility(View.VISIBLE);
                        holder.mTvHasGet.setVisibility(View.VISIBLE);
                        holder.mOperationLayout.setVisibility(View.GONE);
                        holder.mTvReceivePerson.setText("领取人：" + item.receiveName);
                        holder.mTvReceivePerson.setVisibility(View.VISIBLE);
                        holder.mTvExecutePerson.setText("执行人：" + item.executeUser);
                        holder.mTvExecutePerson.setVisibility(View.VISIBLE);
                        // assignmentResult 1, 2 and 3 map to fixed result texts; any other value,
                        // including 0, leaves the label with only its prefix.
                        switch (item.assignmentResult) {
                            case 1:
                                holder.mTvCheckResult.setText("检查结果：合格");
                                break;
                            case 2:
                                holder.mTvCheckResult.setText("检查结果：不合格");
                                break;
                            case 3:
                                holder.mTvCheckResult.setText("检查结果：关转并停");
                                break;
                            default:
                                holder.mTvCheckResult.setText("检查结果：");
                                break;
                        }
                        holder.mTvCheckResult.setVisibility(View.VISIBLE);
                        holder.mTvHandleStatus.setText("已处理");
                        holder.mTvHandleStatus.setTextColor(Color.parseColor("#B7B7B7"));
                        holder.mTvHasGet.setText("详情");
                        holder.mTvHasGet.setVisibility(View.VISIBLE);
                        // The detail tap informs every listener that is set, so it works in either
                        // mode without checking isAll.
                        holder.mTvHasGet.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (allItemClickListener != null) {
                                    allItemClickListener.onDetail(item);
                                }
                                if (myItemClickListener != null) {
                                    myItemClickListener.onDetail(item);
                                }
                            }
                        });
                        break;
                }
                break;
        }

        // The same two buttons mean different actions per mode: get and assign in all mode, cancel
        // and feedback in my mode, matching the labels set above for problemType 1.
        if (isAll) {
            holder.mTvToGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (allItemClickListener != null) {
                        allItemClickListener.onGet(item);
                    }
                }
            });
            holder.mTvToAssign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (allItemClickListener != null) {
                        allItemClickListener.onAssign(item);
                    }
                }
            });
        } else {
            holder.mTvToGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myItemClickListener != null) {
                        myItemClickListener.onCancel(item);
                    }
                }
            });
            holder.mTvToAssign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myItemClickListener != null) {
                        myItemClickListener.onFeedback(item);
                    }
                }
            });
        }
    }

    /**
     * Callbacks for all mode. onDetail comes only from the detail button of handled tasks; onGet
     * and onAssign come from the operation bar.
     */
    public interface OnAllItemClickListener {
        void onAssign(CommandCentreMo outMo);

        void onDetail(CommandCentreMo outMo);

        void onGet(CommandCentreMo outMo);
    }

    /**
     * Callbacks for my mode. onCancel and onFeedback come from the operation bar; onDetail comes
     * from the detail button of handled tasks.
     */
    public interface OnMyItemClickListener {
        void onCancel(CommandCentreMo outMo);

        void onDetail(CommandCentreMo outMo);

        void onFeedback(CommandCentreMo outMo);
    }

    /**
     * Caches the row's views once per inflated layout, so binds don't repeat findViewById.
     */
    static class TaskMyItemHolder extends RecyclerView.ViewHolder {

        private final LinearLayout mRootLayout;
        private final TextView mTvCompanyName;
        private final TextView mTvShopName;
        private final TextView mTvAddress;
        private final TextView mTvType;
        private final TextView mTvCheckResult;
        private final TextView mTvReceivePerson;
        private final TextView mTvExecutePerson;
        private final TextView mTvTime;
        private final TextView mTvHandleStatus;
        private final TextView mTvToGet;
        private final TextView mTvToAssign;
        private final TextView mTvHasGet;
        private final LinearLayout mOperationLayout;

        TaskMyItemHolder(View itemView) {
            super(itemView);

            mRootLayout = itemView.findViewById(R.id.root_layout);
            mTvCompanyName = itemView.findViewById(R.id.tv_companyName);
            mTvShopName = itemView.findViewById(R.id.tv_shopName);
            mTvAddress = itemView.findViewById(R.id.tv_address);
            mTvType = itemView.findViewById(R.id.tv_checkType);
            mTvCheckResult = itemView.findViewById(R.id.tv_checkResult);
            mTvReceivePerson = itemView.findViewById(R.id.tv_receivePerson);
            mTvExecutePerson = itemView.findViewById(R.id.tv_executePerson);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvHandleStatus = itemView.findViewById(R.id.tv_handleStatus);
            mTvToGet = itemView.findViewById(R.id.tv_to_get);
            mTvToAssign = itemView.findViewById(R.id.tv_to_assign);
            mTvHasGet = itemView.findViewById(R.id.tv_has_get);
            mOperationLayout = itemView.findViewById(R.id.operation_layout);
        }
    }
}
