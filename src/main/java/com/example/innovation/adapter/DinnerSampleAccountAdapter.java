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
import com.example.innovation.activity.DinnerSampleAccountDetailActivity;
import com.example.innovation.bean.DinnerSampleAccountListBean;

import java.util.List;

/**
 * Samples kept for a rural banquet: the food, the meal, who took the sample and when, and whether
 * it has been disposed of (eliminate "1" disposed, "0" not yet). A tap opens the sample, handing
 * over the whole record.
 */
public class DinnerSampleAccountAdapter extends RecyclerView.Adapter<DinnerSampleAccountAdapter.ViewHolder> {

    private final Context mContext;
    private final List<DinnerSampleAccountListBean> mList;

    public DinnerSampleAccountAdapter(Context context, List<DinnerSampleAccountListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dinner_sample_account, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DinnerSampleAccountListBean bean = mList.get(position);
        holder.tvName.setText(empty(bean.getGoodsId()));
        holder.tvStatus.setText("1".equals(bean.getEliminate()) ? "已销样" : "0".equals(bean.getEliminate()) ? "未销样" : "");
        holder.tvMeal.setText("餐次：" + empty(bean.getMealTimeName()));
        holder.tvUser.setText("留样人：" + empty(bean.getSampleUser()));
        holder.tvTime.setText("留样时间：" + empty(bean.getSampleTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DinnerSampleAccountDetailActivity.class);
                intent.putExtra("beanDetail", bean);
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
        TextView tvName;
        TextView tvStatus;
        TextView tvMeal;
        TextView tvUser;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvStatus = view.findViewById(R.id.tv_status);
            tvMeal = view.findViewById(R.id.tv_meal);
            tvUser = view.findViewById(R.id.tv_user);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
