package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.DictionaryBean;

import java.util.List;

/**
 * Kinds of special check as tiles named by the dictionary entry. A tap hands the kind to the
 * listener (the screen checks the kind's permission before opening its list).
 */
public class SpecialCheckTypeAdapter extends RecyclerView.Adapter<SpecialCheckTypeAdapter.ViewHolder> {

    private final Context mContext;
    private final List<DictionaryBean> mList;
    private final OnItemClickListener mListener;

    public SpecialCheckTypeAdapter(Context context, List<DictionaryBean> list, OnItemClickListener listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_special_check_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DictionaryBean bean = mList.get(position);
        holder.tvName.setText(bean.getKeyName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onClick(DictionaryBean bean);
    }
}
