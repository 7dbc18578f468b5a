/*
 * Feeds a ViewPager banner carousel. Each page is a new center-cropped ImageView that Glide loads
 * from a fixed server base joined with the banner's image field. instantiateItem adds the page to
 * the container and destroyItem removes it. The ImageView itself is the page key, which is why
 * isViewFromObject compares by identity. Tapping a page opens MessageDetailActivity for type "1"
 * banners or WebPageActivity for type "2", and any other type does nothing.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.example.innovation.activity.MessageDetailActivity;
import com.example.innovation.activity.WebPageActivity;
import com.example.innovation.bean.BannerBean;

import java.util.ArrayList;

/**
 * 轮播图适配器
 */
public class CarouselImageAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<BannerBean> bannerList;

    public CarouselImageAdapter(Context context, ArrayList<BannerBean> bannerList) {
        this.context = context;
        this.bannerList = bannerList;
    }

    @Override
    public int getCount() {
        return bannerList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BannerBean banner = bannerList.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image field is appended to the base as is, so a value of "img/a.png" yields the base
        // followed by img/a.png.
        String imageUrl = "https://www.app-server.example/" + banner.getBanner_img();
        Glide.with(context).load(imageUrl).into(imageView);
        // The listener captures this position's banner, so each page opens its own target.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String banner_type = banner.getBanner_type();
                if ("1".equals(banner_type)) {
                    String banner_messige_id = banner.getBanner_messige_id();
                    // An empty message id logs an error and returns, so MessageDetailActivity is
                    // never started without an id.
                    if (banner_messige_id.isEmpty()) {
                        Log.e(CarouselImageAdapter.this.getClass().getSimpleName(), "消息id为空！");
                        return;
                    }
                    //跳转到消息详情
                    Intent intent = new Intent(context, MessageDetailActivity.class);
                    intent.putExtra("messageId",banner_messige_id);
                    context.startActivity(intent);
                } else if ("2".equals(banner_type)) {
                    //跳转到对应的链接
                    // 点击轮播图后的操作
                    String banner_url = banner.getBanner_url();
                    Intent intent = new Intent(context, WebPageActivity.class);
                    // linkName is passed as an empty string; only linkUrl carries the banner's
                    // address.
                    intent.putExtra("linkName", "");
                    intent.putExtra("linkUrl", banner_url);
                    context.startActivity(intent);
                }

            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removing the view returned by instantiateItem leaves the container holding only the
        // pages the pager still keeps.
        container.removeView((View) object);
    }
}
