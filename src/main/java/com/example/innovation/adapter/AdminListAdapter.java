package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.bean.SelectSafe;

import java.util.ArrayList;
import java.util.List;

/**
 * Food-safety administrators of an enterprise: photo, name, phone and certificate number. The
 * adapter keeps its own list: setStaff replaces it (first page), addStaff appends (later pages).
 */
public class AdminListAdapter extends RecyclerView.Adapter<AdminListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<SelectSafe> mList = new ArrayList<>();
    private OnItemClickListener mClickListener;
    private OnItemLongClickListener mLongClickListener;

    public AdminListAdapter(Context context) {
        mContext = context;
    }

    public void setClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public void setLongClickListener(OnItemLongClickListener listener) {
        mLongClickListener = listener;
    }

    public void setStaff(List<SelectSafe> staff) {
        mList.clear();
        if (staff != null) {
            mList.addAll(staff);
        }
        notifyDataSetChanged();
    }

    public void addStaff(List<SelectSafe> staff) {
        if (staff != null) {
            mList.addAll(staff);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_admin_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SelectSafe item = mList.get(position);
        holder.tvName.setText(item.getName());
        holder.tvPhone.setText("联系电话：" + (TextUtils.isEmpty(item.getPhone()) ? "" : item.getPhone()));
        holder.tvCode.setText("证书编号：" + (TextUtils.isEmpty(item.getCode()) ? "" : item.getCode()));
        if (TextUtils.isEmpty(item.getImg())) {
            Glide.with(mContext).clear(holder.ivHead);
            holder.ivHead.setImageDrawable(null);
        } else {
            Glide.with(mContext).load("https://www.inspection.example/" + item.getImg()).into(holder.ivHead);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onClick(item, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mLongClickListener != null) {
                    mLongClickListener.onLongClick(item, holder.getAdapterPosition());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvPhone;
        TextView tvCode;

        ViewHolder(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            tvPhone = view.findViewById(R.id.tv_phone);
            tvCode = view.findViewById(R.id.tv_code);
        }
    }

    public interface OnItemClickListener {
        void onClick(SelectSafe data, int position);
    }

    public interface OnItemLongClickListener {
        void onLongClick(SelectSafe data, int position);
    }
}
