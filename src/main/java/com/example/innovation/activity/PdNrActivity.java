/*
 * Shows one scored result record, looked up by the "id" intent extra. initData sets up a
 * horizontal photo strip and then calls getData. getData posts the id as problemResultId and
 * parses the JSON reply into a JfGlBean. Its success callback fills the text views, appends the
 * comma-separated image paths to the two lists the PhotoAdapter was built with, loads a signature
 * image through Glide and, when HTML is present, renders it through initWeb. initData relies on
 * the views that initView binds through ButterKnife.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.JfGlBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/***
 * 评定内容
 */
public class PdNrActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_jc_rq)
    TextView tvJcRq;
    @BindView(R.id.tv_jc_ry)
    TextView tvJcRy;
    @BindView(R.id.tv_bc_df)
    TextView tvBcDf;
    @BindView(R.id.tv_pf_sm)
    TextView tvPfSm;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    @BindView(R.id.img_fzr)
    ImageView imgFzr;
    @BindView(R.id.web_view)
    WebView webView;
    private WebSettings mSettings;
    private ProgressDialog progressDialog;
    /**
     * Handed to PhotoAdapter at construction and only appended to afterwards, so the field is
     * final and never reassigned.
     */
    private final ArrayList<String> networkListPath = new ArrayList<>();   //网络图片地址
    private PhotoAdapter photoAdapter;
    /**
     * Filled in step with networkListPath: each image path adds one ImgUrl here and the same
     * string there, so both lists keep the same length and order.
     */
    private final ArrayList<ImgUrl> imgUrlList = new ArrayList<>();
    /**
     * getStringExtra returns null when the launching intent has no "id" extra, so the request can
     * carry null instead of this empty default.
     */
    private String id = "";

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        // The id must be read before getData runs, because it is the only request parameter.
        id = getIntent().getStringExtra("id");
        progressDialog = ShowDialog(R.string.please_wait);
        tvTitle.setText("评定内容");
        photoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoAdapter(this, 6, 0, imgUrlList, networkListPath, false, false);
        photoRecyclerView.setAdapter(photoAdapter);
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("problemResultId", id);
        loadDataPost("https://api.example/zsagov/app/checkJq/getJfjlResult", params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String t, int total, String msg, int count) {
                Log.i("getQuestionList", t);
                progressDialog.cancel();
                // Any field missing from the JSON comes back null and its view is skipped, so that
                // view keeps the text from the layout.
                JfGlBean getResultBeans = new Gson().fromJson(t, JfGlBean.class);
                if (getResultBeans.getCreateTime() != null) {
                    tvJcRq.setText(getResultBeans.getCreateTime());
                }
                if (getResultBeans.getUserName() != null) {
                    tvJcRy.setText(getResultBeans.getUserName());
                }
                if (getResultBeans.getScore() != null) {
                    tvBcDf.setText(getResultBeans.getScore());
                }
                if (getResultBeans.getExplain() != null) {
                    tvPfSm.setText(getResultBeans.getExplain());
                }
                if (getResultBeans.getImage() != null && !TextUtils.isEmpty(getResultBeans.getImage())) {
                    // Splits on commas, for example "a.jpg,b.jpg" gives two entries. A trailing
                    // comma, as in "a.jpg,", yields only one, because String.split drops trailing
                    // empty strings.
                    String[] image = getResultBeans.getImage().split(",");
                    for (int j = 0; j < image.length; j++) {
                        networkListPath.add(image[j]);
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setTextUrl(image[j]);
                        imgUrlList.add(imgUrl);
                    }
                }
                // Runs even when no images were added, so the strip always redraws after a reply.
                photoAdapter.notifyDataSetChanged();
                if (getResultBeans.getPrincipalSignatureImg() != null && !TextUtils.isEmpty(getResultBeans.getPrincipalSignatureImg())) {
                    // The bean holds a relative path, which is appended to the image host to form
                    // the URL.
                    Glide.with(nowActivity).load("https://img.example/" + getResultBeans.getPrincipalSignatureImg()).into(imgFzr);
                }
                if (getResultBeans.getRecordHtml() != null && !TextUtils.isEmpty(getResultBeans.getRecordHtml())) {
                    // The WebView is only configured and loaded when the record carries HTML;
                    // otherwise it stays empty.
                    initWeb(getResultBeans.getRecordHtml());
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Enables JavaScript, DOM storage, zoom and wide-viewport layout, removes the three named
     * bridge objects, then loads the HTML string and installs a client.
     */
    private void initWeb(String data) {
        this.webView.getSettings().setBlockNetworkImage(true);// 把图片加载放在最后来加载渲染
        this.webView.getSettings().setDatabaseEnabled(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        this.webView.getSettings().setSupportZoom(true);//支持缩放
        this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setBlockNetworkImage(false);
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setDefaultTextEncodingName("GBK");//设置编码格式
        this.webView.removeJavascriptInterface("searchBoxJavaBridge_");
        this.webView.removeJavascriptInterface("accessibility");
        this.webView.removeJavascriptInterface("accessibilityTraversal");
        this.webView.getSettings().setSavePassword(false);
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.setVerticalScrollbarOverlay(false);
        this.webView.setHorizontalScrollBarEnabled(false);
        this.webView.setHorizontalScrollbarOverlay(false);
        this.webView.requestFocus();
        // With a null base URL the page has no origin of its own, so relative links in the HTML
        // have nothing to resolve against. The string is declared as UTF-8 here.
        this.webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        // After each page load, injected script sets the body height to the window's inner height
        // in pixels.
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                //将body高度设为窗口可视高度
                webView.loadUrl("javascript:(function(){document.getElementsByTagName('body')[0].style.height= window.innerHeight+'px';})()");
                super.onPageFinished(webView, url);
            }
        });
    }

    /**
     * JavascriptInterface methods are called on a WebView background thread, so the measuring is
     * posted to the view's own thread. measure(0, 0) passes unspecified specs, so the logged
     * height is the content's natural height.
     */
    public class Mobile {
        @JavascriptInterface
        public void onGetWebContentHeight() {
            webView.post(() -> {
                webView.measure(0, 0);
                Log.i("zzz", "measuredHeight=" + webView.getMeasuredHeight());
            });
        }
    }

    @Override
    void setOnListener() {

    }

    /**
     * The WebView is stopped and destroyed before super.onDestroy so it releases its resources
     * while the activity still exists.
     */
    @Override
    protected void onDestroy() {
        webView.stopLoading();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_pd_nr;
    }
}
