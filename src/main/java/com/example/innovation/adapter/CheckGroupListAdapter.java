package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.bean.SelectPersonBean;

import java.util.List;

/**
 * Members of the check group in the current tab by name; a long press reports the member (the\n * caller offers to remove it).
 */
public class CheckGroupListAdapter extends RecyclerView.Adapter<CheckGroupListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<SelectPersonBean> mList;
    private OnClickListener mListener;

    public CheckGroupListAdapter(Context context, List<SelectPersonBean> list) {
        mContext = context;
        mList = list;
    }

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_person, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SelectPersonBean bean = mList.get(position);
        holder.tvName.setText(bean.getName());
        holder.cbChoose.setVisibility(View.GONE);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onItemLongClick(holder.getAdapterPosition(), bean);
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        CheckBox cbChoose;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            cbChoose = view.findViewById(R.id.cb_choose);
        }
    }

    public interface OnClickListener {
        void onItemLongClick(int position, SelectPersonBean bean);
    }
}
