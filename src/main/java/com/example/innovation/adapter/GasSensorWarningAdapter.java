package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.GasSensorWarningBean;

import java.util.List;

/**
 * Alarm history of a gas sensor: what the sensor reported and when.
 */
public class GasSensorWarningAdapter extends RecyclerView.Adapter<GasSensorWarningAdapter.ViewHolder> {

    private final Context mContext;
    private final List<GasSensorWarningBean> mList;
    /**
     * The sensor's stock nature ("10" or "11"); the rows look the same for both.
     */
    private final String mType;

    public GasSensorWarningAdapter(Context context, List<GasSensorWarningBean> list, String type) {
        mContext = context;
        mList = list;
        mType = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gas_sensor_warning, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GasSensorWarningBean bean = mList.get(position);
        holder.tvContent.setText(TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
        holder.tvTime.setText(TextUtils.isEmpty(bean.getCreateTime()) ? "" : bean.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
