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
import com.example.innovation.activity.FoodAndRawPRDetailActivity;
import com.example.innovation.bean.FoodRawMaterialPurchasingListBean;

import java.util.List;

/**
 * Food and raw material purchase records: the kind of goods, when they were bought, who bought and
 * who registered them. A tap opens the record.
 */
public class FRMPAdapter extends RecyclerView.Adapter<FRMPAdapter.ViewHolder> {

    private final Context mContext;
    private final List<FoodRawMaterialPurchasingListBean> mList;

    public FRMPAdapter(Context context, List<FoodRawMaterialPurchasingListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_frmp, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FoodRawMaterialPurchasingListBean bean = mList.get(position);
        holder.tvName.setText(empty(bean.getType()));
        holder.tvTime.setText("采购时间：" + empty(bean.getpDate()));
        holder.tvPerson.setText("采购人员：" + empty(bean.getChargePerson()));
        holder.tvRegister.setText("登记人员：" + empty(bean.getRegister()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FoodAndRawPRDetailActivity.class);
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
        TextView tvName;
        TextView tvTime;
        TextView tvPerson;
        TextView tvRegister;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvPerson = view.findViewById(R.id.tv_person);
            tvRegister = view.findViewById(R.id.tv_register);
        }
    }
}
