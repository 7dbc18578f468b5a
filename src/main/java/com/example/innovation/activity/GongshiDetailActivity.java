/*
 * Shows the published detail of one inspection result, fetched from the server by the result id,
 * batch and yydId passed in the launch intent. setContentViewId copies those extras into fields,
 * initView prepares the title bar and list, and initData sends two POST requests that both carry
 * the same ids plus permission values read from SharedPrefUtils. The getResult response is parsed
 * into a CheckDetailMo and a signer list, and onUpdateUI renders them; labels, units and visible
 * rows depend on the template type, the check code and the closed flag. The title-bar button opens
 * the check table for this result, and doIt runs a confirm dialog that posts a pass or reject
 * decision, then closes the screen and posts a BanzuEvent.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.example.innovation.adapter.GongshiUpdateOrginInfoAdapter;
import com.example.innovation.bean.CheckDetailMo;
import com.example.innovation.bean.CheckManageBean;
import com.example.innovation.bean.OrginUpdateInfo;
import com.example.innovation.bean.UserOrganizationListBean;
import com.example.innovation.bumencaozuo.BanzuEvent;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.custom.MyGridView;
import com.example.innovation.utils.PicUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.AlertDialog;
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

public class GongshiDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.ib_yz)
    ImageButton ibYz;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.ly_more)
    LinearLayout lyMore;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;
    @BindView(R.id.pb_small)
    ProgressBar pbSmall;
    @BindView(R.id.tv_qm1)
    TextView tvQm1;
    @BindView(R.id.tv_qm2)
    TextView tvQm2;
    @BindView(R.id.tv_dd)
    TextView tvDd;
    @BindView(R.id.rv_update)
    RecyclerView rvUpdate;
    @BindView(R.id.tv_score)
    TextView jcdefen;
    @BindView(R.id.ll_score)
    LinearLayout ll_jcfs;
    @BindView(R.id.ll_fzr)
    LinearLayout llFzr;
    @BindView(R.id.iv_pic_fzr)
    ImageView ivPicFzr;
    @BindView(R.id.gv2_ipc)
    MyGridView gv2_ipc;
    @BindView(R.id.gv)
    MyGridView gv;
    @BindView(R.id.tv_fzr_qname)
    TextView tv_fzr_qname;
    @BindView(R.id.tv_jcname)
    TextView tv_jcname;
    @BindView(R.id.tv_checker)
    TextView mTvChecker;
    @BindView(R.id.tv_recorder)
    TextView mTvRecorder;
    @BindView(R.id.tv_checkTime)
    TextView mTvCheckTime;
    @BindView(R.id.ly_count)
    LinearLayout lyCount;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_companyName)
    TextView mTvCompanyName;
    @BindView(R.id.tv_licenseNo)
    TextView mTvLicenseNo;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_check_method)
    TextView mTvCheckMethod;
    @BindView(R.id.tv_check_num)
    TextView mTvCheckNum;
    @BindView(R.id.tv_point)
    TextView mTvPoint;
    @BindView(R.id.tv_point_num)
    TextView mTvPointNum;
    @BindView(R.id.tv_normal)
    TextView mTvNormal;
    @BindView(R.id.tv_normal_num)
    TextView mTvNormalNum;
    @BindView(R.id.tv_lack)
    TextView mTvLack;
    @BindView(R.id.lack_view)
    View mLackView;
    @BindView(R.id.lack0_layout)
    LinearLayout mLack0Layout;
    @BindView(R.id.tv_lack_num)
    TextView mTvLackNum;
    @BindView(R.id.lack1_layout)
    LinearLayout mLack1Layout;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_result_intro)
    TextView mTvResultIntro;
    @BindView(R.id.tv_handle_result)
    TextView mTvHandleResult;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.open_layout)
    LinearLayout mOpenLayout;

    @BindView(R.id.fjx_view)
    View mFjxView;
    @BindView(R.id.tv_fjx)
    TextView mTvFjx;
    @BindView(R.id.fjx_layout)
    LinearLayout mFjxLayout;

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


    @BindView(R.id.tv_result_do)
    TextView tvResultDo;

    @BindView(R.id.tv_check_batch)
    TextView mTvCheckBatch;


    /**
     * Result id from the intent; it is sent as "id" to the detail requests, as "resultId" for
     * feedback rows and as "checkId" to the check table.
     */
    private String id;
    private String batch;
    private String yydId;

    /**
     * Rows that back updateOrginInfoAdapter; getOrginInfo appends to it and never clears it, so
     * each repeat call adds the same rows again.
     */
    private final List<OrginUpdateInfo> Infos = new ArrayList<>();

    private GongshiUpdateOrginInfoAdapter updateOrginInfoAdapter;
    private ProgressDialog progressDialog;
    /**
     * Replaced on each successful getResult response by the list parsed from its
     * "userOrganizationList" array, then given to the signer grid.
     */
    private List<UserOrganizationListBean> userOrganizationListBeans = new ArrayList<>();

    /**
     * When true, initView hides the count block and its divider; it comes from the "disCount"
     * extra and defaults to false.
     */
    private boolean disCount;
    /**
     * Unit suffix ("项" for items, "分" for points) chosen in onUpdateUI's template branch and
     * appended to every count shown after that branch, so those later lines depend on it being set
     * first.
     */
    private String type = "";
    /**
     * Optional item passed as the "items" extra; when present, its keyName replaces the label
     * derived from the check code.
     */
    private CheckManageBean.DataBean.ItemsBean itemsBean;


    @Override
    public int setContentViewId() {
        id = getIntent().getStringExtra("id");
        yydId = getIntent().getStringExtra("yydId");
        batch = getIntent().getStringExtra("batch");
        disCount = getIntent().getBooleanExtra("disCount", false);
        // The extra is cast only when present, so itemsBean stays null for launches without it.
        if (getIntent().getSerializableExtra("items") != null){
            itemsBean = (CheckManageBean.DataBean.ItemsBean) getIntent().getSerializableExtra("items");
        }
        return R.layout.ac_gongshi_detail;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
        progressDialog = ShowDialog(R.string.please_wait);
        mTvTitle.setText("公示详情");
        mTvSave.setVisibility(View.GONE);
        rvUpdate.setLayoutManager(new LinearLayoutManager(this));
        // Hides the count block and its divider line together so no stray separator remains.
        if (disCount) {
            lyCount.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    @Override
    void initData() {
        //获取企业公示信息
        getCheckDetail();
        getInfo();
    }

    @Override
    void setOnListener() {

    }

    /**
     * Loads the feedback rows for this result: it posts the result id, reads the "rows" string
     * from the JSON reply, converts it with Gson through a TypeToken to a list of OrginUpdateInfo,
     * appends the list to Infos and refreshes the adapter.
     */
    private void getOrginInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("resultId", id);
        Log.i("gsc", "-----getOrginInfo----" + map);
        loadDataPost("https://server.example/gov/app/feedback/getListByResultId", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                try {
                    Log.i("gsc", "-getOrginInfo---" + response);
                    JSONObject object = new JSONObject(response);
                    String rows = object.getString("rows");
                    TypeToken<List<OrginUpdateInfo>> listType =
                            new TypeToken<List<OrginUpdateInfo>>() {
                            };
                    Gson gson = new Gson();
                    List<OrginUpdateInfo> list = gson.fromJson(rows, listType.getType());
                    Infos.addAll(list);
                    updateOrginInfoAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {

            }
        }));
    }
    /**
     * Posts the same id, batch, yydId and permission parameters as getCheckDetail, but to the
     * people-list endpoint; on success the reply is only logged and the dialog closed, while on
     * failure a network-error toast is shown.
     */
    private void getInfo() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("batch", batch);
        map.put("yydId", yydId);
        map.put("permissionCode", "appInspectionPublicity:select");
        // Falls back to "-1" when no user id is stored, and to an empty string for the
        // organization id on the next line.
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        Log.i("gsc", "----企业整改信息--" + map);
        loadDataPost("https://server.example/gov/app/check/getPeopleList", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int total, String msg, int error) {
                        progressDialog.cancel();
                        Log.i("gsc", "-getInfo---" + response);
                    }

                    @Override
                    public void onFailure(String response, int total, String msg, int error) {
                        progressDialog.cancel();
                        Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @OnClick({R.id.iv_back,R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                Intent intent = new Intent(this, CheckTableActivity.class);
                // mCheckMethod is "" until a detail reply arrives, but the button stays hidden
                // until onUpdateUI runs, and onUpdateUI runs only after mCheckMethod has been set.
                intent.putExtra("checkMethodId", mCheckMethod);
                intent.putExtra("titleName", "检查表");
                intent.putExtra("checkId", id);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**
     * Check code of the current result kept as text, e.g. check 0 becomes "0"; the signer adapter
     * and the check-table intent both read it.
     */
    private String mCheckMethod = "";

    /**
     * Loads the inspection result: the reply is parsed twice, once by Gson into CheckDetailMo for
     * the scalar fields and once as a JSONObject to pull out the "userOrganizationList" array,
     * which Gson turns into the signer list.
     */
    private void getCheckDetail() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("batch", batch);
        map.put("yydId", yydId);
        map.put("permissionCode", "appInspectionPublicity:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://server.example/gov/app/check/getResult", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                Log.i("gsc", "-getCheckDetail---" + response);
                progressDialog.cancel();
                CheckDetailMo checkDetailMo = new Gson().fromJson(response, CheckDetailMo.class);
                try {
                    JSONObject object = new JSONObject(response);
                    // getString throws JSONException when the key is missing, so a reply without
                    // the signer list is only printed and the screen is left unfilled.
                    String userOrganizationList = object.getString("userOrganizationList");
                    TypeToken<List<UserOrganizationListBean>> typeToken = new TypeToken<List<UserOrganizationListBean>>() {
                    };
                    userOrganizationListBeans = new Gson().fromJson(userOrganizationList, typeToken.getType());
                    // Set before onUpdateUI because that method passes it to the signer adapter,
                    // and the check-record button sends it on.
                    mCheckMethod = String.valueOf(checkDetailMo.getCheck());
                    onUpdateUI(checkDetailMo, userOrganizationListBeans);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
            }
        }));

    }

    /**
     * Fills every section of the screen from one result; the steps run in order because the
     * template branch sets type before the counts use it, and the closed-flag block at the end
     * overwrites earlier counts and visibility.
     */
    private void onUpdateUI(final CheckDetailMo checkDetailMo, List<UserOrganizationListBean> userOrganizationListBeans) {
        // The check-record button is shown only for the exact string "1"; the closed-flag block
        // can hide it again.
        if ("1".equals(checkDetailMo.getIsShowCheckRecord())) {
            mTvSave.setText("检查记录");
            mTvSave.setVisibility(View.VISIBLE);
        }
        mTvResultIntro.setText(checkDetailMo.getExplain());
        // A programme period of "0" days shows nothing, while for example "15" is shown as "15天".
        if ("0".equals(checkDetailMo.programmeDay)) {
            mTvHandleResult.setText("");
        } else {
            mTvHandleResult.setText(checkDetailMo.programmeDay + "天");
        }
        String resultDp = "";
        // The result code is compared only when present; codes 1, 2 and 3 map to the three result
        // labels, and any other code leaves the text empty.
        if (checkDetailMo.getResultResolve() != null) {
            if (checkDetailMo.getResultResolve() == 1) {
                resultDp = "合格";
            }
            if (checkDetailMo.getResultResolve() == 2) {
                resultDp = "限期整改";
            }
            if (checkDetailMo.getResultResolve() == 3) {
                resultDp = "停业整顿";
            }
        }
        tvResultDo.setText(resultDp);


        // 模板类型：506、507、1889
        if (TextUtils.isEmpty(checkDetailMo.getTemplateType())) {
            tv_jcname.setText("检查项数");
            mPoint.setText("重点项数：");
            mNormal.setText("一般项数：");
            mLack.setText("合理缺项数：");
        } else {
            if (Integer.valueOf(checkDetailMo.getTemplateType()) == 507) {
                tv_jcname.setText("检查项数");
                mPoint.setText("重点项数：");
                mNormal.setText("一般项数：");
                mLack.setText("合理缺项数：");
            } else if (Integer.valueOf(checkDetailMo.getTemplateType()) == 506 || Integer.valueOf(checkDetailMo.getTemplateType()) == 1889) {
                tv_jcname.setText("检查项总分");
                mPoint.setText("重点项分数：");
                mNormal.setText("一般项分数：");
                mLack.setText("合理缺项分数：");
            }
        }

        // The signer grid gets an adapter only when the parsed list is not null.
        if (userOrganizationListBeans != null) {
            gv.setAdapter(new CheckDailSiginAdapter(this, userOrganizationListBeans, mCheckMethod));
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.bg_color)
                .error(R.color.bg_color)
                .priority(Priority.HIGH);
        tv_fzr_qname.setText(checkDetailMo.getFzr());
        // With no principal signature the image is hidden; otherwise a tap opens it in the picture
        // viewer through PicUtils.
        if (Util.isEmpty(checkDetailMo.getPrincipalSignatureImg())) {
            ivPicFzr.setVisibility(View.GONE);
        } else {
            ivPicFzr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PicUtils.goToPicDail(GongshiDetailActivity.this, checkDetailMo.getPrincipalSignatureImg(), 0);
                }
            });
            String inputString = checkDetailMo.getPrincipalSignatureImg();
            if (!Util.isEmpty(inputString)) {
                // 在扩展名前插入 zoom
                StringBuffer stringBuffer = new StringBuffer(inputString);
                // Inserts "zoom" just before the last dot, e.g. "sig/abc.png" has its dot at index
                // 7 and becomes "sig/abczoom.png", which is stored in zoomPhoto.
                int location = inputString.lastIndexOf(".");
                stringBuffer = stringBuffer.insert(location, "zoom");
                zoomPhoto = stringBuffer.toString();

                // Loads the signature into a SimpleTarget that sets the drawable on the view when
                // ready; if that load fails, the same path is loaded again straight into the view.
                Glide.with(nowActivity).load("https://img.example/" + inputString).apply(options).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        ivPicFzr.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Glide.with(nowActivity).load("https://img.example/" + checkDetailMo.getPrincipalSignatureImg()).apply(options).into(ivPicFzr);

                    }
                });

            }
        }
        String photo = checkDetailMo.image;
        RequestOptions optionsqm = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.bg_color)
                .error(R.color.bg_color)
                .priority(Priority.HIGH);
        // The image field holds comma-separated paths, e.g. "a.jpg,b.jpg" yields two grid entries;
        // an empty string yields one empty entry.
        String[] split = photo.split(",");
        GVAdpaterOrgin gvAdpaterOrgin = new GVAdpaterOrgin(this, Arrays.asList(split));
        gv2_ipc.setAdapter(gvAdpaterOrgin);

        mTvCompanyName.setText(checkDetailMo.yydName);
        mTvAddress.setText(checkDetailMo.dizhi);
        mTvLicenseNo.setText(checkDetailMo.permitnumber);
        mTvContact.setText(checkDetailMo.fzr);
        mTvPhone.setText(checkDetailMo.fzrtel);
        mTvCheckTime.setText(checkDetailMo.createTime);
        mTvRecorder.setText(checkDetailMo.relname);
        mTvChecker.setText(checkDetailMo.userName);

        // check 0 现场检查 1 在线检查 3 安全巡查 4 量化分级 13 联合检查10复工检查
        if (itemsBean != null) {
            String keyName = itemsBean.getKeyName();
            mTvCheckMethod.setText(keyName);
        } else {
            String checkMethod = "";
            int check = checkDetailMo.check;
            switch (check) {
                case 0:
                    checkMethod = "现场检查";
                    break;
                case 1:
                    checkMethod = "在线检查";
                    break;
                case 3:
                    checkMethod = "安全巡查";
                    break;
                case 4:
                    checkMethod = "量化分级";
                    break;
                case 10:
                    checkMethod = "复工检查";
                    break;
                case 13:
                    checkMethod = "联合检查";
                    break;
                default:
                    break;
            }
            mTvCheckMethod.setText(checkMethod);
        }

        mTvCheckBatch.setText(String.valueOf(checkDetailMo.getCheckCount()));

        // Sets the total-count line and the unit: empty, 507 and unknown template types count
        // items ("项"), while 506 and 1889 count points ("分") and also show the score row and the
        // extra-score row.
        if (TextUtils.isEmpty(checkDetailMo.getTemplateType())) {
            mTvCheckNum.setText(checkDetailMo.countNum + "项");
            type = "项";
        } else {
            if (Integer.valueOf(checkDetailMo.getTemplateType()) == 506) {
                type = "分";
                // For 506 the server total is used when present, and the item count is used
                // otherwise.
                if (!TextUtils.isEmpty(checkDetailMo.total)) {
                    mTvCheckNum.setText(checkDetailMo.total + type);
                } else {
                    mTvCheckNum.setText(checkDetailMo.getCountNum() + type);
                }

                if (!TextUtils.isEmpty(checkDetailMo.score)) {
                    jcdefen.setText(checkDetailMo.score + type);
                } else {
                    // Without a server score it is derived as countNum minus both problem counts,
                    // e.g. 100 − 5 − 10 gives 85.0, shown as "85.0分".
                    float defen = Float.valueOf(checkDetailMo.countNum) - Float.valueOf(checkDetailMo.getBugCommonlyNum()) - Float.valueOf(checkDetailMo.getBugImportantNum());
                    jcdefen.setText(defen + type);
                }
                ll_jcfs.setVisibility(View.VISIBLE);

                // The extra-score row is shown either way; a missing value is shown as "0" plus
                // the unit.
                if (!TextUtils.isEmpty(checkDetailMo.bjfScore)) {
                    mFjxLayout.setVisibility(View.VISIBLE);
                    mFjxView.setVisibility(View.VISIBLE);
                    mTvFjx.setText(checkDetailMo.bjfScore + type);
                } else {
                    mFjxLayout.setVisibility(View.VISIBLE);
                    mFjxView.setVisibility(View.VISIBLE);
                    mTvFjx.setText("0" + type);
                }
            } else if (Integer.valueOf(checkDetailMo.getTemplateType()) == 507) {
                mTvCheckNum.setText(checkDetailMo.countNum + "项");
                ll_jcfs.setVisibility(View.GONE);
                type = "项";
            } else {
                if (Integer.valueOf(checkDetailMo.getTemplateType()) == 1889) {
                    mTvCheckNum.setText(checkDetailMo.total + "分");
                    type = "分";
                    ll_jcfs.setVisibility(View.VISIBLE);
                    jcdefen.setText(checkDetailMo.score + "分");
                    if (!TextUtils.isEmpty(checkDetailMo.bjfScore)) {
                        mFjxLayout.setVisibility(View.VISIBLE);
                        mFjxView.setVisibility(View.VISIBLE);
                        mTvFjx.setText(checkDetailMo.bjfScore + type);
                    } else {
                        mFjxLayout.setVisibility(View.VISIBLE);
                        mFjxView.setVisibility(View.VISIBLE);
                        mTvFjx.setText("0" + type);
                    }

                } else {
                    mTvCheckNum.setText(checkDetailMo.countNum + "项");
                    type = "项";
                }

            }
        }
        // Key-item count with the unit chosen above; the problem text and its count follow for the
        // three known templates only, and 1889 uses a scoring-item prefix where 506 and 507 use a
        // problem prefix.
        mTvPointNum.setText(checkDetailMo.importantNum + type);

        if ("506".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.important)) {
                mTvPoint.setText("发现问题：" + checkDetailMo.important);
                mPointNum.setText(checkDetailMo.getBugImportantNum() + type);
            } else {
                mTvPoint.setText("发现问题：");
                mPointNum.setText("0" + type);
            }

        } else if ("507".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getImportant())) {
                mTvPoint.setText("发现问题：" + checkDetailMo.getImportant());
                mPointNum.setText(checkDetailMo.getBugImportantNum() + type);
            } else {
                mTvPoint.setText("发现问题：");
                mPointNum.setText("0" + type);
            }
        } else if ("1889".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.getImportant())) {
                mTvPoint.setText("得分项序号：" + checkDetailMo.getImportant());
                mPointNum.setText(checkDetailMo.getBugImportantNum() + type);
            } else {
                mTvPoint.setText("得分项序号：");
                mPointNum.setText("0" + type);
            }

        }

        // The general-item rows follow the same rules as the key-item rows above: the prefix
        // depends on the template, and "0" is used when no text is given.
        mTvNormalNum.setText(checkDetailMo.commonlyNum + type);

        if ("506".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.commonly)) {
                mTvNormal.setText("发现问题：" + checkDetailMo.commonly);
                mNormalNum.setText(checkDetailMo.getBugCommonlyNum() + type);
            } else {
                mTvNormal.setText("发现问题：");
                mNormalNum.setText("0" + type);
            }
        } else if ("507".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.commonly)) {
                mTvNormal.setText("发现问题：" + checkDetailMo.commonly);
                mNormalNum.setText(checkDetailMo.getBugCommonlyNum() + type);
            } else {
                mTvNormal.setText("发现问题：");
                mNormalNum.setText("0" + type);
            }
        } else if ("1889".equals(checkDetailMo.getTemplateType())) {
            if (!TextUtils.isEmpty(checkDetailMo.commonly)) {
                mTvNormal.setText("得分项序号：" + checkDetailMo.commonly);
                mNormalNum.setText(checkDetailMo.getBugCommonlyNum() + type);
            } else {
                mTvNormal.setText("得分项序号：");
                mNormalNum.setText("0" + type);
            }
        }
        // The reasonable-missing rows exist only for template 507; 506 and 1889 hide all three
        // views, and other types leave them as they are.
        if ("506".equals(checkDetailMo.getTemplateType()) || "1889".equals(checkDetailMo.getTemplateType())) {
            mLackView.setVisibility(View.GONE);
            mLack0Layout.setVisibility(View.GONE);
            mLack1Layout.setVisibility(View.GONE);
        } else if ("507".equals(checkDetailMo.getTemplateType())) {
//            合理缺项数
            mTvLackNum.setText(checkDetailMo.reasonableNum + type);
            mTvLack.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(checkDetailMo.reasonable)) {
                mTvLack.setText("发现问题：" + checkDetailMo.reasonable);
            } else {
                mTvLack.setText("发现问题：");
            }
            mLackView.setVisibility(View.VISIBLE);
            mLack0Layout.setVisibility(View.VISIBLE);
            mLack1Layout.setVisibility(View.VISIBLE);
        }

        mTvResult.setText(checkDetailMo.conclusion);
        mTvResultIntro.setText(checkDetailMo.explain);
        // Flag 0 shows the business as open. Any other value hides the open section and the record
        // button and overwrites all counts with "0" and the unit; this block has to stay last so
        // that its zeros are not replaced by the values set above.
        if (checkDetailMo.isClosedFlag == 0) { //关停标志0正常营业 1关停
            mTvStatus.setText("正常营业");
            mOpenLayout.setVisibility(View.VISIBLE);
        } else {
            mTvStatus.setText("关转并停");
            mOpenLayout.setVisibility(View.GONE);
            mTvSave.setVisibility(View.GONE);
            mTvCheckNum.setText("0" + type);
            mTvPointNum.setText("0" + type);
            mTvPoint.setText("发现问题：");
            mPointNum.setText("0" + type);
            mTvNormalNum.setText("0" + type);
            mTvNormal.setText("发现问题：");
            mNormalNum.setText("0" + type);
            mTvLackNum.setText("0" + type);
        }


    }

    /**
     * Builds a non-cancelable confirm dialog; isPass 2 asks to reject, 1 asks to approve, any
     * other value shows an empty message, and only the OK button goes on to doitImp with the same
     * arguments.
     */
    private void showAlterMsg(final int isPass, final int id) {
        AlertDialog builder = new AlertDialog(this).builder();
        builder.setNegativeButton(getResources().getString(R.string.cancel), null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doitImp(isPass, id);
            }
        };
        String msg = "";
        if (isPass == 2) {
            msg = "确认驳回此次反馈审核?";
        } else if (isPass == 1) {
            msg = "确认通过此次反馈审核?";
        }
        builder.setCancelable(false).setTitle(getResources().getString(R.string.prompt)).setMsg(msg)
                .setPositiveButton(getResources().getString(R.string.ok),
                        listener).show();
    }

    /**
     * Public entry for a review decision; it always asks for confirmation before anything is sent.
     */
    public void doIt(int isPass, int id) {
        showAlterMsg(isPass, id);
    }


    /**
     * Posts the feedback id, the decision and the stored user id (default "0") to HttpUrl.DoIT.
     * Success and failure both finish the screen and post a BanzuEvent carrying 390; failure shows
     * the server message in a toast first.
     */
    private void doitImp(final int isPass, int id) {
        Map<String, String> param = new HashMap<>();
        param.put("id", id + "");
        param.put("isPass", isPass + "");
        param.put("userId", SharedPrefUtils.getString(this, "id", "0") + "");
        loadDataPost(HttpUrl.DoIT, param, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                finish();
                EventBus.getDefault().post(new BanzuEvent(390));
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                ToastUtil.showToast(GongshiDetailActivity.this, msg);
                finish();
                EventBus.getDefault().post(new BanzuEvent(390));
            }
        }));

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Signature path with "zoom" inserted before its extension, written by onUpdateUI.
     */
    private String zoomPhoto = "";

}
