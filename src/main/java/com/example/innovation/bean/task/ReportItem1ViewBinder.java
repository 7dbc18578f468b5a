/*
 * Renders an UnlicensedGovernanceBean as a report card in a multitype RecyclerView list.
 * onCreateViewHolder inflates item_report1, and the holder looks up its views once. Each
 * onBindViewHolder then fills the texts and uses checkStatus to switch between the check section
 * and the handling details. Taps on the row, the handle button and the return button go to the
 * OnItemClickListener given at construction, along with the bean bound at that moment.
 */
package com.example.innovation.bean.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.UnlicensedGovernanceBean;

import me.drakeet.multitype.ItemViewBinder;

public class ReportItem1ViewBinder extends ItemViewBinder<UnlicensedGovernanceBean, ReportItem1ViewBinder.ReportItemHolder> {

    /**
     * Supplied once at construction and may be null; every click handler checks for null and then
     * does nothing.
     */
    private final OnItemClickListener mListener;

    public ReportItem1ViewBinder(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    protected ReportItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // still passed so the root's layout params are resolved against it.
        View root = inflater.inflate(R.layout.item_report1, parent, false);
        return new ReportItemHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ReportItemHolder holder, @NonNull final UnlicensedGovernanceBean bean) {

        holder.mTvShopName.setText(bean.getStoreName());
        holder.mTvAddress.setText(bean.getAddress());
        holder.mTvProblem.setText(bean.getProblemName());
        // Status 0 shows the check section and hides the handling details and the handled marker;
        // status 1 does the reverse. Each branch sets all three visibilities because holders are
        // reused for other beans.
        if(bean.getCheckStatus() == 0){
            holder.mCheckLayout.setVisibility(View.VISIBLE);
            holder.mHandleLayout.setVisibility(View.GONE);
            holder.mTvHandled.setVisibility(View.GONE);
        }else if(bean.getCheckStatus() == 1){
            // Each value gets a fixed label prefix: a userName of "Li" displays as "处理人：Li", and a
            // null value shows as the text "null" after the label.
            holder.mTvHandlePerson.setText("处理人：" + bean.getUserName());
            holder.mTvHandleDate.setText("处理时间：" + bean.getUpdateTime());
            holder.mTvHandleResult.setText("处理结果：" + bean.getTreatmentResultName());
            holder.mHandleLayout.setVisibility(View.VISIBLE);
            holder.mTvHandled.setVisibility(View.VISIBLE);
            holder.mCheckLayout.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind, so a recycled holder reports the bean it shows now
        // rather than one bound earlier.
        holder.mRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onDetail(bean);
                }
            }
        });

        holder.mTvToHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onHandle(bean);
                }
            }
        });

        holder.mTvToReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null){
                    mListener.onReturn(bean);
                }
            }
        });

    }

    /**
     * Caches the item's views so binding a reused holder needs no findViewById lookups.
     */
    static class ReportItemHolder extends RecyclerView.ViewHolder{
        private final TextView mTvShopName;
        private final TextView mTvAddress;
        private final TextView mTvProblem;
        private final TextView mTvHandlePerson;
        private final TextView mTvHandleDate;
        private final TextView mTvHandleResult;
        private final TextView mTvToHandle;
        private final TextView mTvToReturn;
        private final LinearLayout mRootLayout;
        private final LinearLayout mHandleLayout;
        private final TextView mTvHandled;
        private final LinearLayout mCheckLayout;

        ReportItemHolder(View itemView){
            super(itemView);
            mTvShopName = itemView.findViewById(R.id.tv_shopName);
            mTvAddress = itemView.findViewById(R.id.tv_address);
            mTvProblem = itemView.findViewById(R.id.tv_problem);
            mTvHandlePerson = itemView.findViewById(R.id.tv_handlePerson);
            mTvHandleDate = itemView.findViewById(R.id.tv_handleDate);
            mTvHandleResult = itemView.findViewById(R.id.tv_handleResult);
            mTvToHandle = itemView.findViewById(R.id.tv_to_handle);
            mTvToReturn = itemView.findViewById(R.id.tv_to_return);
            mTvHandled = itemView.findViewById(R.id.tv_handled);
            mHandleLayout = itemView.findViewById(R.id.handle_layout);
            mRootLayout = itemView.findViewById(R.id.root_layout);
            mCheckLayout = itemView.findViewById(R.id.check_layout);
        }
    }

    /**
     * onDetail is for a tap anywhere on the row; onHandle and onReturn are for their own buttons.
     */
    public interface OnItemClickListener{
        void onDetail(UnlicensedGovernanceBean bean);
        void onHandle(UnlicensedGovernanceBean bean);
        void onReturn(UnlicensedGovernanceBean bean);
    }
}
