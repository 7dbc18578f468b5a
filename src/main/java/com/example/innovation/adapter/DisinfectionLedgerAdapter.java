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
import com.example.innovation.activity.DisinfectionLedgerActivity;
import com.example.innovation.activity.DisinfectionLedgerDetailActivity;
import com.example.innovation.bean.DisinfectionLedgerListBean;

import java.util.List;

/**
 * Disinfection records: what was disinfected, for which meal, by whom and when. A tap opens the
 * record; a long press asks the screen to delete it.
 */
public class DisinfectionLedgerAdapter extends RecyclerView.Adapter<DisinfectionLedgerAdapter.ViewHolder> {

    private final Context mContext;
    private final List<DisinfectionLedgerListBean> mList;

    public DisinfectionLedgerAdapter(Context context, List<DisinfectionLedgerListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_disinfection_ledger, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DisinfectionLedgerListBean bean = mList.get(position);
        holder.tvName.setText(empty(bean.getTypeName()));
        holder.tvMeal.setText(empty(bean.getMealTimeName()));
        holder.tvUser.setText("消毒人：" + empty(bean.getDftionUserName()));
        holder.tvTime.setText("消毒时间：" + empty(bean.getDftionTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DisinfectionLedgerDetailActivity.class);
                intent.putExtra("id", bean.getDftionId());
                mContext.startActivity(intent);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((DisinfectionLedgerActivity) mContext).deletItem(bean.getDftionId(), bean);
                return true;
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
        TextView tvName;
        TextView tvMeal;
        TextView tvUser;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvMeal = view.findViewById(R.id.tv_meal);
            tvUser = view.findViewById(R.id.tv_user);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
