/*
 * Shows one recipe passed in through the starting intent: a fixed title, an image loaded by Glide
 * from a fixed host plus the item's image path, the name, a price scaled down by ten, and an HTML
 * body in a WebView. onCreate inflates the layout, binds the views in findById, then fills them in
 * init, so findById must run first. Toggling the like checkbox disables it and computes a new
 * count for modifyPraiseCount. parseModifyPraiseCountResult reads a JSON reply and either shows
 * the new count with an animated +1 or -1 tip from setAnimation, or puts the checkbox back.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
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

/**
 * Description:  菜谱详情
 */
public class CookbookDetailActivity extends Activity implements View.OnClickListener {

    private GoodsInfo goodsInfo;

    private TextView tvTitle; // 标题
    private ImageView ivBack;
    private ImageView ivImg;
    private TextView tvName;
    private WebView webView;
    private CheckBox cbPraise;
    private TextView tv_price;
    private TextView tvTip; // 点赞提示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cookbook_detail);

        findById();
        init();
    }

    private void init() {
        tvTitle.setText("菜谱详情");

        ivBack.setOnClickListener(this);

        // The intent must carry a GoodsInfo under the key goodsInfo; the lines below call its
        // getters with no null check, so a missing extra ends in a NullPointerException here.
        goodsInfo = (GoodsInfo) getIntent().getSerializableExtra("goodsInfo");

        // Only the path comes from the item; the host part is fixed, so a path of a.jpg is fetched
        // from that host followed by a.jpg.
        String imgUrl = "https://www.cookbook-images.example/" + goodsInfo.getImg();
        Log.i(getClass().getSimpleName(), "imgUrl = " + imgUrl);

        Glide.with(this)
                .load(imgUrl)
                .into(ivImg);

        tvName.setText(goodsInfo.getName());
        // Dividing by 10.0 forces floating-point math: a stored price of 125 shows as 12.5 ¥, and
        // 120 as 12.0 ¥.
        double price = goodsInfo.getPrice() / 10.0;
        tv_price.setText(price + " ¥");

        // webView展示 HTML 数据
        webView.loadDataWithBaseURL(null, goodsInfo.getContext(), "text/html", "utf-8", null);
        // The layout background shows behind the HTML.
        webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景
        // JavaScript is turned on so scripts inside the HTML body can run; the base URL passed
        // above is null, so relative links in the markup have no base to resolve against.
        WebSettings webSettings = webView.getSettings(); // 设置属性
        webSettings.setJavaScriptEnabled(true);  // 支持javascript
        webSettings.setDefaultFontSize(16); // 设置字体大小

        // The checkbox label doubles as the like counter: the listener below parses it back with
        // Integer.parseInt, so it must stay a plain integer.
        cbPraise.setText(String.valueOf(goodsInfo.getLikecount()));
        cbPraise.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Runs on every change of checked state, including changes made in code by setChecked.
            // Clicking is disabled first so the box can't be toggled again before a result comes
            // back; checked means like and adds one, unchecked means unlike and subtracts one,
            // e.g. a label of 7 gives 8 or 6.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // 设置为不可点击
                cbPraise.setClickable(false);

                // 获取现在点赞的数量
                int count = Integer.parseInt(cbPraise.getText().toString());
                Log.i(CookbookDetailActivity.this.getClass().getSimpleName(), "count = " + count);
                if (b) { // 为选中状态
                    // 数量加一
                    count += 1;
                } else {
                    // 数量减一
                    count -= 1;
                }

                modifyPraiseCount(String.valueOf(count));
            }
        });
    }

    /**
     * Receives the new count as text and, in this body, only logs it; the checkbox label is not
     * changed here.
     */
    private void modifyPraiseCount(final String count) {
        Log.i(getClass().getSimpleName(), "count = " + count);
    }

    // 解析 点赞请求返回 结果
    private void parseModifyPraiseCountResult(String result, String count) {
        // The reply is mapped onto RequestResultBean; on success the label takes the count passed
        // in and the tip shows +1 when the box is checked or -1 when it is not, then plays the
        // animation.
        RequestResultBean bean = new Gson().fromJson(result, RequestResultBean.class);
        if (bean.isSuccess()) { // 点赞成功，后台返回更新状态成功
            // 设置为最新数量
            cbPraise.setText(count);
            // 设置 点赞文字 提示
            if (cbPraise.isChecked()) { // 被选中
                tvTip.setText("+1");
            } else {
                tvTip.setText("-1");
            }
            // 开启动画
            setAnimation();
        } else { // 点赞失败，后台返回 更新状态失败
            // Reverting the check state fires the listener set in init again, which disables the
            // box and computes a fresh count from the current label.
            if (cbPraise.isChecked()) {
                cbPraise.setChecked(false);
                Toast.makeText(CookbookDetailActivity.this, "点赞失败，请重试！", Toast.LENGTH_SHORT).show();
                // 设置为可点击
                cbPraise.setClickable(true);
            } else {
                cbPraise.setChecked(true);
                Toast.makeText(CookbookDetailActivity.this, "取消点赞失败，请重试！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 动画
    private void setAnimation() {
        // 透明 动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // Alpha runs from 0 to 1 over 500 ms, then the single reversed repeat takes it back to 0,
        // so the whole fade lasts 1000 ms.
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(1); // 设置重复次数
        alphaAnimation.setRepeatMode(Animation.REVERSE); // 反转 执行
        alphaAnimation.setFillAfter(true); // 重复之后，要在此位置停留

        // 放大 动画，以自身中心为缩放中心
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Grows the tip to double size about its own center over 500 ms and shrinks it back during
        // the reversed repeat, in step with the fade.
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatCount(1); // 设置重复次数
        scaleAnimation.setRepeatMode(Animation.REVERSE); // 反转 执行
        scaleAnimation.setFillAfter(true); // 重复之后，要在此位置停留

        AnimationSet animationSet = new AnimationSet(false); // 各动画使用自己的插值器

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        // Both animations start together on tvTip, so the tip fades in while growing and fades out
        // while shrinking.
        tvTip.startAnimation(animationSet);
    }

    /**
     * Must run after setContentView and before init, which reads every one of these fields.
     */
    private void findById() {
        tvTitle = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.iv_back);

        ivImg = findViewById(R.id.iv_img);
        tvName = findViewById(R.id.tv_name);
        webView = findViewById(R.id.webView);
        tvTip = findViewById(R.id.tv_tip);
        cbPraise = findViewById(R.id.cb_praise);
        tv_price = findViewById(R.id.tv_price);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener; it closes the screen, and any
        // other id is ignored.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
