/*
 * Binds MyReportBean items into RecyclerView rows built from the item_report0 layout.
 * onCreateViewHolder inflates a row and the holder looks up its views once; onBindViewHolder then
 * fills store name, address and problem, shows handling details only for checked items, and routes
 * a tap on the row to the optional OnItemClickListener.
 */
package com.example.innovation.bean.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.MyReportBean;

import me.drakeet.multitype.ItemViewBinder;

public class ReportItem0ViewBinder extends ItemViewBinder<MyReportBean, ReportItem0ViewBinder.ReportItemHolder> {

    private final Context mContext;
    private OnItemClickListener mListener;

    /**
     * Callback for a tap on a row; it receives the bound MyReportBean itself.
     */
    public interface OnItemClickListener {
        void onDetail(MyReportBean report);
    }

    /**
     * Without a listener, taps on rows are ignored by the null check in onBindViewHolder.
     */
    public ReportItem0ViewBinder(Context context) {
        mContext = context;
    }

    public ReportItem0ViewBinder(Context context, OnItemClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    protected ReportItemHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
        // passed only so the layout's params are resolved.
        View view = inflater.inflate(R.layout.item_report0, parent, false);
        return new ReportItemHolder(view);
    }

    @Override
    protected void onBindViewHolder(ReportItemHolder holder, final MyReportBean item) {
        holder.mTvShopName.setText(item.getStoreName());
        holder.mTvAddress.setText(item.getAddress());
        holder.mTvProblem.setText(item.getProblemName());
        //若检查状态是0(未检查)，处理信息不显示
        if (item.getCheckStatus() == 0) {
            holder.mHandleLayout.setVisibility(View.GONE);
            //若检查状态是1(已检查)，显示处理信息
        } else if ((item.getCheckStatus() == 1)) {
            holder.mTvHandlePerson.setText("处理人：" + item.getUserName());
            holder.mTvHandleDate.setText("处理时间：" + item.getUpdateTime());
            holder.mTvHandleResult.setText("处理结果：" + item.getTreatmentResultName());
            holder.mHandleLayout.setVisibility(View.VISIBLE);
        }
        // A new listener is set on each bind so the closure captures the current item; a recycled
        // row never reports its previous item.
        holder.mRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDetail(item);
                }
            }
        });
    }

    static class ReportItemHolder extends RecyclerView.ViewHolder {
        private final TextView mTvShopName;
        private final TextView mTvAddress;
        private final TextView mTvProblem;
        private final TextView mTvHandlePerson;
        private final TextView mTvHandleDate;
        private final TextView mTvHandleResult;
        private final LinearLayout mHandleLayout;
        private final LinearLayout mRootLayout;

        /**
         * Views are found once here and reused on every bind; an id missing from item_report0
         * would leave its field null.
         */
        ReportItemHolder(View itemView) {
            super(itemView);
            mTvShopName = itemView.findViewById(R.id.tv_shopName);
            mTvAddress = itemView.findViewById(R.id.tv_address);
            mTvProblem = itemView.findViewById(R.id.tv_problem);
            mTvHandlePerson = itemView.findViewById(R.id.tv_handlePerson);
            mTvHandleDate = itemView.findViewById(R.id.tv_handleDate);
            mTvHandleResult = itemView.findViewById(R.id.tv_handleResult);
            mHandleLayout = itemView.findViewById(R.id.handle_layout);
            mRootLayout = itemView.findViewById(R.id.root_layout);
        }
    }
}
