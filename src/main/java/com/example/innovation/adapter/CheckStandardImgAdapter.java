/*
 * Shows one check-standard reference image per cell. It tries progressively larger variants of the
 * path and opens ShowPicDetailActivity on tap. Each bind tags the ImageView with the URL it is
 * loading, and every async callback compares against that tag. A holder rebound to another image
 * therefore ignores results from its earlier request. The load chain is: "zoom" variant, then
 * "medium", then the original path.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.innovation.R;
import com.example.innovation.activity.ShowPicDetailActivity;
import com.example.innovation.utils.Util;

import java.util.List;

public class CheckStandardImgAdapter extends RecyclerView.Adapter<CheckStandardImgAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * The split entries, one cell per entry, in the order of mImageStr.
     */
    private final List<String> mImages;
    /**
     * The unsplit comma-separated string. It is handed to the viewer so that the tapped position
     * lines up with these entries.
     */
    private final String mImageStr;

    public CheckStandardImgAdapter(Context context, List<String> images, String imageStr) {
        mContext = context;
        mImages = images;
        mImageStr = imageStr;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_check_standard_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final String imageUrl = mImages.get(position);
        // The tag records which URL this view is currently meant to show. The callbacks below
        // check it before drawing.
        holder.mIvStandard.setTag(R.id.iv_standard, imageUrl);
        // Cancels any earlier request on this view and blanks it, so a recycled cell shows nothing
        // until the new image arrives.
        Glide.with(mContext).clear(holder.mIvStandard);
        holder.mIvStandard.setImageDrawable(null);
        if (!Util.isEmpty(imageUrl)) {
            // Each variant inserts a suffix before the last dot. For example, "s/p.jpg" gives
            // "s/pzoom.jpg" and "s/pmedium.jpg". A non-empty URL needs a dot: without one,
            // lastIndexOf returns -1 and StringBuilder.insert throws.
            final String zoomUrl = new StringBuilder(imageUrl).
                    insert(imageUrl.lastIndexOf("."), "zoom").toString();
            final String mediumPhoto = new StringBuilder(imageUrl).
                    insert(imageUrl.lastIndexOf("."), "medium").toString();
            // Try the zoomed image first, then the medium one, then the original
            Glide.with(mContext).load("https://www.inspection.example/" + zoomUrl).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // If the holder was rebound to a different URL while this request ran, the
                    // result is dropped.
                    if (!imageUrl.equals(holder.mIvStandard.getTag(R.id.iv_standard))) return;
                    holder.mIvStandard.setImageDrawable(resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // The fallback starts only if the view still belongs to this URL. This avoids
                    // starting requests for a cell that now shows another image.
                    if (!imageUrl.equals(holder.mIvStandard.getTag(R.id.iv_standard))) return;
                    Glide.with(mContext).load("https://www.inspection.example/" + mediumPhoto).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            if (!imageUrl.equals(holder.mIvStandard.getTag(R.id.iv_standard))) return;
                            holder.mIvStandard.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            if (!imageUrl.equals(holder.mIvStandard.getTag(R.id.iv_standard))) return;
                            // The last step loads the original path straight into the view,
                            // letting Glide manage that request.
                            Glide.with(mContext).load("https://www.inspection.example/" + imageUrl).into(holder.mIvStandard);
                        }
                    });
                }
            });
        }
        // position is the index captured at bind time. Together with mImageStr it tells the viewer
        // which image to open first.
        holder.mIvStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShowPicDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("pics", mImageStr);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mImages != null && mImages.size() > 0) {
            return mImages.size();
        }
        return 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_standard)
        ImageView mIvStandard;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
