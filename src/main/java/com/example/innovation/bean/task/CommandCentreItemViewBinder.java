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
 * Binds a command-centre task (CommandCentreMo) into an item_task_centre row: enterprise, shop,
 * address, task type and time, and its handling state (problemType 1 not handled, 2 handled with
 * executor and result). While unhandled the row offers two buttons whose meaning depends on the
 * list: in the list of all tasks (isAllTask) they claim and assign the task; in my tasks they
 * reassign it and then urge the enterprise (intType "1") or give feedback. A tap on the row or on
 * 详情 asks for the detail. The listener decides what each tap does.
 */
public class CommandCentreItemViewBinder extends ItemViewBinder<CommandCentreMo, CommandCentreItemViewBinder.ViewHolder> {

    private final OnItemClickListener mListener;

    public CommandCentreItemViewBinder(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_task_centre, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final CommandCentreMo item) {
        holder.mTvCompanyName.setText(item.orgName);
        holder.mTvShopName.setText(item.fullName);
        holder.mTvAddress.setText(item.detailAddress);
        holder.mTvType.setText("任务类型：" + (item.type == null ? "" : item.type));
        holder.mTvTime.setText((item.checkType == 2 ? "预警时间：" : "指派时间：") + (item.assignmentTime == null ? "" : item.assignmentTime));

        boolean handled = item.problemType == 2;
        holder.mTvHandleStatus.setVisibility(View.VISIBLE);
        if (handled) {
            holder.mTvHandleStatus.setText("已处理");
            holder.mTvHandleStatus.setTextColor(Color.parseColor("#B7B7B7"));
            holder.mTvExecutePerson.setText("执行人：" + (item.executeUser == null ? "" : item.executeUser));
            holder.mTvExecutePerson.setVisibility(View.VISIBLE);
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
        } else {
            holder.mTvHandleStatus.setText("未处理");
            holder.mTvHandleStatus.setTextColor(Color.parseColor("#7BB8FF"));
            holder.mTvExecutePerson.setVisibility(View.GONE);
            holder.mTvCheckResult.setVisibility(View.GONE);
        }
        if (item.receiveName != null && item.receiveName.length() > 0) {
            holder.mTvReceivePerson.setText("领取人：" + item.receiveName);
            holder.mTvReceivePerson.setVisibility(View.VISIBLE);
        } else {
            holder.mTvReceivePerson.setVisibility(View.GONE);
        }

        holder.mOperationLayout.setVisibility(handled ? View.GONE : View.VISIBLE);
        if (item.isAllTask) {
            holder.mTvToGet.setText("领取");
            holder.mTvToAssign.setText("指派");
        } else {
            holder.mTvToGet.setText("指派");
            holder.mTvToAssign.setText("1".equals(item.intType) ? "催办" : "反馈");
        }
        holder.mTvHasGet.setText("详情");
        holder.mTvHasGet.setVisibility(View.VISIBLE);

        holder.mTvToGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onFirstClick(item);
                }
            }
        });
        holder.mTvToAssign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSecondClick(item);
                }
            }
        });
        View.OnClickListener detail = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDetailClick(item);
                }
            }
        };
        holder.mTvHasGet.setOnClickListener(detail);
        holder.mRootLayout.setOnClickListener(detail);
    }

    public interface OnItemClickListener {
        void onFirstClick(CommandCentreMo item);

        void onSecondClick(CommandCentreMo item);

        void onDetailClick(CommandCentreMo item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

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

        ViewHolder(View itemView) {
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
