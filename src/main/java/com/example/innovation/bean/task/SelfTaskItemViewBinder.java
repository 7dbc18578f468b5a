/*
 * Renders a SelfTaskListBean.SelfTask as a self-inspection task item in a multitype RecyclerView
 * list. onCreateViewHolder inflates item_self_task and caches its views. Each bind builds labelled
 * texts from the task and maps the taskStatus code to a result text, a handled-state text with its
 * colour, and the visibility of the cancel action. isMyTask chooses between two action rows, and
 * belongStatus chooses between a claimed marker and a claim button. Claim, cancel and detail taps
 * reach the listener together with the bound task.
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
import com.example.innovation.bean.SelfTaskListBean;

import me.drakeet.multitype.ItemViewBinder;

public class SelfTaskItemViewBinder extends ItemViewBinder<SelfTaskListBean.SelfTask, SelfTaskItemViewBinder.SelfTaskItemViewHolder> {

    private final OnItemClickListener mListener;

    public SelfTaskItemViewBinder(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    protected SelfTaskItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_self_task, parent, false);
        return new SelfTaskItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull SelfTaskItemViewHolder holder, @NonNull final SelfTaskListBean.SelfTask selfTask) {
        // Only taskType "1" has a display name; any other value, including null, leaves only the
        // label. Calling equals on the literal avoids a NullPointerException.
        holder.tvType.setText("任务类型：" + ("1".equals(selfTask.taskType) ?
                "企业自查审核" : ""));
        holder.tvOrgName.setText("自查企业：" + selfTask.organizationName);

        // Starts empty so that status "1" and unknown statuses clear any handled text left over
        // from a previous bind.
        String mContent = "";
        String mSelfResult;
        // Maps the status codes: "1" waiting for self-check, "2" awaiting review (unhandled,
        // blue), "3" approved and "4" rejected (both handled, grey). Statuses 1 and 2 show cancel;
        // 3 and 4 hide it. For example, "4" gives "自查结果：审核不通过" and a grey "已处理".
        switch (selfTask.taskStatus) {
            case "1":
                holder.mTvCancel.setVisibility(View.VISIBLE);
                mSelfResult = "待自查";
                break;
            case "2":
                holder.mTvCancel.setVisibility(View.VISIBLE);
                mSelfResult = "待审核";
                mContent = "未处理";
                holder.mTvHandleResult.setTextColor(Color.parseColor("#7BB8FF"));
                break;
            case "3":
                holder.mTvCancel.setVisibility(View.GONE);
                mSelfResult = "审核通过";
                mContent = "已处理";
                holder.mTvHandleResult.setTextColor(Color.parseColor("#B7B7B7"));
                break;
            case "4":
                mSelfResult = "审核不通过";
                mContent = "已处理";
                holder.mTvCancel.setVisibility(View.GONE);
                holder.mTvHandleResult.setTextColor(Color.parseColor("#B7B7B7"));
                break;
            default:
                // An unrecognised code shows the result label with nothing after it.
                mSelfResult = "";
                break;
        }
        holder.mTvHandleResult.setText(mContent);

        holder.tvResult.setText("自查结果：" + mSelfResult);
        holder.tvPerson.setText("自查人员：" + selfTask.selfUserName);
        holder.tvUnit.setText("审核单位：" + selfTask.auditSupName);

        // The two action rows are set to opposite visibilities, so exactly one is shown. The
        // handled-status text appears only in the non-own-task view.
        holder.mLlMyTask.setVisibility(selfTask.isMyTask ? View.VISIBLE : View.GONE);
        holder.mLlAllTask.setVisibility(selfTask.isMyTask ? View.GONE : View.VISIBLE);

        holder.mTvHandleResult.setVisibility(selfTask.isMyTask ? View.GONE : View.VISIBLE);



        // belongStatus "2" shows the mTvHasGet marker in place of the mTvToGet button; any other
        // value, including null, shows the button instead.
        if ("2".equals(selfTask.belongStatus)) {
            holder.mTvHasGet.setVisibility(View.VISIBLE);
            holder.mTvToGet.setVisibility(View.GONE);
        } else {
            holder.mTvHasGet.setVisibility(View.GONE);
            holder.mTvToGet.setVisibility(View.VISIBLE);
        }

        // Click listeners are set on every bind so that each captures the task currently bound;
        // with a null listener the taps do nothing.
        holder.mTvToGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onGet(selfTask);
                }
            }
        });

        holder.mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancel(selfTask);
                }
            }
        });

        holder.mTvToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDetail(selfTask);
                }
            }
        });
    }

    /**
     * Looks up every view once when the holder is created, so reused holders bind without further
     * lookups.
     */
    static class SelfTaskItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvOrgName;
        private final TextView tvType;
        private final TextView tvResult;
        private final TextView tvPerson;
        private final TextView tvUnit;
        private final LinearLayout mLlAllTask;
        private final TextView mTvToGet;
        private final TextView mTvHasGet;
        private final LinearLayout mLlMyTask;
        private final TextView mTvCancel;
        private final TextView mTvToDetail;
        private final TextView mTvHandleResult;

        public SelfTaskItemViewHolder(@NonNull View itemView) {
            super(itemView);

            tvType = itemView.findViewById(R.id.tv_task_type);
            tvOrgName = itemView.findViewById(R.id.tv_org_name);
            tvResult = itemView.findViewById(R.id.tv_task_result);
            tvPerson = itemView.findViewById(R.id.tv_check_person);
            tvUnit = itemView.findViewById(R.id.tv_unit);
            mLlAllTask = itemView.findViewById(R.id.ll_all_task);
            mTvToGet = itemView.findViewById(R.id.tv_to_get);
            mTvHasGet = itemView.findViewById(R.id.tv_has_get);
            mLlMyTask = itemView.findViewById(R.id.ll_my_task);
            mTvCancel = itemView.findViewById(R.id.tv_task_cancel);
            mTvToDetail = itemView.findViewById(R.id.tv_task_detail);
            mTvHandleResult = itemView.findViewById(R.id.tv_handleStatus);

        }
    }

    /**
     * Every callback receives the task that was bound to the holder when the view was tapped.
     */
    public interface OnItemClickListener {
        //领取任务
        void onGet(SelfTaskListBean.SelfTask bean);

        //取消任务
        void onCancel(SelfTaskListBean.SelfTask bean);

        //查看详情
        void onDetail(SelfTaskListBean.SelfTask bean);

    }
}
