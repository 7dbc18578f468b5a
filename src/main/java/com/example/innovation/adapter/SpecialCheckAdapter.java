package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.SpecialGsCheckDetailNewAct;
import com.example.innovation.bean.ESCFBean;

import java.util.List;

/**
 * Published special checks of an enterprise. A tap opens the special check's publicity detail
 * without the check count.
 */
public class SpecialCheckAdapter extends RecyclerView.Adapter<SpecialCheckAdapter.ViewHolder> {

    private final Context mContext;
    private final List<ESCFBean> mList;

    public SpecialCheckAdapter(Context context, List<ESCFBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_check_publicity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ESCFBean bean = mList.get(position);
        holder.tvName.setText(TextUtils.isEmpty(bean.getOrganizationName()) ? "" : bean.getOrganizationName());
        holder.tvTime.setText("检查时间：" + (TextUtils.isEmpty(bean.getDateTime()) ? "" : bean.getDateTime()));
        holder.tvRecorder.setText("记录人员：" + (TextUtils.isEmpty(bean.getUserName()) ? "" : bean.getUserName()));
        holder.tvResult.setText("检查结果：" + (TextUtils.isEmpty(bean.getIsQualifiedName()) ? "" : bean.getIsQualifiedName()));
        holder.tvStatus.setText("");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SpecialGsCheckDetailNewAct.class);
                intent.putExtra("checkId", bean.getId());
                intent.putExtra("showMenu", bean.getIsShowCheckRecord() == 1);
                intent.putExtra("disCount", true);
                mContext.startActivity(intent);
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
        TextView tvTime;
        TextView tvRecorder;
        TextView tvResult;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvStatus = view.findViewById(R.id.tv_status);
            tvTime = view.findViewById(R.id.tv_time);
            tvRecorder = view.findViewById(R.id.tv_recorder);
            tvResult = view.findViewById(R.id.tv_result);
        }
    }
}
