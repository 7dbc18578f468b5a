/*
 * Opens video playback for cameras chosen in an H5 page. The page calls actionFromJsWithParamToApp
 * on the JavaScript object named Android with a JSON description. The presenter parses it, maps
 * the monitor type to a code through AvTypeUtils, and then starts a player directly, fetches a
 * stream URL with a signed POST first, asks the FunSupport device layer for status, or falls back
 * to TvOpenUtils. XM devices are resolved asynchronously: goXMPlay stores the serial and
 * credentials in fields, and onDeviceStatusChanged reads them later to open the camera screen. The
 * constructor registers the device listener, and destroy removes it.
 */
package com.evdevel.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.DraroVan.utils.WebViewJavaScriptFunction;
import com.example.innovation.activity.IjkVideoPlayerActivity;
import com.example.innovation.activity.XMDeviceCameraActivity;
import com.example.innovation.activity.YytVideoPlayerActivity;
import com.example.innovation.bean.AvBean;
import com.example.innovation.bean.YytBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.AvTypeUtils;
import com.example.innovation.utils.IPUtils;
import com.example.innovation.utils.MD5;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.TokenSortUtil;
import com.example.innovation.utils.TvOpenUtils;
import com.example.innovation.utils.Util;
import com.example.innovation.video.xm.FunSupport;
import com.example.innovation.video.xm.listener.OnFunDeviceListener;
import com.example.innovation.video.xm.models.FunDevStatus;
import com.example.innovation.video.xm.models.FunDevType;
import com.example.innovation.video.xm.models.FunDevice;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smallbuer.jsbridge.core.BridgeWebView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频调取类
 */
public class VideoPresenter implements OnFunDeviceListener {

    private Activity activity;
    private BridgeWebView webView;

    private String nodeNum;
    private String monitorName;

    /**
     * Used both when asking for device status and as the type given to a reported device whose
     * type is missing or unknown.
     */
    private final FunDevType mCurrDevType = FunDevType.EE_DEV_NORMAL_MONITOR;
    /**
     * Serial of the device last requested by goXMPlay. It stays null until the first XM request,
     * so every status report is ignored before then.
     */
    private String mCurrDevSn;

    /**
     * These four values are copied from the request in goXMPlay and read when the status report
     * arrives. Empty values mean no channel or login override is applied.
     */
    private String xmDeviceName = "";
    private String xmChannelNumber = "";
    private String vcrUsername = "";
    private String vcrPassword = "";

    private VideoPresenter() {
    }

    /**
     * With a null activity or webView, init returns early, so neither the JavaScript interface nor
     * the device listener is registered.
     */
    public VideoPresenter(Activity activity, BridgeWebView webView) {
        this.activity = activity;
        this.webView = webView;
        init();
    }

    private void init() {

        if (activity == null) {
            return;
        }

        if (webView == null) {
            return;
        }

        // Methods marked JavascriptInterface can be called from page scripts, and those calls
        // arrive on a WebView background thread, which is why the dispatch below is posted to the
        // UI thread.
        webView.addJavascriptInterface(new WebViewJavaScriptFunction() {

            @Override
            public void onJsFunctionCalled(String tag) {
            }

            @JavascriptInterface
            public void actionGoBack() {
                activity.finish();
            }

            @JavascriptInterface
            public void actionFromJsWithParamToApp(final String json) {
                // Empty input is rejected, and so is the literal text undefined.
                if (TextUtils.isEmpty(json) || "undefined".equals(json)) {//不处理无效内容
                    Toast.makeText(activity, "数据返回异常" + json, Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The code returned by AvTypeUtils picks the handler. Code -6 does
                        // nothing, and any code not listed goes to TvOpenUtils together with the
                        // bean.
                        AvBean avBean = new Gson().fromJson(json, AvBean.class);
                        String monitorType = avBean.getMonitorType();
                        nodeNum = avBean.getNodeNumber();
                        monitorName = avBean.getMonitorName();
                        int avType = AvTypeUtils.avType(monitorType);
                        if (-4 == avType) {
                            LoadData(avBean);
                        } else if (-5 == avType) {
                            getRtspUrl(avBean);
                        } else if (-6 == avType) {

                        } else if (-7 == avType) {//rtmp类型地址处理
                            goToRtmp(avBean);
                        } else if (-8 == avType) {//雪亮工程开始
                            getYytRtsp(avBean);
                        } else if (-9 == avType) {//泰顺7906
                            getDsRtsp(avBean);
                        } else if (-11 == avType) {//XM设备
                            goXMPlay(avBean);
                        } else {
                            TvOpenUtils tvOpenUtils = new TvOpenUtils(activity);
                            tvOpenUtils.OpenTv(avType, avBean, activity);
                        }
                    }
                });

            }

        }, "Android");
        FunSupport.getInstance().registerOnFunDeviceListener(this);
    }

    private void goXMPlay(AvBean avBean) {
        //请求设备状态
        mCurrDevSn = avBean.getDeviceSn();
        xmDeviceName = avBean.getMonitorName();
        xmChannelNumber = avBean.getChannelNumber();
        vcrUsername = avBean.getVcrUsername();
        vcrPassword = avBean.getVcrPassword();
        FunSupport.getInstance().requestDeviceStatus(mCurrDevType, mCurrDevSn);
    }

    private void goToRtmp(AvBean avBean) {

        // No server round trip here: the URL sent by the page goes straight to the player along
        // with its identifiers.
        Intent intent = new Intent(activity, IjkVideoPlayerActivity.class);
        intent.putExtra("title", avBean.getMonitorName());
        intent.putExtra("url", avBean.getRtmpUrl());
        intent.putExtra("organizationId", avBean.getOrganizationId());
        intent.putExtra("nodeNumber", avBean.getNodeNumber());
        intent.putExtra("monitorType", avBean.getMonitorType());
        activity.startActivity(intent);
    }

    //获取rtps播放源地址
    private void getRtspUrl(AvBean avBean) {
        Map<String, String> params = new HashMap<>();
        params.put("nodeNumber", avBean.getNodeNumber());

        // Success needs both the rtspUrl and time keys. A missing key makes getString throw
        // JSONException, which shows the no-source toast, as does an empty URL.
        loadDataPost("https://service.example/gov/app/applyTokenController/getRtspUrl", params, new MyStringCallback(activity, new DealCallBacks() {
            @Override
            public void onSuccess(String s, int t, String msg, int error) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String rtspUrl = jsonObject.getString("rtspUrl");
                    String time = jsonObject.getString("time");
                    if (!Util.isEmpty(rtspUrl)) {
                        Intent intent = new Intent(activity, IjkVideoPlayerActivity.class);
                        intent.putExtra("title", avBean.getMonitorName());
                        intent.putExtra("url", rtspUrl);
                        intent.putExtra("organizationId", avBean.getOrganizationId());
                        intent.putExtra("nodeNumber", avBean.getNodeNumber());
                        intent.putExtra("monitorType", avBean.getMonitorType());
                        intent.putExtra("time", time);
                        activity.startActivity(intent);

                    } else {
                        Toast.makeText(activity, "暂无播放源", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "暂无播放源", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(String s, int t, String msg, int error) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    //获取雪亮工程rtmp播放源
    private void getYytRtsp(AvBean avBean) {
        Map<String, String> params = new HashMap<>();
        String cDeviceIndexCode = avBean.getCDeviceIndexCode();
        params.put("indexCode", cDeviceIndexCode);

        loadDataPost("https://service.example/aop/hikmessMonitor/queryMonitor5010Rtsp", params, new MyStringCallback(activity, new DealCallBacks() {
            @Override
            public void onSuccess(String s, int t, String msg, int error) {
                Gson gson = new Gson();
                // The content field is the stream URL and is passed along with the index code; a
                // null or empty content shows the no-source toast.
                YytBean yytBean = gson.fromJson(s, new TypeToken<YytBean>() {
                }.getType());
                if (yytBean.getContent() != null && !Util.isEmpty(yytBean.getContent())) {
                    String content = yytBean.getContent();
                    Intent intent = new Intent(activity, YytVideoPlayerActivity.class);
                    intent.putExtra("title", avBean.getMonitorName());
                    intent.putExtra("url", content);
                    intent.putExtra("indexCode", cDeviceIndexCode);
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "暂无播放源", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String s, int t, String msg, int error) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    //获取泰顺7906播放源
    private void getDsRtsp(AvBean avBean) {
        Map<String, String> params = new HashMap<>();
        String branchId = avBean.getMonitorBranchId();
        params.put("branchId", branchId);

        loadDataPost("https://service.example/gov/app/taishun7906/getUrlByBranchId", params, new MyStringCallback(activity, new DealCallBacks() {
            @Override
            public void onSuccess(String s, int t, String msg, int error) {
                // The whole response body is used as the URL. Unlike getYytRtsp, the extras carry
                // branchId and a type of 7906 instead of indexCode.
                if (!Util.isEmpty(s)) {
                    String content = s;
                    Intent intent = new Intent(activity, YytVideoPlayerActivity.class);
                    intent.putExtra("title", avBean.getMonitorName());
                    intent.putExtra("url", content);
                    intent.putExtra("branchId", avBean.getMonitorBranchId());
                    intent.putExtra("type", "7906");
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "暂无播放源", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String s, int t, String msg, int error) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void LoadData(AvBean avBean) {
        // Sends the organization, node, monitor type and device IP. Only rtspUrl is required in
        // the reply, whereas getRtspUrl also needs time.
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", avBean.getOrganizationId());
        params.put("nodeNumber", avBean.getNodeNumber());
        params.put("monitorType", avBean.getMonitorType());
        params.put("clientip", IPUtils.getIPAddress(activity));

        loadDataPost("https://service.example/gov/app/applyTokenController/getToken", params, new MyStringCallback(activity, new DealCallBacks() {
            @Override
            public void onSuccess(String s, int t, String msg, int error) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String rtspUrl = jsonObject.getString("rtspUrl");
                    if (!Util.isEmpty(rtspUrl)) {
                        Intent intent = new Intent(activity, IjkVideoPlayerActivity.class);
                        intent.putExtra("title", avBean.getMonitorName());
                        intent.putExtra("url", rtspUrl);
                        intent.putExtra("organizationId", avBean.getOrganizationId());
                        intent.putExtra("nodeNumber", avBean.getNodeNumber());
                        intent.putExtra("monitorType", avBean.getMonitorType());
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity, "视频流加载失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "视频流加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String s, int t, String msg, int error) {
                ToastUtil.showToast(activity, msg);
            }
        }));
    }

    private void loadDataPost(String url, Map<String, String> param, StringCallback stringCallback) {
        // Every request gets these shared fields: node when one is stored, chargeType unless the
        // caller already set it, and the stored user and organization ids, each offset by 5000.
        // The stored id and organizationId must be numeric strings or Long.valueOf throws; with no
        // stored id, the default -1 becomes 4999.
        if (!Util.isEmpty(SharedPrefUtils.getString(activity, "node", ""))) {
            param.put("node", SharedPrefUtils.getString(activity, "node", ""));
        }
        if (param != null && !param.containsKey("chargeType")) {
            param.put("chargeType", SharedPrefUtils.getString(activity, "chargeType", ""));
        }
        param.put("logUserId", String.valueOf(Long.valueOf(SharedPrefUtils.getString(activity, "id", "-1")) + 5000L));
        String organizationId = SharedPrefUtils.getString(activity, "organizationId", "");
        if (!Util.isEmpty(organizationId)) {
            param.put("logOrganizationId", String.valueOf(Long.valueOf(organizationId) + 5000L));
        }
        // The key snapshot is taken before the underscore fields are added, so only caller and
        // shared keys, lowercased and without _ishtml5, reach TokenSortUtil.sortStr. For
        // getRtspUrl that means nodenumber, chargetype and loguserid, plus node and
        // logorganizationid when those are stored.
        String[] arrData = new String[param.size()];
        String[] arrKey = param.keySet().toArray(arrData);
        List<String> arrKeyLower = new ArrayList<>();
        for (String s : arrKey) {
            if (!"_ishtml5".equals(s)) {
                arrKeyLower.add(s.toLowerCase());
            }
        }
        String userOrId = SharedPrefUtils.getString(activity, "userOrId", "");
        String userId = SharedPrefUtils.getString(activity, "id", "-1");

        // One timestamp is used for both _datetime and the signed string, so the two always match.
        String dataTime = String.valueOf(System.currentTimeMillis());
        param.put("_userorganizationid", userOrId);
        param.put("_sysuserid", userId);
        param.put("_datetime", dataTime);
        String getToken = TokenSortUtil.sortStr(arrKeyLower);
        String token = SharedPrefUtils.getString(activity, "token", "");
        // The signed string is the sortStr result, the timestamp and the stored token joined by
        // bars, for example X|<millis>|T, and its MD5 becomes _token. If hashing throws, the
        // request is still sent, just without _token.
        String s = getToken + "|" + dataTime + "|" + token;
        try {
            param.put("_token", MD5.getMD5(s));
        } catch (Exception e) {
            e.printStackTrace();
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        // The whole map is posted as form fields, and the given callback receives the response.
        postFormBuilder.url(url).params(param).build().execute(stringCallback);
    }

    @Override
    public void onDeviceStatusChanged(FunDevice funDevice) {
        // Only reports for the serial requested by goXMPlay are handled, and other serials are
        // ignored. The fields are not cleared, so a later online report for the same serial opens
        // the screen again.
        if (mCurrDevSn != null && mCurrDevSn.equals(funDevice.getDevSn())) {
            if (funDevice.devStatus == FunDevStatus.STATUS_ONLINE) {
                //在线
                if (funDevice.devType == null || funDevice.devType == FunDevType.EE_DEV_UNKNOWN) {
                    funDevice.devType = mCurrDevType;
                }
                if (!Util.isEmpty(xmChannelNumber)) {
                    // Integer.valueOf throws if the page sent a non-numeric channel number.
                    funDevice.CurrChannel = Integer.valueOf(xmChannelNumber);
                }
                // The credentials replace the device login only when both are present.
                if (!Util.isEmpty(vcrUsername) && !Util.isEmpty(vcrPassword)) {
                    funDevice.loginName = vcrUsername;
                    funDevice.loginPsw = vcrPassword;
                }
                // The device is passed by its id, together with the channel, credentials and name
                // taken from the request.
                activity.startActivity(new Intent(activity, XMDeviceCameraActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("FUN_DEVICE_ID", funDevice.getId())
                        .putExtra("channelId", funDevice.CurrChannel)
                        .putExtra("vcrUsername", vcrUsername)
                        .putExtra("vcrPassword", vcrPassword)
                        .putExtra("deviceName", xmDeviceName));
            } else {
                ToastUtil.showToast(activity, "设备离线");
            }
        }
    }

    /**
     * The other device events are not used by this presenter.
     */
    @Override
    public void onDeviceListChanged() {

    }

    @Override
    public void onDeviceAddedFailed(Integer id) {

    }

    @Override
    public void onDeviceAddedSuccess() {

    }

    @Override
    public void onDeviceRemovedFailed(Integer reason) {

    }

    @Override
    public void onDeviceRemovedSuccess() {

    }

    @Override
    public void onAPDeviceListChanged() {

    }

    @Override
    public void onLanDeviceListChanged() {

    }

    public void destroy() {
        // Removes the listener added in init; the JavaScript interface stays attached to the
        // WebView.
        FunSupport.getInstance().removeOnFunDeviceListener(this);
    }
}
