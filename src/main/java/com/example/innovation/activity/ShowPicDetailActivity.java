package com.example.innovation.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.example.innovation.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Full-screen picture viewer. Extra "pics" holds the pictures joined with commas (an empty
 * segment keeps its place and shows "暂无图片"), "position" the one to open at. A picture is a
 * server path (joined to the photo host), a full http(s) address, or a local file: prefixed
 * "LocalMIG", or any path when "isBd" is set. Server photos are shown in their screen-size
 * ("medium") variant when there is one, except ID photos ("isIdPhoto"), which always show the
 * original. A tap closes the viewer.
 */
public class ShowPicDetailActivity extends BaseActivity {
    static final String PHOTO_HOST = "https://www.photos.example/";
    static final String LOCAL_PREFIX = "LocalMIG";

    private ViewPager mViewPager;
    private TextView mTvIndicator;
    protected List<String> mPics = new ArrayList<>();
    private boolean mIsIdPhoto;
    private boolean mIsLocal;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_show_pic_detail;
    }

    @Override
    void initView() {
        mViewPager = findViewById(R.id.vp_pics);
        mTvIndicator = findViewById(R.id.tv_indicator);
    }

    @Override
    void initData() {
        mIsIdPhoto = getIntent().getBooleanExtra("isIdPhoto", false);
        mIsLocal = getIntent().getBooleanExtra("isBd", false);
        mPics = readPictures();
        int position = getIntent().getIntExtra("position", 0);
        if (position < 0 || position >= mPics.size()) {
            position = 0;
        }
        mViewPager.setAdapter(new PicAdapter());
        mViewPager.setCurrentItem(position, false);
        showIndicator(position);
    }

    /**
     * The pictures to show, in order.
     */
    protected List<String> readPictures() {
        String pics = getIntent().getStringExtra("pics");
        if (pics == null) {
            return new ArrayList<>();
        }
        // -1 keeps trailing empty segments, so positions stay those of the caller's list.
        return new ArrayList<>(Arrays.asList(pics.split(",", -1)));
    }

    @Override
    void setOnListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    private void showIndicator(int position) {
        if (mPics.size() > 1) {
            mTvIndicator.setVisibility(View.VISIBLE);
            mTvIndicator.setText((position + 1) + "/" + mPics.size());
        } else {
            mTvIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Loads one picture into the view, trying the screen-size variant of a server photo first.
     */
    private void load(String pic, ImageView view) {
        pic = pic.trim();
        if (pic.startsWith(LOCAL_PREFIX)) {
            Glide.with(this).load(new File(pic.substring(LOCAL_PREFIX.length()))).into(view);
        } else if (mIsLocal && !pic.startsWith("http")) {
            Glide.with(this).load(new File(pic)).into(view);
        } else {
            String original = pic.startsWith("http") ? pic : PHOTO_HOST + pic;
            int dot = original.lastIndexOf('.');
            if (mIsIdPhoto || dot <= original.lastIndexOf('/')) {
                Glide.with(this).load(original).into(view);
            } else {
                String medium = new StringBuilder(original).insert(dot, "medium").toString();
                RequestBuilder<android.graphics.drawable.Drawable> fallback = Glide.with(this).load(original);
                Glide.with(this).load(medium).error(fallback).into(view);
            }
        }
    }

    private class PicAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPics.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page;
            String pic = mPics.get(position);
            if (TextUtils.isEmpty(pic) || TextUtils.isEmpty(pic.trim()) || "null".equals(pic)) {
                TextView empty = new TextView(ShowPicDetailActivity.this);
                empty.setText("暂无图片");
                empty.setTextColor(Color.WHITE);
                empty.setGravity(Gravity.CENTER);
                page = empty;
            } else {
                ImageView image = new ImageView(ShowPicDetailActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                load(pic, image);
                page = image;
            }
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
