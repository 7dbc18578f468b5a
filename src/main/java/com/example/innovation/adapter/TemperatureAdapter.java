/*
 * Shows one card per monitored room with its temperature, humidity, battery level and report time.
 * For each TemperatureListBean it colours the live temperature by comparing it with the bean's
 * allowed range, blanks a reading of exactly zero, and writes reference and current texts for
 * temperature, humidity and battery. Humidity is always shown in one colour, and the battery
 * reference is a fixed text.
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
import com.example.innovation.bean.TemperatureListBean;

import java.util.List;

public class TemperatureAdapter extends RecyclerView.Adapter<TemperatureAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held by reference; a null list shows as zero cards.
     */
    private final List<TemperatureListBean> list;

    public TemperatureAdapter(Context context, List<TemperatureListBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public TemperatureAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the next line sets params making each card fill the width
        // and wrap its height.
        View itemView = LayoutInflater.from(context).inflate(R.layout.grid_temperature_ctrl_network_item, null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TemperatureAdapter.ViewHolder holder, int position) {

        TemperatureListBean bean = list.get(position);
        holder.tvRoomName.setText(bean.getWkname());//房间名
        /***************************温度相关***********************/
        //温度
        double wkwdtime = bean.getWkwdtime();
        // The reading is a double compared against integer bounds, e.g. with bounds 0 and 8 a
        // reading of 8.0 is in range but 8.5 is above it.
        int wkstartvalue = bean.getWkstartvalue();
        int wkendvalue = bean.getWkendvalue();
        //根据上报的温度是否在标准的值域来设置颜色
        if (wkwdtime >= wkstartvalue && wkwdtime <= wkendvalue) {
            // Inside the range, bounds included, the text is MediumAquamarine; below the lower
            // bound it is DeepSkyBlue; above the upper bound it is colorAccent.
            holder.tvWkwdTime.setTextColor(context.getResources().getColor(R.color.MediumAquamarine));
        } else if (wkwdtime < wkstartvalue) {
            holder.tvWkwdTime.setTextColor(context.getResources().getColor(R.color.DeepSkyBlue));

        } else if (wkwdtime > wkendvalue) {
            holder.tvWkwdTime.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
        // String.valueOf on a double always has a decimal part, e.g. a reading of 5 gives "5.0".
        String wkString = String.valueOf(wkwdtime);
        // A reading of exactly 0.0 is shown blank, so the texts read just "℃" and "当前温度：℃"; it is
        // still coloured by the range check above.
        if (wkwdtime == 0.0) {
            wkString = "";
        }
        holder.tvWkwdTime.setText(wkString + "℃");//实时温度
        // Only the upper bound appears in the reference text; the lower bound only affects the
        // colour.
        holder.tvNormalTemperature.setText("规定温度：≤" + wkendvalue + "℃");//温度最大值
        holder.tvCurrentTemperature.setText("当前温度：" + wkString + "℃");//当前温度


        /***************************湿度相关***********************/
        String humidity = bean.getHumidity();
        int sdstartval = bean.getSdstartval();
        int sdendval = bean.getSdendval();
        // Humidity is not checked against sdstartval and sdendval; they only appear in the
        // reference text, e.g. 40 and 70 give 参考湿度：40-70%RH.
        holder.tvHumidity.setTextColor(context.getResources().getColor(R.color.MediumAquamarine));
        String sdString = String.valueOf(humidity);
        holder.tvHumidity.setText(sdString + "%RH");
        holder.tvNormalHunmidity.setText("参考湿度：" + sdstartval + "-" + sdendval + "%RH");
        holder.tvCurrentHummidity.setText("当前湿度：" + sdString + "%RH");

        /*******************************电量相关*********************************/
        holder.tvNormalElectricity.setText("参考电量：>5%");
        holder.tvCurrentElectricity.setText("当前电量：" + bean.getEnergy() + "%");
        holder.tvTime.setText(bean.getRealtime());
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards.
        return list != null ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.wkname)
        TextView tvRoomName;
        @BindView(R.id.wkwdtime)
        TextView tvWkwdTime;
        @BindView(R.id.humidity)
        TextView tvHumidity;
        @BindView(R.id.cankaowd)
        TextView tvNormalTemperature;
        @BindView(R.id.sjkaowd)
        TextView tvCurrentTemperature;
        @BindView(R.id.cankaosd)
        TextView tvNormalHunmidity;
        @BindView(R.id.sjkaosd)
        TextView tvCurrentHummidity;
        @BindView(R.id.now_residual_electricity)
        TextView tvNormalElectricity;
        @BindView(R.id.residual_electricity)
        TextView tvCurrentElectricity;
        @BindView(R.id.time)
        TextView tvTime;

        public ViewHolder(View item) {
            super(item);
            // Fills the ten @BindView fields from the card view by their ids.
            ButterKnife.bind(this, item);
        }
    }
}
