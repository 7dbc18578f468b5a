/*
 * Shows one report, fetched by the id passed in the Intent, and lets the user mark it as handled
 * with a written explanation. initView reads the "id" and "canHandle" extras and sets up the photo
 * grid, and initData shows the progress dialog and calls getDetail. The JSON reply is parsed into
 * a NoLicenseMo, and setData fills the text fields, rebuilds the photo lists and picks the status
 * views from dealType. The handle button opens a reused dialog whose confirm button calls
 * addHandle. On success addHandle calls getDetail again, and getDetail's callbacks are what close
 * the shared progress dialog.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.NoLicenseMo;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NoLicenseDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_shopName)
    TextView mTvShopName;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_industry_name)
    TextView mTvIndustryName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_person)
    TextView mTvPerson;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_supervise)
    TextView mTvSupervise;
    @BindView(R.id.tv_startDate)
    TextView mTvStartDate;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.describe_layout)
    LinearLayout mDescribeLayout;
    @BindView(R.id.description)
    TextView mDescription;
    @BindView(R.id.tv_describe)
    TextView mTvDescribe;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_handle)
    TextView mTvHandle;
    @BindView(R.id.result_pic)
    RecyclerView mResultPic;
    private PhotoAdapter photoAdapter;
    /**
     * Filled in step with listPath in setData (same order and length). Both lists are final and
     * are given to photoAdapter at construction, so they are refilled in place and then the
     * adapter is notified.
     */
    private final ArrayList<String> networkListPath = new ArrayList<>();
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();

    private ProgressDialog progressDialog;
    private AlertDialog mAlertDialog;
    private String mId;
    /**
     * Read from the "canHandle" extra and false when the extra is absent; when false, the handle
     * button stays hidden even for unhandled reports.
     */
    private boolean mCanHandle;

    @Override
    void setOnListener() {

    }

    @Override
    void initView() {
        // Created before initData shows it; the same dialog is shown and cancelled by both network
        // calls.
        progressDialog = ShowDialog(R.string.please_wait);
        mCanHandle = getIntent().getBooleanExtra("canHandle", false);
        mId = getIntent().getStringExtra("id");
        ButterKnife.bind(this);
        mTvTitle.setText("无证上报");
        // Photos are laid out three per row.
        mResultPic.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter holds references to listPath and networkListPath, which setData fills later.
        photoAdapter = new PhotoAdapter(this, 6, 0, listPath, networkListPath, false);
        mResultPic.setAdapter(photoAdapter);
    }

    @Override
    void initData() {
        progressDialog.show();
        getDetail();
    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_no_license_detail;
    }

    @OnClick(R.id.tv_handle)
    public void onViewClicked() {
        showHandleDialog();
    }

    private void showHandleDialog() {
        // The dialog is built once and reused on every tap of the handle button.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this)
                    .setView(R.layout.dialog_handle_no_license)
                    .setCancelable(true)
                    .create();
        }
        mAlertDialog.setCanceledOnTouchOutside(true);
        // The dialog's views are looked up only after show(), so its layout is already in place
        // when findViewById runs.
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        // A BitmapDrawable with no bitmap draws nothing, which removes the default window
        // background so only the layout's own drawing shows.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        // Fixed width of 300dp converted to pixels; the height follows the content.
        window.setLayout(CommonUtils.dip2px(this, 300.0F), WindowManager.LayoutParams.WRAP_CONTENT);

        EditText etContent = (EditText) mAlertDialog.findViewById(R.id.et_describe);
        // Because the dialog is reused, the text is cleared on each opening. The listeners below
        // are also set again on each opening and replace the earlier ones.
        etContent.setText("");
        TextView tvCancel = (TextView) mAlertDialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
        TextView tvSure = (TextView) mAlertDialog.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = etContent.getText().toString().trim();
                // Empty or whitespace-only input keeps the dialog open and shows a prompt instead
                // of sending anything.
                if (!TextUtils.isEmpty(content)) {
                    mAlertDialog.dismiss();
                    addHandle(content);
                } else {
                    ToastUtil.showToast(NoLicenseDetailActivity.this, "请输入处理说明");
                }
            }
        });
    }

    /**
     * Marks the report as handled with the given explanation. On success it does not close the
     * progress dialog itself; getDetail refetches the report and closes it, so the screen then
     * shows the handled state.
     */
    private void addHandle(String content) {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("id", mId);
        // The current user's id comes from shared preferences, with "-1" when none is stored.
        params.put("updateUser", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        // Sends "1", the same value that setData treats as handled.
        params.put("dealType", "1");
        params.put("dealExplain", content);
        loadDataPost("https://www.service.example/zsagov/app/unReport/update", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String errorMsg, int code) {
                getDetail();
            }

            @Override
            public void onFailure(String response, int total, String errorMsg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(NoLicenseDetailActivity.this, errorMsg);
            }
        }));
    }

    private void getDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", mId);
        // Called both on first load and after a successful update. Every outcome closes the
        // progress dialog.
        loadDataPost("https://www.service.example/zsagov/app/unReport/detail", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String errorMsg, int code) {
                progressDialog.cancel();
                // An empty reply leaves the screen as it was.
                if (!TextUtils.isEmpty(response)) {
                    NoLicenseMo noLicenseMo = new Gson().fromJson(response, NoLicenseMo.class);
                    if (noLicenseMo != null) {
                        setData(noLicenseMo);
                    }
                }
            }

            @Override
            public void onFailure(String response, int total, String errorMsg, int code) {
                progressDialog.cancel();
                ToastUtil.showToast(NoLicenseDetailActivity.this, errorMsg);
            }
        }));
    }

    private void setData(NoLicenseMo noLicenseMo) {
        mTvDate.setText(noLicenseMo.createTime);
        mTvShopName.setText(noLicenseMo.name);
        // Optional fields fall back to "" when empty; createTime, name, address and typeName are
        // passed through as they are.
        mTvName.setText(!TextUtils.isEmpty(noLicenseMo.checkName) ? noLicenseMo.checkName : "");
        mTvIndustryName.setText(!TextUtils.isEmpty(noLicenseMo.orgTypeName) ? noLicenseMo.orgTypeName : "");
        mTvAddress.setText(noLicenseMo.address);
        mTvPerson.setText(!TextUtils.isEmpty(noLicenseMo.person) ? noLicenseMo.person : "");
        mTvPhone.setText(!TextUtils.isEmpty(noLicenseMo.tel) ? noLicenseMo.tel : "");
        mTvType.setText(noLicenseMo.typeName);
        mTvSupervise.setText(!TextUtils.isEmpty(noLicenseMo.supName) ? noLicenseMo.supName : "");
        mTvStartDate.setText(!TextUtils.isEmpty(noLicenseMo.beginTime) ? noLicenseMo.beginTime : "");
        mTvRemark.setText(!TextUtils.isEmpty(noLicenseMo.remark) ? noLicenseMo.remark : "");

        // Both lists are cleared before refilling, so fetching again after a handle does not
        // duplicate the photos.
        networkListPath.clear();
        listPath.clear();
        if (!TextUtils.isEmpty(noLicenseMo.img)) {
            // A comma-separated value such as "a.jpg,b.jpg" gives two entries, each added both as
            // a plain path and as an ImgUrl.
            String[] img = noLicenseMo.img.split(",");
            for (String s : img) {
                networkListPath.add(s);
                ImgUrl imgUrl = new ImgUrl();
                imgUrl.setTextUrl(s);
                listPath.add(imgUrl);
            }
            photoAdapter.notifyDataSetChanged();
        }

        // 1 shows the handled state with its explanation and hides the handle button. 2 shows the
        // unhandled state and hides the explanation; the handle button appears only when
        // mCanHandle is true. Any other value leaves these views unchanged.
        switch (noLicenseMo.dealType) {
            case 1:
                mTvStatus.setText("已处理");
                mTvHandle.setVisibility(View.GONE);
                mTvDescribe.setText(noLicenseMo.dealExplain);
                mDescribeLayout.setVisibility(View.VISIBLE);
                mDescription.setVisibility(View.VISIBLE);
                mTvDescribe.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvStatus.setText("未处理");
                if (mCanHandle) {
                    mTvHandle.setVisibility(View.VISIBLE);
                } else {
                    mTvHandle.setVisibility(View.GONE);
                }
                mDescribeLayout.setVisibility(View.GONE);
                mDescription.setVisibility(View.GONE);
                mTvDescribe.setVisibility(View.GONE);
                break;
        }
    }
}
