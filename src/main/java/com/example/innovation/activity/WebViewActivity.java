/*
 * Hosts one H5 page in a bridge-enabled X5 web view and turns the page's requests into native
 * actions: playing camera streams, sharing, printing, supplying access tokens and closing the
 * page. initView reads the launching intent's extras and shows the matching toolbar views. It then
 * configures the web view, registering the "Android" JavaScript interface and the "getToken"
 * bridge handler before loading the url extra, and asks for media and camera permissions. Camera
 * requests from the page are routed by monitor type to a backend lookup, a player activity or the
 * device SDK, whose status reply arrives later in onDeviceStatusChanged. The url, the print id,
 * the pending upload callbacks and the token cache in shared preferences are the state these paths
 * share.
 */
package com.example.innovation.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.DraroVan.utils.WebViewJavaScriptFunction;
import com.example.innovation.R;
import com.example.innovation.bean.AvBean;
import com.example.innovation.bean.H5TokenBean;
import com.example.innovation.bean.NewTokenBean;
import com.example.innovation.bean.ShareMo;
import com.example.innovation.bean.YytBean;
import com.example.innovation.bean.base.Common;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.service.UpdataService;
import com.example.innovation.utils.AvTypeUtils;
import com.example.innovation.utils.Base64ToBitmapUtil;
import com.example.innovation.utils.IPUtils;
import com.example.innovation.utils.MD5;
import com.example.innovation.utils.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.TvOpenUtils;
import com.example.innovation.utils.Util;
import com.example.innovation.video.xm.FunSupport;
import com.example.innovation.video.xm.listener.OnFunDeviceListener;
import com.example.innovation.video.xm.models.FunDevStatus;
import com.example.innovation.video.xm.models.FunDevType;
import com.example.innovation.video.xm.models.FunDevice;
import com.example.innovation.widgets.JsBridgeWebView.MyBridgeWebView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.smallbuer.jsbridge.core.BridgeHandler;
import com.smallbuer.jsbridge.core.CallBackFunction;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity implements OnFunDeviceListener {
    private MyBridgeWebView webView;
    private String url, title, id, organizationId;
    private TextView btnSure, tvPrint;
    private Uri imageUri;
    private ProgressDialog progressDialog;
    private Intent updataService;
    private boolean isShowBtn;
    private boolean print;
    private boolean isHidTitle;
    private RelativeLayout rltitle;
    private boolean mShowShare;
    private ImageView mIvShare;
//新大通 设备信息
    private String monitorName;
    private String nodeNum;
    private String monitorUser;
    private String monitorPwd;
    private String vcrUsername;
    private String vcrPassword;

    // 登录授权结果
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                progressDialog.cancel();
                if (!(Boolean) msg.obj) {
                    Toast.makeText(nowActivity, "登录授权失败", Toast.LENGTH_SHORT).show();
                }
            } else if (msg.what == 1) {
                Toast.makeText(nowActivity, "登录授权失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public int setContentViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    void initView() {
        // Every flag defaults to false and every string to null when the caller omits that extra;
        // a null url later makes isTrustedPage return false for every token request.
        isShowBtn = getIntent().getBooleanExtra("isShowBtn", false);
        title = getIntent().getStringExtra("title_text");
        url = getIntent().getStringExtra("url");
        print = getIntent().getBooleanExtra("print", false);
        isHidTitle = getIntent().getBooleanExtra("isHidTitle", false);
        mShowShare = getIntent().getBooleanExtra("share", false);
        organizationId = getIntent().getStringExtra("organizationId");
        webView = findViewById(R.id.webView);
        btnSure = findViewById(R.id.btnSure);
        tvPrint = findViewById(R.id.tv_save);
        rltitle = findViewById(R.id.rltitle);
        mIvShare = findViewById(R.id.ib_add);
        if (isHidTitle) {
            rltitle.setVisibility(View.GONE);
        }

        if (isShowBtn) {
            btnSure.setVisibility(View.VISIBLE);
        }
        // The print id is read only when print is true, so print() and print1() see a null id
        // unless the caller set both extras.
        if (this.print) {
            this.id = getIntent().getStringExtra("id");
            tvPrint.setVisibility(View.VISIBLE);
            tvPrint.setText("打印");
            tvPrint.setOnClickListener(this);
        }
        if (this.mShowShare) {
            mIvShare.setImageResource(R.drawable.ic_share_white);
            mIvShare.setVisibility(View.VISIBLE);
            mIvShare.setOnClickListener(this);
        }
        // The page starts loading before the permission request is issued, so the two proceed side
        // by side and the page does not wait for any grant.
        initWebView();
        requestPermission();
        //海雀SDK设备监听
        FunSupport.getInstance().registerOnFunDeviceListener(this);

    }
    //申请上传图片所需权限
    private void requestPermission(){
        // PermissionX first shows a reason dialog listing the requested permissions, then the
        // system prompts; if any permission stays denied, the callback opens openAppDetails so the
        // user can grant it in system settings.
        ArrayList<String> permissionList = getPermissionList();
        PermissionX.init(this)
                .permissions(permissionList)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(ExplainScope explainScope, List<String> list, boolean b) {
                        explainScope.showRequestReasonDialog(list,"即将申请以下权限用于上传图片","我已明白","取消");
                    }
                }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                if (!allGranted) {
                    openAppDetails();
                }
            }
        });
    }


    private static ArrayList<String> getPermissionList() {
        // Picks the permissions needed to pick or shoot images. API 33 and up uses the granular
        // media permissions, API 23 to 32 uses the storage pair, and CAMERA is added in both
        // cases; below API 23 there are no runtime permissions, so the list stays empty. Example:
        // on API 30 the list is READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA.
        ArrayList<String> permissionList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//Android 13以上
                permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
                permissionList.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            permissionList.add(Manifest.permission.CAMERA);
        }
        return permissionList;
    }
    private void openAppDetails() {
        // Shared fallback for both permission paths. The positive button opens this app's details
        // page in system settings through a package: Uri built from getPackageName; NO_HISTORY and
        // EXCLUDE_FROM_RECENTS keep that settings screen out of the back stack and recents. The
        // negative button only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("“权限不足，将无法访问”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    @Override
    public void initData() {
        // This one wait dialog is shown until onPageFinished cancels it, and handler and print()
        // reuse the same instance, so it must exist before any of them run.
        progressDialog = ShowDialog(R.string.please_wait);
        progressDialog.show();
        tvTitle.setText(title);
    }

    @Override
    void setOnListener() {
        btnSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each branch rechecks the flag that made its view visible, so a click on an unconfigured
        // view does nothing; btnSure calls a global setButton function that the loaded page must
        // define.
        switch (v.getId()) {
            case R.id.btnSure:
                webView.loadUrl("javascript:setButton()");
                break;
            case R.id.ib_add:
                if (mShowShare) {
                    share();
                }
                break;
            case R.id.tv_save:
                if (print) {
                    print();
                }
                break;
            default:

                break;
        }

    }

    private void getDaxunInfo(AvBean avBean) {

    }

    @Override
    protected void onDestroy() {
        // Removes the listener added in initView so the SDK singleton stops calling back into this
        // activity; the web view is destroyed before super.onDestroy runs.
        FunSupport.getInstance().removeOnFunDeviceListener(this);
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // The image block set here is lifted again a few lines below in this same method, so
        // images are no longer blocked by the time loadUrl runs.
        webView.getSettings().setBlockNetworkImage(true);  //把图片加载放在最后来加载渲染
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(true);      //设置放大缩小
        // LOAD_NO_CACHE together with the disabled app cache makes every page load fetch from the
        // network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //关闭webview中缓存
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);//支持网页播放音视频
        webView.getSettings().setDomStorageEnabled(true);    //解决了有些网页加载不出来
        webView.getSettings().setBlockNetworkImage(false); //恢复网络图片加载
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true); //是否加载超过屏幕的图片

        // These three interface names are objects that older system WebView versions inject by
        // themselves; removing them keeps those objects from being reachable by page scripts.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.getSettings().setSavePassword(false);
        // The suffix is appended to the stock user agent with no separating space, so pages that
        // look for it must match it as a substring.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + "com.example.innovation_cj v2.1.5-prod");
        // Methods marked JavascriptInterface become callable from page scripts as window.Android
        // plus the method name. They run on a WebView background thread, which is why the handlers
        // that finish with a result or open a share board post their work through runOnUiThread.
        webView.addJavascriptInterface(new WebViewJavaScriptFunction() {

            @JavascriptInterface
            public void getBase64(String base64) {
                // Drops everything up to and including the first comma so a data URL prefix is
                // removed, e.g. "data:image/png;base64,XYZ" keeps "XYZ"; with no comma indexOf
                // returns -1, the start becomes 0, and the whole string is passed on.
                String base = base64.substring(base64.indexOf(",") + 1);
                Base64ToBitmapUtil.GenerateImage(base, nowActivity);
            }

            @JavascriptInterface
            public void onX5ButtonClicked() {
                enableX5FullscreenFunc();
            }

            @JavascriptInterface
            public void onCustomButtonClicked() {
                disableX5FullscreenFunc();
            }

            @JavascriptInterface
            public void onLiteWndButtonClicked() {
                enableLiteWndFunc();
            }

            @JavascriptInterface
            public void onPageVideoClicked() {
                enablePageVideoFunc();
            }

            @JavascriptInterface
            public void actionFromJsWithParam(final String bool) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the exact string "true" closes the page, returning result code 3 to
                        // a caller that started this activity for a result; any other value,
                        // including null, is ignored.
                        if ("true".equals(bool)) {
                            setResult(3);
                            finish();
                        }
                    }
                });
            }

            @JavascriptInterface
            public void actionFromJsWithParamToApp(final String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Parses the page's JSON into AvBean and picks a route from the code
                        // AvTypeUtils gives for monitorType. -4 asks the token endpoint for an
                        // RTSP url, -5 the node endpoint, -6 goes to getDaxunInfo, -7 plays the
                        // bean's RTMP url directly, -8 queries by index code, -9 by branch id, and
                        // -11 goes through the device SDK. Any other code is handed to TvOpenUtils
                        // together with the main-thread handler.
                        Gson g = new Gson();
                        AvBean avBean = g.fromJson(data, AvBean.class);
                        String monitorType = avBean.getMonitorType();
                        String nodeNumber = avBean.getNodeNumber();
                        String organizationId = avBean.getOrganizationId();
                        String urlRtmp = avBean.getRtmpUrl();
                        // nodeNum and monitorName are overwritten on each request, so they always
                        // describe the most recent camera the page asked for.
                        nodeNum = avBean.getNodeNumber();
                        monitorName = avBean.getMonitorName();
                        int type = AvTypeUtils.avType(monitorType);
                        if (-4 == type) {
                            LoadData(avBean);
                        } else if (-5 == type) {
                            getRtspUrl(avBean);
                        } else if (-6 == type) {
                            getDaxunInfo(avBean);
                        } else if (-7 == type) {
                            goToRtmp(avBean);//rtmp流
                        } else if (-8 == type) {
                            getYytRtsp(avBean);
                        } else if (-9 == type) {
                            getDsRtsp(avBean);
                        } else if (-11 == type) {
                            goXMPlay(avBean);//销毁记得removeOnFuntDeviceListener（一般在Activity的OnDestory）

                        } else {
                            // A fresh TvOpenUtils is built for each request and receives the
                            // main-thread handler, whose what 0 and what 1 messages report the
                            // login result.
                            TvOpenUtils tvOpenUtils = new TvOpenUtils(WebViewActivity.this, handler);
                            tvOpenUtils.OpenTv(type, avBean, WebViewActivity.this);
                        }
                    }
                });
            }

            @JavascriptInterface
            public void actionGoBack() {
                // Closes the page without setting a result, unlike actionFromJsWithParam, which
                // returns code 3.
                finish();
            }

            @JavascriptInterface
            public void shareWX(String share) {
                // JSON parsing happens on the bridge thread and only the share board, which needs
                // the UI thread, is posted; this path uses the share(ShareMo) overload, not the
                // toolbar's share().
                Gson g = new Gson();
                final ShareMo mo = g.fromJson(share, ShareMo.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        share(mo);
                    }
                });
            }

            @Override
            public void onJsFunctionCalled(String tag) {

            }
        }, "Android");

        //新大通设备token H5请求/  这个收request， callbackFunc这个回调到js
        getToken();
        // The getToken bridge handler is registered before loadUrl, so it is in place while the
        // page loads. The web view client is attached after loadUrl, and its onPageFinished closes
        // the wait dialog.
        webView.requestFocus();
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {

            // Returning the superclass result leaves link navigation to the web view's default
            // handling.
            @Override

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onLoadResource(WebView webView, String webUrl) {
                super.onLoadResource(webView, webUrl);
            }

            @Override
            public void onPageFinished(WebView webView, String webUrl) {
                super.onPageFinished(webView, webUrl);
                // Every page finish, including later in-page navigations, cancels the dialog;
                // cancelling a dialog that is already closed has no effect.
                progressDialog.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String webUrl, Bitmap bitmap) {

            }

        });
    }

    /**
     * State for the device SDK path: goXMPlay fills these fields, and onDeviceStatusChanged reads
     * them when the asynchronous status reply comes back. Only one request is tracked, so a second
     * request before the reply replaces the serial, and the earlier device's reply is then
     * ignored.
     */
    private String mCurrDevSn = null;
    private String xmDeviceName="";
    private String xmChannelNumber ="0";
    /**
     * Every status request uses this fixed type, and it is also applied to any device reported
     * with no type or an unknown type.
     */
    private final FunDevType mCurrDevType = FunDevType.EE_DEV_NORMAL_MONITOR;

    private void goXMPlay(AvBean avBean) {
        mCurrDevSn = avBean.getDeviceSn();
        xmDeviceName = avBean.getMonitorName();
        xmChannelNumber = avBean.getChannelNumber();
        vcrUsername = avBean.getVcrUsername();
        vcrPassword = avBean.getVcrPassword();
        // Only asks the SDK for the device's status. Nothing opens here; the camera screen is
        // started from onDeviceStatusChanged once the matching serial reports back.
        FunSupport.getInstance().requestDeviceStatus(mCurrDevType, mCurrDevSn);

    }

    private void goToRtmp(AvBean avBean) {
        // The RTMP url from the page reaches the player unchanged with no backend lookup, unlike
        // the -4 and -5 routes.
        Intent intent = new Intent(this, IjkVideoPlayerActivity.class);
        intent.putExtra("title",avBean.getMonitorName());
        intent.putExtra("url",avBean.getRtmpUrl());
        intent.putExtra("organizationId",avBean.getOrganizationId());
        intent.putExtra("nodeNumber",avBean.getNodeNumber());
        intent.putExtra("monitorType",avBean.getMonitorType());

        startActivity(intent);
    }

    private void getRtspUrl(AvBean avBean) {
        // POSTs the node number through the base class loadDataPost. A successful reply must be a
        // JSON object with rtspUrl and time, and the player gets both plus the bean's identifiers.
        // A missing key throws JSONException and an empty rtspUrl takes the else branch, and both
        // end in the same no-source toast; request failures show the callback's message instead.
        Map<String, String> map = new HashMap<>();
        map.put("nodeNumber", avBean.getNodeNumber());

        String url = "https://www.service.example/zsagov/app/applyTokenController/getRtspUrl";
        MyStringCallback myStringCallback1 = new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int count, String msg, int code) {
                try {//响应对象
                    JSONObject jsonObject = new JSONObject(response);//返回
                    String rtspUrl = jsonObject.getString("rtspUrl");
                    String time = jsonObject.getString("time");
                    if (!Util.isEmpty(rtspUrl)) {
                        Intent intent = new Intent(WebViewActivity.this, IjkVideoPlayerActivity.class);
                        intent.putExtra("title",avBean.getMonitorName());
                        intent.putExtra("url",rtspUrl);
                        intent.putExtra("organizationId",avBean.getOrganizationId());
                        intent.putExtra("nodeNumber",avBean.getNodeNumber());
                        intent.putExtra("monitorType",avBean.getMonitorType());
                        intent.putExtra("time",time);
                        startActivity(intent);
                    }else {
                        Toast.makeText(nowActivity,"暂无播放源",Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(nowActivity,"暂无播放源",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String response, int count, String msg, int code) {
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
        loadDataPost(url, map, myStringCallback1);
    }

    private void getYytRtsp(AvBean avBean) {
        Map<String, String> map = new HashMap<>();
        // The index code goes up as indexCode, and the reply is parsed into YytBean, whose content
        // field is the stream url; a null or empty content shows the no-source toast.
        map.put("indexCode", avBean.getCDeviceIndexCode());
        String url = "https://www.service.example/zsaop/hikmessMonitor/queryMonitor5010Rtsp";
        MyStringCallback myStringCallback = new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int count, String msg, int code) {
                YytBean yytBean = new Gson().fromJson(response, new TypeToken<YytBean>() {
                }.getType());
                if (yytBean.getContent() != null&&!Util.isEmpty(yytBean.getContent())) {
                    Intent intent = new Intent(WebViewActivity.this, YytVideoPlayerActivity.class);
                    intent.putExtra("title",avBean.getMonitorName());
                    intent.putExtra("url",yytBean.getContent());
                    intent.putExtra("indexCode",avBean.getCDeviceIndexCode());
                    startActivity(intent);
                }else {
                    Toast.makeText(nowActivity,"暂无播放源",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String response, int count, String msg, int code) {
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
        loadDataPost(url, map, myStringCallback);
    }

    private void getDsRtsp(AvBean avBean) {
        // The reply body itself is used as the stream url, with no JSON parsing, so any non-empty
        // response opens the player. The only differences from getDsHlsRtsp are the endpoint and
        // the type extra, "7906" here and "5041" there.
        Map<String, String> map = new HashMap<>();
        map.put("branchId", avBean.getMonitorBranchId());
        String url = "https://www.service.example/zsagov/app/taishun7906/getUrlByBranchId";
        MyStringCallback myStringCallback = new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int count, String msg, int code) {
                if (!Util.isEmpty(response)) {
                    Intent intent = new Intent(WebViewActivity.this, YytVideoPlayerActivity.class);
                    intent.putExtra("title",avBean.getMonitorName());
                    intent.putExtra("url",response);
                    intent.putExtra("branchId",avBean.getMonitorBranchId());
                    intent.putExtra("type","7906");
                    startActivity(intent);
                }else {
                    Toast.makeText(nowActivity,"暂无播放源",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String response, int count, String msg, int code) {
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
        loadDataPost(url, map, myStringCallback);
    }

    private void getDsHlsRtsp(AvBean avBean) {
        // Same flow as getDsRtsp for the same branch id, but against the HLS endpoint and tagging
        // the intent with type "5041".
        Map<String, String> map = new HashMap<>();
        map.put("branchId", avBean.getMonitorBranchId());
        String url = "https://www.service.example/zsagov/app/taishun7906/getUrlByBranchIdHls";
        MyStringCallback myStringCallback = new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int count, String msg, int code) {
                if (!Util.isEmpty(response)) {
                    Intent intent = new Intent(WebViewActivity.this, YytVideoPlayerActivity.class);
                    intent.putExtra("title",avBean.getMonitorName());
                    intent.putExtra("url",response);
                    intent.putExtra("branchId",avBean.getMonitorBranchId());
                    intent.putExtra("type","5041");
                    startActivity(intent);
                }else {
                    Toast.makeText(nowActivity,"暂无播放源",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String response, int count, String msg, int code) {
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
        loadDataPost(url, map, myStringCallback);
    }

    private void LoadData(AvBean avBean) {
        // Besides the bean's identifiers, this request sends the device's own address from IPUtils
        // as clientip. The reply's rtspUrl opens the player, while an empty value or a missing key
        // shows the stream-load failure toast.
        HashMap<String, String> params = new HashMap<>();
        params.put("organizationId",avBean.getOrganizationId());
        params.put("nodeNumber",avBean.getNodeNumber());
        params.put("monitorType", avBean.getMonitorType());
        params.put("clientip", IPUtils.getIPAddress(this));//本机内网ip
        String urlToken = "https://www.service.example/zsagov/app/applyTokenController/getToken";

        MyStringCallback myStringCallback1 = new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response,int count,String msg,int code) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String rtpsUrl = jsonObject.getString("rtspUrl");
                    if (!Util.isEmpty(rtpsUrl)) {
                        Intent intent = new Intent(WebViewActivity.this, IjkVideoPlayerActivity.class);
                        intent.putExtra("title",avBean.getMonitorName());
                        intent.putExtra("url",rtpsUrl);
                        intent.putExtra("organizationId",avBean.getOrganizationId());
                        intent.putExtra("nodeNumber",avBean.getNodeNumber());
                        intent.putExtra("monitorType",avBean.getMonitorType());
                        startActivity(intent);
                    }else {
                        Toast.makeText(nowActivity,"视频流加载失败",Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(nowActivity,"视频流加载失败",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String response,int count,String msg,int code) {
                ToastUtil.showToast(WebViewActivity.this, msg);
            }
        });
        loadDataPost(urlToken, params, myStringCallback1);
    }

    @Override
    public void onAPDeviceListChanged() {

    }

    @Override
    public void onDeviceListChanged() {

    }

    @Override
    public void onDeviceStatusChanged(FunDevice funDevice) {
        // Status changes for any device reach this listener, so the serial check keeps only the
        // device requested by goXMPlay; while mCurrDevSn is null, every event is ignored.
        if (mCurrDevSn != null && mCurrDevSn.equals(funDevice.getDevSn())) {
            if (funDevice.devStatus == FunDevStatus.STATUS_ONLINE) {
                if (funDevice.devType == null || funDevice.devType == FunDevType.EE_DEV_UNKNOWN) {
                    funDevice.devType = mCurrDevType;
                }
                if (!Util.isEmpty(xmChannelNumber)) {
                    // xmChannelNumber must be a decimal string because Integer.valueOf parses it;
                    // for example, "2" makes channel 2 the current one, and an empty value leaves
                    // the device's existing channel.
                    funDevice.CurrChannel = Integer.valueOf(xmChannelNumber);
                }
                // The VCR credentials are copied onto the device only when both are non-empty, so
                // one missing value leaves the device's stored login untouched; both are still
                // passed as extras below.
                if (!Util.isEmpty(vcrUsername) && !Util.isEmpty(vcrPassword)) {
                    funDevice.loginName = vcrUsername;
                    funDevice.loginPsw = vcrPassword;
                }
                // The camera activity gets the device by its SDK id rather than as an object, plus
                // the channel, credentials and display name.
                startActivity(
                        new Intent(nowActivity, XMDeviceCameraActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("FUN_DEVICE_ID", funDevice.getId())
                                .putExtra("channelId", funDevice.CurrChannel)
                                .putExtra("vcrUsername",vcrUsername)
                                .putExtra("vcrPassword",vcrPassword)
                                .putExtra("deviceName",xmDeviceName));
            } else {
                // 设备处于离线状态，仅提示
                com.example.innovation.utils.ToastUtil.showToast(nowActivity, "设备离线");
            }
        }
    }

    @Override
    public void onLanDeviceListChanged() {

    }

    @Override
    public void onDeviceAddedSuccess() {

    }

    @Override
    public void onDeviceAddedFailed(Integer errId) {

    }

    @Override
    public void onDeviceRemovedSuccess() {

    }

    @Override
    public void onDeviceRemovedFailed(Integer errId) {

    }


    private Intent createCameraIntent() {

        // Returns only the capture intent with no EXTRA_OUTPUT, so the camera app decides where
        // the picture is stored.
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent gintent = new Intent(Intent.ACTION_GET_CONTENT);
        gintent.setType("image/*");
        return i;
    }

    private void takePhoto() {

        // The photo goes to a MyApp folder under the shared Pictures directory, named IMG_
        // followed by the current millisecond clock value and .jpg. imageUri is kept in a field
        // because a camera that writes to EXTRA_OUTPUT returns no data, and the result handlers
        // then fall back to this Uri.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyApp");
        if (!file.exists()) {
            file.mkdirs();// 创建照片的存储目录
        }
        imageUri = Uri.fromFile(new File(file + File.separator + "IMG_"
                + System.currentTimeMillis() + ".jpg"));

        final List<Intent> cameraIntents = new ArrayList<>();
        // One explicit intent is built for each activity that can handle image capture; each is
        // pinned to its component and given the same output Uri, so whichever camera the user
        // picks writes to imageUri.
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(intent);

        }
        //筛选图片
        final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        // The chooser shows the gallery picker with the camera intents as extra initial entries,
        // so one dialog offers both sources; the result returns to onActivityResult under
        // FILECHOOSER_RESULTCODE.
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("image/*");
        final Intent chooserIntent = Intent.createChooser(galleryIntent, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
    }

    /**
     * Request codes: 1 for the file chooser, 110 for the download storage request in Myprint, and
     * 10101 for the upload permissions checked in onRequestPermissionsResult; each must stay
     * distinct from the others.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    private static final int REQUESTPERMISSION = 110;

    private static final int MY_PERMISSIONS_REQUEST = 10101;

    /**
     * File 路径
     */
    private final String DOWNLOADPATH = "/YQ/WORD/";

    /**
     * File name print1 uses for the downloaded PDF; an existing file with this name is deleted
     * before each download.
     */
    private final String filename = "word.pdf";


    /**
     * 打印
     */
    public void Myprint(String url) {
        // The service intent is built before the permission check and kept in a field so that
        // onRequestPermissionsResult can start it once WRITE_EXTERNAL_STORAGE is granted; when
        // that permission is already held, the service starts at once with the url extra.
        updataService = new Intent(nowActivity, UpdataService.class);
        updataService.putExtra("url", url);
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //进行权限请求
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUESTPERMISSION);
            com.example.innovation.utils.ToastUtil.showToast(nowActivity, "请允许权限进行文件下载");

        } else {
            startService(updataService);
        }
    }

    private void print() {
        // POSTs the print id and reads success, code and path from the JSON reply; only code 10000
        // passes path on to Myprint, and any other code shows the print-failed toast. The dialog
        // is closed first on both the error and the response path.
        progressDialog.show();
        OkHttpUtils
                .post()
                .url("https://www.service.example/zsagov/app/Problem/getPtf")
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        progressDialog.cancel();
                        Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        progressDialog.cancel();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            boolean success = jsonObject.getBoolean("success");
                            int code = jsonObject.getInt("code");
                            String path = jsonObject.getString("path");
                            if (code == 10000) {
                                Myprint(path);
                            } else {
                                ToastUtil.showToast(nowActivity, "打印失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    private void print1() {
        progressDialog.show();
        // Downloads the PDF into an AYQ/WORD folder under the app-specific external files
        // directory, creating it if missing. On success it launches another app by package name;
        // getLaunchIntentForPackage returns null when that app is absent, startActivity then
        // throws, and the catch asks the user to install it.
        String DOWNLOAD_PATH = this.getExternalFilesDir(null).getAbsolutePath() + "/AYQ/WORD" + File.separator;
        File file = new File(DOWNLOAD_PATH);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        String path = DOWNLOAD_PATH + filename;
        File apkFile = new File(path);
        if (apkFile.exists()) {
            apkFile.delete();
        }
        downloadFile("https://www.service.example/zsagov/app/Problem/getPtf?id=" + id, new FileCallBack(DOWNLOAD_PATH, filename) {

            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, "下载失败！");
            }

            @Override
            public void onResponse(File response, int id) {
                progressDialog.cancel();
                try {
                    PackageManager pm = getPackageManager();
                    Intent mAndroidIntent = pm.getLaunchIntentForPackage("com.dynamixsoftware.printershare");
                    startActivity(mAndroidIntent);
                } catch (Exception e) {
                    Toast.makeText(WebViewActivity.this, "请安装PrinterShare软件", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * The four video-mode methods differ only in the Bundle sent to setVideoParams. Here
     * standardFullScreen and supportLiteWnd are false and DefaultVideoScreen is 2;
     * disableX5FullscreenFunc sets standardFullScreen true, enableLiteWndFunc sets supportLiteWnd
     * true, and enablePageVideoFunc sets DefaultVideoScreen to 1.
     */
    private void enableX5FullscreenFunc() {
        //仅在X5内核起作用
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "开启X5全屏播放模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 2);
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * Reached from the page's onCustomButtonClicked; when the extension is null, nothing happens
     * and no toast is shown.
     */
    private void disableX5FullscreenFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "恢复webkit初始状态", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", true);
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 2);
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    private void enableLiteWndFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "开启小窗模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);
            data.putBoolean("supportLiteWnd", true);
            data.putInt("DefaultVideoScreen", 2);
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    private void enablePageVideoFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "页面内全屏播放模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 1);
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    //权限申请的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles two request codes. For REQUESTPERMISSION only the first permission and result
        // pair is checked; on a grant, the saved updataService starts, with a null guard for the
        // case where no Myprint call has built it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //申请文件下载权限
        if (requestCode == REQUESTPERMISSION
                && permissions.length > 0 && grantResults.length > 0
                && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (updataService != null) {
                    startService(updataService);
                }
            } else {
                com.example.innovation.utils.ToastUtil.showToast(nowActivity, "没有权限，下载不了");
            }
        }
        //申请文件上传权限的回调
        if (requestCode == MY_PERMISSIONS_REQUEST) {
            // Every result must be granted. An empty grantResults array, which the system delivers
            // when the request is interrupted, leaves allGranted true, so the settings dialog does
            // not open.
            boolean allGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }

            }
            if (!allGranted) {
                openAppDetails();
            }
            return;
        }
    }

    //====================================webView上传图片===========================================
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * The two pending file-chooser callbacks: the Uri array form and the single Uri form.
     * Whichever is set receives one value and is then cleared, so a later result cannot be
     * delivered to it twice.
     */
    private ValueCallback<Uri> mUploadMessage;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            // With no pending callback the result has nowhere to go and is dropped. result is null
            // when the picker was cancelled or returned no intent.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) {
                return;
            }
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (mUploadCallbackAboveL != null) {

                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                Log.e("UploadLog", "onActivityResult: "+result);
                // A null result is what a camera that wrote to EXTRA_OUTPUT returns, so the Uri
                // saved in takePhoto is sent instead; a cancelled picker takes this branch too,
                // sending imageUri, which is null if takePhoto never ran.
                if (result==null){
                    mUploadMessage.onReceiveValue(imageUri);
                    mUploadMessage = null;
                    Log.e("UploadLog", "onActivityResult: "+imageUri);
                }else {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
            return;
        }
        // Builds the result array. With RESULT_OK and no intent, the camera's output Uri is used;
        // a multi-select ClipData fills one entry per item, but a non-null data string then
        // replaces the whole array with that single Uri. Example: three picked images and no data
        // string give three Uris, but if the picker also sets data, only that one Uri is sent.
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        if (results != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        } else {
            results = new Uri[]{imageUri};
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        }
        return;
    }

    // =====================================友盟分享==================================
    private final UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // These callbacks only show toasts; share() and share(ShareMo) both attach this
            // listener to the share call that runs after a board choice.
            Toast.makeText(WebViewActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // t.getMessage() can be null, which string concatenation turns into the text "null".
            Toast.makeText(WebViewActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(WebViewActivity.this, "已取消", Toast.LENGTH_LONG).show();
        }
    };

    private void share() {
        // Sharing requires the WEIXIN client, so without it a toast is shown and nothing opens.
        // The link is the loaded url with isShare and appType appended after an ampersand, which
        // assumes the url already has a query string; e.g. "page?id=5" becomes
        // "page?id=5&isShare=true&appType=JianGuan".
        boolean isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
        if (!isInstall) {
            ToastUtil.showToast(this, "请安装最新版微信!");
            return;
        } else {
            UMImage image = new UMImage(nowActivity, R.mipmap.logo);//本地图片
            UMWeb web = new UMWeb(this.url + "&isShare=true&appType=JianGuan");
            web.setTitle(title);//标题
            web.setThumb(image);  //缩略图
            web.setDescription("   ");//描述
            // The board offers the WEIXIN and WEIXIN_CIRCLE targets; the click callback then
            // starts a second ShareAction for the chosen platform with the listener and the web
            // media, and both cases run the same code.
            new ShareAction(nowActivity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            switch (share_media) {
                                case WEIXIN:
                                    new ShareAction(nowActivity).setPlatform(share_media).setCallback(shareListener)
                                            .withMedia(web)
                                            .share();
                                    break;
                                case WEIXIN_CIRCLE:
                                    new ShareAction(nowActivity).setPlatform(share_media).setCallback(shareListener)
                                            .withMedia(web)
                                            .share();
                                    break;
                            }
                        }
                    }).open();
        }
    }

    private void share(ShareMo shareMo) {
        // Same install check and board as share(), but every field comes from the page's ShareMo
        // and the thumbnail is a network image. The link gets id, isShare (taken from isShara) and
        // appType appended; e.g. link "a?b=1", id "7" and isShara "true" give
        // "a?b=1&id=7&isShare=true&appType=JianGuan".
        boolean isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN);
        if (!isInstall) {
            ToastUtil.showToast(this, "请安装最新版微信!");
            return;
        } else {
            UMImage image = new UMImage(this, shareMo.imgUrl);//网络图片
            UMWeb web = new UMWeb(shareMo.link + "&id=" + shareMo.id + "&isShare=" + shareMo.isShara + "&appType=JianGuan");
            web.setTitle(shareMo.title);//标题
            web.setThumb(image);  //缩略图
            web.setDescription(shareMo.desc);//描述
            new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            switch (share_media) {
                                case WEIXIN:
                                    new ShareAction(WebViewActivity.this).setPlatform(share_media).setCallback(shareListener)
                                            .withMedia(web)
                                            .share();
                                    break;
                                case WEIXIN_CIRCLE:
                                    new ShareAction(WebViewActivity.this).setPlatform(share_media).setCallback(shareListener)
                                            .withMedia(web)
                                            .share();
                                    break;
                            }
                        }
                    }).open();
        }
    }

    //H5请求app token
    private void getToken() {
        //H5请求原生app数据处理
        webView.addHandlerLocal("getToken", new BridgeHandler() {
            // Answers the page's getToken bridge call. A request from a page whose host or scheme
            // differs from the starting url is dropped without calling function, so that page's
            // callback never fires; the same holds for empty data.
            @Override
            public void handler(Context activity, String data, CallBackFunction function) {
                if (!isTrustedPage()) {
                    return;
                }
                if (!Util.isEmpty(data)) {
                    H5TokenBean h5TokenBean = new Gson().fromJson(data, H5TokenBean.class);
                    // With useCache, tokens saved by an earlier getTokenByAPPID call are returned
                    // without a network request, wrapped in Common with code 10000; only when
                    // nothing is cached is the endpoint asked, with system code "0".
                    if (h5TokenBean.isUseCache()) {//优先使用SharePreferences存储的数据
                        String tokenArray = SharedPrefUtils.getString(activity, "tokenArray", "");
                        if (!"".equals(tokenArray)) {//存在对应Token
                            List<NewTokenBean> listToken = new Gson().fromJson(tokenArray, new TypeToken<List<NewTokenBean>>() {
                            }.getType());
                            Common common = new Common();
                            common.setCode(10000);
                            common.setData(listToken);
                            String commonJson = new Gson().toJson(common);
                            function.onCallBack(commonJson);
                        } else {
                            //重新请求接口获取对应的AccessToken
                            getTokenByAPPID(activity, "0", function);
                        }
                    } else {
                        // Without useCache, the requested token types are joined with commas; e.g.
                        // ["a","b"] builds "a,b," and the trailing comma is cut to give "a,b". An
                        // empty list leaves an empty string, which is sent as is.
                        List<String> tokenTypes = h5TokenBean.getTokenTypes();
                        String join = "";
                        for (String i : tokenTypes) {
                            join += i + ",";
                        }
                        if (!"".equals(join)) {
                            join = join.substring(0, join.length() - 1);
                        }
                        //重新请求接口获取对应的AccessToken
                        getTokenByAPPID(activity, join, function);
                    }
                }
            }
        });
    }

    //当前页面与初始加载页面同源时才返回token
    private boolean isTrustedPage() {
        // Returns true only when the page's current URL and the url extra have equal host and
        // scheme strings; paths and query strings may differ. A null current URL, a null url extra
        // or a URL with no host each give false. Example: two https pages on one host with
        // different paths pass, while an http page on that host fails because the schemes differ.
        String pageUrl = webView.getUrl();
        if (pageUrl == null || url == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri start = Uri.parse(url);
        return page.getHost() != null && page.getHost().equals(start.getHost())
                && page.getScheme() != null && page.getScheme().equals(start.getScheme());
    }

    //新大通获取token
    public void getTokenByAPPID(Context activity, String systemCodes, CallBackFunction function) {
        // accessToken is the MD5 of "appId=…&timestamp=…&appSecret=…" built with the current
        // millisecond time, and that same timestamp is sent so the server can rebuild the hash; if
        // hashing throws, the token stays an empty string and the request still goes out. The
        // context must be an Activity because it is cast for both the request and the callback.
        String accessToken = "";
        long time = System.currentTimeMillis();
        String timestamp = time + "";
        String appId = "YOUR_APP_ID";
        String appSecret = "YOUR_APP_SECRET";
        /**
         * 将appId={appId}&timestamp={timestamp}&appSecret={appSecret}的格式组合后
         * 进行MD5加密生成hash值，即为accessToken。
         */
        String accessTokenStr = "appId=" + appId + "&timestamp=" + timestamp + "&" + "appSecret=" + appSecret;
        try {
            accessToken = MD5.getMD5(accessTokenStr);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = "https://www.service.example/zsacom/authentication/getTokenByAppId";
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        params.put("timestamp", timestamp);
        params.put("systemCode", systemCodes);
        params.put("accessToken", accessToken);
        // The organization and user ids come from shared preferences under jydId and id, and
        // default to "-1" when absent.
        params.put("organizationId", SharedPrefUtils.getString(activity, "jydId", "-1"));
        params.put("userId", SharedPrefUtils.getString(activity, "id", "-1"));
        NetWorkUtil.loadDataPost(((Activity) activity), url, params, new MyStringCallback((Activity) activity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int count, String msg, int code) {
                if (!Util.isEmpty(response)) {//请求返回的token数组数据
                    // The cached array is loaded first so the new tokens can be merged into it;
                    // Gson returns null for an empty stored string, which is why a null list is
                    // replaced by an empty one.
                    String oldToken = SharedPrefUtils.getString(activity, "tokenArray", "");//获取已存储的数组字符串转换
                    List<NewTokenBean> beanTokenList;
                    beanTokenList = new Gson().fromJson(oldToken, new TypeToken<List<NewTokenBean>>() {
                    }.getType());
                    if (beanTokenList == null) {
                        beanTokenList = new ArrayList<>();
                    }
                    // Indexes the cached tokens by name; if the cache holds duplicate names, the
                    // last one wins, so only that entry is removed when it is replaced.
                    Map<String, NewTokenBean> map = new HashMap<>();
                    for (NewTokenBean i : beanTokenList) {
                        if (i != null) {
                            map.put(i.getTokenName(), i);
                        }
                    }
                    List<NewTokenBean> newTokenBeans = new Gson().fromJson(response, new TypeToken<List<NewTokenBean>>() {
                    }.getType());
                    //判断重复,重复的覆盖
                    for (NewTokenBean nk : newTokenBeans) {
                        // A token whose name is already cached replaces that entry and is appended
                        // at the end. Example: cache [A1, B1] and reply [B2, C1] give [A1, B2,
                        // C1]; a name seen for the first time is simply appended.
                        if (map.containsKey(nk.getTokenName())) {
                            beanTokenList.remove(map.get(nk.getTokenName()));
                            beanTokenList.add(nk);
                        } else {
                            beanTokenList.add(nk);
                        }
                    }
                    // The merged list is saved as the cache the useCache path reads, then parsed
                    // back from that JSON so the page receives exactly what was stored.
                    String tokenArrayJson = new Gson().toJson(beanTokenList);
                    SharedPrefUtils.setString(activity, "tokenArray", tokenArrayJson);
                    List<NewTokenBean> beanTokenArray = new Gson().fromJson(tokenArrayJson, new TypeToken<List<NewTokenBean>>() {
                    }.getType());
                    //构建为对应数据格式传入
                    Common common = new Common();
                    // The page receives the same Common shape as on the cache path, code 10000
                    // with the token list as data; an empty response produces no callback at all.
                    common.setCode(10000);
                    common.setData(beanTokenArray);
                    String commonJson = new Gson().toJson(common);
                    function.onCallBack(commonJson);
                }
            }

            @Override
            public void onFailure(String response, int count, String msg, int code) {
                // A failure only shows a toast; function is not called, so the page gets no reply.
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
