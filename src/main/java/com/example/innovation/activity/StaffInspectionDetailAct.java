/*
 * Shows one staff assessment result as server-built HTML in a WebView. initView reads the
 * organization, config, user-organization and result ids from the intent and enables JavaScript,
 * DOM storage, network images and, on API 21 and above, mixed content. initData posts those ids
 * once, and a non-empty response is loaded into the WebView as UTF-8 HTML.
 */
package com.example.innovation.activity;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 人员考核详情
 */
public class StaffInspectionDetailAct extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.webView)
    WebView mWebView;
    private String mOrgId;//机构id
    private String mConfigId;//考核配置id
    private String mUserOrganizationId;//用户与机构关系id
    /**
     * Sent as checkResultId, so the detail shown belongs to one stored result and not just to the
     * config.
     */
    private String checkResultId;//考核结果id

    @Override
    void initView() {
        ButterKnife.bind(this);
        mTvTitle.setText("人员考核详情");
        mOrgId = getIntent().getStringExtra("orgId");
        mConfigId = getIntent().getStringExtra("configId");
        mUserOrganizationId = getIntent().getStringExtra("userOrganizationId");
        checkResultId = getIntent().getStringExtra("checkResultId");
        // setMixedContentMode exists only from API 21 on, so older devices keep their default
        // handling.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.getSettings().setBlockNetworkImage(false);
        // JavaScript and DOM storage are turned on for the HTML page returned by the detail
        // request.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
    }

    @Override
    void initData() {
        getDetail();
    }

    @Override
    void setOnListener() {

    }

    /**
     * 获取详情
     */
    private void getDetail() {
        // All four ids come straight from intent extras; an extra that is missing is put into the
        // map as null.
        Map<String, String> map = new HashMap<>();
        map.put("checkConfigId", mConfigId);
        map.put("userOrganizationId", mUserOrganizationId);
        map.put("organizationId", mOrgId);
        map.put("checkResultId", checkResultId);

        loadDataPost("https://www.server.example/zsagov/app/userCheck/selectUserCehckInfo", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String page, int count) {
                Log.i("getDetail", result);
                if (!TextUtils.isEmpty(result)) {
                    // The charset is given as the encoding, so the Chinese text is decoded as
                    // UTF-8. An empty body leaves the view blank.
                    mWebView.loadDataWithBaseURL(null, result, "text/html", "UTF-8", null);
                }
            }

            @Override
            public void onFailure(String code, int dataCode, String msg, int dataLength) {
                // On failure only a toast is shown and the WebView stays empty.
                ToastUtil.showToast(StaffInspectionDetailAct.this, msg);
            }
        }));
    }


    @Override
    public int setContentViewId() {
        return R.layout.ac_staff_inspection_detail;
    }

}
