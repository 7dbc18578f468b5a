/*
 * Shows a list of change records as cards, each with a review status, the author's details, the
 * method and result, and an optional grid of photos. onBindViewHolder picks the status widgets
 * from getIsPass and canOperate. It splits the comma-separated image string into a two-column
 * TwoPicAdapter whose clicks open ShowPicDetailActivity. It also wires the pass and reject buttons
 * to the listener set through setListener. The ViewHolder's fields are filled by ButterKnife
 * through the matching _ViewBinding class.
 */
package com.example.innovation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.ShowPicDetailActivity;
import com.example.innovation.bean.OrginUpdateInfo;
import com.example.innovation.bean.UserOrganizationListBean;

import java.util.ArrayList;
import java.util.List;

public class ChangeInfoAdapter extends RecyclerView.Adapter<ChangeInfoAdapter.ViewHolder> {
    /**
     * Optional. Pass and reject clicks are ignored while it is null.
     */
    private OnItemClickListener mListener;
    private final Context mContext;
    /**
     * The caller's list is stored as given, with no copy. Changes to it show up only after the
     * caller notifies the adapter.
     */
    private final List<OrginUpdateInfo> mList;

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public ChangeInfoAdapter(Context context, List<OrginUpdateInfo> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_change_info, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // info is final so the click listeners created below can capture this row's record.
        final OrginUpdateInfo info = mList.get(position);
        // Holders are recycled, so the reason block is hidden on every bind. Only the "rejected"
        // branch shows it again, which keeps a reason from leaking into another row.
        holder.mReasonLayout.setVisibility(View.GONE);
        holder.mReasonView.setVisibility(View.GONE);
        // Status 0 is unreviewed. When the current user may act (isCanOperate), the pass and
        // reject buttons replace the text label. Otherwise the label reads "pending review".
        if (info.getIsPass() == 0) {
            if (info.isCanOperate()) {
                holder.mTvResult.setVisibility(View.GONE);
                holder.mTvPass.setVisibility(View.VISIBLE);
                holder.mTvReject.setVisibility(View.VISIBLE);
            } else {
                holder.mTvResult.setText("待审核");
                holder.mTvResult.setVisibility(View.VISIBLE);
                holder.mTvPass.setVisibility(View.GONE);
                holder.mTvReject.setVisibility(View.GONE);
            }
        } else if (info.getIsPass() == 1) {
            holder.mTvResult.setVisibility(View.VISIBLE);
            holder.mTvResult.setText("已通过");
            holder.mTvPass.setVisibility(View.GONE);
            holder.mTvReject.setVisibility(View.GONE);
        } else if (info.getIsPass() == 2) {
            holder.mTvResult.setVisibility(View.VISIBLE);
            holder.mTvResult.setText("未通过");
            holder.mTvPass.setVisibility(View.GONE);
            holder.mTvReject.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(info.getNoPassReason())) {
                holder.mReasonLayout.setVisibility(View.VISIBLE);
                holder.mReasonView.setVisibility(View.VISIBLE);
                holder.mTvReason.setText(info.getNoPassReason());
            }
        } else if (info.getIsPass() == -1) {
            holder.mTvResult.setVisibility(View.VISIBLE);
            holder.mTvResult.setText("未反馈");
            holder.mTvPass.setVisibility(View.GONE);
            holder.mTvReject.setVisibility(View.GONE);
        }
        holder.mTvUserName.setText(info.getUserName());
        holder.mTvDuty.setText(info.getJob());
        holder.mTvDepart.setText(info.getDepartment());
        // The duration is shown in minutes. For example, a getContinueTime of 30 displays as
        // "30分钟".
        holder.mTvDuration.setText(info.getContinueTime() + "分钟");
        holder.mTvChangeMethod.setText(info.getIntroduce());
        holder.mTvChangeResult.setText(info.getResult());
        // For example, "a.jpg,b.jpg" becomes two beans shown in a grid two columns wide. An empty
        // or null image string hides the divider, title and grid.
        if (!TextUtils.isEmpty(info.getImage())) {
            String[] pics = info.getImage().split(",");
            if (pics != null && pics.length > 0) {
                holder.mChangePicLine.setVisibility(View.VISIBLE);
                holder.mChangePicTitle.setVisibility(View.VISIBLE);
                holder.mChangePic.setVisibility(View.VISIBLE);
                List<UserOrganizationListBean> list = new ArrayList<>();
                for (String pic : pics) {
                    UserOrganizationListBean bean = new UserOrganizationListBean();
                    bean.setSignatureImg(pic);
                    list.add(bean);
                }
                // A fresh layout manager and adapter are set on every bind, so a recycled nested
                // grid never keeps the previous row's pictures.
                holder.mChangePic.setLayoutManager(new GridLayoutManager(mContext, 2));
                TwoPicAdapter picAdapter = new TwoPicAdapter(mContext, list);
                picAdapter.setListener(new TwoPicAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int clickPosition, UserOrganizationListBean bean) {
                        Intent intent = new Intent(mContext, ShowPicDetailActivity.class);
                        intent.putExtra("position", clickPosition);
                        // The viewer gets the whole comma-separated string plus the tapped index.
                        // The index matches because the grid was built from the same split, in the
                        // same order.
                        intent.putExtra("pics", info.getImage());
                        mContext.startActivity(intent);
                    }
                });
                holder.mChangePic.setAdapter(picAdapter);
            } else {
                holder.mChangePicLine.setVisibility(View.GONE);
                holder.mChangePicTitle.setVisibility(View.GONE);
                holder.mChangePic.setVisibility(View.GONE);
            }
        } else {
            holder.mChangePicLine.setVisibility(View.GONE);
            holder.mChangePicTitle.setVisibility(View.GONE);
            holder.mChangePic.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind so that the click reports this row's position and
        // record, not those of the row the holder last showed.
        holder.mTvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPassClick(position, info);
                }
            }
        });
        holder.mTvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRejectClick(position, info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 items instead of throwing.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * Callbacks for the pass and reject buttons. They receive the adapter position captured at
     * bind time and the bound record.
     */
    public interface OnItemClickListener {
        void onPassClick(int position, OrginUpdateInfo info);
        void onRejectClick(int position, OrginUpdateInfo info);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_result)
        TextView mTvResult;
        @BindView(R.id.tv_pass)
        TextView mTvPass;
        @BindView(R.id.tv_reject)
        TextView mTvReject;
        @BindView(R.id.tv_userName)
        TextView mTvUserName;
        @BindView(R.id.tv_duty)
        TextView mTvDuty;
        @BindView(R.id.tv_depart)
        TextView mTvDepart;
        @BindView(R.id.tv_duration)
        TextView mTvDuration;
        @BindView(R.id.tv_changeMethod)
        TextView mTvChangeMethod;
        @BindView(R.id.tv_changeResult)
        TextView mTvChangeResult;
        @BindView(R.id.changePic_line)
        View mChangePicLine;
        @BindView(R.id.changePic_title)
        TextView mChangePicTitle;
        @BindView(R.id.change_pic)
        RecyclerView mChangePic;
        @BindView(R.id.reason_layout)
        LinearLayout mReasonLayout;
        @BindView(R.id.tv_reason)
        TextView mTvReason;
        @BindView(R.id.reason_view)
        View mReasonView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. Every id listed must exist in
            // item_change_info.
            ButterKnife.bind(this, itemView);
        }
    }
}
