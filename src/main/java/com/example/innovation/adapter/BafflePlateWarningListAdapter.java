/*
 * Lists baffle plate alarm records, showing the device name, the creation time, the relay state as
 * text, and a low-battery note when the battery is at 10 or below. Tapping a row runs
 * CommonUtils.checkAuthority with a permission code. If it passes, BafflePlateDetailActivity opens
 * with the record's id and name and a fromWhere of 1.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.BafflePlateDetailActivity;
import com.example.innovation.bean.BafflePlateWarningListBean;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.Util;

import java.util.List;

/**
 * 挡板报警列表RecyclerView
 */
public class BafflePlateWarningListAdapter extends RecyclerView.Adapter<BafflePlateWarningListAdapter.ViewHolder> {

    private final Context context;
    private final List<BafflePlateWarningListBean> list;

    public BafflePlateWarningListAdapter(Context context, List<BafflePlateWarningListBean> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // A null parent drops the root params, so they are set explicitly on the next line.
        View view = LayoutInflater.from(context).inflate(R.layout.item_warning_baffle_plate, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {

        BafflePlateWarningListBean bean = list.get(position);
        viewHolder.tvDeviceName.setText("设备名称：" + bean.getStockName());
        viewHolder.tvDeviceOpenTime.setText(bean.getCreateTime());
        // Relay "on" maps to 打开 and "off" to 关闭. Any other or empty value leaves the state text
        // blank.
        String state = "";
        String hStatus = bean.getRelay();
        if (!Util.isEmpty(hStatus)) {
            switch (hStatus) {
                case "on":
                    state = "打开";
                    break;
                case "off":
                    state = "关闭";
                    break;
            }
        }
        viewHolder.tvDeviceState.setText(state);
        // Cleared first so that a recycled row does not keep an earlier low-battery note. For
        // example, "8" or "10" shows 电量不足, while "10.5" shows nothing. The value must parse as a
        // number.
        viewHolder.tvBattery.setText("");
        String battery = bean.getBattery();
        if (!Util.isEmpty(battery)) {
            if (Double.valueOf(battery) <= 10) {
                viewHolder.tvBattery.setText("电量不足");
            }
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is read again with the position captured at bind time when the click
                // happens.
                if (CommonUtils.checkAuthority(context, "code", "appRatTrapWarning:select")) {
                    context.startActivity(new Intent(context, BafflePlateDetailActivity.class)
                            .putExtra("id", list.get(position).getId())
                            .putExtra("title", list.get(position).getStockName())
                            .putExtra("fromWhere", 1));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because size() is called on it directly.
        return list.size();
    }

    /**
     * Finds the row views by id once per holder, so binds do not repeat the lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvDeviceName, tvDeviceState, tvDeviceOpenTime, tvBattery;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_warning_baffle_plate_icon);
            tvDeviceName = itemView.findViewById(R.id.tv_warning_baffle_plate_device_name);
            tvDeviceState = itemView.findViewById(R.id.tv_warning_baffle_plate_device_state);
            tvDeviceOpenTime = itemView.findViewById(R.id.tv_warning_baffle_plate_device_open_time);
            tvBattery = itemView.findViewById(R.id.tv_warning_baffle_plate_device_battery);
        }
    }
}
