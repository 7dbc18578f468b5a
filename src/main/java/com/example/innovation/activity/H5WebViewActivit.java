/*
 * Hosts a JS-bridge web page, passed in as a URL extra, and answers its native requests: location,
 * device and stored user details, file download and write, sharing, access tokens, and photo
 * picking with upload. Photos follow one of two paths, and isNativeOpenCamera picks between them.
 * If the page's file chooser started the pick, the chosen file URIs go back to it. If the
 * getImgUrl bridge call started it, the paths are queued and uploaded one at a time through the
 * main-thread handler, and getImgUrlSuccess then sends the joined URLs to the page. A location
 * request starts at creation and again after each getLocation call. Tokens come from the
 * shared-preferences cache or from getTokenByAPPID, which merges fresh tokens into that cache by
 * name.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.hutool.http.HttpUtil;

import com.evdevel.presenter.AudioPresenter;
import com.evdevel.presenter.VideoPresenter;
import com.amap.api.location.AMapLocation;
import com.example.innovation.R;
import com.example.innovation.bean.GradingInspectionBean;
import com.example.innovation.bean.H5TokenBean;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.bean.NewTokenBean;
import com.example.innovation.bean.SampleDetailBean;
import com.example.innovation.bean.ShareMo;
import com.example.innovation.bean.UploadResultBean;
import com.example.innovation.bean.base.Common;
import com.example.innovation.bean.h5.DeviceInfoParam;
import com.example.innovation.bean.h5.H5CameraParam;
import com.example.innovation.bean.h5.ImgUrlSuccessParam;
import com.example.innovation.bean.h5.LocationParam;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.custom.PhotoDialog4WebView;
import com.example.innovation.location.CustomLocationListener;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.FileUtils;
import com.example.innovation.utils.MD5;
import com.example.innovation.utils.NetWorkUtil;
import com.example.innovation.utils.PhoneModeUtil;
import com.example.innovation.utils.PictureSelectorUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.LoadingDialog;
import com.example.innovation.widgets.TakePicture;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.smallbuer.jsbridge.core.BridgeHandler;
import com.smallbuer.jsbridge.core.BridgeWebView;
import com.smallbuer.jsbridge.core.CallBackFunction;
import com.smallbuer.jsbridge.core.OnBridgeCallback;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The photo dialog calls back into onCamera, onAlbum and onCancel here, and the location listener
 * reports through onGetLocationSuccess and onGetLocationFail.
 */
public class H5WebViewActivit extends AppCompatActivity implements PhotoDialog4WebView.PhotoCallback, CustomLocationListener.GetLocationListener {
    /**
     * Tag for this activity's log lines.
     */
    private static final String TAG = "FoodAndRawPRWeb";
    /**
     * Intent extra keys written by the start methods and read back in onCreate.
     */
    private static final String URL = "url";
    private static final String HIDE_TITLE = "hideTitle";

    /**
     * 外部启动
     */
    public static void start(Context context, String url) {
        // A null context makes this return without starting anything.
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, H5WebViewActivit.class);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    /**
     * Same as the one-argument start but also sets HIDE_TITLE; when that extra is absent, onCreate
     * reads it as false.
     */
    public static void start(Context context, String url, boolean hideTitle) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, H5WebViewActivit.class);
        intent.putExtra(URL, url);
        intent.putExtra(HIDE_TITLE, hideTitle);
        context.startActivity(intent);
    }

    private BridgeWebView webView;
    private TextView tvTitle;
    private ImageView back;
    /**
     * Passed to each PhotoDialog4WebView; getImgUrl overwrites both, and later file-chooser
     * dialogs reuse whatever values were last set.
     */
    private boolean needAlbum = true;
    private boolean needCamera = true;
    /**
     * onShowFileChooser sets this to true and getImgUrl sets it to false; onActivityResult reads
     * it to either answer mFilePathCallback or start the upload queue.
     */
    private boolean isNativeOpenCamera = false;//是否是客户端打开相机，不是的话就是内容是前端内容，需要自定义
    private CustomLocationListener locationListner = null;
    /**
     * Maximum album selection count passed to the picker in onAlbum; getImgUrl sets it from the
     * page, and a parse failure there sets it to 0.
     */
    private int photoTotal = 6;
    private boolean needWatermark = true;
    private boolean needSnapshot = false;
    private String orgName = "";
    private String sceneName = "";
    /**
     * When non-empty at the end of a batch, getImgUrlSuccess appends it to strImage and reports
     * selfCamera as true.
     */
    private String netCaptureUrl = "";
    /**
     * File path under the disk cache directory, set once in onCreate.
     */
    private String pathCapture = "";
    /**
     * Last location fix; startLocation clears it, and only the first fix after that is stored.
     */
    private MyLngLat mLocation;
    private AudioPresenter audioPresenter;
    private VideoPresenter videoPresenter;
    private String url = "";
    private boolean hideTitle;
    private SurfaceView surfaceView;
    private SampleDetailBean sampleDetailBean;
    /**
     * Keeps the title bar in step with the page title, closes the loading dialog when a load
     * completes, and routes file inputs to the native photo dialog.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            tvTitle.setText(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress reaches 100 at the end of each load; the isShowing check skips dialogs that
            // are not on screen.
            if (newProgress == 100) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true means the app now owns filePathCallback; it is held here until
            // onActivityResult or onCancel passes a value to it and clears it.
            isNativeOpenCamera = true;
            mFilePathCallback = filePathCallback;
            new PhotoDialog4WebView(H5WebViewActivit.this, needAlbum, needCamera).showDialog(H5WebViewActivit.this);
            return true;
        }
    };
    private ValueCallback<Uri[]> mFilePathCallback;
    private LoadingDialog progressDialog;
    /**
     * Uploaded image URLs, each followed by a comma; onCamera and onAlbum clear it before a new
     * pick.
     */
    private String strImage = "";
    /**
     * Queue of local file paths from the last pick, and num is the index of the next one to
     * upload.
     */
    private List<String> upLoadList = new ArrayList<>();
    private int num = 0;
    /**
     * Message 1 is one step of the upload loop; it runs on the main looper, so the dialog and
     * bridge calls happen on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // With 3 queued paths, uploads run at num 0, 1 and 2; after the third success num
                // becomes 3, which ends the loop and reports to the page.
                if (num >= upLoadList.size()) {
                    progressDialog.dismiss();
                    getImgUrlSuccess();
                } else {
                    // Uploads the path at index num; the result goes to parseUploadResult, which
                    // increments num and posts message 1 again. netCaptureUrl is cleared after
                    // being passed, so only the first upload of a batch gets its value.
                    NetWorkUtil.uploadPicCapture(H5WebViewActivit.this, upLoadList.get(num), netCaptureUrl, progressDialog, s -> parseUploadResult(s), needWatermark, "reservedSample", sceneName, orgName);
                    netCaptureUrl = "";
                }
            }
        }
    };
    private Handler handlerCapture = new Handler();
    private Runnable runnableCapture = new Runnable() {
        @Override
        public void run() {
            progressDialog.cancel();
            netCaptureUrl = pathCapture;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate reads the extras before initView because initView uses hideTitle and url; the
        // audio presenter is built before the view but is given the WebView only after initView
        // has found it.
        super.onCreate(savedInstanceState);
        //状态栏着色
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.title_color));

        setContentView(R.layout.activity_food_and_raw_prweb_view);

        url = getIntent().getStringExtra(URL);
        hideTitle = getIntent().getBooleanExtra(HIDE_TITLE, false);

        audioPresenter = new AudioPresenter(this);

        initView();
        audioPresenter.initWebView(webView);
        videoPresenter = new VideoPresenter(H5WebViewActivit.this, webView);
        pathCapture = CommonUtils.getDiskCachePath(this) + "/myPicture.jpg";
        // The listener is created only once; startLocation then restarts it.
        if (locationListner == null) {
            locationListner = new CustomLocationListener(this, this);
        }
        startLocation();
    }

    /**
     * Clears mLocation so that onGetLocationSuccess stores a fresh fix, then stops any running
     * request before asking for a new one.
     */
    private void startLocation() {
        mLocation = null;
        locationListner.destroyLocation();
        locationListner.getMyLocation();
    }

    /**
     * Builds a loading dialog whose message is the given string resource; callers decide when to
     * show it.
     */
    public LoadingDialog ShowDialog(int id) {
        return DialogUtils.createLoadingDialog(this, getString(id));
    }

    /**
     * Every bridge handler is registered before loadUrl at the end, so the page's first calls can
     * reach them.
     */
    private void initView() {
        progressDialog = ShowDialog(R.string.please_wait);
        webView = findViewById(R.id.webview);
        back = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        RelativeLayout rltitle = findViewById(R.id.rltitle);
        if (hideTitle) {
            rltitle.setVisibility(View.GONE);
        }
        surfaceView = findViewById(R.id.camera_tv);
        back.setOnClickListener(view -> back());

        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // http的图片和视频照常加载，http脚本不加载
        //开启JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        //开启DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        // Replies with code "20000" when there is no fix yet and "10000" with latitude and
        // longitude as strings otherwise; either way a new request starts, so a call made right
        // after may find mLocation null again.
        webView.addHandlerLocal("getLocation", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction function) {
                // A latitude whose text form contains "E" counts as a failure; Java writes float
                // and double values smaller than 0.001 in magnitude this way, for example 5.0E-4.
                if (mLocation == null || ("" + mLocation.getLatitude()).contains("E")) {
                    LocationParam param = new LocationParam();
                    param.setCode("20000");
                    param.setMsg("定位失败");
                    function.onCallBack(new Gson().toJson(param));
                    Toast.makeText(context, "定位失败，请检查是否开启定位权限", Toast.LENGTH_SHORT).show();
                } else {
                    LocationParam param = new LocationParam();
                    param.setCode("10000");
                    param.setMsg("操作成功");
                    LocationParam.DataBean bean = new LocationParam.DataBean();
                    bean.setLatitude(mLocation.getLatitude() + "");
                    bean.setLongitude(mLocation.getLongitude() + "");
                    param.setData(bean);
                    function.onCallBack(new Gson().toJson(param));
                }
                startLocation();
            }
        });

        // Always replies with code "10000" and the device model, OS version and UUID from
        // PhoneModeUtil.
        webView.addHandlerLocal("getDeviceInfo", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction function) {
                DeviceInfoParam param = new DeviceInfoParam();
                param.setCode("10000");
                param.setMsg("操作成功");
                String mDeviceId = PhoneModeUtil.getUUID();
                String phoneModel = PhoneModeUtil.getSystemModel();
                String phoneVersion = PhoneModeUtil.getSystemVersion();
                DeviceInfoParam.DataBean bean = new DeviceInfoParam.DataBean();
                bean.setDeviceName(phoneModel);
                bean.setSystemName("Android");
                bean.setSystemVersion(phoneVersion);
                bean.setDeviceUUID(mDeviceId);
                param.setData(bean);
                function.onCallBack(new Gson().toJson(param));
            }
        });

        // Closes the activity without calling the page back.
        webView.addHandlerLocal("closeWebView", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction function) {
                finish();
            }
        });
        // Stores the page's photo settings and opens the photo dialog; the function argument is
        // never called, and the result reaches the page later through the getImgUrlSuccess
        // handler. A count of zero or less only shows a toast.
        webView.addHandlerLocal("getImgUrl", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction function) {
                try {
                    isNativeOpenCamera = false;
                    H5CameraParam param = H5CameraParam.json2Bean(data);
                    photoTotal = param.getNum();
                    needWatermark = param.isNeedWatermark();
                    sceneName = param.getSceneName();
                    orgName = param.getOrganizationName();
                    needAlbum = param.isNeedAlbum();
                    needCamera = param.isNeedCamera();
                    if (photoTotal <= 0) {
                        ToastUtil.showToast(H5WebViewActivit.this, "最多上传6张");
                    } else {
                        ToastUtil.showToast(H5WebViewActivit.this, "您还可以上传" + photoTotal + "张图片");
                        new PhotoDialog4WebView(H5WebViewActivit.this, needAlbum, needCamera).showDialog(H5WebViewActivit.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    photoTotal = 0;
                }
            }
        });

        // Copies stored session values into the reply; superviseId reads the same organizationId
        // key, and userId defaults to "-1". Here the code is an int, unlike the string codes in
        // getLocation and getDeviceInfo.
        webView.addHandlerLocal("getUserInfo", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction function) {
                GradingInspectionBean bean = new GradingInspectionBean();
                bean.organizationId = SharedPrefUtils.getString(H5WebViewActivit.this, "organizationId", "");
                bean.userId = String.valueOf(SharedPrefUtils.getString(H5WebViewActivit.this, "id", "-1"));
                bean.userName = SharedPrefUtils.getString(H5WebViewActivit.this, "username", "");
                bean.wfwToken = SharedPrefUtils.getString(H5WebViewActivit.this, "tokenWfw", "");
                bean.enterpriseType = SharedPrefUtils.getString(H5WebViewActivit.this, "enterpriseType", "");
                bean.proToken = SharedPrefUtils.getString(H5WebViewActivit.this, "token", "");
                bean.superviseId = SharedPrefUtils.getString(H5WebViewActivit.this, "organizationId", "");
                bean.userMobile = SharedPrefUtils.getString(H5WebViewActivit.this, "phoneAll", "");
                bean.wfwUrl = SharedPrefUtils.getString(H5WebViewActivit.this, "wfwUrl", "");
                Common common = new Common();
                common.setCode(10000);
                common.setMessage("操作成功");
                common.setData(bean);
                String result = new Gson().toJson(common);
                function.onCallBack(result);
            }
        });
        // Smaller version of getUserInfo that returns only the organization and user IDs.
        webView.addHandlerLocal("getUserId", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction function) {
                GradingInspectionBean bean = new GradingInspectionBean();
                bean.organizationId = SharedPrefUtils.getString(H5WebViewActivit.this, "organizationId", "");
                bean.userId = String.valueOf(SharedPrefUtils.getString(H5WebViewActivit.this, "id", "-1"));
                Common common = new Common();
                common.setCode(10000);
                common.setMessage("操作成功");
                common.setData(bean);
                String result = new Gson().toJson(common);
                function.onCallBack(result);
            }
        });
        // The stored loginInfo text, or "" when absent, is the reply's data, so Gson encodes it as
        // a JSON string value.
        webView.addHandlerLocal("getLoginInfo", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction function) {
                Common common = new Common();
                common.setCode(10000);
                common.setMessage("操作成功");
                String loginInfo = SharedPrefUtils.getString(H5WebViewActivit.this, "loginInfo", "");
                common.setData(loginInfo);
                String result = new Gson().toJson(common);
                function.onCallBack(result);
            }
        });

        // Starts the login screen in a new, cleared task, which also removes this activity; the
        // page gets no reply.
        webView.addHandlerLocal("signOut", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction function) {
                Intent intent = new Intent(context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        });

        // Expects JSON with url and fileName. The file must resolve inside the public Downloads
        // directory. A missing key, bad JSON or a rejected name is caught by the outer block and
        // replied to at once with "20000".
        webView.addHandlerLocal("downloadFile", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction function) {
                Common common = new Common();
                try {
                    JSONObject object = new JSONObject(data);
                    final String url = object.getString("url");
                    final String fileName = object.getString("fileName");
                    File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    final String filePath = downloadDir.getAbsolutePath() + File.separator + fileName;
                    // Both sides are compared in canonical form, so a name like "../x" resolves
                    // outside and is rejected; the trailing separator stops a sibling directory
                    // whose name merely starts with the same text from passing.
                    String basePath = downloadDir.getCanonicalPath() + File.separator;
                    if (!new File(filePath).getCanonicalPath().startsWith(basePath)) {
                        throw new IOException("invalid fileName: " + fileName);
                    }
                    // The page hears the outcome once the download has ended.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Fills the common object from the enclosing call after the blocking
                            // download, so the reply is sent from this background thread.
                            try {
                                HttpUtil.downloadFile(url, filePath);
                                common.setCode(10000);
                                common.setMessage("操作成功");
                            } catch (Exception e) {
                                e.printStackTrace();
                                common.setCode(20000);
                                common.setMessage("下载失败");
                            }
                            common.setData("");
                            String result = new Gson().toJson(common);
                            function.onCallBack(result);
                        }
                    }).start();
                } catch (Exception e) {
                    e.printStackTrace();
                    common.setCode(20000);
                    common.setMessage("Json解析失败");
                    common.setData("");
                    String result = new Gson().toJson(common);
                    function.onCallBack(result);
                }
            }
        });
        // Parses the share payload and opens the share board; the page gets no reply.
        webView.addHandlerLocal("shareWX", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction function) {
                ShareMo mo = new Gson().fromJson(data, ShareMo.class);
                share(mo);
            }
        });

        // Writes content to fileName through FileUtils; any exception, not only a parse error,
        // produces the "20000" reply.
        webView.addHandlerLocal("writeFile", new BridgeHandler() {
            @Override
            public void handler(Context context, String data, CallBackFunction function) {
                Common common = new Common();
                try {
                    JSONObject object = new JSONObject(data);
                    String content = object.getString("content");
                    String fileName = object.getString("fileName");
                    FileUtils.writeToTxt(H5WebViewActivit.this, fileName, content);
                    common.setCode(10000);
                    common.setMessage("操作成功");
                    common.setData("");
                    String result = new Gson().toJson(common);
                    function.onCallBack(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    common.setCode(20000);
                    common.setMessage("Json解析失败");
                    common.setData("");
                    String result = new Gson().toJson(common);
                    function.onCallBack(result);
                }
            }
        });
        // The chrome client and the user-agent suffix are set before loadUrl, so the first request
        // already carries the suffix.
        getToken();
        webView.setWebChromeClient(webChromeClient);
        // The suffix is appended with no separator, and pages can use it to detect that they run
        // inside this app.
        webView.getSettings().setUserAgentString( webView.getSettings().getUserAgentString() +
                "com.example.innovation_cj v2.1.5-prod");
        webView.loadUrl(url);
    }

    /**
     * Registers the getToken handler; empty data gets no reply at all.
     */
    private void getToken() {
        webView.addHandlerLocal("getToken", new BridgeHandler() {
            @Override
            public void handler(final Context mContext, String data, CallBackFunction function) {
                if (!Util.isEmpty(data)) {
                    H5TokenBean bean = new Gson().fromJson(data, H5TokenBean.class);
                    // With useCache set and a non-empty cache, the stored list is returned as is;
                    // an empty cache falls back to a fetch with system code "0".
                    if (bean.isUseCache()) {
                        String tokenArrayJson = SharedPrefUtils.getString(mContext, "tokenArray", "");
                        if (!"".equals(tokenArrayJson)) {
                            List<NewTokenBean> tokenArray = new Gson().fromJson(tokenArrayJson, new TypeToken<List<NewTokenBean>>() {
                            }.getType());
                            Common common = new Common();
                            common.setCode(10000);
                            common.setData(tokenArray);
                            String result = new Gson().toJson(common);
                            function.onCallBack(result);
                        } else {
                            getTokenByAPPID(mContext, "0", function);
                        }
                    } else {
                        // Joins tokenTypes with commas: ["a","b"] becomes "a,b," and then "a,b"
                        // after the trim; an empty list stays "".
                        List<String> list = bean.getTokenTypes();
                        String districtId = "";
                        for (String s : list) {
                            districtId = districtId + s + ",";
                        }
                        // 去掉末尾多余的逗号
                        if (!"".equals(districtId)) {
                            districtId = districtId.substring(0, districtId.length() - 1);
                        }
                        getTokenByAPPID(mContext, districtId, function);
                    }
                }
            }
        });
    }

    @Override
    public void onCamera() {
        // Clears strImage so the new batch starts empty; 909 is the request code onActivityResult
        // treats as the camera.
        strImage = "";
        PictureSelectorUtils.openCamera(H5WebViewActivit.this).forResultActivity(909);
    }

    @Override
    public void onAlbum() {
        // Limits the album to photoTotal items; 188 is the album request code.
        strImage = "";
        PictureSelectionModel pictureSelectionModel = PictureSelectorUtils.openAlbum(H5WebViewActivit.this);
        pictureSelectionModel.setMaxSelectNum(photoTotal);
        pictureSelectionModel.forResult(188);
    }

    @Override
    public void onCancel() {
        // Answers a pending file chooser with null so the page can open it again; in the upload
        // path there is no callback and nothing happens.
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
    }

    /**
     * If the current URL contains the marker, the page handles back itself through handleNavBack
     * and its answer is shown as a toast; otherwise the WebView goes back in history, and with no
     * history the activity closes.
     */
    private void back() {
        //判断webview是不是能后退
        if (webView.canGoBack()) {
            String s = webView.getUrl();
            Log.i(TAG, "shouldOverrideUrlLoading44444: " + s);
            //此处表示只拦截内容含有这个字符串的url
            if (s.contains("needObserveCanGoBack=1")) {
                webView.callHandler("handleNavBack", "", new OnBridgeCallback() {
                    @Override
                    public void onCallBack(String data) {
                        ToastUtil.showToast(H5WebViewActivit.this, data);
                    }
                });
            } else {
                //如果webview可以后退，则后退
                webView.goBack();
            }
        } else {//如果webview不可以后退，那就执行当前Activity的后退方法
            finish();
        }
    }

    /**
     * Every key, back included, returns false without calling the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //这里重写onKeyDown事件，当用户点击手机的返回键的时候，webView执行后退操作，finish()当前Activity
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return false;
    }

    private File saveFile(Bitmap bm, String filePath) throws IOException {
        File myCaptureFile = new File(filePath);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        return myCaptureFile;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Passes the stop event to the audio presenter.
        audioPresenter.onStop();
    }

    /**
     * strImage holds comma-terminated URLs such as "u1,u2,"; a non-empty netCaptureUrl is appended
     * after the last comma, giving "u1,u2,cap" with selfCamera true. The page's reply is ignored.
     */
    private void getImgUrlSuccess() {
        ImgUrlSuccessParam param = new ImgUrlSuccessParam();
        if (TextUtils.isEmpty(netCaptureUrl)) {
            param.setSelfCamera(false);
        } else {
            strImage = strImage + netCaptureUrl;
            param.setSelfCamera(true);
        }
        param.setImgs(strImage);
        String result = new Gson().toJson(param);
        Log.e(TAG, result);
        webView.callHandler("getImgUrlSuccess", result, new OnBridgeCallback() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    /**
     * An empty response cancels the dialog and stops the loop but leaves num and strImage as they
     * were; the page gets no getImgUrlSuccess for that batch.
     */
    private void parseUploadResult(String result) {
        if (TextUtils.isEmpty(result)) {
            Log.e(getClass().getSimpleName(), "上传错误，返回为空！");
            progressDialog.cancel();
            Toast.makeText(H5WebViewActivit.this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }

        UploadResultBean imageEntity = new Gson().fromJson(result, UploadResultBean.class);
        String image = imageEntity.getData();
        if (!TextUtils.isEmpty(image)) {
            // The returned path may contain "%2F"; "a%2Fb.jpg" becomes "a/b.jpg" before it is
            // added.
            image = image.replace("%2F", "/");
            strImage = strImage + image + ",";
            num++;
            handler.sendEmptyMessage(1);
        } else {
            Log.e(getClass().getSimpleName(), "图片上传失败！");
            num = 0;
            strImage = "";
            progressDialog.cancel();
            Toast.makeText(H5WebViewActivit.this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only camera (909) and album (188) results that carry data are handled; anything else only
     * releases a pending file chooser.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 909: 拍照，188: 相册
        if ((requestCode == 909 || requestCode == 188) && data != null) {
            if (isNativeOpenCamera) {
                // Compressed files are used when present, otherwise the original path.
                List<LocalMedia> mE = PictureSelector.obtainSelectorList(data);
                if (mE != null && mE.size() > 0) {
                    List<Uri> uris = new ArrayList<>();
                    for (LocalMedia localMedia : mE) {
                        if (localMedia.isCompressed()) {
                            uris.add(Uri.fromFile(new File(localMedia.getCompressPath())));
                        } else {
                            uris.add(Uri.fromFile(new File(localMedia.getPath())));
                        }
                    }
                    // Hands all URIs to the chooser in one call and clears the callback, which the
                    // WebView accepts only once.
                    mFilePathCallback.onReceiveValue(uris.toArray(new Uri[uris.size()]));
                    mFilePathCallback = null;
                }
            } else {
                List<LocalMedia> mE = PictureSelector.obtainSelectorList(data);
                if (mE != null && mE.size() > 0) {
                    // Resets the queue and index; strImage was already cleared by onCamera or
                    // onAlbum.
                    upLoadList.clear();
                    num = 0;
                    for (LocalMedia localMedia : mE) {
                        // The dialog stays up for the whole batch until the handler dismisses it
                        // at the end or a failed upload cancels it.
                        progressDialog.show();
                        if (localMedia.isCompressed()) {
                            upLoadList.add(localMedia.getCompressPath());
                        } else {
                            upLoadList.add(localMedia.getPath());
                        }
                    }
                    if (needSnapshot && requestCode == 909) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(200);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                new TakePicture(H5WebViewActivit.this, surfaceView, new TakePicture.SaveCallBack() {
                                    @Override
                                    public void saveSuccess() {
                                        handlerCapture.postDelayed(runnableCapture, 200);
                                    }
                                });
                            }
                        }).start();
                    } else {
                        // Starts the upload loop at index 0.
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        } else {
            // A cancelled or empty result answers the chooser with null; in the upload path no
            // callback is pending.
            if (mFilePathCallback != null && isNativeOpenCamera) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
        }
    }

    private void parseUploadResultCapture(String result) {
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(H5WebViewActivit.this, "网络传输失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }

        UploadResultBean imageEntity = new Gson().fromJson(result, UploadResultBean.class);
        String image = imageEntity.getData();
        if (!TextUtils.isEmpty(image)) {
            netCaptureUrl = image.replace("%2F", "/");
            progressDialog.cancel();
        } else {
            progressDialog.cancel();
            Toast.makeText(H5WebViewActivit.this, "保存失败，请稍后再试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes queued upload steps so the loop stops after destruction, then releases the
        // presenters if they were created.
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (audioPresenter != null) {
            audioPresenter.destroy();
        }
        if (videoPresenter != null) {
            videoPresenter.destroy();
        }
    }

    @Override
    public void onGetLocationSuccess(AMapLocation location, MyLngLat myLocation) {
        // Fixes that arrive while finishing, or with a null location, are dropped; after the first
        // kept fix, later ones are ignored until startLocation clears mLocation.
        if (location != null && !isFinishing()) {
            if (mLocation == null) {
                mLocation = myLocation;
            }
        }
    }

    @Override
    public void onGetLocationFail(String msg) {
    }

    /**
     * Shows a toast for success, error (with the exception message) and cancel; onStart does
     * nothing.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(H5WebViewActivit.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        /**
         * 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(H5WebViewActivit.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(H5WebViewActivit.this, "已取消", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * Needs the WEIXIN client installed. The share board offers WEIXIN and WEIXIN_CIRCLE and
     * shares the web card to the one tapped. The link gets "&appType=JianGuan" added with "&", so
     * it is expected to already have a query string.
     */
    private void share(ShareMo shareMo) {
        if (!UMShareAPI.get(H5WebViewActivit.this).isInstall(H5WebViewActivit.this, SHARE_MEDIA.WEIXIN)) {
            ToastUtil.showToast(H5WebViewActivit.this, "请安装最新版微信!");
        } else {
            UMImage thumb = new UMImage(H5WebViewActivit.this, shareMo.imgUrl);
            UMWeb web = new UMWeb(shareMo.link + "&appType=JianGuan");
            web.setTitle(shareMo.title);//标题
            web.setThumb(thumb);  //缩略图
            web.setDescription(shareMo.desc);//描述
            new ShareAction(H5WebViewActivit.this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            new ShareAction(H5WebViewActivit.this).setPlatform(share_media).setCallback(shareListener)//回调监听器
                                    .withMedia(web)
                                    .share();
                        }
                    }).open();
        }
    }

    /**
     * Signs the request with an MD5 of the app ID, timestamp and app secret; if hashing throws,
     * the token stays "" and the request is still sent. systemCode is the comma-joined list built
     * in getToken.
     */
    public void getTokenByAPPID(final Context context, String districtId, final CallBackFunction function) {
        long timeStamp = System.currentTimeMillis();
        String times = String.valueOf(timeStamp);
        String s = "appId=YOUR_APP_ID&timestamp=" + times + "&appSecret=YOUR_APP_SECRET";
        String token = "";
        try {
            token = MD5.getMD5(s);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> param = new HashMap<>();
        param.put("appId", "YOUR_APP_ID");
        param.put("timestamp", times);
        param.put("systemCode", districtId);
        param.put("accessToken", token);
        // The organization ID here comes from the "jydId" key, not "organizationId" as in
        // getUserInfo.
        param.put("organizationId", SharedPrefUtils.getString(context, "jydId", "-1"));
        param.put("userId", SharedPrefUtils.getString(context, "id", "-1"));
        NetWorkUtil.loadDataPost((Activity) context, "https://auth.example/zsacom/authentication/getTokenByAppId", param,
                new MyStringCallback((Activity) context, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int pageCount, String msg, int pageNum) {
                        // An empty response sends no reply, and onFailure only shows a toast, so
                        // in both cases the page's callback never fires.
                        if (!Util.isEmpty(response)) {
                            String tokenArrayJson = SharedPrefUtils.getString(context, "tokenArray", "");
                            List<NewTokenBean> tokenArray = new Gson().fromJson(tokenArrayJson, new TypeToken<List<NewTokenBean>>() {
                            }.getType());
                            if (tokenArray == null) {
                                tokenArray = new ArrayList<>();
                            }
                            // Indexes stored tokens by name so that fresh tokens can replace
                            // stored ones with the same name.
                            Map<String, NewTokenBean> map = new HashMap<>();
                            for (NewTokenBean bean : tokenArray) {
                                if (bean != null) {
                                    map.put(bean.getTokenName(), bean);
                                }
                            }
                            List<NewTokenBean> tokenList = new Gson().fromJson(response, new TypeToken<List<NewTokenBean>>() {
                            }.getType());
                            // Stored [A1, B1] plus response [B2, C1] gives [A1, B2, C1]: B1 is
                            // removed and B2 appended at the end, and C1 is new.
                            for (NewTokenBean newTokenBean : tokenList) {
                                if (map.containsKey(newTokenBean.getTokenName())) {
                                    tokenArray.remove(map.get(newTokenBean.getTokenName()));
                                    tokenArray.add(newTokenBean);
                                } else {
                                    tokenArray.add(newTokenBean);
                                }
                            }
                            String result = new Gson().toJson(tokenArray);
                            // The merged list is saved before replying, so a later useCache
                            // request returns the same set.
                            SharedPrefUtils.setString(context, "tokenArray", result);
                            List<NewTokenBean> tokens = new Gson().fromJson(result, new TypeToken<List<NewTokenBean>>() {
                            }.getType());
                            // The reply data is the list read back from the saved JSON, with code
                            // 10000 and no message.
                            Common common = new Common();
                            common.setCode(10000);
                            common.setData(tokens);
                            result = new Gson().toJson(common);
                            function.onCallBack(result);
                        }
                    }

                    @Override
                    public void onFailure(String response, int pageCount, String msg, int pageNum) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
