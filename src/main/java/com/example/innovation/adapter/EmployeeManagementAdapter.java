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
import com.example.innovation.activity.EmployeeManagementActivity;
import com.example.innovation.bean.EmployeeManagement;

import java.util.List;

/**
 * The enterprise's staff in two sections, each led by a placeholder entry: UserInfo(-1) heads the
 * employees, UserInfo(-2) the staff with system accounts. A person row shows name, department and
 * team, and the health certificate (healthStatus 1 held, 2 none) with its validity. A tap opens the
 * person for editing, a long press asks the screen to delete the person.
 */
public class EmployeeManagementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_PERSON = 1;

    private final Context mContext;
    private final List<EmployeeManagement.UserInfo> mList;

    public EmployeeManagementAdapter(Context context, List<EmployeeManagement.UserInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getItemViewType(int position) {
        int itemType = mList.get(position).getItemType();
        return itemType == -1 || itemType == -2 ? TYPE_HEADER : TYPE_PERSON;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.item_employee_header, parent, false));
        }
        return new PersonHolder(inflater.inflate(R.layout.item_employee, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final EmployeeManagement.UserInfo info = mList.get(position);
        if (viewHolder instanceof HeaderHolder) {
            ((HeaderHolder) viewHolder).tvHeader.setText(info.getItemType() == -1 ? "从业人员" : "系统用户");
            return;
        }
        PersonHolder holder = (PersonHolder) viewHolder;
        holder.tvName.setText(empty(info.getName()));
        holder.tvDepartment.setText("部门/班组：" + empty(info.getDepartmentName())
                + (TextUtils.isEmpty(info.getTeamGroupName()) ? "" : " / " + info.getTeamGroupName()));
        if (info.getHealthStatus() == 1) {
            holder.tvHealth.setText("有健康证");
            holder.tvHealth.setTextColor(Color.parseColor("#518CFF"));
            holder.tvHealthTime.setVisibility(View.VISIBLE);
            holder.tvHealthTime.setText("有效期：" + empty(info.getHealthBegindate()) + "~" + empty(info.getHealthTime()));
        } else {
            holder.tvHealth.setText(info.getHealthStatus() == 2 ? "无健康证" : "");
            holder.tvHealth.setTextColor(Color.RED);
            holder.tvHealthTime.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EmployeeManagementActivity) mContext).toDetailActivity(info.getId());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((EmployeeManagementActivity) mContext).deletItem(info.getId(), info);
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

    static class HeaderHolder extends RecyclerView.ViewHolder {
        TextView tvHeader;

        HeaderHolder(View view) {
            super(view);
            tvHeader = view.findViewById(R.id.tv_header);
        }
    }

    static class PersonHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvHealth;
        TextView tvDepartment;
        TextView tvHealthTime;

        PersonHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvHealth = view.findViewById(R.id.tv_health);
            tvDepartment = view.findViewById(R.id.tv_department);
            tvHealthTime = view.findViewById(R.id.tv_health_time);
        }
    }
}
