/*
 * Binds TemperatureListBean rows into item_temperature_list cards showing room name, battery level
 * and temperature and humidity against their limits, and opens TemperatureDetailActivity when a
 * card is tapped. An int type given at construction applies to every row and controls battery
 * visibility. An optional OnItemClickListener can be stored with setOnItemClickListener.
 * onCreateViewHolder inflates and binds the views, and onBindViewHolder fills them from the bean
 * at each position.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.example.innovation.activity.TemperatureDetailActivity;
import com.example.innovation.bean.TemperatureListBean;

import java.util.List;

public class TemperatureListAdapter extends RecyclerView.Adapter<TemperatureListAdapter.ViewHolder> {
    private final Context context;
    private final List<TemperatureListBean> list;

    public interface OnItemClickListener {
        void onItemClick(TemperatureListBean temperatureListBean);
    }

    /**
     * Stays null unless setOnItemClickListener is called; onBindViewHolder does not read it.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * The -1 default is always overwritten by the constructor argument.
     */
    private int type = -1;

    public TemperatureListAdapter(Context context, List<TemperatureListBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_temperature_list, null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        final TemperatureListBean temperatureListBean = list.get(position);
        // Type 2 hides the battery percentage and the current-temperature label; nothing in this
        // method shows the label again for other types.
        if (type == 2) {
            holder.tvPercentage.setVisibility(View.GONE);
            holder.tvCurrentTemperature.setVisibility(View.GONE);
        }
        if(temperatureListBean.getWkname()!=null){
            holder.tvRoomName.setText(temperatureListBean.getWkname());
        }
        TextView p = holder.tvPercentage;
        // Tests null and "" directly rather than through Util.isEmpty, as the other adapters do.
        if (temperatureListBean.getEnergy() != null && !temperatureListBean.getEnergy().equals("")) {
            // Only type 1 re-shows the percentage, so for any type other than 1 or 2 it keeps the
            // visibility from its layout or a recycled row.
            if (type == 1) {
                p.setVisibility(View.VISIBLE);
            }
            // Clears a recycled icon so out-of-band values such as "150" end up with none.
            p.setCompoundDrawables(null, null, null, null);
            try {
                // Example: energy "81" fails both earlier tests and lands in the ico_one band,
                // which ends at 100.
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
            // Empty energy shows "0%" but hides the view, so the text is only a reset for
            // recycling.
            holder.tvPercentage.setText("0%");
            p.setVisibility(View.GONE);
        }
        // Only the upper limit is checked here; any reading at or below wkendvalue gets
        // color_00CC99, matching the "≤" reference text below.
        if (Double.valueOf(temperatureListBean.getWkwdtime()) <= Double.valueOf(temperatureListBean.getWkendvalue())) {
            holder.tvTemperature.setTextColor(context.getResources().getColor(R.color.color_00CC99));
        } else if (Double.valueOf(temperatureListBean.getWkwdtime()) > Double.valueOf(temperatureListBean.getWkendvalue())) {
            holder.tvTemperature.setTextColor(context.getResources().getColor(R.color.color_DC595B));
        }
        // Humidity uses color_00CC99 within the limit, where the other two adapters use
        // color_FF4EBCFF.
        if (Double.valueOf(temperatureListBean.getHumidity()) <= Double.valueOf(temperatureListBean.getSdendval())) {
            holder.tvHunmidity.setTextColor(context.getResources().getColor(R.color.color_00CC99));
        } else if (Double.valueOf(temperatureListBean.getHumidity()) > Double.valueOf(temperatureListBean.getSdendval())) {
            holder.tvHunmidity.setTextColor(context.getResources().getColor(R.color.color_DC595B));
        }
        holder.tvNormalTemperature.setText("规定温度：≤" + temperatureListBean.getWkendvalue() + "℃");
        holder.tvNormalHunmidity.setText("参考湿度：" + temperatureListBean.getSdstartval() + "-" + temperatureListBean.getSdendval() + "%RH");
        holder.tvTemperature.setText(temperatureListBean.getWkwdtime() + "℃");
        holder.tvHunmidity.setText(temperatureListBean.getHumidity() + "%RH");

        // The click is on lyRoot, not itemView, so only the area of that layout responds to taps.
        holder.lyRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain startActivity with no result; type goes as an int extra, while
                // TemperatureControlListAdapter passes a String under the same key, and the
                // wkcgqnum extra is sent only here.
                context.startActivity(new Intent(context, TemperatureDetailActivity.class)
                        .putExtra("title", temperatureListBean.getWkname())
                        .putExtra("type", type)
                        .putExtra("deviceId", "" + temperatureListBean.getDeviceId())
                        .putExtra("wkcgqnum", "" + temperatureListBean.getWkcgqnum())
                        .putExtra("nodeId", "" + temperatureListBean.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Field set must match TemperatureListAdapter$ViewHolder_ViewBinding, which assigns these
     * fields by name and clears them on unbind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_temperature_list_room_name)
        TextView tvRoomName;
        @BindView(R.id.tv_temperature_list_percentage)
        TextView tvPercentage;
        @BindView(R.id.tv_temperature_list_normal_temperature)
        TextView tvNormalTemperature;
        @BindView(R.id.tv_temperature_list_current_temperature)
        TextView tvCurrentTemperature;
        @BindView(R.id.tv_temperature_list_normal_hunmidity)
        TextView tvNormalHunmidity;
        @BindView(R.id.tv_temperature_list_temperature)
        TextView tvTemperature;
        @BindView(R.id.tv_temperature_list_hunmidity)
        TextView tvHunmidity;
        @BindView(R.id.ly_root)
        LinearLayout lyRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
