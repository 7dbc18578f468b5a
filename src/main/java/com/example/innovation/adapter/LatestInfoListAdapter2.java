/*
 * Binds info items to one of four row layouts chosen by each item's facebook_type, and opens a
 * destination screen when a row is tapped. getItemViewType turns the item's type into a layout
 * index. getView then either inflates that layout and stores a matching holder in the view's tag,
 * or reads the holder back from a recycled view. It fills in the title, read count, like count and
 * image, and sets a click listener. The constructor keeps the caller's list object itself, so
 * getCount, getItem and getView always read its current contents.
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
import com.example.innovation.activity.LatestInfoDetailActivity3;
import com.example.innovation.activity.LatestInfoDetailActivity4;
import com.example.innovation.activity.WebPageActivity;
import com.example.innovation.bean.LatestInfoBean;

import java.util.ArrayList;

public class LatestInfoListAdapter2 extends BaseAdapter {
    private final Context context;
    /**
     * getCount, getItem and getView all index straight into this list, so every position they
     * receive must be below its size.
     */
    private final ArrayList<LatestInfoBean> latestInfoList;
    //四种Item的类型
    private final int TYPE_1 = 0;
    /**
     * TYPE_1 to TYPE_4 hold 0 to 3, the layout indices that getItemViewType returns and getView
     * switches on.
     */
    private final int TYPE_2 = 1;
    private final int TYPE_3 = 2;
    private final int TYPE_4 = 3;

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return. ListView then keeps
        // a separate recycle pool per layout and only hands getView a convertView inflated for the
        // same type.
        return 4;
    }

    public LatestInfoListAdapter2(Context context, ArrayList<LatestInfoBean> latestInfoList) {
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
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    //根据数据类型(从1开始)返回布局类型
    @Override
    public int getItemViewType(int position) {
        // A facebook_type of 1 gives TYPE_1 (0) and 4 gives TYPE_4 (3); getView has cases only for
        // the results 0 to 3.
        return latestInfoList.get(position).getFacebook_type() - 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //获取当前布局的类型
        int type = getItemViewType(position);
        // Only the holder for the current type is assigned below; the other three stay null and
        // are not read in this call.
        ViewHolder1 viewHolder1 = null;
        ViewHolder2 viewHolder2 = null;
        ViewHolder3 viewHolder3 = null;
        ViewHolder4 viewHolder4 = null;
        // A null convertView means no recycled row is available, so the layout for this type is
        // inflated and its child views are looked up once and cached in the tag.
        if (convertView == null) {
            switch (type) {
                case TYPE_1:
                    convertView = View.inflate(context, R.layout.list_latest_info_item1, null);
                    viewHolder1 = new ViewHolder1();
                    viewHolder1.tvInfoTitle = (TextView) convertView.findViewById(R.id.tv_infoTitle);
                    viewHolder1.tvClickRate = (TextView) convertView.findViewById(R.id.tv_clickRate);
                    viewHolder1.tvLikeCount = (TextView) convertView.findViewById(R.id.tv_likeCount);
                    viewHolder1.ivInfoImg = (ImageView) convertView.findViewById(R.id.iv_infoImg);
                    convertView.setTag(viewHolder1);
                    break;
                case TYPE_2:
                    convertView = View.inflate(context, R.layout.list_latest_info_item2, null);
                    viewHolder2 = new ViewHolder2();
                    viewHolder2.tvInfoTitle = (TextView) convertView.findViewById(R.id.tv_infoTitle);
                    viewHolder2.tvClickRate = (TextView) convertView.findViewById(R.id.tv_clickRate);
                    viewHolder2.tvLikeCount = (TextView) convertView.findViewById(R.id.tv_likeCount);
                    viewHolder2.ivInfoImg = (ImageView) convertView.findViewById(R.id.iv_infoImg);
                    convertView.setTag(viewHolder2);
                    break;
                case TYPE_3:
                    convertView = View.inflate(context, R.layout.list_latest_info_item3, null);
                    viewHolder3 = new ViewHolder3();
                    viewHolder3.tvInfoTitle = (TextView) convertView.findViewById(R.id.tv_infoTitle);
                    viewHolder3.tvClickRate = (TextView) convertView.findViewById(R.id.tv_clickRate);
                    viewHolder3.tvLikeCount = (TextView) convertView.findViewById(R.id.tv_likeCount);
                    viewHolder3.ivInfoImg = (ImageView) convertView.findViewById(R.id.iv_infoImg);
                    convertView.setTag(viewHolder3);
                    break;
                case TYPE_4:
                    convertView = View.inflate(context, R.layout.list_latest_info_item4, null);
                    viewHolder4 = new ViewHolder4();
                    viewHolder4.tvInfoTitle = (TextView) convertView.findViewById(R.id.tv_infoTitle);
                    viewHolder4.tvClickRate = (TextView) convertView.findViewById(R.id.tv_clickRate);
                    viewHolder4.tvLikeCount = (TextView) convertView.findViewById(R.id.tv_likeCount);
                    viewHolder4.ivInfoImg = (ImageView) convertView.findViewById(R.id.iv_infoImg);
                    convertView.setTag(viewHolder4);
                    break;
                default:
                    break;
            }
        } else {
            // Recycled rows are kept apart by view type, so the tag here is the holder class
            // created for this same type and the cast matches it.
            switch (type) {
                case TYPE_1:
                    viewHolder1 = (ViewHolder1) convertView.getTag();
                    break;
                case TYPE_2:
                    viewHolder2 = (ViewHolder2) convertView.getTag();
                    break;
                case TYPE_3:
                    viewHolder3 = (ViewHolder3) convertView.getTag();
                    break;
                case TYPE_4:
                    viewHolder4 = (ViewHolder4) convertView.getTag();
                    break;
                default:
                    break;
            }
        }

        // Fetched once here and captured by the click listener below, so a tap acts on the item
        // bound in this call.
        LatestInfoBean info = latestInfoList.get(position);
        switch (type){
            case TYPE_1:
                viewHolder1.tvInfoTitle.setText(info.getFacebook_title());
                context.getResources().getColor(R.color.Black);
                // Counts are joined with a fixed suffix: traffic 12 gives "12次阅读" and like count 3
                // gives "3赞".
                viewHolder1.tvClickRate.setText(info.getFacebook_traffic() + "次阅读");
                viewHolder1.tvLikeCount.setText(info.getFacebook_likeCount() + "赞");
                // Backslashes in the image path become forward slashes before it is appended to
                // the fixed server base address, so "upload\pic\a.jpg" is loaded as
                // "upload/pic/a.jpg" under that base.
                Glide.with(context).load("https://www.infoserver.example/"+info.getImg_title().replace("\\","/")).into(viewHolder1.ivInfoImg);
                break;
            case TYPE_2:
                viewHolder2.tvInfoTitle.setText(info.getFacebook_title());
                // Layout type 2 draws its title in white, while types 3 and 4 set it to black.
                viewHolder2.tvInfoTitle.setTextColor(context.getResources().getColor(R.color.White));
                viewHolder2.tvClickRate.setText(info.getFacebook_traffic() + "次阅读");
                viewHolder2.tvLikeCount.setText(info.getFacebook_likeCount() + "赞");
                Glide.with(context).load("https://www.infoserver.example/"+(info.getImg_title().replace("\\","/"))).into(viewHolder2.ivInfoImg);
                break;
            case TYPE_3:
                viewHolder3.tvInfoTitle.setText(info.getFacebook_title());
                viewHolder3.tvInfoTitle.setTextColor(context.getResources().getColor(R.color.Black));
                viewHolder3.tvClickRate.setText(info.getFacebook_traffic() + "次阅读");
                viewHolder3.tvLikeCount.setText(info.getFacebook_likeCount() + "赞");
                Glide.with(context).load("https://www.infoserver.example/"+(info.getImg_title().replace("\\","/"))).into(viewHolder3.ivInfoImg);
                break;
            case TYPE_4:
                viewHolder4.tvInfoTitle.setText(info.getFacebook_title());
                viewHolder4.tvInfoTitle.setTextColor(context.getResources().getColor(R.color.Black));
                viewHolder4.tvClickRate.setText(info.getFacebook_traffic() + "次阅读");
                viewHolder4.tvLikeCount.setText(info.getFacebook_likeCount() + "赞");
                Glide.with(context).load("https://www.infoserver.example/"+(info.getImg_title().replace("\\","/"))).into(viewHolder4.ivInfoImg);
                break;
            default:
                break;
        }

        // A new listener is set on every bind, so a recycled row does not keep the destination of
        // the item it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 1 and 4 open the same detail screen with the item id, and type 2 opens a
                // different detail screen. Type 3 opens a web page, using the item's title as link
                // name and its advertising link as URL.
                switch (type) {
                    case TYPE_1:
                        Intent intent1 = new Intent(context, LatestInfoDetailActivity3.class);
                        intent1.putExtra("infoId",info.getId());
                        context.startActivity(intent1);
                        break;
                    case TYPE_2:
                        Intent intent2 = new Intent(context, LatestInfoDetailActivity4.class);
                        intent2.putExtra("infoId",info.getId());
                        context.startActivity(intent2);
                        break;
                    case TYPE_3:
                        Intent in = new Intent(context, WebPageActivity.class);
                        in.putExtra("linkName", info.getFacebook_title());
                        in.putExtra("linkUrl", info.getAdvertising_link());
                        context.startActivity(in);
                        break;
                    case TYPE_4:
                        Intent intent4 = new Intent(context, LatestInfoDetailActivity3.class);
                        intent4.putExtra("infoId",info.getId());
                        context.startActivity(intent4);
                        break;
                    default:
                        break;
                }
            }
        });

        return convertView;
    }

    /**
     * One holder class per layout. All four cache the same four views under the same ids, and the
     * class stored in a tag tells which layout the row was built from.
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
