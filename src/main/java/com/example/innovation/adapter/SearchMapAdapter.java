package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.SaMapBean;

import java.util.List;

/**
 * Search results on the safety map: the enterprise and its address. A tap hands the result to the
 * listener (the map then shows only that enterprise).
 */
public class SearchMapAdapter extends RecyclerView.Adapter<SearchMapAdapter.ViewHolder> {

    private final Context mContext;
    private final List<SaMapBean> mList;
    private onClickItem mOnClickItem;

    public SearchMapAdapter(Context context, List<SaMapBean> list) {
        mContext = context;
        mList = list;
    }

    public void setmOnClickItem(onClickItem onClickItem) {
        mOnClickItem = onClickItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_map, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SaMapBean bean = mList.get(position);
        holder.tvName.setText(empty(bean.getFullName()));
        holder.tvAddress.setText(empty(bean.getDetailAddress()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickItem != null) {
                    mOnClickItem.clickItem(bean);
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
        TextView tvAddress;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvAddress = view.findViewById(R.id.tv_address);
        }
    }

    public interface onClickItem {
        void clickItem(SaMapBean saMapBean);
    }
}
