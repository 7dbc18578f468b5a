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
import com.example.innovation.activity.ChefDetailActivity;
import com.example.innovation.bean.ChefBean;

import java.util.List;

/**
 * Chefs and helpers of a rural banquet: name, role (type 1 chef, 2 helper), phone and whether a
 * health certificate is held (healthStatus 1 yes, 2 no). A tap opens the person's detail.
 */
public class ChefListAdapter extends RecyclerView.Adapter<ChefListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<ChefBean> mList;

    public ChefListAdapter(Context context, List<ChefBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_chef_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ChefBean bean = mList.get(position);
        holder.tvName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        holder.tvType.setText(bean.getType() == 1 ? "厨师" : bean.getType() == 2 ? "帮工" : "");
        holder.tvPhone.setText("联系电话：" + (TextUtils.isEmpty(bean.getPhone()) ? "" : bean.getPhone()));
        holder.tvHealth.setText("健康证明：" + (bean.getHealthStatus() == 1 ? "有" : bean.getHealthStatus() == 2 ? "无" : ""));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChefDetailActivity.class);
                intent.putExtra("id", bean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvType;
        TextView tvPhone;
        TextView tvHealth;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvType = view.findViewById(R.id.tv_type);
            tvPhone = view.findViewById(R.id.tv_phone);
            tvHealth = view.findViewById(R.id.tv_health);
        }
    }
}
