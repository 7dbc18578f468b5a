/*
 * Shows a grid of photo paths as thumbnails and opens a picture viewer on tap. getView reuses each
 * cell's holder through the view tag and loads a "zoom" variant of the path from a fixed server
 * prefix. On click it passes every path, joined with commas, plus the tapped position to
 * PicUtils.goToPicDail.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.utils.PicUtils;
import com.example.innovation.utils.Util;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GVAdpaterOrgin extends BaseAdapter {
    private final Context ctx;
    private final List<String> strings;
    /**
     * Holds the variant path most recently computed by getView. It is rebuilt on every bind of a
     * non-empty path.
     */
    private String zoomPhoto = "";

    public GVAdpaterOrgin(Context ctx, List<String> strings) {
        this.ctx = ctx;
        this.strings = strings;
    }

    @Override
    public int getCount() {
        return strings.size();
    }

    @Override
    public String getItem(int position) {
        return strings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when entries move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyViewHolder viewHolder;
        if (convertView==null){
            viewHolder=new MyViewHolder();
            convertView= LayoutInflater.from(ctx).inflate(R.layout.gv_item_orgin,parent,false);
            viewHolder.iv_pic=convertView.findViewById(R.id.iv_pic);
            convertView.setTag(viewHolder);
        }else{
        viewHolder= (MyViewHolder) convertView.getTag();
        }
        // An empty path hides the image; a recycled view shows it again for a real path.
        if (TextUtils.isEmpty(strings.get(position))) {
            viewHolder.iv_pic.setVisibility(View.GONE);
        }

        if (!Util.isEmpty(strings.get(position))) {
            viewHolder.iv_pic.setVisibility(View.VISIBLE);
            // Inserts "zoom" before the last dot, so "img/a.jpg" loads "img/azoom.jpg". A path
            // with no dot is loaded as it is.
            int dot = strings.get(position).lastIndexOf(".");
            zoomPhoto = dot < 0 ? strings.get(position) : new StringBuilder(strings.get(position)).insert(dot, "zoom").toString();
            Glide.with(ctx).load("https://www.app-server.example/" + zoomPhoto).into(viewHolder.iv_pic);
        }
        // The listener is replaced on every bind, so it carries this cell's current position.
        viewHolder.iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer allPhoto = new StringBuffer();
                // Joins all paths, empty ones included; for example, ["a.jpg", "b.jpg"] becomes
                // "a.jpg,b.jpg". The tapped position therefore indexes into the same sequence.
                for (int i = 0; i < strings.size(); i++) {
                    allPhoto.append(strings.get(i));
                    if (i != strings.size() - 1) {
                        allPhoto.append(",");
                    }
                }
                PicUtils.goToPicDail(ctx, allPhoto.toString(), position);

            }
        });

    return convertView;
    }



    static class MyViewHolder{
        private RoundedImageView iv_pic;
    }
}
