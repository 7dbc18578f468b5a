package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.FieldRecordListBean;

import java.util.List;

/**
 * On-site records (现场笔录): the party concerned, where, the law-enforcement officer and when the
 * record began. Taps and long presses go to the listener.
 */
public class FieldRecordListAdapter extends RecyclerView.Adapter<FieldRecordListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<FieldRecordListBean> mList;
    private OnItemClickListener mListener;

    public FieldRecordListAdapter(Context context, List<FieldRecordListBean> list) {
        mContext = context;
        mList = list;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_field_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FieldRecordListBean bean = mList.get(position);
        holder.tvName.setText(empty(bean.getLitigant()));
        holder.tvAddress.setText("检查地点：" + empty(bean.getAddress()));
        holder.tvUser.setText("执法人员：" + empty(bean.getRecordUser()));
        holder.tvTime.setText("记录时间：" + empty(bean.getRecordBegin()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(bean);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClick(bean);
                }
                return true;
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
        TextView tvAddress;
        TextView tvUser;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvAddress = view.findViewById(R.id.tv_address);
            tvUser = view.findViewById(R.id.tv_user);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(FieldRecordListBean bean);

        void onItemLongClick(FieldRecordListBean bean);
    }
}
