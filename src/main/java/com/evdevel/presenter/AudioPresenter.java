/*
 * Bridges an embedded H5 page to native voice calls. The page calls the monitorAdjust and
 * monitorCall handlers registered in initWebView; each handler validates the JSON it gets, drives
 * the shared WsManager singleton, and answers through the bridge callback. A start request first
 * asks for microphone permission, then has WsManager open a talk session and connect the socket,
 * and only then starts an AudioCall. The audioCall field holds the current recording and the stop
 * paths end it. The constructor registers for network changes, and destroy unregisters them.
 */
package com.evdevel.presenter;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evdevel.device.AudioCall;
import com.evdevel.model.BaseModel;
import com.evdevel.model.MonitorCallModel;
import com.evdevel.model.MonitorModel;
import com.evdevel.ws.WsManager;
import com.example.innovation.receiver.NetStateChangeObserver;
import com.example.innovation.receiver.NetStateChangeReceiver;
import com.example.innovation.utils.NetWorkUtil;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.request.ExplainScope;
import com.smallbuer.jsbridge.core.BridgeHandler;
import com.smallbuer.jsbridge.core.BridgeWebView;
import com.smallbuer.jsbridge.core.CallBackFunction;
import com.smallbuer.jsbridge.core.OnBridgeCallback;

import java.util.List;

public class AudioPresenter implements NetStateChangeObserver {

  /**
   * These are values of the model's type field. Only RECORDER_START is compared, so any other
   * non-empty type, stop included, takes the stop branch.
   */
  private static final String RECORDER_START = "start";
  private static final String RECORDER_STOP = "stop";

  /**
   * Holds the recording created by startAudio and is null until the first connection. Ending a
   * call does not clear it, so endCall can run again on a call that has already ended.
   */
  private AudioCall audioCall;
  private AppCompatActivity activity;
  private BridgeWebView webView;

  private AudioPresenter() {
  }

  /**
   * Registration happens at construction, so destroy must be called to undo it.
   */
  public AudioPresenter(AppCompatActivity activity) {
    this.activity = activity;
    //网络监听
    NetStateChangeReceiver.registerReceiver(activity);
    NetStateChangeReceiver.registerObserver(this);
  }

  /**
   * Must run before onStop or a socket failure, because callH5Stop uses webView. On failure this
   * listener tells the page the call ended and tears down the audio and the socket.
   */
  public void initWebView(BridgeWebView webView) {
    this.webView = webView;
    WsManager.get().setConnectListener(new WsManager.ConnectListener() {
      @Override
      public void reconnect() {
        Toast.makeText(activity, "设备连接中..", Toast.LENGTH_SHORT).show();
      }

      @Override
      public void fail() {
        // The failure handling is posted to the UI thread because it shows a toast and calls into
        // the WebView.
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            Toast.makeText(activity, "请结束通话", Toast.LENGTH_SHORT).show();
            callH5Stop();
            endAudio();
          }
        });
      }
    });

    // H5 调用原生
    webView.addHandlerLocal("monitorAdjust", new BridgeHandler() {
      @Override
      public void handler(Context context, String data, CallBackFunction function) {
        opt(data, function);
      }
    });

    // H5 调用原生
    webView.addHandlerLocal("monitorCall", new BridgeHandler() {
      @Override
      public void handler(Context context, String data, CallBackFunction function) {
        //权限控制
        PermissionX.init(activity)
            .permissions(Manifest.permission.RECORD_AUDIO)
            .explainReasonBeforeRequest()//提前解释权限用途
            .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
              @Override
              public void onExplainReason(ExplainScope scope,
                  List<String> deniedList, boolean beforeRequest) {
                scope.showRequestReasonDialog(deniedList, "即将申请以下权限用于语音喊话",
                    "我已明白", "取消");
              }
            })
            //结果回调
            .request((allGranted, grantedList, deniedList) -> {
              if (allGranted) {
                startCall(data, function);
              } else {
                function.onCallBack(BaseModel.err("拒绝授权,无法进行语音喊话"));
              }
            });
      }
    });
  }

  //喊话调用
  private void startCall(String data, CallBackFunction function) {

    // Checks run in order, and each failure answers the page once and returns: empty data, then
    // type, secret and chnNo, then (for start) the id, both socket URLs, their prefixes and
    // network availability.
    if (TextUtils.isEmpty(data)) {
      function.onCallBack(BaseModel.err("参数为空"));
      return;
    }

    MonitorCallModel monitorCallModel = new Gson().fromJson(data, MonitorCallModel.class);

    //开始、停止按钮类型
    String type = monitorCallModel.getType();
    //开启ws路径
    String wsConnUrl = monitorCallModel.getWsConnUrl();
    //关闭ws路径
    String wsDisConnUrl = monitorCallModel.getWsDisConnUrl();
    //回调ws路径
    String wsUrl = monitorCallModel.getWsUrl();
    //视频id
    String id = monitorCallModel.getId();
    //秘钥
    String secret = monitorCallModel.getSecret();
    //视频通道号
    String chnNo = monitorCallModel.getChnNo();

    if (TextUtils.isEmpty(type) || TextUtils.isEmpty(secret) || TextUtils.isEmpty(chnNo)) {
      function.onCallBack(BaseModel.err("参数不合法"));
      return;
    }

    // On start, the page's callback is answered only when the socket connects or when startTalk
    // reports an error, so the page waits for the whole handshake.
    if (RECORDER_START.equals(type)) {

      if (TextUtils.isEmpty(id)) {
        function.onCallBack(BaseModel.err("视频id不合法"));
        return;
      }

      if (TextUtils.isEmpty(wsUrl) || TextUtils.isEmpty(wsConnUrl)) {
        function.onCallBack(BaseModel.err("ws连接不能为空"));
        return;
      }

      // This is only a prefix check. A wsUrl beginning with wss passes, and so does a wsConnUrl
      // beginning with https.
      if (!wsUrl.startsWith("ws") || !wsConnUrl.startsWith("http")) {
        function.onCallBack(BaseModel.err("ws路径不正确"));
        return;
      }

      //无网络直接返回
      if (!NetWorkUtil.netAvailable(activity)) {
        function.onCallBack(BaseModel.err("当前无网络"));
        return;
      }

      // startTalk calls back with the videoId for the socket, and both callbacks move to the UI
      // thread. An open socket is dropped before the new URL and id are set, so a second start
      // replaces the first session.
      WsManager.get().startTalk(wsConnUrl, secret, chnNo, videoId -> activity.runOnUiThread(() -> {
        //断开已有的ws连接
        if (WsManager.get().isConnecting()) {
          WsManager.get().disconnect();
        }
        //设置ws地址
        WsManager.get().setWsUrl(wsUrl);
        //设置回调id
        WsManager.get().setVideoId(videoId);

        // Recording begins only once the socket reports it is connected, so no audio is captured
        // for a session whose socket never connects.
        WsManager.get().setConnectListener(con -> {
          function.onCallBack(BaseModel.ok());
          startAudio();
        });

        WsManager.get().connectWs();
      }), errMsg -> activity.runOnUiThread(() -> function.onCallBack(BaseModel.err(errMsg))));

    } else {

      // The local recording ends before the stop parameters are checked, so even a rejected stop
      // turns off the microphone. When the stop succeeds, the page's callback is not answered.
      if (audioCall != null) {
        audioCall.endCall();
      }

      if (TextUtils.isEmpty(monitorCallModel.getWsDisConnUrl()) || TextUtils
          .isEmpty(monitorCallModel.getSecret()) || TextUtils
          .isEmpty(monitorCallModel.getChnNo())) {
        function.onCallBack(BaseModel.err("参数不合法"));
        return;
      }

      if (!wsDisConnUrl.startsWith("http")) {
        function.onCallBack(BaseModel.err("参数不合法"));
        return;
      }

      WsManager.get().stopTalk(wsDisConnUrl, secret, chnNo);
    }
  }

  // H5 调用原生
  private void opt(String data, CallBackFunction function) {
    // Same pattern as startCall: every rejection answers the page, but a successful operate call
    // answers nothing here, and only errors from WsManager reach the page.
    if (TextUtils.isEmpty(data)) {
      function.onCallBack(BaseModel.err("参数为空"));
      return;
    }

    MonitorModel monitorModel = new Gson().fromJson(data, MonitorModel.class);

    if (TextUtils.isEmpty(monitorModel.getChnNo()) || TextUtils
        .isEmpty(monitorModel.getSecret()) || TextUtils
        .isEmpty(monitorModel.getType()) || TextUtils
        .isEmpty(monitorModel.getUrl())) {
      function.onCallBack(BaseModel.err("参数不合法"));
      return;
    }

    if (!monitorModel.getUrl().startsWith("http")) {
      function.onCallBack(BaseModel.err("url不合法"));
      return;
    }

    WsManager.get().operate(monitorModel, errMsg -> function.onCallBack(BaseModel.err(errMsg)));
  }

  //结束音频通话并通知H5
  public void onStop() {
    // Unlike endAudio, this leaves the socket open and only tells the page the call has ended.
    if (audioCall != null) {
      audioCall.endCall();
    }
    callH5Stop();
  }

  private void callH5Stop() {
    // Calls the page's monitorCallEndRegister handler with an ok payload; the page's reply is
    // ignored.
    webView.callHandler("monitorCallEndRegister", BaseModel.ok(), new OnBridgeCallback() {
      @Override
      public void onCallBack(String value) {

      }
    });
  }

  // 开始通话
  private void startAudio() {
    // Ending the previous call first means this presenter holds at most one AudioCall.
    if (audioCall != null) {
      audioCall.endCall();
    }
    //回调成功后开始声音录制传输
    audioCall = new AudioCall(activity);
    audioCall.startCall();
  }

  //关闭通话，断开视频ws
  public void endAudio() {
    if (audioCall != null) {
      audioCall.endCall();
    }
    // Socket teardown is left to WsManager. The page is not notified here, so fail pairs this with
    // callH5Stop.
    WsManager.get().disconnectLeave();
  }

  //销毁界面直接不回调返回
  public void destroy() {
    // Undoes both registrations made by the constructor, then ends the audio and the socket
    // without notifying the page.
    NetStateChangeReceiver.unRegisterReceiver(activity);
    NetStateChangeReceiver.unRegisterObserver(this);
    endAudio();
  }

  //监听网络
  @Override
  public void onNetDisconnected() {
    // Loss of network is forwarded to WsManager; when the network comes back, nothing happens
    // here.
    WsManager.get().netErr();
  }

  @Override
  public void conNetConnect() {

  }
}
