package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.HighPowerDeviceDetailBean;

import java.util.List;

/**
 * Disinfection cycles of high-power devices (disinfection cabinets): start, end, how long the cycle
 * ran and the highest temperature reached. With type 2 (the tableware ledger, covering every
 * device of the enterprise) each row also names its device.
 */
public class HighPowerDeviceDetailAdapter extends RecyclerView.Adapter<HighPowerDeviceDetailAdapter.ViewHolder> {

    private final Context mContext;
    private final List<HighPowerDeviceDetailBean> mList;
    private final int mType;

    public HighPowerDeviceDetailAdapter(Context context, List<HighPowerDeviceDetailBean> list, int type) {
        mContext = context;
        mList = list;
        mType = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_high_power_device_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HighPowerDeviceDetailBean bean = mList.get(position);
        if (mType == 2) {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(empty(bean.getDeviceName()));
        } else {
            holder.tvName.setVisibility(View.GONE);
        }
        holder.tvStart.setText("开始：" + empty(bean.getStartTime()));
        holder.tvEnd.setText("结束：" + empty(bean.getEndTime()));
        holder.tvDuration.setText("时长：" + empty(bean.getDuration()));
        holder.tvTemp.setText("最高温度：" + (TextUtils.isEmpty(bean.getMaxTemp()) ? "" : bean.getMaxTemp() + "℃"));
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
        TextView tvStart;
        TextView tvEnd;
        TextView tvDuration;
        TextView tvTemp;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvStart = view.findViewById(R.id.tv_start);
            tvEnd = view.findViewById(R.id.tv_end);
            tvDuration = view.findViewById(R.id.tv_duration);
            tvTemp = view.findViewById(R.id.tv_temp);
        }
    }
}
