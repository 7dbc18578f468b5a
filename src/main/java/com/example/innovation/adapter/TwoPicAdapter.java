package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.innovation.R;
import com.example.innovation.bean.UserOrganizationListBean;

import java.util.List;

/**
 * Two-column grid of pictures: check photos (signatureImg only) or checkers' signatures (image
 * with the checker's name under it). A tap hands the row's position and bean to the listener.
 */
public class TwoPicAdapter extends RecyclerView.Adapter<TwoPicAdapter.ViewHolder> {

    private final Context mContext;
    private final List<UserOrganizationListBean> mList;
    private OnItemClickListener mListener;

    public TwoPicAdapter(Context context, List<UserOrganizationListBean> list) {
        mContext = context;
        mList = list;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_two_pic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final UserOrganizationListBean bean = mList.get(position);
        if (TextUtils.isEmpty(bean.getName())) {
            holder.tvName.setVisibility(View.GONE);
        } else {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(bean.getName());
        }
        final String img = bean.getSignatureImg();
        Glide.with(mContext).clear(holder.ivPic);
        Glide.with(mContext).clear(holder.target);
        if (TextUtils.isEmpty(img)) {
            holder.ivPic.setImageDrawable(null);
        } else {
            // The scaled copy has "zoom" before the extension; the original is the fallback.
            String zoom = img.contains(".") ? new StringBuilder(img).insert(img.lastIndexOf("."), "zoom").toString() : img;
            holder.target = Glide.with(mContext).load("https://www.inspection.example/" + zoom).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    holder.ivPic.setImageDrawable(resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    Glide.with(mContext).load("https://www.inspection.example/" + img).into(holder.ivPic);
                }
            });
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(holder.getAdapterPosition(), bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName;
        SimpleTarget<Drawable> target;

        ViewHolder(View view) {
            super(view);
            ivPic = view.findViewById(R.id.iv_pic);
            tvName = view.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, UserOrganizationListBean bean);
    }
}
