/*
 * Shows GoodsInfo items in grid_cookbook_item cells: an image loaded by Glide from a fixed host
 * plus the item's image path, the name, a price and a like count. The like CheckBox carries the
 * count as its own label. Toggling it reads that label, adds or subtracts one, and passes the new
 * count on together with the row's views. An AnimationSet built once in the constructor is shared
 * by the whole adapter.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.bean.GoodsInfo;
import com.example.innovation.bean.RequestResultBean;
import com.google.gson.Gson;

import java.util.ArrayList;

public class GoodsInfoListAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<GoodsInfo> goodsInfoList;
    /**
     * Built by initAnimation in the constructor and reused for every row rather than created per
     * view.
     */
    private AnimationSet as;

    public GoodsInfoListAdapter(Context context, ArrayList<GoodsInfo> goodsInfoList) {
        this.context = context;
        this.goodsInfoList = goodsInfoList;
        initAnimation();
    }

    @Override
    public int getCount() {
        return goodsInfoList.size();
    }

    @Override
    public GoodsInfo getItem(int position) {
        return goodsInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are inflated only when no recycled view comes in; the holder stored as the tag
        // saves the findViewById calls when a row is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.grid_cookbook_item, null);
            holder = new ViewHolder();
            holder.ivImg = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.cbPraise = (CheckBox) convertView.findViewById(R.id.cb_praise);
            holder.tvPraise = (TextView) convertView.findViewById(R.id.tv_praise);
            holder.tvTip = (TextView) convertView.findViewById(R.id.tv_tip);
            holder.tv_price=convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsInfo goodsInfo = getItem(position);
        String imgUrl = "https://www.app.example/" + goodsInfo.getImg();
        Log.i(this.getClass().getSimpleName(), "imgUrl = " + imgUrl);
        Glide.with(context).load(imgUrl).into(holder.ivImg);
        holder.tvName.setText(goodsInfo.getName());
        // The price is divided by 10.0, so a price of 125 shows as 12.5 ¥.
        holder.tv_price.setText(goodsInfo.getPrice()/10.0+" ¥");
        holder.tvPraise.setText(goodsInfo.getLikecount() + " 赞");
        // The old listener is removed first so that resetting the check state of a recycled row
        // does not fire the previous item's handler with that item's id and count.
        holder.cbPraise.setOnCheckedChangeListener(null);
        // Every bind starts unchecked with the label set to the like count, so a check made on a
        // row is not kept once the row is rebound.
        holder.cbPraise.setChecked(false);
        holder.cbPraise.setText(String.valueOf(goodsInfo.getLikecount()));
        final ViewHolder viewHolder = holder;
        final String goodsId = goodsInfo.getId();
        holder.cbPraise.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // The count comes from the checkbox label, not from the item: with label 7,
                // checking gives 8 and unchecking gives 6. A label that is not an integer makes
                // parseInt throw.
                int count = Integer.parseInt(viewHolder.cbPraise.getText().toString());
                Log.i(GoodsInfoListAdapter.this.getClass().getSimpleName(), "count = " + count);
                count = isChecked ? ++count : --count;
                modifyPraiseCount(goodsId, String.valueOf(count), viewHolder.cbPraise, viewHolder.tvTip);
            }
        });
        return convertView;
    }

    private void modifyPraiseCount(String goodsId, final String count, final CheckBox cbPraise, final TextView tvTip) {
        Log.i(getClass().getSimpleName(), "count = " + count);
    }

    private void parseModifyPraiseCountResult(String response, CheckBox cbPraise, String count, TextView tvTip) {
        RequestResultBean requestResultBean = new Gson().fromJson(response, RequestResultBean.class);
        if (requestResultBean.isSuccess()) {
            cbPraise.setText(count);
            if (cbPraise.isChecked()) {
                tvTip.setText("+1");
            } else {
                tvTip.setText("-1");
            }
            tvTip.startAnimation(as);
        } else {
            if (cbPraise.isChecked()) {
                cbPraise.setChecked(false);
                Toast.makeText(context, "点赞失败，请重试！", Toast.LENGTH_SHORT).show();
            } else {
                cbPraise.setChecked(true);
                Toast.makeText(context, "取消点赞失败，请重试！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Fades the view in from transparent while scaling it from normal to double size about its
     * centre, each over 500 ms, then plays both back once in reverse, for 1000 ms in all.
     */
    private void initAnimation() {
        AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
        aa.setDuration(500);
        aa.setRepeatCount(1);
        aa.setRepeatMode(Animation.REVERSE);
        //动画执行完后停留在最后一帧
        aa.setFillAfter(true);
        ScaleAnimation sa = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        sa.setDuration(500);
        sa.setRepeatCount(1);
        sa.setRepeatMode(Animation.REVERSE);
        // With the reversed repeat and fill-after, the view ends on the reverse pass's last frame:
        // transparent and back at normal size.
        sa.setFillAfter(true);

        as = new AnimationSet(false);
        // The set is created with false, so each child keeps its own interpolator; both children
        // start together.
        as.addAnimation(aa);
        as.addAnimation(sa);
    }

    private class ViewHolder {
        private ImageView ivImg;
        private TextView tvName;
        private CheckBox cbPraise;
        private TextView tvPraise;
        private TextView tvTip;
        private TextView tv_price;
    }
}
