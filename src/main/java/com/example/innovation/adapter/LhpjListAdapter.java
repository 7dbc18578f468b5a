package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.ESCFBean;

import java.util.List;

/**
 * Quantified grading (or dynamic grading) records: enterprise, check time, recorder, result and
 * where the record is published. In publicity mode each row shows a check box. Taps, long presses
 * and box taps go to the listener.
 */
public class LhpjListAdapter extends RecyclerView.Adapter<LhpjListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<ESCFBean> mList;
    private OnItemClickListener mListener;

    public LhpjListAdapter(Context context, List<ESCFBean> list) {
        mContext = context;
        mList = list;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_check_list_publicity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ESCFBean bean = mList.get(position);
        holder.tvName.setText(TextUtils.isEmpty(bean.getOrganizationName()) ? "" : bean.getOrganizationName());
        holder.tvTime.setText("检查时间：" + (TextUtils.isEmpty(bean.getDateTime()) ? "" : bean.getDateTime()));
        holder.tvRecorder.setText("记录人员：" + (TextUtils.isEmpty(bean.getUserName()) ? "" : bean.getUserName()));
        holder.tvResult.setText("检查结果：" + (TextUtils.isEmpty(bean.getIsQualifiedName()) ? "" : bean.getIsQualifiedName()));

        // toOpen lists where the record is published: "1" the public side, "2" the enterprise side.
        String toOpen = bean.getToOpen();
        boolean toPublic = !TextUtils.isEmpty(toOpen) && toOpen.contains("1");
        boolean toEnterprise = !TextUtils.isEmpty(toOpen) && toOpen.contains("2");
        holder.llPublicity.setVisibility(toPublic || toEnterprise ? View.VISIBLE : View.GONE);
        holder.tvYonghu.setVisibility(toPublic ? View.VISIBLE : View.GONE);
        holder.tvQiye.setVisibility(toEnterprise ? View.VISIBLE : View.GONE);

        if (bean.isShowPublicity()) {
            holder.ivPublicity.setVisibility(View.VISIBLE);
            holder.ivPublicity.setImageResource(bean.isChecked() ? R.mipmap.messages_btn_selected : R.mipmap.btn_normal);
        } else {
            holder.ivPublicity.setVisibility(View.GONE);
        }
        holder.ivPublicity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onPublicityClick(holder.getAdapterPosition(), bean);
                }
            }
        });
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

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivPublicity;
        TextView tvTime;
        TextView tvRecorder;
        TextView tvResult;
        LinearLayout llPublicity;
        TextView tvYonghu;
        TextView tvQiye;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            ivPublicity = view.findViewById(R.id.iv_publicity);
            tvTime = view.findViewById(R.id.tv_time);
            tvRecorder = view.findViewById(R.id.tv_recorder);
            tvResult = view.findViewById(R.id.tv_result);
            llPublicity = view.findViewById(R.id.ll_publicity);
            tvYonghu = view.findViewById(R.id.tv_yonghu);
            tvQiye = view.findViewById(R.id.tv_qiye);
        }
    }

    public interface OnItemClickListener {
        void onPublicityClick(int position, ESCFBean bean);

        void onItemClick(ESCFBean bean);

        void onItemLongClick(ESCFBean bean);
    }
}
