package com.example.innovation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.example.innovation.bean.LianDongItem;

import java.util.List;

/**
 * Picture pages of a gallery article, one image per item. The caption (title_name) is shown by the
 * screen as the page changes.
 */
public class LianDongInfoDetailAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<LianDongItem> mList;

    public LianDongInfoDetailAdapter(Context context, List<LianDongItem> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(mContext).load("https://www.media-host.example/" + mList.get(position).getImg()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
