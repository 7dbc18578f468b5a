/*
 * Binds one RandomTaskOutMo.RandomTaskMo into the item_task_my row of a MultiType list. Each bind
 * writes the name, address, type, executor and unit texts. It then switches between a finished
 * layout (problemType 2) and a pending layout with check and return buttons. All three clickable
 * areas report the bound item to the single listener passed to the constructor.
 */
package com.example.innovation.bean.task;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;

import me.drakeet.multitype.ItemViewBinder;

public class TaskMyItemViewBinder extends ItemViewBinder<RandomTaskOutMo.RandomTaskMo, TaskMyItemViewBinder.TaskMyItemHolder> {

    /**
     * Fixed at construction and may be null; each click handler checks it before calling.
     */
    private final OnItemClickListener mListener;

    public TaskMyItemViewBinder(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    protected TaskMyItemViewBinder.TaskMyItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_task_my, parent, false);
        return new TaskMyItemHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull TaskMyItemViewBinder.TaskMyItemHolder holder, @NonNull final RandomTaskOutMo.RandomTaskMo item) {
        holder.mTvCompanyName.setText(item.orgName);
        holder.mTvShopName.setText(item.fullName);
        holder.mTvAddress.setText(item.orgAdd);
        // Maps the numeric checkType to a display label. Because default shares the case 0 body,
        // any unlisted value such as 2 or 5 shows the on-site label "现场检查".
        String checkType;
        switch (item.checkType) {
            case 1:
                checkType = "在线检查";
                break;
            case 3:
                checkType = "第三方协管处理";
                break;
            case 4:
                checkType = "量化分级";
                break;
            case 8:
                checkType = "移交处理";
                break;
            default:
            case 0:
                checkType = "现场检查";
                break;
        }
        holder.mTvType.setText("任务类型：" + checkType);
        // TextUtils.isEmpty guards the concatenation, since appending a null String would print
        // the word "null"; a null or empty name leaves just the prefix.
        holder.mTvHandlePerson.setText("执行人：" + (TextUtils.isEmpty(item.userName) ? "" : item.userName));
        holder.mTvWorkable.setText("落实单位：" + (TextUtils.isEmpty(item.supervisionName) ? "" : item.supervisionName));

        // problemType 2 hides the check bar and shows the checked label. Within it, checkType 3
        // hides both result and status. Otherwise, closedFlag 0 shows problemResult without the
        // status label, and any other closedFlag shows an empty result plus the status label.
        if (item.problemType == 2) {
            if (item.checkType == 3) {
                holder.mTvCheckResult.setVisibility(View.GONE);
                holder.mTvStatus.setVisibility(View.GONE);
            } else {
                holder.mTvCheckResult.setVisibility(View.VISIBLE);
                if (item.closedFlag == 0) {
                    holder.mTvCheckResult.setText("检查结果：" + (TextUtils.isEmpty(item.problemResult) ? "" : item.problemResult));
                    holder.mTvStatus.setVisibility(View.GONE);
                } else {
                    holder.mTvCheckResult.setText("检查结果：");
                    holder.mTvStatus.setVisibility(View.VISIBLE);
                }
            }
            holder.mCheckLayout.setVisibility(View.GONE);
            holder.mTvChecked.setVisibility(View.VISIBLE);
        } else {
            // Any other problemType shows the pending layout. Result and status are hidden again
            // because a recycled row may have shown them for a finished item.
            holder.mTvCheckResult.setVisibility(View.GONE);
            holder.mTvStatus.setVisibility(View.GONE);
            holder.mCheckLayout.setVisibility(View.VISIBLE);
            holder.mTvChecked.setVisibility(View.GONE);
            // dealFrom 2 hides the return button. Any other value shows it, as the layout does.
            if (item.dealFrom == 2) {
                holder.mTvToReturn.setVisibility(View.GONE);
            } else {
                holder.mTvToReturn.setVisibility(View.VISIBLE);
            }
        }

        // The whole row opens the detail view, while the two buttons inside it report handle and
        // return. A view with a click listener consumes its own taps, so tapping a button doesn't
        // also trigger onDetail.
        holder.mRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDetail(item);
                }
            }
        });

        holder.mTvToCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onHandle(item);
                }
            }
        });

        // The listener is set even when the button is hidden. A GONE view receives no taps, so
        // onReturn only fires for pending rows whose dealFrom is not 2.
        holder.mTvToReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onReturn(item);
                }
            }
        });
    }

    /**
     * Receives the bound item on row, handle and return taps.
     */
    public interface OnItemClickListener {

        void onDetail(RandomTaskOutMo.RandomTaskMo outMo);

        void onHandle(RandomTaskOutMo.RandomTaskMo outMo);

        void onReturn(RandomTaskOutMo.RandomTaskMo outMo);
    }

    /**
     * Holds the row's views, looked up once per inflated layout.
     */
    static class TaskMyItemHolder extends RecyclerView.ViewHolder {

        private final TextView mTvCompanyName;
        private final TextView mTvShopName;
        private final TextView mTvAddress;
        private final TextView mTvType;
        private final TextView mTvStatus;
        private final TextView mTvCheckResult;
        private final TextView mTvHandlePerson;
        private final TextView mTvWorkable;
        private final TextView mTvToCheck;
        private final TextView mTvToReturn;
        private final TextView mTvChecked;
        private final LinearLayout mRootLayout;
        private final LinearLayout mCheckLayout;

        TaskMyItemHolder(View itemView) {
            super(itemView);
            mTvCompanyName = itemView.findViewById(R.id.tv_companyName);
            mTvShopName = itemView.findViewById(R.id.tv_shopName);
            mTvAddress = itemView.findViewById(R.id.tv_address);
            mTvType = itemView.findViewById(R.id.tv_checkType);
            mTvStatus = itemView.findViewById(R.id.tv_status);
            mTvCheckResult = itemView.findViewById(R.id.tv_checkResult);
            mTvHandlePerson = itemView.findViewById(R.id.tv_handlePerson);
            mTvWorkable = itemView.findViewById(R.id.tv_workable);
            mTvToCheck = itemView.findViewById(R.id.tv_to_check);
            mTvToReturn = itemView.findViewById(R.id.tv_to_return);
            mTvChecked = itemView.findViewById(R.id.tv_checked);
            mRootLayout = itemView.findViewById(R.id.root_layout);
            mCheckLayout = itemView.findViewById(R.id.check_layout);
        }
    }
}
