/*
 * Shows one commitment record, fetched by the id passed in the launching intent. initData reads
 * the id and requests the detail with type "2". The success callback fills the title and content
 * and loads two signature images by prefixing each returned path with an image host, keeping each
 * raw path. Tapping a signature opens ShowPicDetailActivity with that path, and the tap is ignored
 * until its path has arrived. A failure only shows the returned message as a toast.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.bean.CnsDetailBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class BaCnsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.img_jbr_qm)
    ImageView imgJbrQm;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_cs_qm)
    ImageView imgCsQm;
    private String id;
    /**
     * Raw signature paths from the response; null until loaded, which the click handlers use to
     * ignore early taps.
     */
    private String mJbrQm;
    private String mCsQm;

    @Override
    public int setContentViewId() {
        return R.layout.activity_ba_cns;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("登记备案");
    }

    @Override
    void initData() {
        // A missing extra gives null, which still goes into the request map.
        id = getIntent().getStringExtra("id");
        getDetail();
    }

    @Override
    void setOnListener() {
        imgJbrQm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing to show until getDetail has stored this path.
                if (mJbrQm == null) {
                    return;
                }
                Intent intent = new Intent(nowActivity, ShowPicDetailActivity.class);
                // The viewer receives the raw path, not the prefixed URL given to Glide.
                intent.putExtra("pics", mJbrQm);
                intent.putExtra("position", 0);// 图片开始在数组中的位置
                startActivity(intent);
            }
        });
        imgCsQm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCsQm == null) {
                    return;
                }
                Intent intent = new Intent(nowActivity, ShowPicDetailActivity.class);
                intent.putExtra("pics", mCsQm);
                intent.putExtra("position", 0);// 图片开始在数组中的位置
                startActivity(intent);
            }
        });
    }

    private void getDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "2");
        loadDataPost("https://app.example/gov/app/partyRecord/selectCommitment", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int mCode, String mMessage, int mTotal) {
                Gson gson = new Gson();
                // An empty response makes Gson return null, which the next check handles.
                CnsDetailBean cnsDetailBean = gson.fromJson(response, new TypeToken<CnsDetailBean>() {
                }.getType());
                if (cnsDetailBean == null)
                    return;
                // Each value is set only when it is present, so missing fields keep the layout's
                // defaults.
                if (cnsDetailBean.getTitle() != null)
                    tvTitleName.setText(cnsDetailBean.getTitle());
                if (cnsDetailBean.getContent() != null)
                    tvContent.setText(cnsDetailBean.getContent());
                if (cnsDetailBean.getApplicantSign() != null) {
                    // The image URL is the fixed host followed by the returned path, and the path
                    // is stored so taps on this image start working.
                    Glide.with(nowActivity)
                            .load("https://images.example/"+cnsDetailBean.getApplicantSign())
                            .into(imgJbrQm);
                    mJbrQm = cnsDetailBean.getApplicantSign();
                }
                if (cnsDetailBean.getCookSign() != null) {
                    Glide.with(nowActivity)
                            .load("https://images.example/"+cnsDetailBean.getCookSign())
                            .into(imgCsQm);
                    mCsQm = cnsDetailBean.getCookSign();
                }
            }

            @Override
            public void onFailure(String response, int mCode, String mMessage, int mTotal) {
                // Only a toast is shown; there is no retry, and the views keep their defaults.
                ToastUtil.showToast(nowActivity,mMessage);
            }
        }));
    }
}
