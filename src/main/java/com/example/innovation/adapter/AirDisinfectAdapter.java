package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.DinnerDisinfectionAccountDetailBean;

import java.util.List;

/**
 * Air disinfection entries of a disinfection record (the entries tied to a room): what was
 * disinfected, how much, and by which method.
 */
public class AirDisinfectAdapter extends RecyclerView.Adapter<AirDisinfectAdapter.ViewHolder> {

    private final Context mContext;
    private final List<DinnerDisinfectionAccountDetailBean.DftionRecord> mList;

    public AirDisinfectAdapter(Context context, List<DinnerDisinfectionAccountDetailBean.DftionRecord> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_air_disinfect, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DinnerDisinfectionAccountDetailBean.DftionRecord record = mList.get(position);
        holder.tvName.setText(TextUtils.isEmpty(record.getTypeName()) ? "" : record.getTypeName());
        holder.tvNumber.setText(TextUtils.isEmpty(record.getNumber()) ? "" : record.getNumber());
        holder.tvMethod.setText(TextUtils.isEmpty(record.getMethod()) ? "" : record.getMethod());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvNumber;
        TextView tvMethod;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvNumber = view.findViewById(R.id.tv_number);
            tvMethod = view.findViewById(R.id.tv_method);
        }
    }
}
