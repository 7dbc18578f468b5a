/*
 * Shows a grid of video cells built from ImgUrl entries, each with a thumbnail, a play button and
 * a delete button. In edit mode an entry whose text URL is empty acts as the add cell: tapping it
 * opens PhotoDialogs with the stored callback and texts, as long as the list holds fewer than
 * mMaxNum entries. Delete and play taps go to the OnItemClickListener with the item and its
 * position, and the adapter itself does not change the list. setCallback has to be called before
 * the add cell can open anything.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.innovation.R;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.common.PhotoDialogs;
import com.example.innovation.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

    private final Context mContext;
    private final List<ImgUrl> mImgUrls;
    private final OnItemClickListener mListener;
    private final boolean mCanOperate;
    private final int mMaxNum;
    /**
     * Null until setCallback is called; while it is null, tapping the add cell does nothing.
     */
    private PhotoDialogs.PhotoCallback mCallback;
    private String topText;
    private String bottomText;

    public VideoAdapter(Context context, List<ImgUrl> imgUrls, OnItemClickListener listener, boolean canOperate, int maxNum) {
        mContext = context;
        mImgUrls = imgUrls;
        mListener = listener;
        mCanOperate = canOperate;
        mMaxNum = maxNum;
    }

    public void setCallback(PhotoDialogs.PhotoCallback callback, String topText, String bottomText) {
        mCallback = callback;
        this.topText = topText;
        this.bottomText = bottomText;
    }

    @Override
    public VideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_play, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoAdapter.ViewHolder holder, final int position) {
        final ImgUrl imgUrl = mImgUrls.get(position);
        // Edit mode tells a real video from the add cell by getTextUrl, while read-only mode
        // checks getValueUrl; in both modes the thumbnail itself is loaded from getValueUrl.
        if (mCanOperate) {
            //可编辑，显示删除
            if (!TextUtils.isEmpty(imgUrl.getTextUrl())) {
                holder.mIbDelete.setVisibility(View.VISIBLE);
                holder.mIvPlay.setVisibility(View.VISIBLE);
                //获取缩略图
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.solid_main_blue_circle) //占位图
                        .error(R.drawable.solid_main_blue_circle);      //错误图
                // The placeholder shows while the thumbnail loads, and the error image replaces it
                // if the load fails.
                Glide.with(mContext).load(imgUrl.getValueUrl()).apply(options).into(holder.mIvBg);
            } else {
                holder.mIbDelete.setVisibility(View.GONE);
                holder.mIvPlay.setVisibility(View.GONE);
                // Loading the add icon through Glide replaces any pending thumbnail request left
                // on this recycled view.
                Glide.with(mContext).load(R.mipmap.messages_btn_add).into(holder.mIvBg);
            }
        } else {
            //不可编辑，不显示删除
            if (!TextUtils.isEmpty(imgUrl.getValueUrl())) {
                holder.mIbDelete.setVisibility(View.GONE);
                holder.mIvPlay.setVisibility(View.VISIBLE);
                //获取缩略图
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.solid_main_blue_circle) //占位图
                        .error(R.drawable.solid_main_blue_circle);      //错误图
                Glide.with(mContext).load(imgUrl.getValueUrl()).apply(options).into(holder.mIvBg);
            } else {
                holder.mIbDelete.setVisibility(View.GONE);
                holder.mIvPlay.setVisibility(View.GONE);
                // clear cancels any load still running for the recycled view before the drawable
                // is removed, so a late thumbnail cannot appear in the empty cell.
                Glide.with(mContext).clear(holder.mIvBg);
                holder.mIvBg.setImageDrawable(null);
            }
        }


        // Both button listeners capture the item and position of this bind, and the listener
        // decides what delete or play does.
        holder.mIbDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onDeleteClick(imgUrl, position);
                }
            }
        });

        holder.mIvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onPlayClick(imgUrl, position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row click only reacts to entries with an empty text URL, which in edit mode
                // are the add cells.
                if (TextUtils.isEmpty(imgUrl.getTextUrl())) {
                    // The size count includes the add cell itself: with mMaxNum 3 and a list of
                    // two videos plus the add cell, the size is 3, so the toast appears instead of
                    // the dialog.
                    if (mImgUrls.size() < mMaxNum) {
                        if (mCallback != null) {
                            //选择图片
                            new PhotoDialogs(mCallback).showDialog(mContext, topText, bottomText);
                        }
                    } else {
                        ToastUtil.showToast(mContext, "最大可选择范围为" + mMaxNum);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list as well as for an empty one.
        return mImgUrls != null && mImgUrls.size() > 0 ? mImgUrls.size() : 0;
    }


    /**
     * Views are found by id once per holder, and the casts throw if the layout uses other widget
     * types for these ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView mIvBg;
        ImageButton mIbDelete;
        ImageView mIvPlay;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvBg = (RoundedImageView) itemView.findViewById(R.id.image);
            mIbDelete = (ImageButton) itemView.findViewById(R.id.delete);
            mIvPlay = (ImageView) itemView.findViewById(R.id.iv_play);
        }
    }

    /**
     * Both callbacks receive the item and position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onDeleteClick(ImgUrl item, int position);

        void onPlayClick(ImgUrl item, int position);
    }

}
