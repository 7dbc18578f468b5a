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
import com.example.innovation.activity.AdditivesDetailsActivity;
import com.example.innovation.bean.AdditiveBean;

import java.util.List;

/**
 * Additive use records: additive, meal, the product it went into, who used it and when. A tap opens
 * the record's detail.
 */
public class AdditiveListAdapter extends RecyclerView.Adapter<AdditiveListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<AdditiveBean> mList;

    public AdditiveListAdapter(Context context, List<AdditiveBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_additive_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AdditiveBean bean = mList.get(position);
        holder.tvName.setText(empty(bean.getAdditiveName()));
        holder.tvMeal.setText(empty(bean.getMealTimeName()));
        holder.tvProduct.setText("使用产品：" + empty(bean.getProductName()));
        holder.tvUser.setText("使用人：" + empty(bean.getUser()));
        holder.tvTime.setText("使用时间：" + empty(bean.getUseTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AdditivesDetailsActivity.class);
                intent.putExtra("id", bean.getaId());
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
        TextView tvMeal;
        TextView tvProduct;
        TextView tvUser;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvMeal = view.findViewById(R.id.tv_meal);
            tvProduct = view.findViewById(R.id.tv_product);
            tvUser = view.findViewById(R.id.tv_user);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
