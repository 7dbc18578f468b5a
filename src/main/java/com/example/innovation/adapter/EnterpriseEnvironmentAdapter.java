package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.activity.ShowPicDetailActivity;
import com.example.innovation.bean.EnterpriseEnvironment;

import java.util.List;

/**
 * Photos of the enterprise's premises, each with its caption. A tap opens the viewer over all
 * photos of the list.
 */
public class EnterpriseEnvironmentAdapter extends RecyclerView.Adapter<EnterpriseEnvironmentAdapter.ViewHolder> {

    private final Context mContext;
    private final List<EnterpriseEnvironment> mList;

    public EnterpriseEnvironmentAdapter(Context context, List<EnterpriseEnvironment> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_enterprise_environment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        EnterpriseEnvironment bean = mList.get(position);
        holder.tvName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        if (TextUtils.isEmpty(bean.getImg())) {
            Glide.with(mContext).clear(holder.ivPic);
            holder.ivPic.setImageDrawable(null);
        } else {
            Glide.with(mContext).load("https://www.inspection.example/" + bean.getImg()).into(holder.ivPic);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder pics = new StringBuilder();
                for (int i = 0; i < mList.size(); i++) {
                    pics.append(mList.get(i).getImg());
                    if (i != mList.size() - 1) {
                        pics.append(",");
                    }
                }
                Intent intent = new Intent(mContext, ShowPicDetailActivity.class);
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("pics", pics.toString());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ivPic = view.findViewById(R.id.iv_pic);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
