package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.PurchaseDetailMo;

import java.util.List;

/**
 * Goods of one purchase record: the goods, the quantity bought with its unit, and the production
 * date.
 */
public class PurchaseListAdapter extends RecyclerView.Adapter<PurchaseListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<PurchaseDetailMo> mList;

    public PurchaseListAdapter(Context context, List<PurchaseDetailMo> list) {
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
        final PurchaseDetailMo bean = mList.get(position);
        holder.tvName.setText(empty(bean.goodsName));
        holder.tvCount.setText("采购数量：" + empty(bean.cgcount) + empty(bean.dwname));
        holder.tvDate.setText("生产日期：" + empty(bean.goodsscrq));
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
