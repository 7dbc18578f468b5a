package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.activity.WasteDetailActivity;
import com.example.innovation.bean.WasteListBean;

import java.util.List;

/**
 * Kitchen waste declarations: swill and waste oil amounts, who declared them and when, and who
 * took them away. A tap opens the declaration.
 */
public class WasteListAdapter extends RecyclerView.Adapter<WasteListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<WasteListBean> mList;

    public WasteListAdapter(Context context, List<WasteListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_waste_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final WasteListBean bean = mList.get(position);
        holder.tvTime.setText("申报日期：" + empty(bean.getCreatTime()));
        holder.tvSwill.setText("泔水量：" + empty(bean.getSwillNumber()));
        holder.tvOil.setText("废油量：" + empty(bean.getWasteOilNumber()));
        holder.tvHandler.setText("申报人：" + empty(bean.getHandlerName()));
        holder.tvReceiver.setText("回收人：" + empty(bean.getReceiver()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WasteDetailActivity.class);
                intent.putExtra("id", bean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    private static String empty(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvSwill;
        TextView tvOil;
        TextView tvHandler;
        TextView tvReceiver;

        ViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_time);
            tvSwill = view.findViewById(R.id.tv_swill);
            tvOil = view.findViewById(R.id.tv_oil);
            tvHandler = view.findViewById(R.id.tv_handler);
            tvReceiver = view.findViewById(R.id.tv_receiver);
        }
    }
}
