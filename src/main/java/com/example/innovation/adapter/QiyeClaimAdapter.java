package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.example.innovation.bean.QiyeClaimMo;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Enterprises an inspector can claim: shop photo, name, distance and the claim state (staus 0 not
 * claimed, with a claim button; 1 applied, under review). While the screen selects several
 * (showSelect) each row shows its box; tapping the row then reports it through onSelectClick.
 */
public class QiyeClaimAdapter extends RecyclerView.Adapter<QiyeClaimAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<QiyeClaimMo> mList;
    private OnItemClickListener mListener;

    public QiyeClaimAdapter(Context context, ArrayList<QiyeClaimMo> list) {
        mContext = context;
        mList = list;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_qiye_claim, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final QiyeClaimMo mo = mList.get(position);
        holder.tvName.setText(mo.name);
        if (TextUtils.isEmpty(mo.operateImg)) {
            Glide.with(mContext).clear(holder.ivPic);
            holder.ivPic.setImageDrawable(null);
        } else {
            Glide.with(mContext).load("https://www.images.example/" + mo.operateImg).into(holder.ivPic);
        }
        holder.tvDistance.setText(distanceText(mo.distance1, mo.myDistance));
        if (mo.staus == 1) {
            holder.tvClaim.setText("审核中");
            holder.tvClaim.setTextColor(Color.parseColor("#999999"));
            holder.tvClaim.setOnClickListener(null);
        } else {
            holder.tvClaim.setText("认领");
            holder.tvClaim.setTextColor(Color.parseColor("#518CFF"));
            holder.tvClaim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClaimClick(mo);
                    }
                }
            });
        }
        holder.cbSelect.setVisibility(mo.showSelect ? View.VISIBLE : View.GONE);
        holder.cbSelect.setChecked(mo.isSelect);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mo.showSelect && mListener != null) {
                    mListener.onSelectClick(mo);
                }
            }
        });
    }

    /**
     * The server's distance text when given, else the computed distance in metres ("1.2km" from
     * 1000 m on); nothing when the distance is unknown (-1).
     */
    static String distanceText(String distance1, double myDistance) {
        if (!TextUtils.isEmpty(distance1)) {
            return distance1;
        }
        if (myDistance < 0) {
            return "";
        }
        if (myDistance >= 1000) {
            return new DecimalFormat("0.0").format(myDistance / 1000) + "km";
        }
        return (int) myDistance + "m";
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
        void onSelectClick(QiyeClaimMo mo);

        void onClaimClick(QiyeClaimMo mo);
    }
}
