/*
 * Supplies ListView rows for news items in four layouts, chosen by each item's facebook_type. Each
 * layout has its own holder class, which is stored as the view's tag and reused when ListView
 * hands back a recycled view of the same type. Binding fills the title, read count, like count and
 * an image loaded with Glide from the server base address plus the item's image path. Tapping a
 * row opens a screen chosen by type: a detail screen by id for types 1 and 4, a second detail
 * screen for type 2, or a web page built from the item's advertising link for type 3.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.activity.LatestInfoDetailActivity;
import com.example.innovation.activity.LatestInfoDetailActivity2;
import com.example.innovation.activity.WebPageActivity;
import com.example.innovation.bean.LatestInfoBean;

import java.util.ArrayList;

public class LatestInfoListAdapter extends BaseAdapter {
    /**
     * These values must run from 0 up to getViewTypeCount() minus one, since ListView uses them to
     * index its recycled views.
     */
    private final int TYPE_1 = 0;
    private final int TYPE_2 = 1;
    private final int TYPE_3 = 2;
    private final int TYPE_4 = 3;
    private final Context context;
    private final ArrayList<LatestInfoBean> latestInfoList;

    public LatestInfoListAdapter(Context context, ArrayList<LatestInfoBean> latestInfoList) {
        this.context = context;
        this.latestInfoList = latestInfoList;
    }

    @Override
    public int getCount() {
        return latestInfoList.size();
    }

    @Override
    public LatestInfoBean getItem(int position) {
        return latestInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of TYPE constants.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps facebook_type 1 to 4 onto view types 0 to 3, so the data is expected to hold only
        // those four values.
        return (latestInfoList.get(position).getFacebook_type() - 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        View view = convertView;
        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        ViewHolder3 holder3 = null;
        ViewHolder4 holder4 = null;
        // Because ListView only passes back a convertView that was created for the same view type,
        // the tag cast in the other branch always matches the holder class created here.
        if (view == null) {
            switch (type) {
                case TYPE_1:
                    view = View.inflate(context, R.layout.list_latest_info_item1, null);
                    holder1 = new ViewHolder1();
                    holder1.tvInfoTitle = view.findViewById(R.id.tv_infoTitle);
                    holder1.tvClickRate = view.findViewById(R.id.tv_clickRate);
                    holder1.tvLikeCount = view.findViewById(R.id.tv_likeCount);
                    holder1.ivInfoImg = view.findViewById(R.id.iv_infoImg);
                    view.setTag(holder1);
                    break;
                case TYPE_2:
                    view = View.inflate(context, R.layout.list_latest_info_item2, null);
                    holder2 = new ViewHolder2();
                    holder2.tvInfoTitle = view.findViewById(R.id.tv_infoTitle);
                    holder2.tvClickRate = view.findViewById(R.id.tv_clickRate);
                    holder2.tvLikeCount = view.findViewById(R.id.tv_likeCount);
                    holder2.ivInfoImg = view.findViewById(R.id.iv_infoImg);
                    view.setTag(holder2);
                    break;
                case TYPE_3:
                    view = View.inflate(context, R.layout.list_latest_info_item3, null);
                    holder3 = new ViewHolder3();
                    holder3.tvInfoTitle = view.findViewById(R.id.tv_infoTitle);
                    holder3.tvClickRate = view.findViewById(R.id.tv_clickRate);
                    holder3.tvLikeCount = view.findViewById(R.id.tv_likeCount);
                    holder3.ivInfoImg = view.findViewById(R.id.iv_infoImg);
                    view.setTag(holder3);
                    break;
                case TYPE_4:
                    view = View.inflate(context, R.layout.list_latest_info_item4, null);
                    holder4 = new ViewHolder4();
                    holder4.tvInfoTitle = view.findViewById(R.id.tv_infoTitle);
                    holder4.tvClickRate = view.findViewById(R.id.tv_clickRate);
                    holder4.tvLikeCount = view.findViewById(R.id.tv_likeCount);
                    holder4.ivInfoImg = view.findViewById(R.id.iv_infoImg);
                    view.setTag(holder4);
                    break;
            }
        } else {
            // Only the holder for the current type is filled; the other three stay null and are
            // not touched in the bind switch below.
            switch (type) {
                case TYPE_1:
                    holder1 = (ViewHolder1) view.getTag();
                    break;
                case TYPE_2:
                    holder2 = (ViewHolder2) view.getTag();
                    break;
                case TYPE_3:
                    holder3 = (ViewHolder3) view.getTag();
                    break;
                case TYPE_4:
                    holder4 = (ViewHolder4) view.getTag();
                    break;
            }
        }
        LatestInfoBean info = latestInfoList.get(position);
        switch (type) {
            case TYPE_1:
                holder1.tvInfoTitle.setText(info.getFacebook_title());
                context.getResources().getColor(R.color.Black);
                holder1.tvClickRate.setText(info.getFacebook_traffic() + "次阅读");
                holder1.tvLikeCount.setText(info.getFacebook_likeCount() + "赞");
                // Backslashes in the stored path become forward slashes before being appended to
                // the base address, so "img\news\1.jpg" becomes "img/news/1.jpg".
                Glide.with(context).load("https://www.app-server.example/" + info.getImg_title().replace("\\", "/")).into(holder1.ivInfoImg);
                break;
            case TYPE_2:
                holder2.tvInfoTitle.setText(info.getFacebook_title());
                // Type 2 titles are set to white and types 3 and 4 to black; type 1 keeps whatever
                // color its layout defines.
                int color2 = context.getResources().getColor(R.color.White);
                holder2.tvInfoTitle.setTextColor(color2);
                holder2.tvClickRate.setText(info.getFacebook_traffic() + "次阅读");
                holder2.tvLikeCount.setText(info.getFacebook_likeCount() + "赞");
                Glide.with(context).load("https://www.app-server.example/" + info.getImg_title().replace("\\", "/")).into(holder2.ivInfoImg);
                break;
            case TYPE_3:
                holder3.tvInfoTitle.setText(info.getFacebook_title());
                int color3 = context.getResources().getColor(R.color.Black);
                holder3.tvInfoTitle.setTextColor(color3);
                holder3.tvClickRate.setText(info.getFacebook_traffic() + "次阅读");
                holder3.tvLikeCount.setText(info.getFacebook_likeCount() + "赞");
                Glide.with(context).load("https://www.app-server.example/" + info.getImg_title().replace("\\", "/")).into(holder3.ivInfoImg);
                break;
            case TYPE_4:
                holder4.tvInfoTitle.setText(info.getFacebook_title());
                int color4 = context.getResources().getColor(R.color.Black);
                holder4.tvInfoTitle.setTextColor(color4);
                holder4.tvClickRate.setText(info.getFacebook_traffic() + "次阅读");
                holder4.tvLikeCount.setText(info.getFacebook_likeCount() + "赞");
                Glide.with(context).load("https://www.app-server.example/" + info.getImg_title().replace("\\", "/")).into(holder4.ivInfoImg);
                break;
        }
        // The type is copied into a final local so the anonymous listener can capture it.
        final int finalType = type;
        // The listener is replaced on every bind, so a recycled view opens the item now shown at
        // this position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                switch (finalType) {
                    case TYPE_1:
                        intent = new Intent(context, LatestInfoDetailActivity.class);
                        intent.putExtra("infoId", info.getId());
                        context.startActivity(intent);
                        break;
                    case TYPE_2:
                        intent = new Intent(context, LatestInfoDetailActivity2.class);
                        intent.putExtra("infoId", info.getId());
                        context.startActivity(intent);
                        break;
                    case TYPE_3:
                        // Type 3 items open as a web page, with the title as the page name and the
                        // advertising link as the address, rather than being looked up by id.
                        intent = new Intent(context, WebPageActivity.class);
                        intent.putExtra("linkName",info.getFacebook_title());
                        intent.putExtra("linkUrl", info.getAdvertising_link());
                        context.startActivity(intent);
                        break;
                    case TYPE_4:
                        intent = new Intent(context, LatestInfoDetailActivity.class);
                        intent.putExtra("infoId", info.getId());
                        context.startActivity(intent);
                        break;
                }
            }
        });
        return view;
    }

    /**
     * The four holder classes have identical fields but are separate types, so each tag can be
     * cast only to the holder for its own layout.
     */
    private class ViewHolder1 {
        private TextView tvInfoTitle;
        private TextView tvClickRate;
        private TextView tvLikeCount;
        private ImageView ivInfoImg;
    }

    private class ViewHolder2 {
        private TextView tvInfoTitle;
        private TextView tvClickRate;
        private TextView tvLikeCount;
        private ImageView ivInfoImg;
    }

    private class ViewHolder3 {
        private TextView tvInfoTitle;
        private TextView tvClickRate;
        private TextView tvLikeCount;
        private ImageView ivInfoImg;
    }

    private class ViewHolder4 {
        private TextView tvInfoTitle;
        private TextView tvClickRate;
        private TextView tvLikeCount;
        private ImageView ivInfoImg;
    }
}
