package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.MeasuresListBean;

import java.util.List;

/**
 * Administrative compulsory-measure decisions: the document number, the party concerned, the
 * measure, the officer and when it starts. Taps and long presses go to the listener.
 */
public class MeasuresListAdapter extends RecyclerView.Adapter<MeasuresListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<MeasuresListBean> mList;
    private OnItemClickListener mListener;

    public MeasuresListAdapter(Context context, List<MeasuresListBean> list) {
        mContext = context;
        mList = list;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_measures_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MeasuresListBean bean = mList.get(position);
        holder.tvCode.setText(empty(bean.getsCode()));
        holder.tvName.setText("当事人：" + empty(bean.getLitigant()));
        holder.tvMeasure.setText("强制措施：" + empty(bean.getMeasure()));
        holder.tvUser.setText("执法人员：" + empty(bean.getLawUser()));
        holder.tvTime.setText("开始时间：" + empty(bean.getBeginTime()));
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
        TextView tvCode;
        TextView tvName;
        TextView tvMeasure;
        TextView tvUser;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvCode = view.findViewById(R.id.tv_code);
            tvName = view.findViewById(R.id.tv_name);
            tvMeasure = view.findViewById(R.id.tv_measure);
            tvUser = view.findViewById(R.id.tv_user);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MeasuresListBean bean);

        void onItemLongClick(MeasuresListBean bean);
    }
}
