package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.NoLicenseMo;

import java.util.List;

/**
 * Reports of unlicensed businesses: shop name, handling state (dealType 1 handled, 2 not yet),
 * type, address and report time. Taps and long presses go to the listener.
 */
public class NoLicenseAdapter extends RecyclerView.Adapter<NoLicenseAdapter.ViewHolder> {

    private final Context mContext;
    private final List<NoLicenseMo> mList;
    private OnItemClickListener mListener;

    public NoLicenseAdapter(Context context, List<NoLicenseMo> list) {
        mContext = context;
        mList = list;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_no_license, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NoLicenseMo mo = mList.get(position);
        holder.tvName.setText(mo.name);
        holder.tvType.setText("类型：" + (TextUtils.isEmpty(mo.typeName) ? "" : mo.typeName));
        holder.tvAddress.setText("地址：" + (TextUtils.isEmpty(mo.address) ? "" : mo.address));
        holder.tvDate.setText("上报时间：" + (TextUtils.isEmpty(mo.createTime) ? "" : mo.createTime));
        if (mo.dealType == 1) {
            holder.tvStatus.setText("已处理");
            holder.tvStatus.setTextColor(Color.parseColor("#518CFF"));
        } else if (mo.dealType == 2) {
            holder.tvStatus.setText("未处理");
            holder.tvStatus.setTextColor(Color.RED);
        } else {
            holder.tvStatus.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(mo);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClick(mo);
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvStatus;
        TextView tvType;
        TextView tvAddress;
        TextView tvDate;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvStatus = view.findViewById(R.id.tv_status);
            tvType = view.findViewById(R.id.tv_type);
            tvAddress = view.findViewById(R.id.tv_address);
            tvDate = view.findViewById(R.id.tv_date);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(NoLicenseMo noLicenseMo);

        void onItemLongClick(NoLicenseMo noLicenseMo);
    }
}
