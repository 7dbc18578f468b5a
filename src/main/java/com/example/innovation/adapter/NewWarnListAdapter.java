package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.WarnBean;

import java.util.List;

/**
 * Health-certificate warnings: the employee, the department and when the certificate runs out.
 */
public class NewWarnListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<WarnBean.Warnlist> mList;

    public NewWarnListAdapter(Context context, List<WarnBean.Warnlist> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_new_warn, parent, false);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_name);
            holder.tvDepartment = convertView.findViewById(R.id.tv_department);
            holder.tvHealthTime = convertView.findViewById(R.id.tv_health_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WarnBean.Warnlist warn = mList.get(position);
        holder.tvName.setText(empty(warn.getName()));
        holder.tvDepartment.setText(empty(warn.getDepartmentName()));
        holder.tvHealthTime.setText("健康证有效期至：" + empty(warn.getHealthTime()));
        return convertView;
    }

    private static String empty(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvDepartment;
        TextView tvHealthTime;
    }
}
