/*
 * Shows an array of picture paths in a pager, one zoomable PhotoView per page on a black
 * background. Square brackets are removed from each path before loading. Glide then loads it from
 * local storage when it contains the LocalMIG marker, unchanged when isBd is set, and from the
 * file host otherwise. Remote pictures try a medium-size variant first and fall back to the full
 * picture if that load fails; isIdPhoto skips straight to the full picture.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.innovation.R;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.photo.zoom.PhotoView;

public class SellerEnvPagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Shared across pages and overwritten by each instantiateItem. The fallback in the load
     * callback uses the local pic, not this field.
     */
    private String mediumPhoto = "";
    private final String[] pics;
    private boolean isIdPhoto;
    private boolean isBd;
    public SellerEnvPagerAdapter(Context context, String[] pics) {
        this.context = context;
        this.pics = pics;
    }

    public SellerEnvPagerAdapter(Context context, String[] pics, boolean isIdPoto) {
        this.context = context;
        this.pics = pics;
        this.isIdPhoto = isIdPoto;
    }
    public SellerEnvPagerAdapter(Context context, String[] pics, boolean isIdPoto,boolean isBd) {
        this.context = context;
        this.pics = pics;
        this.isIdPhoto = isIdPoto;
        this.isBd = isBd;
    }

    @Override
    public int getCount() {
        // pics must not be null; every constructor stores it as passed.
        return pics.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity is the test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For example, "[shop/a.jpg]" becomes "shop/a.jpg"; brackets are removed wherever they
        // appear.
        final String pic = pics[position].replace("[", "").replace("]", "");
        final PhotoView imageView = new PhotoView(context);

        imageView.setBackgroundColor(context.getResources().getColor(R.color.black));
        if (pic.contains("LocalMIG")) {
            // Keeps everything after the first eight characters, e.g. "LocalMIG/sdcard/a.jpg"
            // gives "/sdcard/a.jpg". This assumes the marker is at the start.
            String localPic = pic.substring(8);
            //本地图片
            Glide.with(context).load(localPic).into(imageView);
        } else {
            // isBd paths go to Glide unchanged, with no host prefix.
            if(isBd){
                Glide.with(context).load(pic).into(imageView);
            }else{
                // An empty path loads nothing and leaves only the black background.
                if (!Util.isEmpty(pic)) {
                    // Inserts "medium" before the last dot, e.g. "shop/a.jpg" becomes
                    // "shop/amedium.jpg". A path with no dot is used as is.
                    mediumPhoto = pic.lastIndexOf(".") < 0 ? pic : (new StringBuilder(pic)).insert(pic.lastIndexOf("."), "medium").toString();
                    if (isIdPhoto) {
                        Glide.with(context).load("https://www.file-host.example/" + pic).into(imageView);

                    } else {
                        // A custom target is used so that a failed medium load can start a second
                        // load of the full picture into the same view.
                        Glide.with(context).load("https://www.file-host.example/" + mediumPhoto).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                imageView.setImageDrawable(resource);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                Glide.with(context).load("https://www.file-host.example/" + pic).into(imageView);
                            }
                        });
                    }
                }

            }

        }


        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.nopictures)
                .fallback(R.mipmap.nopictures)
                .placeholder(R.mipmap.nopictures);
        // The page is added to the container before it is returned, and destroyItem later removes
        // this same view.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
