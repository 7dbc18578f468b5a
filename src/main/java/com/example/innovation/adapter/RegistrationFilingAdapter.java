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
import com.example.innovation.activity.DinnerDetailActivity;
import com.example.innovation.bean.PartyRecordBean;

import java.util.List;

/**
 * Rural dinner filings: the applicant, the guidance state (approvalStatus 1 not guided, 2 guided,
 * 3 rejected), the filing number, the dinner dates and the village. A tap opens the filing.
 */
public class RegistrationFilingAdapter extends RecyclerView.Adapter<RegistrationFilingAdapter.ViewHolder> {

    private final Context mContext;
    private final List<PartyRecordBean> mList;

    public RegistrationFilingAdapter(Context context, List<PartyRecordBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_registration_filing, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PartyRecordBean bean = mList.get(position);
        holder.tvName.setText(empty(bean.getApplicantName()));
        holder.tvStatus.setText(bean.getApprovalStatus() == 1 ? "未指导" : bean.getApprovalStatus() == 2 ? "已指导" : bean.getApprovalStatus() == 3 ? "已驳回" : "");
        holder.tvCode.setText("办件编号：" + empty(bean.getCode()));
        holder.tvDate.setText("聚餐日期：" + empty(bean.getStartTime() == null ? "" : bean.getStartTime() + "~" + empty(bean.getEndTime())));
        holder.tvVillage.setText("地区：" + empty(bean.getVillageName()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DinnerDetailActivity.class);
                intent.putExtra("id", bean.getId());
                mContext.startActivity(intent);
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
        TextView tvStatus;
        TextView tvCode;
        TextView tvDate;
        TextView tvVillage;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvStatus = view.findViewById(R.id.tv_status);
            tvCode = view.findViewById(R.id.tv_code);
            tvDate = view.findViewById(R.id.tv_date);
            tvVillage = view.findViewById(R.id.tv_village);
        }
    }
}
