package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.bean.OrgClaimListBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Enterprises a third-party organisation can claim: shop photo, name, distance and a claim button.
 * In edit mode each row shows a box; tapping the row puts its organisation id into chosedId (shared
 * with the screen, which claims them together) or takes it out, and reports the row through
 * onSelectClick.
 */
public class ThirdOrgClaimAdapter extends RecyclerView.Adapter<ThirdOrgClaimAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<OrgClaimListBean> mList;
    /**
     * Kept for the screen, which clears it with the list.
     */
    private final HashMap<String, String> mData;
    private final HashMap<String, String> mChosedId;
    private boolean mEditStatus;
    private OnItemClickListener mListener;

    public ThirdOrgClaimAdapter(Context context, ArrayList<OrgClaimListBean> list, HashMap<String, String> data, HashMap<String, String> chosedId) {
        mContext = context;
        mList = list;
        mData = data;
        mChosedId = chosedId;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Takes effect on the next bind; the screen refreshes the list after calling it.
     */
    public void setEditStatus(boolean editStatus) {
        mEditStatus = editStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_qiye_claim, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OrgClaimListBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        if (TextUtils.isEmpty(bean.getOperateImg())) {
            Glide.with(mContext).clear(holder.ivPic);
            holder.ivPic.setImageDrawable(null);
        } else {
            Glide.with(mContext).load("https://www.images.example/" + bean.getOperateImg()).into(holder.ivPic);
        }
        holder.tvDistance.setText(QiyeClaimAdapter.distanceText(bean.getDistance1(), bean.getMyDistance()));
        holder.tvClaim.setText("认领");
        holder.tvClaim.setVisibility(mEditStatus ? View.GONE : View.VISIBLE);
        holder.tvClaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClaimClick(bean);
                }
            }
        });
        holder.cbSelect.setVisibility(mEditStatus ? View.VISIBLE : View.GONE);
        holder.cbSelect.setChecked(mChosedId.containsKey(bean.getOrganizationId()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mEditStatus) {
                    return;
                }
                if (mChosedId.containsKey(bean.getOrganizationId())) {
                    mChosedId.remove(bean.getOrganizationId());
                } else {
                    mChosedId.put(bean.getOrganizationId(), bean.getOrganizationId());
                }
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onSelectClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbSelect;
        ImageView ivPic;
        TextView tvName;
        TextView tvDistance;
        TextView tvClaim;

        ViewHolder(View view) {
            super(view);
            cbSelect = view.findViewById(R.id.cb_select);
            ivPic = view.findViewById(R.id.iv_pic);
            tvName = view.findViewById(R.id.tv_name);
            tvDistance = view.findViewById(R.id.tv_distance);
            tvClaim = view.findViewById(R.id.tv_claim);
        }
    }

    public interface OnItemClickListener {
        void onSelectClick(OrgClaimListBean item);

        void onClaimClick(OrgClaimListBean item);
    }
}
