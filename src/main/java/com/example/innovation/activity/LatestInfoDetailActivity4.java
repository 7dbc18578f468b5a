/*
 * Shows an image-gallery news item. parseInfoDetail parses a JSON string into a
 * LatestInfoDetailBean and, on success, passes the item's image list to setInfoDetail.
 * setInfoDetail hands the list to a ViewPager through LianDongInfoDetailAdapter. It keeps
 * tvContent captioned as "page/total title" for the initial page and each page the user selects.
 * The like checkbox, parsePraiseResult and initAnimation follow the same flow as in
 * LatestInfoDetailActivity3. The view fields must be bound by findById before init or
 * setInfoDetail uses them.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.example.innovation.R;
import com.example.innovation.adapter.LianDongInfoDetailAdapter;
import com.example.innovation.bean.LatestInfoDetailBean;
import com.example.innovation.bean.LianDongItem;
import com.example.innovation.bean.RequestResultBean;
import com.google.gson.Gson;

import java.util.ArrayList;

public class LatestInfoDetailActivity4 extends Activity implements View.OnClickListener {

    private TextView tvTitle;
    private ImageView ivBack;
    private TextView tvContent;
    private TextView tvClickRate;
    private CheckBox cbPraise;
    private TextView tvTip;
    private Activity mActivity;
    /**
     * Set by parseInfoDetail. It supplies the like and read counts here and in parsePraiseResult.
     */
    private LatestInfoDetailBean.InfoDetail infoDetail;
    private ProgressBar progressBar;
    private AnimationSet as;
    private RelativeLayout rlBottom;
    private ViewPager viewPager;
    private RelativeLayout rlTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latest_info_detail2);
        findById();
        init();
    }

    private void init() {
        mActivity = this;
        // The title bar is made transparent so it sits over the gallery.
        rlTitleBar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        tvTitle.setText("内容详情");
        ivBack.setOnClickListener(this);
    }

    /**
     * 解析新闻资讯详情数据
     *
     * @param infoDetail :请求返回的结果
     */
    private void parseInfoDetail(String infoDetail) {
        LatestInfoDetailBean infoDetailBean = new Gson().fromJson(infoDetail, LatestInfoDetailBean.class);
        if (infoDetailBean.isSuccess()) {
            this.infoDetail = infoDetailBean.getData();
            // The image list can be null. setInfoDetail checks for null before reading it, but the
            // adapter receives it as is.
            setInfoDetail(this.infoDetail.getFaceldlist());
        } else {
            Toast.makeText(LatestInfoDetailActivity4.this, "获取新闻详情失败！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置资讯详情数据
     */
    private void setInfoDetail(final ArrayList<LianDongItem> imgs) {
        LianDongInfoDetailAdapter adapter = new LianDongInfoDetailAdapter(mActivity, imgs);
        viewPager.setAdapter(adapter);
        // addOnPageChangeListener adds to any listeners already registered rather than replacing
        // them.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Captions use 1-based page numbers. For example, position 2 of 5 images titled
                // "A" gives "3/5 A", and an empty title gives "3/5".
                int index = position + 1;
                // This guard keeps get(position) inside the list's bounds.
                if (imgs != null && imgs.size() > 0 && position < imgs.size()) {
                    String title_name = imgs.get(position).getTitle_name();
                    String text;
                    if (TextUtils.isEmpty(title_name)) {
                        text = index + "/" + imgs.size();
                    } else {
                        text = index + "/" + imgs.size() + " " + title_name;
                    }
                    tvContent.setText(text);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The caption for the first page is written here. An empty or null list leaves tvContent
        // as it was.
        if (imgs != null && imgs.size() > 0) {
            String title_name = imgs.get(0).getTitle_name();
            String text;
            if (TextUtils.isEmpty(title_name)) {
                text = "1/" + imgs.size();
            } else {
                text = "1/" + imgs.size() + " " + title_name;
            }
            tvContent.setText(text);
        }
        cbPraise.setText(String.valueOf(infoDetail.getFacebook_likeCount()));
        cbPraise.setChecked(false);
        // Checking the box calls praise() and disables it until a failed result re-enables it.
        cbPraise.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    praise();
                    cbPraise.setEnabled(false);
                }
            }
        });
        // Builds the animation before any like result can use it.
        initAnimation();
        tvClickRate.setText(infoDetail.getFacebook_traffic() + " 次阅读");

        // The bottom bar becomes visible only after the data has been filled in.
        rlBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 点赞
     */
    private void praise() {
    }

    /**
     * 解析请求点赞的结果
     *
     * @param praiseResult :请求返回的结果
     */
    private void parsePraiseResult(String praiseResult) {
        RequestResultBean requestResult = new Gson().fromJson(praiseResult, RequestResultBean.class);
        if (requestResult.isSuccess()) {
            // The shown count is the bean's like count plus 1, e.g. 7 becomes "8".
            cbPraise.setText(String.valueOf(infoDetail.getFacebook_likeCount() + 1));
            if (cbPraise.isChecked()) {
                tvTip.setText("+1");
            }
            tvTip.startAnimation(as);
        } else {
            // Only a checked box is rolled back. Unchecking fires the listener with false, which
            // does nothing.
            if (cbPraise.isChecked()) {
                cbPraise.setChecked(false);
                cbPraise.setEnabled(true);
                Toast.makeText(mActivity, "点赞失败，请重试！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 初始化“+1”提示动画
     */
    private void initAnimation() {
        // Fades from 0 to 1 over 500 ms and back once, while the scale runs from 1x to 2x about
        // the centre and back. Both hold their final state.
        AlphaAnimation aa = new AlphaAnimation(0, 1);
        aa.setDuration(500);
        aa.setRepeatCount(1);
        aa.setRepeatMode(Animation.REVERSE);
        aa.setFillAfter(true);
        ScaleAnimation sa = new ScaleAnimation(1, 2, 1, 2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sa.setDuration(500);
        sa.setRepeatCount(1);
        sa.setRepeatMode(Animation.REVERSE);
        sa.setFillAfter(true);
        as = new AnimationSet(false);
        as.addAnimation(aa);
        as.addAnimation(sa);
    }

    /**
     * findViewById
     */
    private void findById() {
        rlTitleBar = (RelativeLayout) findViewById(R.id.titleBar);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tvContent = (TextView) findViewById(R.id.tv_content);
        cbPraise = (CheckBox) findViewById(R.id.cb_praise);
        tvTip = (TextView) findViewById(R.id.tv_tip);
        tvClickRate = (TextView) findViewById(R.id.tv_clickRate);
        rlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

}
