/*
 * Shows the detail record of one person whose id arrives in the "id" intent extra. initData sends
 * that id to a detail endpoint through loadDataPost, and the success callback parses the JSON into
 * ChefBean and fills the views that initView bound with ButterKnife. setOnListener makes the
 * health-certificate image open ShowPicDetailActivity with the path kept in mJkz, which is filled
 * only after the image loads. The view fields must be bound before the response callback writes to
 * them.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.bean.ChefBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class ChefDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sf_zh)
    TextView tvSfZh;
    @BindView(R.id.tv_chef)
    TextView tvChef;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_jk_zm)
    TextView tvJkZm;
    @BindView(R.id.tv_jkz_rq)
    TextView tvJkzRq;
    @BindView(R.id.img_jkz)
    ImageView imgJkz;
    @BindView(R.id.ly_yxq)
    LinearLayout lyYxq;
    @BindView(R.id.ly_jkz)
    LinearLayout lyJkz;

    /**
     * From the "id" extra; null if the extra is absent.
     */
    private String id;

    @Override
    public int setContentViewId() {
        return R.layout.activity_chef_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        id = getIntent().getStringExtra("id");
        getDetail();
    }

    /**
     * Relative image path from the response; null until a record with an image arrives.
     */
    private String mJkz;

    @Override
    void setOnListener() {
        imgJkz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before the image path is known are ignored.
                if (mJkz == null) return;
                Intent intent = new Intent(nowActivity, ShowPicDetailActivity.class);
                // Sends the relative path, not the full URL that Glide loads.
                intent.putExtra("pics", mJkz);
                intent.putExtra("position", 0);
                startActivity(intent);
            }
        });
    }

    private void getDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The record id is the only form field; the result is delivered through DealCallBacks
        // wrapped in MyStringCallback.
        loadDataPost("https://www.service-a.example/zsagov/app/partyRecord/selectChefRelevanceDetail", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int i, String s, int tag) {
                Gson gson = new Gson();
                ChefBean bean = gson.fromJson(result, new TypeToken<ChefBean>() {
                }.getType());
                // Gson returns null for an empty body, which is shown as no data.
                if (bean == null) {
                    ToastUtil.showToast(nowActivity, "暂无数据！");
                    return;
                }
                if (bean.getName() != null)
                    tvName.setText(bean.getName());
                if (bean.getIdcard() != null)
                    tvSfZh.setText(bean.getIdcard());
                // Type 1 and 2 choose both the label and the page title; any other value leaves
                // both as set in the layout.
                if (bean.getType() == 1) {
                    tvChef.setText("厨师");
                    tvTitle.setText("厨师详情");
                } else if (bean.getType() == 2) {
                    tvChef.setText("帮工");
                    tvTitle.setText("帮工详情");
                }
                if (bean.getPhone() != null)
                    tvPhone.setText(bean.getPhone());
                // Status 2 hides the validity row and the image row; status 1 leaves them visible.
                if (bean.getHealthStatus() == 1)
                    tvJkZm.setText("有");
                else if (bean.getHealthStatus() == 2) {
                    tvJkZm.setText("无");
                    lyYxq.setVisibility(View.GONE);
                    lyJkz.setVisibility(View.GONE);
                }
                // Both dates are needed and appear as "begin~end".
                if (bean.getHealthBegindate() != null && bean.getHealthTime() != null)
                    tvJkzRq.setText(bean.getHealthBegindate() + "~" + bean.getHealthTime());
                if (bean.getHealthImg() != null) {
                    // The stored path is appended to a fixed image host to build the URL.
                    Glide.with(nowActivity).load("https://www.images-b.example/" + bean.getHealthImg()).into(imgJkz);
                    mJkz = bean.getHealthImg();
                }
            }

            @Override
            public void onFailure(String result, int i, String s, int tag) {
                // Shows the message passed back by the failure callback.
                ToastUtil.showToast(nowActivity, s);
            }
        }));
    }
}
