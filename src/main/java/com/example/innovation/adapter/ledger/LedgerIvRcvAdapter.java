package com.example.innovation.adapter.ledger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.innovation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnails of a ledger entry's pictures (paths on the ledger image host). A tap reports the
 * picture's position; getUrlList gives the paths for the photo viewer.
 */
public class LedgerIvRcvAdapter extends RecyclerView.Adapter<LedgerIvRcvAdapter.ViewHolder> {

    private final Context mContext;
    private final List<String> mList;
    private final OnItemClickListener mListener;

    public LedgerIvRcvAdapter(Context context, List<String> list, OnItemClickListener listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    /**
     * The picture paths in display order.
     */
    public ArrayList<String> getUrlList() {
        return mList == null ? new ArrayList<String>() : new ArrayList<>(mList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ledger_iv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Glide.with(mContext).load("https://www.ledger-photos.example/" + mList.get(position)).into(holder.ivPic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(holder.getAdapterPosition());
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

        ViewHolder(View view) {
            super(view);
            ivPic = view.findViewById(R.id.iv_pic);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
