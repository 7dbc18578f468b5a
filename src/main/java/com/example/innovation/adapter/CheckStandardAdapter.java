/*
 * Lists check-standard items, each showing an optional explanation text and an optional horizontal
 * strip of reference images. For each item, onBindViewHolder hides whichever part is empty. It
 * splits the comma-separated images string into a CheckStandardImgAdapter and hands that adapter
 * the raw string for the full-screen viewer.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.question.SubjectItem;

import java.util.Arrays;
import java.util.List;

public class CheckStandardAdapter extends RecyclerView.Adapter<CheckStandardAdapter.ViewHolder> {
    private final Context mContext;
    private final List<SubjectItem.CheckStandardItem> mCheckStandardItems;


    public CheckStandardAdapter(Context context, List<SubjectItem.CheckStandardItem> checkStandardItems) {
        mContext = context;
        mCheckStandardItems = checkStandardItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_check_tip, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubjectItem.CheckStandardItem item = mCheckStandardItems.get(position);
        // An empty or null explanation hides the tip text instead of showing a blank line.
        if (!TextUtils.isEmpty(item.explain)) {
            holder.mTvTip.setText(item.explain);
            holder.mTvTip.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTip.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.images)) {
            holder.mRvTip.setVisibility(View.VISIBLE);
            // A new horizontal layout manager and adapter are set on every bind, so a recycled
            // holder never shows another item's images.
            holder.mRvTip.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            // For example, "a.png,b.png" gives two thumbnails. The unsplit string is passed along
            // so that a tap can open the viewer with all images in the same order.
            List<String> imgs = Arrays.asList(item.images.split(","));
            CheckStandardImgAdapter adapter = new CheckStandardImgAdapter(mContext, imgs, item.images);
            holder.mRvTip.setAdapter(adapter);
        } else {
            holder.mRvTip.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mCheckStandardItems != null && mCheckStandardItems.size() > 0) {
            return mCheckStandardItems.size();
        }
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tip)
        TextView mTvTip;
        @BindView(R.id.rv_tip)
        RecyclerView mRvTip;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
