/*
 * Feeds temperature and humidity monitor cells to an AdapterView through BaseAdapter. Each cell
 * shows the name, the current temperature and humidity colored against their reference ranges, the
 * reference values, the battery level and the reading time. Row views are looked up once, kept in
 * a ViewHolder stored as the view's tag, and reused when a recycled view comes back.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.Wkinfo;
import com.example.innovation.utils.Util;

import java.util.ArrayList;

public class WknwListAdapter extends BaseAdapter {
    private final ArrayList<Wkinfo> wkinfo;
    private final Context context;

    public WknwListAdapter(Context context, ArrayList<Wkinfo> wkinfo) {
        this.context = context;
        this.wkinfo = wkinfo;
    }


    @Override
    public int getCount() {
        // The list must not be null, because there is no null check here.
        return wkinfo.size();
    }

    @Override
    public Wkinfo getItem(int i) {
        return wkinfo.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so ids are not stable across list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is nothing to recycle, so the layout is inflated and its views
        // are found once; otherwise the holder comes back from the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.grid_temperature_ctrl_network_item, null);
            holder = new ViewHolder();
            holder.wkname = (TextView) view.findViewById(R.id.wkname);
            holder.wkwdtime = (TextView) view.findViewById(R.id.wkwdtime);
            holder.cankaowd = (TextView) view.findViewById(R.id.cankaowd);
            holder.sjkaowd = (TextView) view.findViewById(R.id.sjkaowd);
            holder.humidity = (TextView) view.findViewById(R.id.humidity);
            holder.cankaosd = (TextView) view.findViewById(R.id.cankaosd);
            holder.sjkaosd = (TextView) view.findViewById(R.id.sjkaosd);
            holder.time = view.findViewById(R.id.time);
            holder.residualElectricity = view.findViewById(R.id.residual_electricity);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }


        Wkinfo obj = getItem(i);
        holder.wkname.setText(obj.getWkname());


        // A temperature inside the inclusive range from start to end is colored MediumAquamarine,
        // one below start DeepSkyBlue, and one above end colorAccent. For example, with bounds 0
        // and 8, a reading of 10 takes colorAccent.
        if (obj.getWkwdtime() >= obj.getWkstartvalue() && obj.getWkwdtime() <= obj.getWkendvalue()) {
            holder.wkwdtime.setTextColor(context.getResources().getColor(R.color.MediumAquamarine));
        } else if (obj.getWkwdtime() < obj.getWkstartvalue()) {
            holder.wkwdtime.setTextColor(context.getResources().getColor(R.color.DeepSkyBlue));
        } else if (obj.getWkwdtime() > obj.getWkendvalue()) {
            holder.wkwdtime.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
        holder.wkwdtime.setText(obj.getWkwdtime() + "℃");


        // The reference text shows only the upper bound, while the coloring above also uses the
        // lower one.
        holder.cankaowd.setText("参考温度:  ≤ " + obj.getWkendvalue() + "℃");

        holder.sjkaowd.setText("当前温度: " + obj.getWkwdtime() + "℃");

        // Humidity uses the same three-way coloring against its own start and end values.
        if (obj.getHumidity() >= obj.getSdstartval() && obj.getHumidity() <= obj.getSdendval()) {
            holder.humidity.setTextColor(context.getResources().getColor(R.color.MediumAquamarine));
        } else if (obj.getHumidity() < obj.getSdstartval()) {
            holder.humidity.setTextColor(context.getResources().getColor(R.color.DeepSkyBlue));
        } else if (obj.getHumidity() > obj.getSdendval()) {
            holder.humidity.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }

        holder.humidity.setText(obj.getHumidity() + "%RH");

        // Unlike temperature, the humidity reference shows both bounds, joined by a dash.
        holder.cankaosd.setText("参考湿度: " + obj.getSdstartval() + "-" + obj.getSdendval() + "%RH");

        holder.sjkaosd.setText("当前湿度: " + obj.getHumidity() + "%RH");

        holder.residualElectricity.setText("当前电量: " + obj.getEnergy() + "%");

        // Every ".0" is removed, not only a trailing one. For example, "12:30:00.0" becomes
        // "12:30:00". An empty value clears the time text.
        if (!Util.isEmpty(obj.getRealtime())) {
            String time = obj.getRealtime().replace(".0", "");
            holder.time.setText(time);
        } else {
            holder.time.setText("");
        }
        return view;
    }

    /**
     * Holds the found views so that getView skips findViewById when a view is reused.
     */
    private class ViewHolder {

        private TextView wkname;
        private TextView wkwdtime;
        private TextView cankaowd;
        private TextView sjkaowd;
        private TextView humidity;
        private TextView cankaosd;
        private TextView sjkaosd;
        private TextView time;
        private TextView residualElectricity;
    }
}
