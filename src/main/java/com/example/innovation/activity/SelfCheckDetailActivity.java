/*
 * Shows the detail of one self-check result and lets the user approve or reject feedback on it.
 * The launch extras are cached in fields by setContentViewId and onNewIntent. initView creates the
 * progress dialog and the back handling, and initData then starts two independent POST requests.
 * getCheckDetail parses the result into CheckDetailMo and hands it to onUpdateUI, which fills
 * every view and picks units and headings from the template type; getOrginInfo appends update
 * records to Infos, the list shared with the RecyclerView adapter. Feedback review runs doIt →
 * showAlterMsg or showRejectDialog → doitImp, whose request closes the screen and posts a
 * BanzuEvent whatever the outcome.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.innovation.R;
import com.example.innovation.adapter.CheckDailSiginAdapter;
import com.example.innovation.adapter.GVAdpaterOrgin;
import com.example.innovation.adapter.UpdateOrginInfoAdapter;
import com.example.innovation.bean.CheckDetailMo;
import com.example.innovation.bean.CheckManageBean;
import com.example.innovation.bean.OrginUpdateInfo;
import com.example.innovation.bean.UserOrganizationListBean;
import com.example.innovation.bumencaozuo.BanzuEvent;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.custom.MyGridView;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.PicUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single screen whose fields are written by the launch and push handlers and read by the network
 * callbacks and click handlers, so the id and check method in use are whatever the latest intent
 * supplied.
 */
public class SelfCheckDetailActivity extends BaseActivity {
    private boolean aBoolean;
    @BindView(R.id.tv_companyName)
    TextView mTvCompanyName;
    @BindView(R.id.tv_recorder)
    TextView mTvRecorder;
    @BindView(R.id.tv_licenseNo)
    TextView mTvLicenseNo;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_checkTime)
    TextView mTvCheckTime;
    @BindView(R.id.tv_checker)
    TextView mTvChecker;
    @BindView(R.id.tv_check_method)
    TextView mTvCheckMethod;
    @BindView(R.id.tv_check_batch)
    TextView mTvCheckBatch;
    @BindView(R.id.tv_check_num)
    TextView mTvCheckNum;
    @BindView(R.id.tv_point_num)
    TextView mTvPointNum;
    /**
     * Check method passed to CheckTableActivity as "checkMethodId". It comes from the "type"
     * extra, or on a push launch from testCheckType, where "1" maps to "0" (on-site) and anything
     * else maps to "1" (online).
     */
    private String mCheckMethod;
    @BindView(R.id.tv_point)
    TextView mTvPoint;
    @BindView(R.id.tv_normal_num)
    TextView mTvNormalNum;
    @BindView(R.id.tv_normal)
    TextView mTvNormal;
    @BindView(R.id.tv_lack_num)
    TextView mTvLackNum;
    @BindView(R.id.tv_lack)
    TextView mTvLack;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_result_intro)
    TextView mTvResultIntro;
    @BindView(R.id.tv_handle_result)
    TextView mTvHandleResult;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_menu)
    ImageView mIvMenu;
    private ProgressDialog progressDialog;
    /**
     * id is the check result id. It is posted as "id" to the detail request and as "resultId" to
     * the feedback list, and passed on as "checkId" when the check table opens.
     */
    private String id, batch;
    /**
     * Reject-reason dialog, created on first use and reused afterwards; showAlterMsg declares a
     * local of the same name, which hides this field there.
     */
    private AlertDialog mAlertDialog;
    /**
     * Built lazily by showMenuPopup and kept for later taps, so its click listeners are attached
     * only once.
     */
    private PopupWindow mMenuPopup = null;
    @BindView(R.id.point)
    TextView mPoint;
    @BindView(R.id.point_num)
    TextView mPointNum;
    @BindView(R.id.normal)
    TextView mNormal;
    @BindView(R.id.normal_num)
    TextView mNormalNum;
    @BindView(R.id.lack_num)
    TextView mLackNum;
    @BindView(R.id.tv_lack_name)
    TextView mLack;
    @BindView(R.id.tv_fjx)
    TextView mTvFjx;
    @BindView(R.id.lack0_layout)
    LinearLayout mLack0Layout;
    @BindView(R.id.lack1_layout)
    LinearLayout mLack1Layout;
    @BindView(R.id.fjx_layout)
    LinearLayout mFjxLayout;
    @BindView(R.id.fjx_view)
    View mFjxView;
    @BindView(R.id.lack_view)
    View mLackView;
    @BindView(R.id.open_layout)
    LinearLayout mOpenLayout;
    @BindView(R.id.ly_fjx)
    LinearLayout lyFjx;
    /**
     * True when the intent carries isFromPush, in which case the check method is derived from
     * testCheckType instead of the "type" extra.
     */
    private boolean mFromPush;
    private boolean mShowRecorder;
    @BindView(R.id.tv_dd)
    TextView tvDd;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.ll_fzr)
    LinearLayout llFzr;
    @BindView(R.id.tv_jcname)
    TextView tv_jcname;
    @BindView(R.id.tv_fzr_qname)
    TextView tv_fzr_qname;
    @BindView(R.id.iv_pic_fzr)
    ImageView ivPicFzr;
    @BindView(R.id.tv_qm2)
    TextView tvQm2;
    @BindView(R.id.gv2_ipc)
    MyGridView gv2_ipc;
    @BindView(R.id.ll_score)
    LinearLayout ll_jcfs;
    @BindView(R.id.tv_score)
    TextView jcdefen;
    @BindView(R.id.tv_temple_name)
    TextView tvTempleName;
    @BindView(R.id.tv_result_do)
    TextView tvResultDo;
    private CheckManageBean.DataBean.ItemsBean itemsBean;
    private String checkMethod;
    private String yydId;

    @BindView(R.id.gv)
    MyGridView gv;
    @BindView(R.id.tv_qm1)
    TextView tvQm1;
    @BindView(R.id.rv_update)
    RecyclerView rvUpdate;
    private UpdateOrginInfoAdapter updateOrginInfoAdapter;
    /**
     * The same list instance is given to updateOrginInfoAdapter, so it is mutated in place and
     * never reassigned; getOrginInfo appends to it and onNewIntent clears it.
     */
    private final List<OrginUpdateInfo> Infos = new ArrayList<>();
    /**
     * Replaced with the signer list from each successful detail response and shown in the gv grid.
     */
    private List<UserOrganizationListBean> userOrganizationListBeans = new ArrayList<>();
    /**
     * Unit suffix appended to every count in onUpdateUI: "分" (points) for templates 506 and 1889,
     * "项" (items) otherwise. It must be set before the count fields are filled.
     */
    private String type = "";
    /**
     * Signature thumbnail path, built from the original image path by inserting "zoom" before the
     * extension.
     */
    private String zoomPhoto = "";
    /**
     * Starts false; together with the response's isShowCheckRecord it decides whether the menu
     * icon, a single labelled button or neither appears.
     */
    boolean canPrint = false;
    private final String pushType = "";
    /**
     * Only read on push launches; null-safe because the comparison is written as "1".equals(...).
     */
    private String testCheckType = "";
    /**
     * Copied from the detail response in onUpdateUI so that it outlives the callback.
     */
    private String templateType = "";

    /**
     * Runs when the activity is already alive and receives a new intent. setIntent makes later
     * getIntent calls see the new extras, but data is reloaded only for push intents; other
     * intents leave id and the screen unchanged.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            setIntent(intent);
            mFromPush = intent.getBooleanExtra("isFromPush", false);
            if (mFromPush) {
                id = intent.getStringExtra("id");
                testCheckType = intent.getStringExtra("testCheckType");

                // Same mapping as in setContentViewId: testCheckType "1" means on-site ("0"), and
                // any other value, including a missing extra, means online ("1").
                if ("1".equals(testCheckType)) {
                    mCheckMethod = "0"; // 现场检查
                } else {
                    mCheckMethod = "1";  //在线检查
                }
                // The screen shows the pushed result: the detail and its update records reload.
                Infos.clear();
                // The clear above is needed because getOrginInfo appends to Infos; without it, the
                // old records would appear twice after a push. The two requests run independently,
                // so either may finish first.
                getCheckDetail();
                getOrginInfo();
            }

        }
    }

    /**
     * Besides returning the layout id, it caches all launch extras in fields. The loaders and
     * click handlers read those fields instead of reading the intent again.
     */
    @Override
    protected int setContentViewId() {
        mCheckMethod = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        yydId = getIntent().getStringExtra("yydId");
        batch = getIntent().getStringExtra("batch");
        mFromPush = getIntent().getBooleanExtra("isFromPush", false);
        mShowRecorder = getIntent().getBooleanExtra("showMenu", false);
        itemsBean = (CheckManageBean.DataBean.ItemsBean) getIntent().getSerializableExtra("items");
        checkMethod = getIntent().getStringExtra("checkMethod");
        // On a push launch the "type" extra is overridden by the testCheckType mapping, so both
        // entry paths agree on the method value.
        if (mFromPush) {
            id = getIntent().getStringExtra("id");
            testCheckType = getIntent().getStringExtra("testCheckType");

            if ("1".equals(testCheckType)) {
                mCheckMethod = "0"; // 现场检查
            } else {
                mCheckMethod = "1";  //在线检查
            }

        }
        return R.layout.ac_self_check_detail;
    }

    /**
     * The "update" broadcast is sent after the default back handling, so any receiver registered
     * for that action learns that this screen was left.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent();
        intent.setAction("update");
        sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Must run before getCheckDetail, because that method calls progressDialog.show() on the
     * dialog created here.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        progressDialog = ShowDialog(R.string.please_wait);
        mTvTitle.setText("自检详情");
        // Set after the ButterKnife.bind call above, so it replaces the iv_back listener from
        // @OnClick, since a View keeps only one click listener. The back arrow therefore
        // broadcasts "update" before finishing rather than just finishing.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("update");
                sendBroadcast(intent);
                finish();
            }
        });
        rvUpdate.setLayoutManager(new LinearLayoutManager(this));

    }


    /**
     * The adapter is created and attached before getOrginInfo starts, so its success callback
     * always finds a non-null adapter to notify. The detail request is started first but does not
     * use the adapter.
     */
    @Override
    public void initData() {
        getCheckDetail();
        updateOrginInfoAdapter = new UpdateOrginInfoAdapter(this, Infos, false);
        rvUpdate.setAdapter(updateOrginInfoAdapter);
        getOrginInfo();//更新记录
    }


    /**
     * Posts the result id and reads the "rows" array from the response into OrginUpdateInfo
     * objects with Gson. The items are appended to Infos and the adapter is refreshed. Failures
     * are ignored, so the list keeps its previous contents.
     */
    private void getOrginInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("resultId", id);
        Log.i("gsc", "-----getOrginInfo----" + params);
        loadDataPost("https://www.check-service.example/zsagov/app/feedback/getListByResultId", params, new MyStringCallback(nowActivity, new DealCallBacks() {

            @Override
            public void onSuccess(String response, int total, String masg, int status) {
                try {
                    Log.i("gsc", "-getOrginInfo---" + response);
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when "rows" is absent; the catch below logs
                    // it and leaves the list untouched.
                    String rows = jsonObject.getString("rows");
                    List<OrginUpdateInfo> items = new Gson().fromJson(rows, new TypeToken<List<OrginUpdateInfo>>() {
                    }.getType());
                    Infos.addAll(items);
                    updateOrginInfoAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response, int total, String masg, int status) {

            }
        }));
    }

    /**
     * tv_save serves two purposes, so its current label decides the action; the label is set in
     * onUpdateUI. For example, isShowCheckRecord "1" with canPrint false gives "检查记录", and a tap
     * opens the check table for this id.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                showMenuPopup();
                break;
            case R.id.tv_save:
                // Comparing the trimmed label text is the only link between this handler and the
                // branch that configured the button.
                if (mTvSave.getText().toString().trim().equals("打印")) {
                    printHtml();
                } else if (mTvSave.getText().toString().trim().equals("检查记录")) {
                    Intent intent = new Intent(nowActivity, CheckTableActivity.class);
                    intent.putExtra("checkMethodId", mCheckMethod);
                    intent.putExtra("titleName", "检查表");
                    intent.putExtra("checkId", id);
                    // The integer 1 is sent as "type", next to the string check-method extra.
                    intent.putExtra("type", 1);
                    startActivity(intent);

                }
                break;
        }
    }

    /**
     * Shows the progress dialog, posts the id and, on success, parses the same response twice:
     * once whole into CheckDetailMo and once for its userOrganizationList array. On failure the
     * activity stays open, shows the server message, posts a BanzuEvent and broadcasts "update".
     */
    private void getCheckDetail() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        loadDataPost("https://www.check-service.example/zsagov/app/check/getResult", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String masg, int status) {
                Log.i("gsc", "-getCheckDetail---" + response);
                progressDialog.cancel();
                CheckDetailMo item = new Gson().fromJson(response, CheckDetailMo.class);
                String userOrganizationList = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // onUpdateUI is called inside this try block, so a response without the
                    // userOrganizationList key skips the whole screen update, not just the signer
                    // grid.
                    userOrganizationList = jsonObject.getString("userOrganizationList");
                    userOrganizationListBeans = new Gson().fromJson(userOrganizationList, new TypeToken<List<UserOrganizationListBean>>() {
                    }.getType());
                    onUpdateUI(item, userOrganizationListBeans);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response, int total, String masg, int status) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, masg);
                EventBus.getDefault().post(new BanzuEvent(3900));
                Intent intent = new Intent();
                intent.setAction("update");
                sendBroadcast(intent);
            }
        }));
    }

    /**
     * Fills the screen from one detail response. The order matters: the template branch sets type
     * before the count rows use it, and the closed-business block at the end overrides the counts
     * and the buttons set earlier.
     */
    private void onUpdateUI(final CheckDetailMo detailMo, List<UserOrganizationListBean> userOrganizationListBeans) {
        if (detailMo == null) {
            return;
        }
        // The heading embeds the template name; when the name is null or empty, the layout's own
        // text stays.
        if (detailMo.getTemplateName() != null && !detailMo.getTemplateName().equals("")) {
            tvTempleName.setText("我企业按照《" + detailMo.getTemplateName() + "》开展自查，结果如下：");
        }
        // isShowCheckRecord "1" with canPrint gives the menu icon (print and table); "1" without
        // canPrint gives one button labelled for the check record. Any other value with canPrint
        // gives a print button; without canPrint, neither control shows.
        if ("1".equals(detailMo.getIsShowCheckRecord())) {
            if (canPrint) {
                mIvMenu.setVisibility(View.VISIBLE);
                mTvSave.setVisibility(View.GONE);
            } else {
                mTvSave.setText("检查记录");
                mTvSave.setVisibility(View.VISIBLE);
                mIvMenu.setVisibility(View.GONE);
            }
        } else {
            if (canPrint) {
                mIvMenu.setVisibility(View.GONE);
                mTvSave.setText("打印");
                mTvSave.setVisibility(View.VISIBLE);
            } else {
                mIvMenu.setVisibility(View.GONE);
                mTvSave.setVisibility(View.GONE);
            }

        }


        mTvResultIntro.setText(detailMo.getExplain());
        // programmeDay is a day count shown with "天" (days): "7" becomes "7天", while "0" shows
        // nothing.
        if ("0".equals(detailMo.programmeDay)) {
            mTvHandleResult.setText("");
        } else {
            mTvHandleResult.setText(detailMo.programmeDay + "天");
        }
        String streamEntity = "";
        // resultResolve 1, 2 and 3 map to qualified, rectify within a deadline, and suspend for
        // rectification. A null or any other value leaves the label empty.
        if (detailMo.getResultResolve() != null) {


            if (detailMo.getResultResolve() == 1) {
                streamEntity = "合格";
            }
            if (detailMo.getResultResolve() == 2) {
                streamEntity = "限期整改";
            }
            if (detailMo.getResultResolve() == 3) {
                streamEntity = "停业整顿";
            }
        }
        tvResultDo.setText(streamEntity);

        templateType = detailMo.getTemplateType();
        // Picks the row headings. A null type or "507" gets item-count wording, "506" and "1889"
        // get score wording, and any other value keeps the layout's headings.
        if (templateType == null && TextUtils.isEmpty(templateType)) {
            tv_jcname.setText("检查项数：");
            mPoint.setText("重点项数：");
            mNormal.setText("一般项数：");
            mLack.setText("合理缺项数：");
        } else {
            if (templateType.equals("507")) {
                tv_jcname.setText("检查项数：");
                mPoint.setText("重点项数：");
                mNormal.setText("一般项数：");
                mLack.setText("合理缺项数：");
            } else if (templateType.equals("506") || templateType.equals("1889")) {
                tv_jcname.setText("检查项总分：");
                mPoint.setText("重点项分数：");
                mNormal.setText("一般项分数：");
                mLack.setText("合理缺项分数：");
            }
        }
        //处理人员
        if (userOrganizationListBeans != null) {
            gv.setAdapter(new CheckDailSiginAdapter(this, userOrganizationListBeans));
        }

        // Shared by the thumbnail load and its fallback: center-crop, the background colour as
        // placeholder and error image, and high priority.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.bg_color)
                .error(R.color.bg_color)
                .priority(Priority.HIGH);

        tv_fzr_qname.setText(detailMo.getFzr());
        // With no signature path the image is hidden. Otherwise a tap opens the full-size image
        // through PicUtils, using the original path rather than the thumbnail.
        if (Util.isEmpty(detailMo.getPrincipalSignatureImg())) {
            ivPicFzr.setVisibility(View.GONE);
        } else {
            ivPicFzr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PicUtils.goToPicDail(nowActivity, detailMo.getPrincipalSignatureImg(), 0);
                }
            });
            if (!Util.isEmpty(detailMo.getPrincipalSignatureImg())) {
                // thumbnail name: "zoom" inserted before the file extension
                StringBuilder sb = new StringBuilder(detailMo.getPrincipalSignatureImg());
                // For example, "sign/a1.png" becomes "sign/a1zoom.png"; the insert position is the
                // last dot, so dots earlier in the path are not affected.
                sb.insert(detailMo.getPrincipalSignatureImg().lastIndexOf("."), "zoom");
                zoomPhoto = sb.toString();

                // The thumbnail is tried first. The custom target sets the drawable itself, so the
                // view changes only when a load finishes.
                Glide.with(this).load("https://www.image-host.example/" + zoomPhoto).apply(options).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        ivPicFzr.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Glide.with(nowActivity)
                                .load("https://www.image-host.example/" + detailMo.getPrincipalSignatureImg())
                                .apply(options).into(ivPicFzr);
                    }
                });
            }
        }
        RequestOptions options2 = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.bg_color)
                .error(R.color.bg_color)
                .priority(Priority.HIGH);
        // image holds comma-separated paths; "a.jpg,b.jpg" gives two grid cells.
        String[] images = detailMo.image.split(",");
        gv2_ipc.setAdapter(new GVAdpaterOrgin(this, Arrays.asList(images)));
        mTvCompanyName.setText(detailMo.yydName);
        mTvRecorder.setText(detailMo.relname);
        mTvLicenseNo.setText(detailMo.permitnumber);
        mTvAddress.setText(detailMo.dizhi);
        mTvContact.setText(detailMo.fzr);
        mTvPhone.setText(detailMo.fzrtel);
        mTvCheckTime.setText(detailMo.createTime);
        mTvChecker.setText(detailMo.relname);
        tvJob.setText(detailMo.getJob());
        String check = "";

        // Check method codes: 0 is on-site and 1 is online; any other code leaves the label blank.
        switch (detailMo.getCheck()) {
            case 0:
                check = "现场检查";
                break;
            case 1:
                check = "在线检查";
                break;
        }
        mTvCheckMethod.setText(check);

        // Shown by default here; the "507" branches below hide it again.
        lyFjx.setVisibility(View.VISIBLE);
        mTvCheckBatch.setText(String.valueOf(detailMo.getCheckCount()));


        // This local copy shadows the field of the same name. The branches below set the unit and
        // the check-total and score rows per template.
        String templateType = String.valueOf(detailMo.getTemplateType());
        if (templateType != null && !TextUtils.isEmpty(templateType)) {
            if (templateType.equals("506")) {
                type = "分";
                // When total is empty, the check total falls back to countNum.
                if (!TextUtils.isEmpty(detailMo.total)) {
                    mTvCheckNum.setText(detailMo.total + type);
                } else {
                    mTvCheckNum.setText(detailMo.getCountNum() + type);
                }

                if (!TextUtils.isEmpty(detailMo.score)) {
                    jcdefen.setText(detailMo.score + type);
                } else {
                    // With no stored score, the score is derived as countNum minus both bug
                    // counts. For example, 100 − 6 − 10 = 84.0, shown as "84.0分" because float
                    // formatting keeps the decimal.
                    float score = (Float.valueOf(detailMo.countNum) - Float.valueOf(detailMo.getBugCommonlyNum()) - Float.valueOf(detailMo.getBugImportantNum()));
                    jcdefen.setText(score + type);
                }
                ll_jcfs.setVisibility(View.VISIBLE);
                // The bonus-score row is always shown for this template; an empty bjfScore shows
                // "0分".
                if (!TextUtils.isEmpty(detailMo.bjfScore)) {
                    mFjxLayout.setVisibility(View.VISIBLE);
                    mFjxView.setVisibility(View.VISIBLE);
                    mTvFjx.setText(detailMo.bjfScore + type);
                } else {
                    mFjxLayout.setVisibility(View.VISIBLE);
                    mFjxView.setVisibility(View.VISIBLE);
                    mTvFjx.setText("0" + type);
                }
            } else if (templateType.equals("507")) {
                // Count-based template: the total is an item count and the score row is hidden.
                mTvCheckNum.setText(detailMo.countNum + "项");
                ll_jcfs.setVisibility(View.GONE);
                type = "项";
            } else if (templateType.equals("1889")) {
                mTvCheckNum.setText(detailMo.total + "分");
                type = "分";
                ll_jcfs.setVisibility(View.VISIBLE);
                jcdefen.setText(detailMo.score + "分");
                if (!TextUtils.isEmpty(detailMo.bjfScore)) {
                    mFjxLayout.setVisibility(View.VISIBLE);
                    mFjxView.setVisibility(View.VISIBLE);
                    mTvFjx.setText(detailMo.bjfScore + type);
                } else {
                    mFjxLayout.setVisibility(View.VISIBLE);
                    mFjxView.setVisibility(View.VISIBLE);
                    mTvFjx.setText("0" + type);
                }

            } else {
                type = "项";
                mTvCheckNum.setText(detailMo.countNum + "项");
            }
        } else {
            type = "项";
            mTvCheckNum.setText(detailMo.countNum + "项");
        }

        mTvPointNum.setText(detailMo.importantNum + type);
        // Templates 506 and 507 prefix the listed items with "发现问题：" (problems found), and 1889
        // prefixes them with "得分项序号：" (scored item numbers). With no items, only the prefix shows
        // and the count becomes 0 with the current unit, such as "0分".
        if ("506".equals(detailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(detailMo.important)) {
                mTvPoint.setText("发现问题：" + detailMo.important);
                mPointNum.setText(detailMo.getBugImportantNum() + type);
            } else {
                mTvPoint.setText("发现问题：");
                mPointNum.setText(0 + type);
            }
        } else if ("507".equals(detailMo.getTemplateType())) {
            lyFjx.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(detailMo.getImportant())) {
                mTvPoint.setText("发现问题：" + detailMo.getImportant());
                mPointNum.setText(detailMo.getBugImportantNum() + type);
            } else {
                mTvPoint.setText("发现问题：");
                mPointNum.setText(0 + type);
            }
        } else if ("1889".equals(detailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(detailMo.getImportant())) {
                mTvPoint.setText("得分项序号：" + detailMo.getImportant());
                mPointNum.setText(detailMo.getBugImportantNum() + type);
            } else {
                mTvPoint.setText("得分项序号：");
                mPointNum.setText(0 + type);
            }
        }

        mTvNormalNum.setText(detailMo.commonlyNum + type);
        // Same three-way rule as the key-item row, applied to the general items.
        if ("506".equals(detailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(detailMo.commonly)) {
                mTvNormal.setText("发现问题：" + detailMo.commonly);
                mNormalNum.setText(detailMo.getBugCommonlyNum() + type);
            } else {
                mTvNormal.setText("发现问题：");
                mNormalNum.setText(0 + type);
            }
        } else if ("507".equals(detailMo.getTemplateType())) {
            lyFjx.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(detailMo.commonly)) {
                mTvNormal.setText("发现问题：" + detailMo.commonly);
                mNormalNum.setText(detailMo.getBugCommonlyNum() + type);
            } else {
                mTvNormal.setText("发现问题：");
                mNormalNum.setText(0 + type);
            }
        } else if ("1889".equals(detailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(detailMo.commonly)) {
                mTvNormal.setText("得分项序号：" + detailMo.commonly);
                mNormalNum.setText(detailMo.getBugCommonlyNum() + type);
            } else {
                mTvNormal.setText("得分项序号：");
                mNormalNum.setText(0 + type);
            }
        }

        // The reasonable-omission rows exist only for "507": "506" and "1889" hide them, and other
        // types leave their visibility as the layout set it.
        if ("506".equals(detailMo.getTemplateType()) || "1889".equals(detailMo.getTemplateType())) {
            mLackView.setVisibility(View.GONE);
            mLack0Layout.setVisibility(View.GONE);
            mLack1Layout.setVisibility(View.GONE);
        } else if ("507".equals(detailMo.getTemplateType())) {
            mTvLackNum.setText(detailMo.reasonableNum + type);
            if (!TextUtils.isEmpty(detailMo.reasonable)) {
                mTvLack.setText("发现问题：" + detailMo.reasonable);
            } else {
                mTvLack.setText("发现问题：");
            }
            mLackView.setVisibility(View.VISIBLE);
            mLack0Layout.setVisibility(View.VISIBLE);
            mLack1Layout.setVisibility(View.VISIBLE);
            lyFjx.setVisibility(View.GONE);
        }

        mTvResult.setText(detailMo.conclusion);
        mTvResultIntro.setText(detailMo.explain);
        // A non-zero isClosedFlag marks the business as closed. The open section and both action
        // controls are hidden even if the branch above showed them, and the totals are reset to
        // zero with the current unit, e.g. "0项".
        if (detailMo.isClosedFlag == 0) {
            mTvStatus.setText("正常营业");
            mOpenLayout.setVisibility(View.VISIBLE);
        } else {
            mTvStatus.setText("关转并停");
            mOpenLayout.setVisibility(View.GONE);
            mIvMenu.setVisibility(View.GONE);
            mTvSave.setVisibility(View.GONE);
            mTvCheckNum.setText("0" + type);
            mTvPointNum.setText("0" + type);
            mTvPoint.setText("发现问题：");
            mPointNum.setText("项");
            mTvNormalNum.setText("0" + type);
            mTvNormal.setText("发现问题：");
            mNormalNum.setText("项");
            mTvLackNum.setText("0" + type);
        }

    }

    // 弹窗

    private void showAlterMsg(final int isPass, final int id) {
        final com.example.innovation.widgets.AlertDialog mAlertDialog = new com.example.innovation.widgets.AlertDialog(this).builder();
        mAlertDialog
                .setNegativeButton(getResources().getString(R.string.cancel),
                        null);
        View.OnClickListener l = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                switch (isPass) {
                    case 1://通过
                        doitImp(isPass, id);
                        break;
                    case 2://拒绝
                        showRejectDialog(id);

                        break;
                    default:
                        break;
                }
            }
        };

        String msg = "";
        if (isPass == 2) {//拒绝
            msg = "确认驳回此次反馈审核?";
        } else if (isPass == 1) {//通过
            msg = "确认通过此次反馈审核?";
        }
        mAlertDialog
                .setCancelable(false)
                .setTitle(getResources().getString(R.string.prompt))
                .setMsg(msg)
                .setPositiveButton(getResources().getString(R.string.ok), l)
                .show();
    }

    /**
     * The dialog is built once and reused. Its child views are looked up after show(), because
     * AlertDialog installs the custom layout only when it is first shown. The width is fixed at
     * 280dp, converted to pixels.
     */
    private void showRejectDialog(final int id) {

        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this).setView(R.layout.dialog_reject_feedback).setCancelable(true).create();
        }

        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        window.setLayout(CommonUtils.dip2px(nowActivity, 280), ViewGroup.LayoutParams.WRAP_CONTENT);

        final EditText etContent = mAlertDialog.findViewById(R.id.et_reason);
        // Cleared on each opening because the reused dialog would otherwise keep the reason typed
        // last time.
        etContent.setText("");

        TextView tvCancel = mAlertDialog.findViewById(R.id.tv_cancel);
        // Listeners are reattached on every call, so the confirm handler always uses the id from
        // the latest request.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });

        TextView tvSure = mAlertDialog.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = etContent.getText().toString().trim();
                // A reason that is empty after trimming keeps the dialog open and asks for one;
                // only non-empty text is submitted with isPass 2.
                if (!TextUtils.isEmpty(content)) {
                    mAlertDialog.dismiss();
                    doitImp(2, id, content);
                } else {
                    ToastUtil.showToast(nowActivity, "请输入驳回原因");
                }
            }
        });
    }

    /**
     * Public entry for a feedback decision. Approval (1) goes through a confirmation first,
     * rejection (2) opens the reason dialog directly, and other values do nothing.
     */
    public void doIt(int isPass, int id) {
        switch (isPass) {
            case 1://通过
                showAlterMsg(isPass, id);
                break;
            case 2://拒绝
                showRejectDialog(id);

                break;
            default:
                break;
        }
    }

    /**
     * Posts the decision with the current user's id from shared preferences, or "0" when none is
     * stored. Success and failure both close the screen and post the same BanzuEvent; failure also
     * shows the server message.
     */
    private void doitImp(int isPass, int id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", "" + id);
        params.put("isPass", "" + isPass);
        params.put("userId", "" + SharedPrefUtils.getString(SelfCheckDetailActivity.this, "id", "0"));
        loadDataPost(HttpUrl.DoIT, params, new MyStringCallback(SelfCheckDetailActivity.this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String masg, int status) {
                finish();
                EventBus.getDefault().post(new BanzuEvent(390));
            }

            @Override
            public void onFailure(String response, int total, String masg, int status) {
                ToastUtil.showToast(nowActivity, masg);
                finish();
                EventBus.getDefault().post(new BanzuEvent(390));
            }
        }));
    }

    /**
     * Same as the two-argument form, but noPassReason is sent only when isPass is 2, so a reason
     * passed with an approval is dropped.
     */
    private void doitImp(int isPass, int id, String content) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", "" + id);
        params.put("isPass", "" + isPass);
        if (isPass == 2) {
            params.put("noPassReason", content);
        }
        params.put("userId", "" + SharedPrefUtils.getString(SelfCheckDetailActivity.this, "id", "0"));
        loadDataPost(HttpUrl.DoIT, params, new MyStringCallback(SelfCheckDetailActivity.this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String masg, int status) {
                finish();
                EventBus.getDefault().post(new BanzuEvent(390));
            }

            @Override
            public void onFailure(String response, int total, String masg, int status) {
                ToastUtil.showToast(nowActivity, masg);
                finish();
                EventBus.getDefault().post(new BanzuEvent(390));
            }
        }));
    }


    /**
     * Built on first use and reused afterwards. A background drawable together with
     * setOutsideTouchable makes a tap outside dismiss the popup, and setFocusable lets it take
     * input. Both menu items dismiss the popup before acting; the table item opens the same check
     * table as the check-record button. The popup is anchored below the menu icon.
     */
    private void showMenuPopup() {
        if (mMenuPopup == null) {
            mMenuPopup = new PopupWindow();
            View rootView = LayoutInflater.from(this).inflate(R.layout.popup_of_menu, null);
            mMenuPopup.setWidth(CommonUtils.dip2px(this, 115));
            mMenuPopup.setHeight(CommonUtils.dip2px(this, 96));
            mMenuPopup.setContentView(rootView);
            mMenuPopup.setBackgroundDrawable(new BitmapDrawable());
            mMenuPopup.setOutsideTouchable(true);
            mMenuPopup.setFocusable(true);
            TextView tvPrint = rootView.findViewById(R.id.tv_print);
            tvPrint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mMenuPopup.dismiss();
                    printHtml();
                }
            });
            TextView tvTable = rootView.findViewById(R.id.tv_table);
            tvTable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mMenuPopup.dismiss();
                    Intent intent = new Intent(nowActivity, CheckTableActivity.class);
                    intent.putExtra("checkMethodId", mCheckMethod);
                    intent.putExtra("titleName", "检查表");
                    intent.putExtra("checkId", id);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            });
        }
        mMenuPopup.showAsDropDown(mIvMenu);
    }

    private final String filename = "word.pdf";

    private void printHtml() {
    }

    @Override
    public void setOnListener() {
    }

}
