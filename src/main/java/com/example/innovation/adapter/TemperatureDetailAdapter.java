/*
 * Renders the readings of one device as RecyclerView rows from TemperatureListBean entries,
 * colouring temperature and humidity against each entry's limits. A single type string passed by
 * the caller applies to every row and controls whether the battery and humidity views are shown.
 * onCreateViewHolder inflates item_temperature_detail, ButterKnife binds the fields, and
 * onBindViewHolder fills them from the bean at that position. Rows have no click handling.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.TemperatureListBean;
import com.example.innovation.utils.Util;

import java.util.List;

public class TemperatureDetailAdapter extends RecyclerView.Adapter<TemperatureDetailAdapter.ViewHolder> {
    private final Context context;
    private final List<TemperatureListBean> list;
    /**
     * Shared by all rows, unlike TemperatureControlListAdapter which reads a code from each bean;
     * "2" hides battery views and "4" hides humidity.
     */
    private final String type;

    public TemperatureDetailAdapter(Context context, List<TemperatureListBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_temperature_detail, null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TemperatureListBean temperatureListBean = list.get(position);
        if ("2".equals(type)) {
            holder.tvPercentage.setVisibility(View.GONE);
            holder.tvNormalEnergy.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the row height stable while hiding the current
        // humidity; the else branch restores it on recycled rows.
        if ("4".equals(type)) {
            holder.llCurrentHun.setVisibility(View.INVISIBLE);
            holder.tvNormalHunmidity.setVisibility(View.GONE);
        } else {
            holder.llCurrentHun.setVisibility(View.VISIBLE);
            holder.tvNormalHunmidity.setVisibility(View.VISIBLE);
        }

        // The room-name view shows the reading's realtime value here; a null value leaves the
        // previous row's text in place.
        if (temperatureListBean.getRealtime() != null) {
            holder.tvRoomName.setText(temperatureListBean.getRealtime());
        }
        TextView p = holder.tvPercentage;
        // The warning threshold text is set before the energy check, so it is current even when
        // the line is hidden.
        holder.tvNormalEnergy.setText("参考电量：>" + temperatureListBean.getWarnEnergy() + "%");
        if (!Util.isEmpty(temperatureListBean.getEnergy())) {
            if (!"2".equals(type)) {
                p.setVisibility(View.VISIBLE);
                holder.tvNormalEnergy.setVisibility(View.VISIBLE);

            }
            // Reset first so that an energy value outside every band shows no icon instead of a
            // stale one from a recycled row.
            p.setCompoundDrawables(null, null, null, null);
            try {
                // Same bands as the list adapters: 10 or less ico_three, above 10 to 80 ico_two,
                // above 80 to 100 ico_one; for example "10" gives ico_three.
                if (Double.valueOf(temperatureListBean.getEnergy()) <= 10) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.ico_three);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    p.setCompoundDrawables(drawable, null, null, null);
                } else if (Double.valueOf(temperatureListBean.getEnergy()) > 10 && Double.valueOf(temperatureListBean.getEnergy()) <= 80) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.ico_two);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    p.setCompoundDrawables(drawable, null, null, null);
                } else if (Double.valueOf(temperatureListBean.getEnergy()) > 80 && Double.valueOf(temperatureListBean.getEnergy()) <= 100) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.ico_one);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    p.setCompoundDrawables(drawable, null, null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.tvPercentage.setText(temperatureListBean.getEnergy() + "%");
        } else {
            // Only the percentage view is hidden here; the reference-energy line keeps whatever
            // visibility it was given above.
            p.setVisibility(View.GONE);
            holder.tvPercentage.setText("0%");
        }

        // Unlike the control list, both bounds are parsed from strings without truncation and
        // outside the try block: with a range of 0 to 10, a reading of 10 gets color_00CC99 and
        // 10.5 gets color_DC595B.
        if (Double.valueOf(temperatureListBean.getTemperature()) >= Double.valueOf(temperatureListBean.getWkstartvalue()) &&
                Double.valueOf(temperatureListBean.getTemperature()) <= Double.valueOf(temperatureListBean.getWkendvalue())) {
            holder.tvTemperature.setTextColor(context.getResources().getColor(R.color.color_00CC99));
        } else {
            holder.tvTemperature.setTextColor(context.getResources().getColor(R.color.color_DC595B));
        }
        // Only the upper humidity bound matters: a reading at or below sdendval gets
        // color_FF4EBCFF, above it color_DC595B.
        if (Double.valueOf(temperatureListBean.getHumidity()) <= Double.valueOf(temperatureListBean.getSdendval())) {
            holder.tvHunmidity.setTextColor(context.getResources().getColor(R.color.color_FF4EBCFF));
        } else if (Double.valueOf(temperatureListBean.getHumidity()) > Double.valueOf(temperatureListBean.getSdendval())) {
            holder.tvHunmidity.setTextColor(context.getResources().getColor(R.color.color_DC595B));
        }
        holder.tvNormalTemperature.setText("规定温度：" + temperatureListBean.getWkstartvalue() + "-" + temperatureListBean.getWkendvalue() + "℃");
        holder.tvNormalHunmidity.setText("参考湿度：" + temperatureListBean.getSdstartval() + "-" + temperatureListBean.getSdendval() + "%RH");
        // The temperature text uses getTemperature, the same value tested above for colour.
        holder.tvTemperature.setText(temperatureListBean.getTemperature() + "℃");
        holder.tvHunmidity.setText(temperatureListBean.getHumidity() + "%RH");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_temperature_list_room_name)
        TextView tvRoomName;
        @BindView(R.id.tv_temperature_list_percentage)
        TextView tvPercentage;
        @BindView(R.id.tv_temperature_list_normal_temperature)
        TextView tvNormalTemperature;
        @BindView(R.id.tv_temperature_list_normal_hunmidity)
        TextView tvNormalHunmidity;
        @BindView(R.id.tv_temperature_list_temperature)
        TextView tvTemperature;
        @BindView(R.id.tv_temperature_list_hunmidity)
        TextView tvHunmidity;
        @BindView(R.id.tv_temperature_list_normal_energy)
        TextView tvNormalEnergy;
        @BindView(R.id.ll_current_hunmidity)
        LinearLayout llCurrentHun;
        /**
         * Bound although onBindViewHolder never reads it, so the layout must still contain ly_root
         * or binding throws.
         */
        @BindView(R.id.ly_root)
        LinearLayout lyRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
