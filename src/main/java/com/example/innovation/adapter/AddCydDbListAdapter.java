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
 * Restaurant representatives to pick for a check group. A tap reports the row (the caller flips its
 * choose flag); the box shows the flag.
 */
public class AddCydDbListAdapter extends RecyclerView.Adapter<AddCydDbListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<SelectPersonBean> mList;
    private OnClickListener mListener;
    private final boolean mShowChoose;

    public AddCydDbListAdapter(Context context, List<SelectPersonBean> list) {
        this(context, list, true);
    }

    /**
     * showChoose false hides the box (a plain pick list).
     */
    protected AddCydDbListAdapter(Context context, List<SelectPersonBean> list, boolean showChoose) {
        mContext = context;
        mList = list;
        mShowChoose = showChoose;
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
        if (mShowChoose) {
            holder.cbChoose.setVisibility(View.VISIBLE);
            holder.cbChoose.setChecked(bean.isChoose());
        } else {
            holder.cbChoose.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSelect(holder.getAdapterPosition(), bean);
                }
            }
        });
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
        void onSelect(int position, SelectPersonBean bean);

        void onItemLongClick(int position, SelectPersonBean bean);
    }
}
