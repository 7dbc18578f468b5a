/*
 * Lists staff inspection records as rows showing the check date, the expected and actual counts,
 * and a count of normal staff derived from two string fields. ButterKnife fills the holder's
 * annotated fields when each holder is built. Tapping a row checks the
 * "appInspectionStatistics:select" authority through CommonUtils. If it is granted, the row asks
 * the hosting StaffCheckActivity to open the next screen for that position, so the context passed
 * in must be that activity.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.activity.StaffCheckActivity;
import com.example.innovation.bean.MyAllRecordBean;
import com.example.innovation.utils.CommonUtils;

import java.util.List;

/**
 * 功能：我的检查-全部记录
 */
public class MyAllRecordAdapter extends RecyclerView.Adapter<MyAllRecordAdapter.ViewHolder> {

    private final Context context;
    private final List<MyAllRecordBean> mData;

    public MyAllRecordAdapter(Context context, List<MyAllRecordBean> data) {
        this.context = context;
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the XML layout params are dropped, which is why
        // match-parent/wrap-content params are applied before the holder is created.
        View view = LayoutInflater.from(context).inflate(R.layout.item_staff_check, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new MyAllRecordAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyAllRecordAdapter.ViewHolder holder, final int position) {
        holder.tvCheckDate.setText(mData.get(position).getDateTime());
        holder.tvShouldCount.setText(mData.get(position).getShouldCount()+"人");
        holder.tvActualCount.setText("实际检查人数：" + mData.get(position).getActualCount());
        // The normal count is the actual count minus the unqualified count, both parsed from
        // strings; for example, "12" and "3" give 9. A null or non-numeric value makes parseInt
        // throw while the row is being bound.
        int i = Integer.parseInt(mData.get(position).getActualCount())- Integer.parseInt(mData.get(position).getUnqualifiedCount());
        holder.tvQualifiedCount.setText("正常人数：" + i);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click uses the position captured when the row was bound, not the holder's
                // current adapter position.
                if (CommonUtils.checkAuthority(context, "code", "appInspectionStatistics:select")) {
                    ((StaffCheckActivity)context).toNextActivity(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_check_date)
        TextView tvCheckDate;
        @BindView(R.id.tv_actual_count)
        TextView tvActualCount;
        @BindView(R.id.tv_should_count)
        TextView tvShouldCount;
        @BindView(R.id.tv_qualified_count)
        TextView tvQualifiedCount;

        ViewHolder(View view) {
            super(view);
            // This generated-binding call fills the four @BindView fields, so they are usable as
            // soon as the constructor returns.
            ButterKnife.bind(this, view);
        }
    }
}
