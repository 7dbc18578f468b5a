/*
 * Loads and shows one special inspection record, identified by the "checkId" intent extra, and
 * lets the user open its check table, its handling screen and its signature images. onCreate reads
 * the extras, binds the layout, wires the clicks and sets up three lists. onPostCreate then shows
 * the progress dialog and calls getCheckDetail. That method posts the id to the server and parses
 * the reply into CheckDetailMo. It starts background downloads of signature bitmaps and passes the
 * record to onUpdateUI, which fills every view and sets mMethodId and canEdit; onClick later reads
 * both. A RESULT_OK return from the handling screen repeats the whole load.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.example.innovation.R;
import com.example.innovation.adapter.SpecialListAdapter;
import com.example.innovation.adapter.TwoPicAdapter;
import com.example.innovation.bean.CheckDetailMo;
import com.example.innovation.bean.SpecialListMo;
import com.example.innovation.bean.UserOrganizationListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.databinding.AcSpecialGsCheckDetailNewBinding;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.PicUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 专项检查记录详情页面
 */
public class SpecialGsCheckDetailNewAct extends BaseActivity {

    /**
     * Data-binding object for the layout; every view access goes through it, so it must be
     * assigned in onCreate before disCount handling or initRecyclerView touch any view.
     */
    private AcSpecialGsCheckDetailNewBinding mBinding;

    private long mTaskId;
    /**
     * Sent to the server as "id" and forwarded unchanged to the check table and handling screens.
     */
    private String mCheckId;
    /**
     * Decimal string of the record's check code, assigned only in onUpdateUI; it stays null until
     * the first successful load.
     */
    private String mMethodId;

    /**
     * Shown before every getCheckDetail call and cancelled in both its success and failure
     * callbacks.
     */
    private ProgressDialog progressDialog;

    private boolean mShowMenu;

    /**
     * Most recent parsed record, replaced on each successful load; the principal-signature
     * download thread reads it.
     */
    private CheckDetailMo mCheckDetailMo;

    // 检查结果照片
    private RecyclerView mResultPic;

    /**
     * Wraps the mResultPicList instance itself, so clearing and refilling that list and then
     * notifying refreshes the grid without a new adapter.
     */
    private TwoPicAdapter mResultPicAdapter;

    /**
     * One bean per result photo, holding only the image path taken from the comma-separated image
     * field.
     */
    private List<UserOrganizationListBean> mResultPicList;

    /**
     * Grid of the inspectors' signature images, filled from userOrganizationList.
     */
    private RecyclerView mCheckSign;

    private TwoPicAdapter mCheckSignAdapter;

    /**
     * One bean per signer, with name and signature path; a signer with no signature still gets an
     * entry.
     */
    private List<UserOrganizationListBean> mCheckSignList;

    /**
     * Relative path of the principal's signature; while it is the empty default, tapping the
     * signature view opens nothing.
     */
    private String mAccompanySign = "";

    /**
     * Problem items awaiting rectification, shared by reference with mSpecialListAdapter.
     */
    private List<SpecialListMo> mMoList;
    private SpecialListAdapter mSpecialListAdapter;

    /**
     * Intent extra that, when true, hides the count row and its divider.
     */
    private boolean disCount;
    /**
     * Principal signature bitmap, written from a background download thread.
     */
    private Bitmap mBitmap;

    /**
     * Signer id to downloaded signature bitmap; synchronized because several download threads
     * write to it at once, and recreated on every successful load.
     */
    private Map<Long, Bitmap> mBitmaps;

    private boolean mCanPrint;

    /**
     * Decided in onUpdateUI from the user's delete permission for the check type; the false
     * default keeps the handle button hidden until a load proves otherwise.
     */
    boolean canEdit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = ShowDialog(R.string.please_wait);
        mShowMenu = getIntent().getBooleanExtra("showMenu", false);
        mCheckId = getIntent().getStringExtra("checkId");
        // Falls back to 0 when the caller supplied no task id.
        mTaskId = getIntent().getLongExtra("taskId", 0);
        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_special_gs_check_detail_new);

        disCount = getIntent().getBooleanExtra("disCount", false);
        if (disCount) {
            mBinding.lyCount.setVisibility(View.GONE);
            mBinding.viewLine.setVisibility(View.GONE);
        }

        // All four clickable views route to onClick below, which tells them apart by view id.
        mBinding.ivBack.setOnClickListener(this);
        // Initial label for the header action; getCheckDetail may hide it again when the server
        // says the record is not operable.
        mBinding.tvSave.setText("检查记录");
        mBinding.tvSave.setVisibility(View.VISIBLE);
        mBinding.tvSave.setOnClickListener(this);
        mBinding.tvHandle.setOnClickListener(this);
        mBinding.ivAccompanySign.setOnClickListener(this);

        initRecyclerView();
    }

    /**
     * Builds two 2-column image grids with nested scrolling off, so they scroll with the page, and
     * a vertical problem list, each adapter bound to its list field.
     */
    private void initRecyclerView() {
        mResultPicList = new ArrayList<>();
        mCheckSignList = new ArrayList<>();

        mResultPic = mBinding.resultPic;
        mResultPic.setNestedScrollingEnabled(false);
        mResultPic.setLayoutManager(new GridLayoutManager(this, 2));
        mResultPicAdapter = new TwoPicAdapter(this, mResultPicList);
        // Joins every photo path with commas, e.g. ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg", and
        // passes the tapped position, so the viewer can page through all photos from the tapped
        // one; nothing opens when the tapped item has an empty path.
        mResultPicAdapter.setListener(new TwoPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, UserOrganizationListBean bean) {
                Intent intent = new Intent(nowActivity, ShowPicDetailActivity.class);
                intent.putExtra("position", position);
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < mResultPicList.size(); i++) {
                    sb.append(mResultPicList.get(i).getSignatureImg());
                    if (i != mResultPicList.size() - 1) {
                        sb.append(",");
                    }
                }
                intent.putExtra("pics", sb.toString());
                if (!Util.isEmpty(mResultPicList.get(position).getSignatureImg()))
                    startActivity(intent);
            }
        });
        mResultPic.setAdapter(mResultPicAdapter);

        mCheckSign = mBinding.checkSign;
        mCheckSign.setNestedScrollingEnabled(false);
        mCheckSign.setLayoutManager(new GridLayoutManager(this, 2));
        mCheckSignAdapter = new TwoPicAdapter(this, mCheckSignList);
        // Same as the photo grid; signers without a signature still add an empty slot, which keeps
        // indices aligned with position, e.g. paths ["", "b.jpg"] join to ",b.jpg", so tapping
        // position 0 does nothing and tapping position 1 opens the viewer at index 1.
        mCheckSignAdapter.setListener(new TwoPicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, UserOrganizationListBean bean) {
                Intent intent = new Intent(nowActivity, ShowPicDetailActivity.class);
                intent.putExtra("position", position);
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < mCheckSignList.size(); i++) {
                    sb.append(mCheckSignList.get(i).getSignatureImg());
                    if (i != mCheckSignList.size() - 1) {
                        sb.append(",");
                    }
                }
                intent.putExtra("pics", sb.toString());
                if (!Util.isEmpty(mCheckSignList.get(position).getSignatureImg()))
                    startActivity(intent);
            }
        });
        mCheckSign.setAdapter(mCheckSignAdapter);

        mMoList = new ArrayList<>();
        mSpecialListAdapter = new SpecialListAdapter(this, mMoList, true);
        mBinding.questionRv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.questionRv.setAdapter(mSpecialListAdapter);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        progressDialog.show();
        getCheckDetail();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens the check table with a title chosen by mMethodId, e.g. "1002" gives the
            // online-ordering title, and null or an unknown code gives the generic title; the raw
            // id and type 4 are passed on as well.
            case R.id.tv_save:
                Intent intent1 = new Intent(nowActivity, CheckTableActivity.class);
                String title;
                // 详情未加载完成时 mMethodId 仍为空
                switch (mMethodId == null ? "" : mMethodId) {
                    case "1000":
                        title = "火锅专项检查内容";
                        break;
                    case "1001":
                        title = "学校专项检查内容";
                        break;
                    case "1002":
                        title = "网络订餐专项检查内容";
                        break;
                    case "1003":
                        title = "年夜饭专项检查内容";
                        break;
                    case "1004":
                        title = "餐饮单位专项检查内容";
                        break;
                    default:
                        title = "专项检查内容";
                }
                intent1.putExtra("titleName", title);
                intent1.putExtra("checkId", mCheckId);
                intent1.putExtra("checkMethodId", mMethodId);
                intent1.putExtra("type", 4);
                startActivity(intent1);
                break;
            // Opens the handling screen for result with request code 0x43; onActivityResult
            // reloads the record when it returns RESULT_OK.
            case R.id.tv_handle:
                Intent handleIntent = new Intent(nowActivity, HandlePatrolActivity.class);
                handleIntent.putExtra("checkId", mCheckId);
                startActivityForResult(handleIntent, 0x43);
                break;
            // Opens the viewer only after onUpdateUI has stored a principal signature path,
            // passing that single path at position 0.
            case R.id.iv_accompanySign:
                if (!TextUtils.isEmpty(mAccompanySign)) {
                    Intent intent = new Intent(nowActivity, ShowPicDetailActivity.class);
                    intent.putExtra("pics", mAccompanySign);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0x43) {
                progressDialog.show();
                getCheckDetail();
            }
        }
    }

    /**
     * Empty BaseActivity hooks; this activity does its setup in onCreate and initRecyclerView
     * instead.
     */
    @Override
    public void initView() {

    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_special_gs_check_detail_new;
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * Posts the record id, parses the result JSON into CheckDetailMo and refreshes the page; if
     * parsing yields null, only the dialog is cancelled and the old content stays.
     */
    private void getCheckDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mCheckId);
        String url = "https://www.inspection-api.example/zsagov/app/checkSpecial/getResult";
        loadDataPost(url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int code) {
                progressDialog.cancel();
                Gson gson = new Gson();
                mCheckDetailMo = gson.fromJson(result, CheckDetailMo.class);
                if (mCheckDetailMo != null) {

                    // A fresh map on each load, so bitmaps from an earlier load never mix with the
                    // current record's signers.
                    mBitmaps = Collections.synchronizedMap(new LinkedHashMap<>());

                    // Keeps at most the first two signers that have a signature path, in server
                    // order; e.g. signers A(""), B("b"), C("c"), D("d") select B and C.
                    List<CheckDetailMo.CheckSignMo> list = new ArrayList<>();
                    if (mCheckDetailMo.userOrganizationList != null) {
                        for (CheckDetailMo.CheckSignMo signMo : mCheckDetailMo.userOrganizationList) {
                            if (!TextUtils.isEmpty(signMo.getSignatureImg()) && list.size() < 2) {
                                list.add(signMo);
                            }
                        }
                    }

                    // One thread per selected signer downloads the image from the image host plus
                    // its path and stores it under the signer id; completion order is not fixed,
                    // and the UI update below does not wait for it.
                    for (CheckDetailMo.CheckSignMo signMo : list) {
                        Thread th = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                URL myFileUrl = null;
                                try {
                                    myFileUrl = new URL("https://img.inspection-files.example/" + signMo.getSignatureImg());
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    Bitmap mBitmap = PicUtils.downloadBitmap(myFileUrl);
                                    mBitmaps.put(signMo.getId(), mBitmap);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        th.start();
                    }

                    // The principal's signature is downloaded on its own thread into mBitmap, only
                    // when a path exists.
                    if (!TextUtils.isEmpty(mCheckDetailMo.getPrincipalSignatureImg())) {
                        Thread th = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                URL myFileUrl = null;
                                try {
                                    myFileUrl = new URL("https://img.inspection-files.example/" + mCheckDetailMo.getPrincipalSignatureImg());
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    mBitmap = PicUtils.downloadBitmap(myFileUrl);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        th.start();

                    }

                    // 是否可操作检查记录 1是，0否
                    if ("1".equals(mCheckDetailMo.getIsShowCheckRecord())) {
                        // Kept visible with its label when the flag is "1"; any other value, null
                        // included, hides the action.
                        mBinding.tvSave.setText("检查记录");
                    } else {
                        mBinding.tvSave.setVisibility(View.GONE);
                    }

                    // Shows this-time and yearly cumulative values only when the server sent a
                    // score object; otherwise the whole result block is hidden.
                    if (mCheckDetailMo.getScoerVo() != null) {
                        mBinding.llResult.setVisibility(View.VISIBLE);
                        mBinding.tvThisTime.setText(mCheckDetailMo.getScoerVo().getCount());
                        mBinding.tvCumulative.setText(mCheckDetailMo.getScoerVo().getYearCount());
                    } else {
                        mBinding.llResult.setVisibility(View.GONE);
                    }

                    // Runs right after the downloads start, so it fills text and lists without
                    // waiting for any bitmap.
                    onUpdateUI(mCheckDetailMo);
                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * 数据展示
     *
     * @param checkDetailMo
     */
    private void onUpdateUI(CheckDetailMo checkDetailMo) {

        // Check count is converted with String.valueOf before being set as text.
        mBinding.tvCheckCount.setText(String.valueOf(checkDetailMo.getCheckCount()));

        mBinding.tvExplain.setText(TextUtils.isEmpty(checkDetailMo.getExplain()) ? "" : checkDetailMo.getExplain());

        String checkMethod;

        // The numeric check code picks both the display name and the permission code for canEdit;
        // a code outside 1000 to 1004 gives an empty name and leaves canEdit at its previous
        // value.
        switch (checkDetailMo.check) {
            case 1000:
                canEdit = CommonUtils.checkAuthority(this, "code", "appHotPotCheck:delete");
                checkMethod = "火锅专项检查";
                break;
            case 1001:
                canEdit = CommonUtils.checkAuthority(this, "code", "appSchoolCheck:delete");
                checkMethod = "学校专项检查";

                break;
            case 1002:
                canEdit = CommonUtils.checkAuthority(this, "code", "appMealOrderdingCheck:delete");
                checkMethod = "网络订餐检查";
                break;
            case 1003:
                canEdit = CommonUtils.checkAuthority(this, "code", "appgovYeardinner:delete");
                checkMethod = "年夜饭专项检查";
                break;
            case 1004:
                canEdit = CommonUtils.checkAuthority(this, "code", "appgovYeardinner:delete");
                checkMethod = "餐饮单位专项检查";
                break;
            default:
                checkMethod = "";
                break;
        }

        // Stores the code as text, e.g. 1001 becomes "1001"; onClick and the publicity row below
        // compare against this string.
        mMethodId = checkDetailMo.check + "";

        mBinding.tvCheckMethod.setText(checkMethod);
        mBinding.tvTitle.setText(checkMethod + "详情");

        // The handle button appears only when the user has the permission and the server flag
        // equals 1.
        if (canEdit) {
            if (checkDetailMo.getIsShowResolveFlag() == 1) {
                mBinding.tvHandle.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvHandle.setVisibility(View.GONE);
            }
        } else {
            mBinding.tvHandle.setVisibility(View.GONE);
        }

        mBinding.tvCompanyName.setText(checkDetailMo.getYydName());
        mBinding.tvAddress.setText(checkDetailMo.getDizhi());
        mBinding.tvLicenseNo.setText(checkDetailMo.getPermitnumber());
        mBinding.tvContact.setText(checkDetailMo.getFzr());
        mBinding.tvPhone.setText(checkDetailMo.getFzrtel());
        mBinding.tvCheckTime.setText(checkDetailMo.getCreateTime());
        mBinding.tvRecorder.setText(checkDetailMo.getRelname());
        mBinding.tvChecker.setText(checkDetailMo.getUserName());

        // Unit is items ("项") by default and points ("分") for templates 506 and 1889, which also
        // switch the labels to score wording; e.g. template "1889" shows "检查项总分：" and every count
        // suffixed with "分".
        String unit = "项";
        if ("506".equals(checkDetailMo.getTemplateType()) || "1889".equals(checkDetailMo.getTemplateType())) {
            unit = "分";
            mBinding.checkNum.setText("检查项总分：");
            mBinding.pointNum.setText("重点项分数：");
            mBinding.normalNum.setText("一般项分数：");
            mBinding.lackNum.setText("合理缺项分数：");
            mBinding.scoreView.setVisibility(View.VISIBLE);
            mBinding.scoreLayout.setVisibility(View.VISIBLE);
            // A non-empty total from the server takes precedence over countNum for the total
            // score.
            if (!TextUtils.isEmpty(checkDetailMo.total)) {
                mBinding.tvCheckNum.setText(checkDetailMo.total + "分");
            } else {
                mBinding.tvCheckNum.setText(checkDetailMo.getCountNum() + "分");
            }

            if (!TextUtils.isEmpty(checkDetailMo.score)) {
                mBinding.tvScore.setText(checkDetailMo.score + "分");
            } else {
                // Score is derived when the server sends none: total minus general-item deductions
                // minus key-item deductions. For example, "100" - "5" - "10" gives 85.0, shown as
                // "85.0分". If any value does not parse as a number, the score is left empty.
                try {
                    float score = Float.valueOf(checkDetailMo.countNum) - Float.valueOf(checkDetailMo.getBugCommonlyNum()) - Float.valueOf(checkDetailMo.getBugImportantNum());
                    mBinding.tvScore.setText(score + "分");
                } catch (NumberFormatException | NullPointerException e) {
                    mBinding.tvScore.setText("");
                }
            }

            // For score templates the deduction row is always shown; an empty bjfScore displays
            // "0分".
            if (!TextUtils.isEmpty(checkDetailMo.bjfScore)) {
                mBinding.fjxLayout.setVisibility(View.VISIBLE);
                mBinding.fjxView.setVisibility(View.VISIBLE);
                mBinding.tvFjx.setText(checkDetailMo.bjfScore + "分");
            } else {
                mBinding.fjxLayout.setVisibility(View.VISIBLE);
                mBinding.fjxView.setVisibility(View.VISIBLE);
                mBinding.tvFjx.setText("0" + "分");
            }

        } else if ("507".equals(checkDetailMo.getTemplateType())) {
            mBinding.checkNum.setText("检查项数：");
            mBinding.pointNum.setText("重点项数：");
            mBinding.normalNum.setText("一般项数：");
            mBinding.lackNum.setText("合理缺项：");
            mBinding.scoreView.setVisibility(View.GONE);
            mBinding.scoreLayout.setVisibility(View.GONE);
            mBinding.tvCheckNum.setText(checkDetailMo.getCountNum() + "项");
        } else {
            mBinding.checkNum.setText("检查项数：");
            mBinding.pointNum.setText("重点项数：");
            mBinding.normalNum.setText("一般项数：");
            mBinding.lackNum.setText("合理缺项：");
            mBinding.scoreView.setVisibility(View.GONE);
            mBinding.scoreLayout.setVisibility(View.GONE);
            mBinding.tvCheckNum.setText(checkDetailMo.getCountNum() + "项");
        }

        // Key-item problem text uses the prefix "发现问题：" for 506 and 507 and "得分项序号：" for 1889,
        // with "0" plus unit when the list is empty; other templates leave these two views
        // untouched.
        mBinding.tvPointNum.setText(checkDetailMo.getImportantNum() + unit);
        if ("506".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getImportant())) {
                mBinding.tvPointQuestion.setText("发现问题：" + checkDetailMo.getImportant());
                mBinding.pointQuestionNum.setText(checkDetailMo.getBugImportantNum() + unit);
            } else {
                mBinding.tvPointQuestion.setText("发现问题：");
                mBinding.pointQuestionNum.setText("0" + unit);
            }
        } else if ("507".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getImportant())) {
                mBinding.tvPointQuestion.setText("发现问题：" + checkDetailMo.getImportant());
                mBinding.pointQuestionNum.setText(checkDetailMo.getBugImportantNum() + unit);
            } else {
                mBinding.tvPointQuestion.setText("发现问题：");
                mBinding.pointQuestionNum.setText("0" + unit);
            }
        } else if ("1889".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getImportant())) {
                mBinding.tvPointQuestion.setText("得分项序号：" + checkDetailMo.getImportant());
                mBinding.pointQuestionNum.setText(checkDetailMo.getBugImportantNum() + unit);
            } else {
                mBinding.tvPointQuestion.setText("得分项序号：");
                mBinding.pointQuestionNum.setText("0" + unit);
            }
        }

        // Same per-template rules as the key items, applied to the general items.
        mBinding.tvNormalNum.setText(checkDetailMo.getCommonlyNum() + unit);
        if ("506".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getCommonly())) {
                mBinding.tvNormalQuestion.setText("发现问题："+checkDetailMo.getCommonly());
                mBinding.normalQuestionNum.setText(checkDetailMo.getBugCommonlyNum() + unit);
            } else {
                mBinding.tvNormalQuestion.setText("发现问题：");
                mBinding.normalQuestionNum.setText("0" + unit);
            }
        } else if ("507".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getCommonly())) {
                mBinding.tvNormalQuestion.setText("发现问题："+checkDetailMo.getCommonly());
                mBinding.normalQuestionNum.setText(checkDetailMo.getBugCommonlyNum() + unit);
            } else {
                mBinding.tvNormalQuestion.setText("发现问题：");
                mBinding.normalQuestionNum.setText("0" + unit);
            }
        } else if ("1889".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getCommonly())) {
                mBinding.tvNormalQuestion.setText("得分项序号：" + checkDetailMo.getCommonly());
                mBinding.normalQuestionNum.setText(checkDetailMo.getBugCommonlyNum() + unit);
            } else {
                mBinding.tvNormalQuestion.setText("得分项序号：");
                mBinding.normalQuestionNum.setText("0" + unit);
            }
        }

        // Reasonable-missing rows are hidden for score templates and shown for 507; other
        // templates leave their visibility as the layout or previous load set it.
        if ("506".equals(checkDetailMo.getTemplateType()) || "1889".equals(checkDetailMo.getTemplateType())) {
            mBinding.lackView.setVisibility(View.GONE);
            mBinding.lack0Layout.setVisibility(View.GONE);
            mBinding.lack1Layout.setVisibility(View.GONE);
        } else if ("507".equals(checkDetailMo.getTemplateType())) {
            mBinding.tvLackNum.setText(checkDetailMo.getReasonableNum() + unit);
            mBinding.tvLackQuestion.setVisibility(View.VISIBLE);
            mBinding.lackQuestionNum.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(checkDetailMo.getReasonable())) {
                mBinding.tvLackQuestion.setText("发现问题：" + checkDetailMo.getReasonable());
            } else {
                mBinding.tvLackQuestion.setText("发现问题：");
                mBinding.lackQuestionNum.setText("0" + unit);
            }

            mBinding.lackView.setVisibility(View.VISIBLE);
            mBinding.lack0Layout.setVisibility(View.VISIBLE);
            mBinding.lack1Layout.setVisibility(View.VISIBLE);

        }

        mBinding.tvHandleResult.setText(checkDetailMo.getConclusion());

        // Photos arrive as one comma-separated string, e.g. "a.jpg,b.jpg" becomes two grid cells;
        // when the field is empty the list is neither cleared nor shown.
        if (!TextUtils.isEmpty(checkDetailMo.image)) {
            mResultPicList.clear();
            String[] picUrls = checkDetailMo.image.split(",");
            if (picUrls != null && picUrls.length > 0) {
                mBinding.tvCheckPic.setVisibility(View.VISIBLE);
                mResultPic.setVisibility(View.VISIBLE);
                for (String picUrl : picUrls) {
                    UserOrganizationListBean bean = new UserOrganizationListBean();
                    bean.setSignatureImg(picUrl);
                    mResultPicList.add(bean);
                }
                mResultPicAdapter.notifyDataSetChanged();
            }
        }

        // All signers are listed here, not just the two whose bitmaps were downloaded; the list is
        // cleared first so a reload does not duplicate entries.
        List<CheckDetailMo.CheckSignMo> checkSignMoList = checkDetailMo.userOrganizationList;
        mCheckSignList.clear();
        if (checkSignMoList != null && checkSignMoList.size() > 0) {
            for (CheckDetailMo.CheckSignMo checkSignMo : checkSignMoList) {
                UserOrganizationListBean bean = new UserOrganizationListBean();
                bean.setName(checkSignMo.getName());
                bean.setSignatureImg(checkSignMo.getSignatureImg());
                mCheckSignList.add(bean);
            }
            mCheckSignAdapter.notifyDataSetChanged();
        }

        // The accompany section appears when either a principal name or a signature exists; the
        // image is loaded with the default picture as placeholder and error image, and only when a
        // signature path exists.
        if (!TextUtils.isEmpty(checkDetailMo.getFzr()) || !TextUtils.isEmpty(checkDetailMo.getPrincipalSignatureImg())) {

            if (!TextUtils.isEmpty(checkDetailMo.getPrincipalSignatureImg())) {
                mAccompanySign = checkDetailMo.getPrincipalSignatureImg();
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.def_pic)
                        .error(R.mipmap.def_pic)
                        .priority(Priority.HIGH);
                Glide.with(this).load("https://img.inspection-files.example/" + checkDetailMo.getPrincipalSignatureImg()).apply(options).into(mBinding.ivAccompanySign);
            }

            mBinding.accompanySignTitle.setVisibility(View.VISIBLE);
            mBinding.accompanySignLayout.setVisibility(View.VISIBLE);
            mBinding.tvAccompanyName.setText(checkDetailMo.getFzr());
        }

        // Shows the handling result, or an empty string when the server sent none.
        mBinding.tvResult.setText(!TextUtils.isEmpty(checkDetailMo.resultHandl) ? checkDetailMo.resultHandl : "");

        // 待整改问题
        List<SpecialListMo> list = checkDetailMo.problemResultContentSpecialVoList;
        // The problem list is replaced only when the server list is non-empty; otherwise the
        // earlier items remain.
        if (list != null && list.size() > 0) {
            mMoList.clear();
            mMoList.addAll(list);
            mSpecialListAdapter.notifyDataSetChanged();
        }


        // Publicity row is hidden first and re-shown only for method "1001" with open status, so a
        // reload of another record cannot leave it visible.
        mBinding.pdLayout.setVisibility(View.GONE);
        mBinding.pdView.setVisibility(View.GONE);

        // isClosedFlag 0 shows the result sections; any other value hides them and the record
        // action and forces the check count to "0" plus unit, overriding the value set above.
        if (checkDetailMo.isClosedFlag == 0) {
            mBinding.tvStatus.setText("正常营业");
            mBinding.checkResultLayout.setVisibility(View.VISIBLE);
            mBinding.checkResultView.setVisibility(View.VISIBLE);
            mBinding.resultLayout.setVisibility(View.VISIBLE);
            mBinding.resultView.setVisibility(View.VISIBLE);

            if ("1001".equals(mMethodId)) {
                mBinding.tvPd.setText(!TextUtils.isEmpty(checkDetailMo.publicity) ? checkDetailMo.publicity : "");
                mBinding.pdLayout.setVisibility(View.VISIBLE);
                mBinding.pdView.setVisibility(View.VISIBLE);
            }

        } else {
            mBinding.tvStatus.setText("关转并停");
            mBinding.checkResultLayout.setVisibility(View.GONE);
            mBinding.checkResultView.setVisibility(View.GONE);
            mBinding.resultLayout.setVisibility(View.GONE);
            mBinding.resultView.setVisibility(View.GONE);
            mBinding.tvSave.setVisibility(View.GONE);
            mBinding.tvCheckNum.setText("0" + unit);
        }

    }

}
