/*
 * Supplies grid cells that each show a person's signature thumbnail and name for a list of
 * UserOrganizationListBean. getView reuses convertView through a tagged MyViewHolder and cancels
 * any earlier image request for the cell. It then loads a "zoom" variant of the image with Glide,
 * falling back to the original path if that fails. Tapping a picture opens ShowPicDetailActivity
 * with every image in the list, joined by commas, plus the tapped index.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.innovation.R;
import com.example.innovation.activity.ShowPicDetailActivity;
import com.example.innovation.bean.UserOrganizationListBean;
import com.example.innovation.utils.Util;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CheckDailSiginAdapter extends BaseAdapter {


    private final List<UserOrganizationListBean> listBeans;
    private final Context ctx;
    /**
     * Only the value "13" changes behaviour: it adds the type name after the person's name.
     */
    private String type;
    /**
     * Holds the derived thumbnail path between computing it and building the request URL.
     */
    private String zoomPhoto = "";

    public CheckDailSiginAdapter(Context ctx, List<UserOrganizationListBean> listItemBeans) {
        this.ctx = ctx;
        this.listBeans = listItemBeans;
    }

    public CheckDailSiginAdapter(Context ctx, List<UserOrganizationListBean> listItemBeans, String type) {
        this.ctx = ctx;
        this.listBeans = listItemBeans;
        this.type = type;
    }

    @Override
    public int getCount() {
        return listBeans != null ? listBeans.size() : 0;
    }

    /**
     * No item object or stable id is exposed. Every position returns null and 0.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MyViewHolder holder;
        if (convertView == null) {
            holder = new MyViewHolder();
            convertView = LayoutInflater.from(ctx).inflate(R.layout.gv_item1_orgin, parent, false);
            holder.iv_pic = convertView.findViewById(R.id.iv_pic);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        // Recycled cells may still have a request in flight. Clearing the stored target and the
        // view keeps a late response from drawing another row's image here.
        holder.iv_pic.setImageDrawable(null);
        if (holder.target != null) {
            Glide.with(ctx).clear(holder.target);
            holder.target = null;
        }
        Glide.with(ctx).clear(holder.iv_pic);
        // Only cells with an image are clickable. The else branch removes a listener left over
        // from a recycled cell.
        if (!Util.isEmpty(listBeans.get(position).getSignatureImg()))
            holder.iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Joins every bean's image in list order with commas and no trailing comma.
                    // For example, three beans give "a,b,c", so the passed position indexes into
                    // the same sequence.
                    StringBuffer photoAll = new StringBuffer();
                    for (int i = 0; i < listBeans.size(); i++) {
                        photoAll.append(listBeans.get(i).getSignatureImg());
                        if (i != listBeans.size() - 1) {
                            photoAll.append(",");
                        }
                    }
                    Intent intent = new Intent(ctx, ShowPicDetailActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("pics", photoAll.toString());
                    ctx.startActivity(intent);
                }
            });
        else holder.iv_pic.setOnClickListener(null);
        // The "zoom" variant is made by inserting "zoom" before the last dot. For example,
        // "s/p.jpg" becomes "s/pzoom.jpg". A path with no dot leaves zoomPhoto empty, so the
        // request goes to the bare host prefix, and the original path is loaded only if that
        // request fails.
        if (!Util.isEmpty(listBeans.get(position).getSignatureImg())) {
            StringBuilder testPhoto = new StringBuilder(listBeans.get(position).getSignatureImg());
            if (testPhoto.toString().contains(".")) {
                int lastIndexOf = listBeans.get(position).getSignatureImg().lastIndexOf(".");
                zoomPhoto = testPhoto.insert(lastIndexOf, "zoom").toString();
            } else zoomPhoto = "";
            // The target is kept on the holder so the next bind of this cell can cancel it.
            holder.target = Glide.with(ctx).load("https://www.inspection.example/" + zoomPhoto).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    holder.iv_pic.setImageDrawable(resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // On failure the original, unmodified path is loaded straight into the view.
                    Glide.with(ctx).load("https://www.inspection.example/" + listBeans.get(position).getSignatureImg()).into(holder.iv_pic);
                }
            });
        }
        // For type "13" the cell reads "name（typeName）", using full-width parentheses. Otherwise
        // it shows the name alone.
        if ("13".equals(type))
            holder.tv_name.setText(listBeans.get(position).getName() + "（" + listBeans.get(position).getTypeName() + "）");
        else holder.tv_name.setText(listBeans.get(position).getName());
        return convertView;
    }

    static class MyViewHolder {
        private RoundedImageView iv_pic;
        private TextView tv_name;
        private SimpleTarget<Drawable> target;
    }
}
