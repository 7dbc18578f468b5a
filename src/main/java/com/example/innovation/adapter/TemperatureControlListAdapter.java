/*
 * Binds a list of NewTemperatureControlBean devices into RecyclerView rows showing name, battery
 * level, temperature, humidity and reference ranges, and opens a detail screen when a row is
 * tapped. onCreateViewHolder inflates item_temperature_control_list and ButterKnife fills the
 * ViewHolder fields; onBindViewHolder then sets visibility, icons, colours and text from the bean
 * at that position. The manufactory code read from each bean decides which battery and humidity
 * views are shown. Because rows are recycled, every bind must set visibility explicitly in both
 * directions for a view, or a row inherits the state of whichever bean last used it.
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
import com.example.innovation.activity.CqHighPowerTemperatureDetailActivity;
import com.example.innovation.activity.NewTemperatureControlActivity;
import com.example.innovation.activity.TemperatureDetailActivity;
import com.example.innovation.bean.NewTemperatureControlBean;
import com.example.innovation.bean.TemperatureListBean;
import com.example.innovation.utils.Util;

import java.util.List;

public class TemperatureControlListAdapter extends RecyclerView.Adapter<TemperatureControlListAdapter.ViewHolder> {
    private final Context context;
    /**
     * Backing data held by reference: getItemCount and onBindViewHolder read it directly, so
     * changes made by the caller appear only after a notify call on this adapter.
     */
    private final List<NewTemperatureControlBean> list;

    public interface OnItemClickListener {
        void onItemClick(TemperatureListBean temperatureListBean);
    }

    public TemperatureControlListAdapter(Context context, List<NewTemperatureControlBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row's XML layout params are dropped; the next line
        // supplies full width and wrap-content height instead.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_temperature_control_list, null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        final NewTemperatureControlBean temperatureListBean = list.get(position);
        String type = temperatureListBean.getManufactory();
        // Manufactory code "2" hides both battery views here, but the energy block below can show
        // them again for any other code when energy is present.
        if ("2".equals(type)) {
            holder.tvPercentage.setVisibility(View.GONE);
            holder.tvNormalEnergy.setVisibility(View.GONE);
        }
        // Code "4" keeps the humidity block's space (INVISIBLE) while removing the
        // reference-humidity line (GONE); every other code restores both, which undoes state left
        // by a recycled "4" row.
        if("4".equals(type)){
            holder.llCurrentHun.setVisibility(View.INVISIBLE);
            holder.tvNormalHunmidity.setVisibility(View.GONE);
        }else{
            holder.llCurrentHun.setVisibility(View.VISIBLE);
            holder.tvNormalHunmidity.setVisibility(View.VISIBLE);
        }
        // With a null name the previous text stays, so a recycled row can show another device's
        // name.
        if(temperatureListBean.getWkname()!=null){
            holder.tvRoomName.setText(temperatureListBean.getWkname());
        }
        TextView p = holder.tvPercentage;
        // Energy is a string; when it is non-empty, the battery line and the "参考电量：>" warning line
        // become visible for codes other than "2".
        if (!Util.isEmpty(temperatureListBean.getEnergy())) {
            if (!"2".equals(type)) {
                p.setVisibility(View.VISIBLE);
                holder.tvNormalEnergy.setVisibility(View.VISIBLE);
                holder.tvNormalEnergy.setText("参考电量：>" + temperatureListBean.getWarnEnergy() + "%");

            }
            // Clears any icon left from a recycled row, so a value outside every band below (for
            // example 120 or -5) ends with no icon.
            p.setCompoundDrawables(null, null, null, null);
            try {
                // Bands: at most 10 uses ico_three, above 10 up to 80 uses ico_two, above 80 up to
                // 100 uses ico_one; for example "45" gives ico_two.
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
            // No energy: the label is reset to "0%" and both battery views are hidden, whatever
            // the manufactory code.
            holder.tvPercentage.setText("0%");
            p.setVisibility(View.GONE);
            holder.tvNormalEnergy.setVisibility(View.GONE);
        }
        if (!Util.isEmpty(temperatureListBean.getWkwdtime())) {

            // Bounds are truncated by intValue before comparing, so with a range of 2.9 to 8.0 a
            // reading of 2.5 counts as inside (2 ≤ 2.5 ≤ 8) and gets color_00CC99; anything
            // outside gets color_DC595B.
            if (Double.valueOf(temperatureListBean.getWkwdtime()) >= Double.valueOf(temperatureListBean.getWkstartvalue().intValue()) &&
                    Double.valueOf(temperatureListBean.getWkwdtime()) <= Double.valueOf(temperatureListBean.getWkendvalue().intValue())) {
                holder.tvTemperature.setTextColor(context.getResources().getColor(R.color.color_00CC99));
            } else {
                holder.tvTemperature.setTextColor(context.getResources().getColor(R.color.color_DC595B));
            }
        }
        if (!Util.isEmpty(temperatureListBean.getHumidity())) {
            // Humidity is checked only against the truncated upper bound sdendval: with sdendval
            // 75 a reading of 75 gets color_FF4EBCFF and 75.1 gets color_DC595B.
            if (Double.valueOf(temperatureListBean.getHumidity()) <= Double.valueOf(temperatureListBean.getSdendval().intValue())) {
                holder.tvHunmidity.setTextColor(context.getResources().getColor(R.color.color_FF4EBCFF));
            } else if (Double.valueOf(temperatureListBean.getHumidity()) > Double.valueOf(temperatureListBean.getSdendval().intValue())) {
                holder.tvHunmidity.setTextColor(context.getResources().getColor(R.color.color_DC595B));
            }
        }
        // Reference lines print the raw bean values, so a null bound appears as the text "null".
        holder.tvNormalTemperature.setText("规定温度：" + temperatureListBean.getWkstartvalue() + "-" + temperatureListBean.getWkendvalue() + "℃");
        holder.tvNormalHunmidity.setText("参考湿度：" + temperatureListBean.getSdstartval() + "-" + temperatureListBean.getSdendval() + "%RH");
        holder.tvTemperature.setText(temperatureListBean.getWkwdtime() + "℃");
        holder.tvHunmidity.setText(temperatureListBean.getHumidity() + "%RH");
        String scene = temperatureListBean.getDeviceTypeName();
        holder.tvTemperatureScene.setText("应用场景：" + scene);
        // Tap handler captures this bean and its type; the cast requires this adapter's Context to
        // be a NewTemperatureControlActivity, which receives the result under request code 10.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stock nature "18" opens CqHighPowerTemperatureDetailActivity without a nodeId;
                // any other value opens TemperatureDetailActivity, which also gets the bean id as
                // nodeId.
                if ("18".equals(temperatureListBean.getStockNature())) {
                    ((NewTemperatureControlActivity) context).startActivityForResult(new Intent(context, CqHighPowerTemperatureDetailActivity.class)
                            .putExtra("title", temperatureListBean.getWkname())
                            .putExtra("type", type)
                            .putExtra("deviceId", "" + temperatureListBean.getDeviceId()),10);
                } else {
                    ((NewTemperatureControlActivity) context).startActivityForResult(new Intent(context, TemperatureDetailActivity.class)
                            .putExtra("title", temperatureListBean.getWkname())
                            .putExtra("type", type)
                            .putExtra("deviceId", "" + temperatureListBean.getDeviceId())
                            .putExtra("nodeId", "" + temperatureListBean.getId()),10);

                }
            }
        });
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
        @BindView(R.id.ll_current_hunmidity)
        LinearLayout llCurrentHun;
        @BindView(R.id.tv_temperature_list_scene)
        TextView tvTemperatureScene;
        @BindView(R.id.tv_temperature_list_normal_energy)
        TextView tvNormalEnergy;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
