package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.DinnerPurchaseListBean;

import java.util.ArrayList;

/**
 * Goods of one banquet purchase: the goods, the quantity bought with its unit, and the production
 * date.
 */
public class DinnerPurchaseListAdapter extends RecyclerView.Adapter<DinnerPurchaseListAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<DinnerPurchaseListBean> mList;

    public DinnerPurchaseListAdapter(Context context, ArrayList<DinnerPurchaseListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_purchase_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DinnerPurchaseListBean bean = mList.get(position);
        holder.tvName.setText(empty(bean.getGoodsName()));
        holder.tvCount.setText("采购数量：" + empty(bean.getCgcount()) + empty(bean.getDwname()));
        holder.tvDate.setText("生产日期：" + empty(bean.getGoodsscrq()));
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
        TextView tvCount;
        TextView tvDate;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvCount = view.findViewById(R.id.tv_count);
            tvDate = view.findViewById(R.id.tv_date);
        }
    }
}
