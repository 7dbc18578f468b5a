/*
 * Shows a read-only detail page for one guidance record. initView binds the views, reads the "id"
 * and "baId" intent extras, sets up a horizontal photo strip and calls getDetail. getDetail posts
 * the id to the backend; on success it parses the JSON into a GuidanceBean, fills the text fields,
 * appends the check photos and loads three signature images. The signature paths and guiId saved
 * from that response are what the image taps and the header button later pass on. Until the
 * request returns, those taps see null values.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.GuidanceBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 现场指导详情
 */
public class SceneGuidanceActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.check_info)
    TextView checkInfo;
    @BindView(R.id.btn_enterprise_security_rules)
    RelativeLayout btnEnterpriseSecurityRules;
    @BindView(R.id.tv_check_result_summary)
    TextView tvCheckResultSummary;
    @BindView(R.id.tvKeyItem)
    TextView tvKeyItem;
    @BindView(R.id.tvAllKeyItem)
    TextView tvAllKeyItem;
    @BindView(R.id.tvCommonly)
    TextView tvCommonly;
    @BindView(R.id.tvAllCommonly)
    TextView tvAllCommonly;
    @BindView(R.id.tvAllItem)
    TextView tvAllItem;
    @BindView(R.id.tvAllItems)
    TextView tvAllItems;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_general)
    TextView tvGeneral;
    @BindView(R.id.tv_check_result)
    TextView tvCheckResult;
    @BindView(R.id.tv_zd_rq)
    TextView tvZdRq;
    @BindView(R.id.tv_zd_dw)
    TextView tvZdDw;
    @BindView(R.id.tv_zd_fs)
    TextView tvZdFs;
    @BindView(R.id.tv_zd_ry)
    TextView tvZdRy;
    @BindView(R.id.img_cs_qm)
    ImageView imgCsQm;
    @BindView(R.id.img_zd_qm)
    ImageView imgZdQm;
    @BindView(R.id.img_jbz_qm)
    ImageView imgJbzQm;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_gb_cc)
    TextView tvGbCc;
    @BindView(R.id.tv_rs)
    TextView tvRs;
    @BindView(R.id.tv_zd_rc)
    TextView tvZdRc;
    @BindView(R.id.tv_sw_zd)
    TextView tvSwZd;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;

    /**
     * Record id taken from the intent and sent as the only request parameter; baId is never used
     * locally and is only forwarded to PartyGuidanceActivity.
     */
    private String id;
    private String baId;
    /**
     * Id read back from the loaded bean; the header button sends it on as the "id" extra.
     */
    private String guiId;
    private PhotoAdapter photoAdapter;
    /**
     * The same list objects given to PhotoAdapter in initView are appended to in getDetail before
     * notifyDataSetChanged, so the strip shows whatever these lists hold.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    private final ArrayList<String> stringList = new ArrayList<>();

    /**
     * Signature paths without the host prefix, saved from the response for the picture viewer;
     * each stays null when the bean has no such signature.
     */
    private String mZbzQm,mCsQm,mZdQm;
    @BindView(R.id.tv_jc_jg)
    TextView tvJcJg;

    @Override
    void initView() {
        // Must run before any @BindView field is touched, since the fields are null until bound.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        baId = getIntent().getStringExtra("baId");
        tvTitle.setText("指导详情");
        tvSelTime.setVisibility(View.VISIBLE);
        tvSelTime.setText("现场指导表");
        photoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts over the empty lists; images appear only after getDetail fills them.
        photoAdapter = new PhotoAdapter(this, 5, 0, listPath, stringList, false, true);
        photoRecyclerView.setAdapter(photoAdapter);
        // The request is asynchronous, so the click listeners below are attached before any
        // signature path exists; intentDate's null check covers that gap.
        getDetail();


        imgCsQm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentDate(mCsQm);
            }
        });
        imgJbzQm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentDate(mZbzQm);
            }
        });
        imgZdQm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentDate(mZdQm);
            }
        });
    }

    /**
     * Opens ShowPicDetailActivity with a single picture path under "pics" and position 0. A null
     * path, meaning the data is not yet loaded or the record has no such signature, returns
     * without starting anything.
     */
    private void intentDate(String mPath) {
        if(mPath == null){
            return;
        }
        Intent intent = new Intent(nowActivity, ShowPicDetailActivity.class);
        intent.putExtra("pics", mPath);
        intent.putExtra("position", 0);
        startActivity(intent);
    }

    private void getDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        // The post goes through BaseActivity's loadDataPost with the id map; MyStringCallback
        // relays the outcome to the DealCallBacks below, with the payload in str.
        super.loadDataPost("https://www.backend.example/zsagov/app/partyGuide/selectByPrimaryKey", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String str, int count, String msg, int code) {
                // Gson returns null for null or empty input, in which case nothing on the page is
                // filled.
                GuidanceBean bean = new Gson().fromJson(str, new TypeToken<GuidanceBean>() {
                }.getType());
                if (bean == null) {
                    return;
                }
                guiId = bean.getId();
                // Every field is written only when the bean value is non-null, so missing values
                // leave the layout's default text.
                if (bean.getImportantAnswer() != null) {
                    tvAllKeyItem.setText(bean.getImportantAnswer());
                }
                if (bean.getImportantError() != null) {
                    tvKeyItem.setText(bean.getImportantError());
                }
                if (bean.getImportantTotal() != null) {
                    // The total is wrapped in the label, e.g. an important total of "5" shows as
                    // 重点项(5); the two labels below follow the same pattern.
                    tvPoint.setText("重点项" + "(" + bean.getImportantTotal() + ")");
                }
                if (bean.getCommonTotal() != null) {
                    tvGeneral.setText("一般项" + "(" + bean.getCommonTotal() + ")");
                }
                if (bean.getCommonAnswer() != null) {
                    tvAllCommonly.setText(bean.getCommonAnswer());
                }
                if (bean.getCommonError() != null) {
                    tvCommonly.setText(bean.getCommonError());
                }
                if (bean.getTitleTotal() != null) {
                    tvCheckResult.setText("结果项" + "(" + bean.getTitleTotal() + ")");
                }
                if (bean.getTitleAnswer() != null) {
                    tvAllItems.setText(bean.getTitleAnswer());
                }
                if (bean.getTitleError() != null) {
                    tvAllItem.setText(bean.getTitleError());
                }
                if (bean.getApprovalTime() != null) {
                    tvZdRq.setText(bean.getApprovalTime());
                }
                if (bean.getGuideOrganization() != null) {
                    tvZdDw.setText(bean.getGuideOrganization());
                }
                if (bean.getGuideMode() != null) {
                    // Only "1" and "2" map to labels; any other mode leaves tvZdFs unchanged.
                    if(bean.getGuideMode().equals("1")){
                        tvZdFs.setText("现场指导");
                    }else if(bean.getGuideMode().equals("2")){
                        tvZdFs.setText("视频指导");
                    }
                }
                if (bean.getApprovalUsername() != null) {
                    tvZdRy.setText(bean.getApprovalUsername());
                }
                if (bean.getMealNum() != null) {
                    tvGbCc.setText(bean.getMealNum());
                }
                if (bean.getPeopleNum() != null) {
                    tvRs.setText(bean.getPeopleNum());
                }
                if (bean.getGuidePeopleNum() != null) {
                    tvZdRc.setText(bean.getGuidePeopleNum());
                }
                if (bean.getPoisoningPeopleNum() != null) {
                    tvSwZd.setText(bean.getPoisoningPeopleNum());
                }
                if (bean.getCheckResultVal() != null) {
                    tvJcJg.setText(bean.getCheckResultVal());
                }

                if (bean.getApprovalRemark() != null) {
                    checkInfo.setText(bean.getApprovalRemark());
                }

                if (bean.getCheckImg() != null) {
                    // "[,]" is a regex character class matching a comma. For example,
                    // "a.jpg,b.jpg" yields two entries, each giving a raw path in listPath and a
                    // host-prefixed URL in stringList. An empty string yields one empty entry, and
                    // trailing empty pieces are dropped by split.
                    String[] split = bean.getCheckImg().split("[,]");
                    for (int i = 0; i < split.length; i++) {
                        ImgUrl url = new ImgUrl();
                        url.setTextUrl(split[i]);
                        listPath.add(url);
                        stringList.add("https://www.files.example/" + split[i]);
                    }
                }
                // Called even when checkImg is null, which costs only a redraw of the unchanged
                // strip.
                photoAdapter.notifyDataSetChanged();

                if (bean.getApplicantSign() != null) {
                    // Glide loads the host-prefixed URL for display, while the raw path is kept
                    // for the viewer. The same applies to the other two signatures.
                    Glide.with(SceneGuidanceActivity.this.nowActivity).load("https://www.files.example/" + bean.getApplicantSign()).into(imgJbzQm);
                    mZbzQm = bean.getApplicantSign();
                }
                if (bean.getCookSign() != null) {
                    Glide.with(SceneGuidanceActivity.this.nowActivity).load("https://www.files.example/" + bean.getCookSign()).into(imgCsQm);
                    mCsQm = bean.getCookSign();
                }
                if (bean.getGuideSign() != null) {
                    Glide.with(SceneGuidanceActivity.this.nowActivity).load("https://www.files.example/" + bean.getGuideSign()).into(imgZdQm);
                    mZdQm = bean.getGuideSign();
                }
            }

            @Override
            public void onFailure(String str, int count, String msg, int code) {
                // On failure only the message is shown; guiId and the signature paths stay null.
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Left empty because loading starts from initView.
     */
    @Override
    void initData() {

    }

    @Override
    void setOnListener() {
        tvSelTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.valueOf turns a not-yet-loaded null guiId into the text "null" rather
                // than throwing; baId passes through exactly as received.
                startActivity(new Intent(nowActivity, PartyGuidanceActivity.class).putExtra("id", String.valueOf(guiId)).putExtra("baId", baId));
            }
        });
    }

    @Override
    public int setContentViewId() {
        // The layout inflated for this screen; it must contain every id bound above or binding
        // fails.
        return R.layout.activity_scene_guidance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only defers to BaseActivity, which drives the setup hooks above.
        super.onCreate(savedInstanceState);
    }
}
