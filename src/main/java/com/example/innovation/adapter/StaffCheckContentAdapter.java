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
import com.example.innovation.activity.StaffCheckContentActivity;
import com.example.innovation.bean.MyRecordDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * People of one morning check: name, check status ("正常" in blue, anything else in red),
 * attendance (0 on duty, 1 personal leave, 2 sick leave, 3 other) and temperature. While a check is
 * being added, people already edited on this screen (their ids in chosedId) are marked. A tap
 * opens the person's check through the screen.
 */
public class StaffCheckContentAdapter extends RecyclerView.Adapter<StaffCheckContentAdapter.ViewHolder> {

    private final Context mContext;
    private final List<MyRecordDetailBean> mList;
    private final ArrayList<String> mChosedId;
    private boolean mNewAdd;

    public StaffCheckContentAdapter(Context context, List<MyRecordDetailBean> list, ArrayList<String> chosedId) {
        mContext = context;
        mList = list;
        mChosedId = chosedId;
    }

    public void setNewAdd(boolean newAdd) {
        mNewAdd = newAdd;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_staff_check_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MyRecordDetailBean bean = mList.get(position);
        holder.tvName.setText(empty(bean.getUserName()));
        holder.tvStatus.setText(empty(bean.getCheckStatus()));
        holder.tvStatus.setTextColor("正常".equals(bean.getCheckStatus()) ? Color.parseColor("#518CFF") : Color.RED);
        String attendance;
        switch (empty(bean.getAttendance())) {
            case "0":
                attendance = "定岗";
                break;
            case "1":
                attendance = "事假";
                break;
            case "2":
                attendance = "病假";
                break;
            case "3":
                attendance = "其他";
                break;
            default:
                attendance = "";
        }
        holder.tvAttendance.setText("考勤：" + attendance);
        holder.tvTemperature.setText("体温：" + (TextUtils.isEmpty(bean.getTemperature()) ? "" : bean.getTemperature() + "℃"));
        holder.tvEdited.setVisibility(mNewAdd && mChosedId.contains(bean.getId()) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((StaffCheckContentActivity) mContext).toNextActivity(holder.getAdapterPosition());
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
        TextView tvAttendance;
        TextView tvTemperature;
        TextView tvEdited;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvStatus = view.findViewById(R.id.tv_status);
            tvAttendance = view.findViewById(R.id.tv_attendance);
            tvTemperature = view.findViewById(R.id.tv_temperature);
            tvEdited = view.findViewById(R.id.tv_edited);
        }
    }
}
