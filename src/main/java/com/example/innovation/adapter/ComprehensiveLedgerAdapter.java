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
import com.example.innovation.activity.LedgerDetailActivity;
import com.example.innovation.bean.GeneraledgerListBean;

import java.util.List;

/**
 * Comprehensive ledger entries: the subject checked, its department, the person checked, the
 * checker and the check time. A tap opens the entry.
 */
public class ComprehensiveLedgerAdapter extends RecyclerView.Adapter<ComprehensiveLedgerAdapter.ViewHolder> {

    private final Context mContext;
    private final List<GeneraledgerListBean> mList;

    public ComprehensiveLedgerAdapter(Context context, List<GeneraledgerListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comprehensive_ledger, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GeneraledgerListBean bean = mList.get(position);
        holder.tvName.setText(empty(bean.getSubjectName()));
        holder.tvDepartment.setText("所属部门：" + empty(bean.getDepartmentName()));
        holder.tvReperson.setText("被检人：" + empty(bean.getReperson()));
        holder.tvUser.setText("检查人：" + empty(bean.getUserName()));
        holder.tvTime.setText("检查时间：" + empty(bean.getDateTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LedgerDetailActivity.class);
                intent.putExtra("id", bean.getSyntheticalId());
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
        TextView tvDepartment;
        TextView tvReperson;
        TextView tvUser;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvDepartment = view.findViewById(R.id.tv_department);
            tvReperson = view.findViewById(R.id.tv_reperson);
            tvUser = view.findViewById(R.id.tv_user);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
