/*
 * Lists units from JfGlBean items. Each row shows the name, contact person, phone, this year's
 * score and a nameplate image, and offers two actions that open JfJlActivity or JfPdActivity with
 * the bean's id. A long press is forwarded to an optional OnItemClickListener. The second action
 * also stores the bean's name under "sellerName" in shared preferences before it starts its
 * activity.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.activity.JfJlActivity;
import com.example.innovation.activity.JfPdActivity;
import com.example.innovation.bean.JfGlBean;
import com.example.innovation.utils.SharedPrefUtils;

import java.util.List;

public class JfGlListAdapter extends RecyclerView.Adapter<JfGlListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<JfGlBean> mList;
    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public JfGlListAdapter(Context context, List<JfGlBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_jf_gl, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final JfGlBean bean = mList.get(position);
        // Each text field falls back to an empty string when its value is null, so a recycled row
        // never keeps the previous unit's text.
        if (bean.getFullName() != null) {//单位
            holder.tvName.setText(bean.getFullName());
        } else {
            holder.tvName.setText("");
        }
        if (bean.getReperson() != null) {//联系人（负责人）
            holder.tvFzr.setText(bean.getReperson());
        } else {
            holder.tvFzr.setText("");
        }
        if (bean.getTelAll() != null) {//电话
            holder.tvLxDh.setText(bean.getTelAll());
        } else {
            holder.tvLxDh.setText("");
        }
        if (bean.getBndjf() != null) {//本年度累计评分
            holder.tvBndJf.setText(bean.getBndjf());
        } else {
            holder.tvBndJf.setText("");
        }
        // The image is loaded only for a non-null, non-empty path; otherwise the default picture
        // is set. This also replaces any image left over from a recycled row.
        if (bean.getOperateImg() != null && !TextUtils.isEmpty(bean.getOperateImg())) {//铭牌照
            Glide.with(mContext).load("https://www.imageserver.example/" + bean.getOperateImg())
                    .into(holder.imgMmz);
        } else {
            holder.imgMmz.setImageResource(R.mipmap.def_pic);
        }
        // The handler captures this row's bean, and a null listener makes the long press do
        // nothing.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mListener != null) {
                    mListener.onItemLongClick(bean);
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        holder.tvJfJl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, JfJlActivity.class)
                        .putExtra("id", bean.getId()));
            }
        });
        holder.tvJfPd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is written to preferences before JfPdActivity starts, so the value is
                // already stored when that screen launches. It overwrites any earlier
                // "sellerName".
                SharedPrefUtils.setString(mContext, "sellerName",bean.getName());
                mContext.startActivity(new Intent(mContext, JfPdActivity.class)
                        .putExtra("id", bean.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * ButterKnife fills the seven annotated views when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_fzr)
        TextView tvFzr;
        @BindView(R.id.tv_lx_dh)
        TextView tvLxDh;
        @BindView(R.id.tv_bnd_jf)
        TextView tvBndJf;
        @BindView(R.id.img_mmz)
        ImageView imgMmz;
        @BindView(R.id.tv_jf_jl)
        TextView tvJfJl;
        @BindView(R.id.tv_jf_pd)
        TextView tvJfPd;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Listener for row events. This adapter calls onItemLongClick on a long press and passes the
     * row's bean.
     */
    public interface OnItemClickListener {
        void onItemClick(JfGlBean bean);
        void onItemLongClick(JfGlBean bean);
    }
}
