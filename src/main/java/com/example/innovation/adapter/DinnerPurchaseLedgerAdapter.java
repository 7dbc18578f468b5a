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
import com.example.innovation.activity.DinnerPurchaseLedgerDetailActivity;
import com.example.innovation.bean.DinnerPurchaseLedgerListBean;

import java.util.List;

/**
 * Purchases for a rural banquet: what was bought, by whom and when. A tap opens the purchase.
 */
public class DinnerPurchaseLedgerAdapter extends RecyclerView.Adapter<DinnerPurchaseLedgerAdapter.ViewHolder> {

    private final Context mContext;
    private final List<DinnerPurchaseLedgerListBean> mList;

    public DinnerPurchaseLedgerAdapter(Context context, List<DinnerPurchaseLedgerListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dinner_purchase_ledger, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DinnerPurchaseLedgerListBean bean = mList.get(position);
        holder.tvName.setText(empty(bean.getDtlName()));
        holder.tvUser.setText("采购人：" + empty(bean.getCguser()));
        holder.tvTime.setText("采购日期：" + empty(bean.getCgdate()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DinnerPurchaseLedgerDetailActivity.class);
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
        TextView tvUser;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvUser = view.findViewById(R.id.tv_user);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
