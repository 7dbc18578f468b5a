/*
 * Supplies the pages of a banner carousel, one ImageView per banner. Each page is built when the
 * pager asks for a position and removed when the pager discards it. Each image is loaded with
 * Glide from a fixed host plus the banner's image path. Banners with an article type get a click
 * handler that opens WebViewActivity on an H5 page chosen by that type.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.example.innovation.R;
import com.example.innovation.activity.WebViewActivity;
import com.example.innovation.bean.NewBannerBean;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.Util;

import java.util.List;

public class NewCarouselImageAdapter extends PagerAdapter {
    private final Context context;
    private final List<NewBannerBean> bannerList;

    public NewCarouselImageAdapter(Context context, List<NewBannerBean> bannerList) {
        this.context = context;
        this.bannerList = bannerList;
    }


    @Override
    public int getCount() {
        return (bannerList.size() > 0 ? bannerList.size() : 0);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a view matches its page
        // only by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
            final NewBannerBean banner = bannerList.get(position);
            ImageView iv_image = new ImageView(context);
            iv_image.setScaleType(ImageView.ScaleType.FIT_XY);
            String url = "https://www.banner-host.example/" + banner.getImgs();
            if (Util.isEmpty(url)) {
                url = "R.mipmap.ic_ad";
            }
            // The placeholder shows while loading, ic_ad replaces the image when the load fails,
            // and high priority puts these loads ahead of lower-priority Glide requests.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.banner_def)
                    .error(R.mipmap.ic_ad)
                    .priority(Priority.HIGH);
            Glide.with(context).load(url).apply(requestOptions).into(iv_image);
            // Banners with an empty article type get no click listener, so tapping them does
            // nothing.
            if (!Util.isEmpty(banner.getArticletype())) {
                iv_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = "";
                        // Types 1, 2 and 3 open the image-text, linkage and advert pages. Each URL
                        // carries the banner id, the API base address and the node, which is read
                        // from shared preferences at tap time, so a node stored later is still
                        // picked up without rebuilding the page.
                        switch (banner.getArticletype()) {
                            case "1":
                                //图文
                                url = "https://www.portal-host.example/statusweb/h5/hyzx/#/imgText?alloType=3&isBanner=true&" + "id=" + banner.getId() + "&BASEURL=" + "https://www.portal-host.example/htmlApi/app/" + "&node=" + SharedPrefUtils.getString(context, "node","");
                                break;
                            case "2":
                                //联查
                                url ="https://www.portal-host.example/statusweb/h5/hyzx/#/linkage?alloType=3&isBanner=true&" + "id=" + banner.getId() + "&BASEURL=" + "https://www.portal-host.example/htmlApi/app/" + "&node=" + SharedPrefUtils.getString(context, "node","");
                                break;
                            case "3":
                                //广告
                                url = "https://www.portal-host.example/statusweb/h5/hyzx/#/advert?alloType=3&isBanner=true&" + "id=" + banner.getId() + "&BASEURL=" + "https://www.portal-host.example/htmlApi/app/" + "&node=" + SharedPrefUtils.getString(context, "node","");
                                break;
                        }

                        // The share flag and the banner title go with the URL as extras for
                        // WebViewActivity.
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("share", true);
                        intent.putExtra("title_text", banner.getTitle());
                        context.startActivity(intent);
                    }
                });
            }
            container.addView(iv_image);
            return iv_image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem added, so removing it undoes that
        // addView.
        container.removeView((View) object);
    }
}
