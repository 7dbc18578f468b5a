package com.example.innovation.adapter.ledger;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.leger.LegerUseModel;

import java.util.List;

/**
 * Fuel use ledger entries: the product, the fuel state, the fuel type, how much was used, who
 * registered it and the date of use. A tap hands the entry to the listener (the screen opens it).
 */
public class LedSimpleAdapter extends RecyclerView.Adapter<LedSimpleAdapter.ViewHolder> {

    private final Context mContext;
    private final List<LegerUseModel> mList;
    private final OnItemClickListener mListener;

    public LedSimpleAdapter(Context context, List<LegerUseModel> list, OnItemClickListener listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_led_simple, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LegerUseModel model = mList.get(position);
        holder.tvName.setText(empty(model.getProductName()));
        holder.tvState.setText(empty(model.getFuelStateString()));
        holder.tvType.setText("燃料类型：" + empty(model.getFuelTypeStr()));
        holder.tvQuantity.setText("使用数量：" + empty(model.getUseQuantity()) + "件  " + empty(model.getUseWeight()) + "kg");
        holder.tvPerson.setText("登记人：" + empty(model.getRegisterPerson()));
        holder.tvDate.setText("使用日期：" + empty(model.getUseDate()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(model);
                }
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
        TextView tvState;
        TextView tvType;
        TextView tvQuantity;
        TextView tvPerson;
        TextView tvDate;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvState = view.findViewById(R.id.tv_state);
            tvType = view.findViewById(R.id.tv_type);
            tvQuantity = view.findViewById(R.id.tv_quantity);
            tvPerson = view.findViewById(R.id.tv_person);
            tvDate = view.findViewById(R.id.tv_date);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(LegerUseModel model);
    }
}
