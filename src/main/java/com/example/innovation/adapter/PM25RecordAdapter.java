/*
 * Shows records as RecyclerView rows, one bean per row. Each row holds the record time, the
 * minimum and maximum temperature in degrees Celsius, and the minimum and maximum particulate
 * value in micrograms per cubic metre. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder, and the adapter keeps no other state.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.bean.PM25RecordBean;

import java.util.List;

public class PM25RecordAdapter extends RecyclerView.Adapter<PM25RecordAdapter.ViewHolder> {
    private final Context context;
    private final List<PM25RecordBean> list;

    public PM25RecordAdapter(Context context, List<PM25RecordBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent the root's layout params are lost, so width and height are set
        // explicitly on the next line.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pm25_list, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PM25RecordBean bean = list.get(position);

        holder.tvDate.setText(bean.getRecordTime());
        // Readings are concatenated with a unit suffix and not formatted or rounded, so a getter
        // value of 23.5 shows as 23.5℃.
        holder.tvMinTemp.setText(bean.getMintemperature() + "℃");
        holder.tvMaxTemp.setText(bean.getMaxtemperature() + "℃");

        holder.tvMinPm.setText(bean.getMinparticulate() + "\u03bcg/m3");
        holder.tvMaxPm.setText(bean.getMaxparticulate() + "\u03bcg/m3");
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list != null ? list.size() : 0;
    }

    /**
     * ButterKnife fills these five fields from the row's view ids when the holder is built.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pm25_date)
        TextView tvDate;
        @BindView(R.id.tv_pm25_max_temperature)
        TextView tvMaxTemp;
        @BindView(R.id.tv_pm25_min_temperature)
        TextView tvMinTemp;
        @BindView(R.id.tv_pm25_max_pm)
        TextView tvMaxPm;
        @BindView(R.id.tv_pm25_min_pm)
        TextView tvMinPm;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
