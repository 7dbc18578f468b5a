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
import com.example.innovation.bean.ReunionDinnerMo;

import java.util.List;

/**
 * New-year dinner registrations: restaurant, read state, contact, tables booked and registration
 * time. A tap hands the registration to the listener (the caller opens its detail).
 */
public class ReunionDinnerAdapter extends RecyclerView.Adapter<ReunionDinnerAdapter.ViewHolder> {

    private final Context mContext;
    private final List<ReunionDinnerMo.RowsMo.ReunionDinnerInMo> mList;
    private OnItemClickListener mListener;

    public ReunionDinnerAdapter(Context context, List<ReunionDinnerMo.RowsMo.ReunionDinnerInMo> list) {
        mContext = context;
        mList = list;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_reunion_dinner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ReunionDinnerMo.RowsMo.ReunionDinnerInMo mo = mList.get(position);
        holder.tvName.setText(mo.orgName);
        // readStatus 0 is a registration not yet read (the tab's red dot counts them).
        if (mo.readStatus == 0) {
            holder.tvRead.setText("未读");
            holder.tvRead.setTextColor(Color.RED);
        } else {
            holder.tvRead.setText("已读");
            holder.tvRead.setTextColor(Color.parseColor("#999999"));
        }
        holder.tvContact.setText("联系人：" + empty(mo.contact) + "  " + empty(mo.mobile));
        holder.tvTable.setText("午宴：" + empty(mo.lunchTableNum) + "桌  晚宴：" + empty(mo.dinnerTableNum) + "桌");
        holder.tvTime.setText("登记时间：" + empty(mo.createTime));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(mo);
                }
            }
        });
    }

    private static String empty(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvRead;
        TextView tvContact;
        TextView tvTable;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvRead = view.findViewById(R.id.tv_read);
            tvContact = view.findViewById(R.id.tv_contact);
            tvTable = view.findViewById(R.id.tv_table);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ReunionDinnerMo.RowsMo.ReunionDinnerInMo mo);
    }
}
