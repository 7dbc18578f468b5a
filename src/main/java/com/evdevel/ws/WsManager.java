/*
 * A process-wide singleton that uses one OkHttp client for two jobs: a WebSocket connection to
 * wsUrl, and plain HTTP GETs that start or stop a talk session and send camera operations.
 * connectWs opens the socket and reports the open through okListener. disconnect and
 * disconnectLeave close it with different status codes, and the latter also drops okListener.
 * startTalk closes the socket first; if netErr has marked the link as lost and a stop URL is
 * stored, it replays that stop request before asking the server for a video ID. HTTP results reach
 * callers on OkHttp's callback threads through F or F1 callbacks, and the shared isDisConnected
 * flag links netErr, stopTalk and startTalk.
 */
package com.evdevel.ws;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.evdevel.listener.F;
import com.evdevel.model.BaseCameraModel;
import com.evdevel.model.BaseCameraMsgModel;
import com.evdevel.model.CameraModel;
import com.evdevel.model.MonitorModel;
import com.example.innovation.bean.h5.BaseCode;
import com.example.innovation.interfaces.F1;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WsManager {
    private static final String TAG = "WsManager";
    private static final String ZOOM = "zoom";

    private static volatile WsManager wsManager;
    /**
     * Assigned at class load, then replaced by init() when the singleton is built, so every
     * request uses the client built with the timeouts and heartbeat.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient();
    private WebSocket websocket;
    private String wsUrl;
    private String videoId;
    private ConnectListener connectListener;

    private static final int NORMAL_CLOSURE_STATUS = 1000;
    private static final int NORMAL_CLOSURE_STATUS_2 = 1001;

    /**
     * Upper bound that reconnectWs checks against retryCount; retryCount goes back to 0 on each
     * successful open.
     */
    private int MAX_RETRY_TOTAL = 20;
    private int retryCount = 0;
    /**
     * Passed to pingInterval in init, so OkHttp pings the open socket every 30 seconds.
     */
    private static final int HEART_BEAT_RATE = 30;//心跳间隔(秒)

    //是否正在连接
    private boolean isConnecting = false;
    /**
     * Set by netErr and cleared by a successful open or by any HTTP response to the stop request.
     * Atomic because it is written from OkHttp callback threads.
     */
    private AtomicBoolean isDisConnected = new AtomicBoolean(false);
    /**
     * Bound to the main looper, so delayed reconnect tasks run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Remembered by the public stopTalk so startTalk can later resend the same stop request after
     * a network error.
     */
    private String url = "";
    private String secret = "";
    private String chnNo = "";


    public void setConnectListener(ConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    private WsManager() {
        //私有化构造函数
        init();
    }

    /**
     * 单例模式获取ws管理对象
     */
    public static WsManager get() {
        // Double-checked locking; the volatile field makes a fully built instance visible to other
        // threads.
        if (wsManager == null) {
            synchronized (WsManager.class) {
                if (wsManager == null) {
                    wsManager = new WsManager();
                }
            }
        }
        return wsManager;
    }

    public void init() {
        okHttpClient = new OkHttpClient.Builder()
                .pingInterval(HEART_BEAT_RATE, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    public String getWsUrl() {
        return wsUrl;
    }

    public void setWsUrl(String wsUrl) {
        this.wsUrl = wsUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public boolean isConnecting() {
        return isConnecting;
    }

    public void setConnecting(boolean connecting) {
        isConnecting = connecting;
    }

    private F<String> okListener;

    /**
     * Overload of setConnectListener: this one sets the open callback, while the other sets the
     * fail/reconnect listener; Java picks one by argument type.
     */
    public void setConnectListener(F<String> okListener) {
        this.okListener = okListener;
    }

    /**
     * Does nothing when wsUrl is empty. reconnectWs closes the old socket through disconnectLeave
     * before calling this.
     */
    public void connectWs() {
        if (TextUtils.isEmpty(wsUrl)) {
            return;
        }
        Request request = new Request.Builder().url(wsUrl).build();
        websocket = okHttpClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                // Resetting here gives each new outage the full MAX_RETRY_TOTAL attempts.
                retryCount = 0;
                isConnecting = true;
                isDisConnected.set(false);
                if (okListener != null) {
                    // An empty string is the success signal, delivered on OkHttp's thread.
                    okListener.fun("");
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                Log.e(TAG, "==========接受消息text==========:" + text);

            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                Log.e(TAG, "==========接受消息==========:" + bytes.string(Charset.defaultCharset()));
            }


            @Override
            public void onClosed(WebSocket webSocket, int code, String string) {
                super.onClosed(webSocket, code, string);
                // Only clears the flag; no reconnect is scheduled from a close.
                isConnecting = false;
                Log.e(TAG, "==========onClosed==========code:" + code + "======String:" + string);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
            }
        });
    }


    /**
     * Marks the link lost, so the next startTalk sends the stored stop request first, then tells
     * connectListener.
     */
    public void netErr() {
        isDisConnected.set(true);
        if (connectListener != null) {
            connectListener.fail();
        }
    }

    /**
     * 发送重连指令
     */
    private void reconnectWs() {
        // 取消之前的重连任务
        handler.removeCallbacksAndMessages(null);

        // Closes the old socket and drops okListener, so the old listener is not called by the
        // next open.
        disconnectLeave();

        // Runs after 5 seconds. With MAX_RETRY_TOTAL 20, runs 1 to 20 reconnect; on run 21 fail()
        // fires only if isConnecting is still true, and clearing it afterwards keeps later runs
        // from reporting again.
        handler.postDelayed(() -> {
            if (++retryCount <= MAX_RETRY_TOTAL) {
                if (connectListener != null) {
                    connectListener.reconnect();
                }
                connectWs(); // 重新连接
            } else {
                if (isConnecting) {
                    if (connectListener != null) {
                        connectListener.fail(); // 连接失败
                    }
                }
                isConnecting = false;
            }
        }, 5000);
    }

    /**
     * 发送文本数据
     */
    public void send(final String text) {
        // Text is dropped without notice when no socket is held.
        if (websocket != null) {
            websocket.send(text);
        }
    }

    /**
     * 发送二进制数据
     */
    public void send(final ByteString byteString) {
        if (websocket != null) {
            websocket.send(byteString);
        }
    }

    public void disconnect() {
        if (websocket != null) {
            // Status 1000 is a normal closure; nulling the field makes send ignore data and a
            // second disconnect do nothing.
            websocket.close(NORMAL_CLOSURE_STATUS, "WebSocket close");
            websocket = null;
        }
    }

    public void emptyListener() {
        okListener = null;
    }

    public void disconnectLeave() {
        if (websocket != null) {
            emptyListener();
            // Status 1001 means going away; okListener is cleared before the close.
            websocket.close(NORMAL_CLOSURE_STATUS_2, "WebSocket close");
            websocket = null;
        }
    }

    /**
     * isDisConn decides whether success is reported; a network failure is reported either way. The
     * body is never read, only closed, and any response, whatever its status, clears
     * isDisConnected.
     */
    private void stopTalk(boolean isDisConn, F1<String> callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Request.Builder builder = new Request.Builder();
        HttpUrl.Builder httpBuilder = HttpUrl.parse(url).newBuilder();
        httpBuilder.addQueryParameter("secret", secret);
        httpBuilder.addQueryParameter("ChnNo", chnNo);

        builder.url(httpBuilder.build());
        Request request = builder.build();
        Call call = okHttpClient.newCall(request);

        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.fun("网络失败");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
                isDisConnected.set(false);
                if (isDisConn) {
                    if (callback != null) {
                        callback.fun("");
                    }
                }
            }
        });
    }

    public void stopTalk(String url, String secret, String chnNo) {
        // Closes the socket, stores the parameters for a later replay, then sends the stop without
        // a callback.
        disconnectLeave();
        this.url = url;
        this.secret = secret;
        this.chnNo = chnNo;
        stopTalk(false, null);
    }

    public void startTalk(String url, String secret, String chnNo, F<String> okListener, F<String> errorListener) {
        disconnect();
        // Example: after netErr with a stored url, the stop is resent; an empty message from its
        // response goes on to startTalkInner, while the network-failure message goes to
        // errorListener instead.
        if (isDisConnected.get() && !TextUtils.isEmpty(this.url)) {
            stopTalk(true, msg -> {
                if (TextUtils.isEmpty(msg)) {
                    startTalkInner(url, secret, chnNo, okListener, errorListener);
                } else {
                    errorListener.fun(msg);
                }
            });
        } else {
            startTalkInner(url, secret, chnNo, okListener, errorListener);
        }
    }

    private void startTalkInner(String url, String secret, String chnNo, F<String> okListener, F<String> errorListener) {
        // An empty url returns without calling either listener.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Request.Builder builder = new Request.Builder();
        HttpUrl.Builder httpBuilder = HttpUrl.parse(url).newBuilder();
        httpBuilder.addQueryParameter("secret", secret);
        httpBuilder.addQueryParameter("ChnNo", chnNo);

        builder.url(httpBuilder.build());
        Request request = builder.build();
        Call call = okHttpClient.newCall(request);

        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if (errorListener != null) {
                    errorListener.fun("语音开启失败,请稍后再试");
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-success HTTP status only closes the response; neither listener hears of
                // it.
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    ResponseBody body = response.body();

                    try {
                        String responseBody = body.string();
                        BaseCode baseCode = gson.fromJson(responseBody, BaseCode.class);

                        // Code 0 means success, and the same body is parsed again as
                        // BaseCameraModel to read the ID; any other code is parsed as
                        // BaseCameraMsgModel and its data is handed to errorListener as the
                        // message.
                        if (baseCode.getCode() == 0) {
                            BaseCameraModel baseCameraModel = gson.fromJson(responseBody, BaseCameraModel.class);
                            CameraModel cameraModel = baseCameraModel.getData();

                            if (cameraModel != null && !TextUtils.isEmpty(cameraModel.getID())) {
                                if (okListener != null) {
                                    okListener.fun(cameraModel.getID());
                                }
                            } else {
                                if (errorListener != null) {
                                    errorListener.fun("未获取视频ID");
                                }
                            }
                        } else {
                            BaseCameraMsgModel baseCameraModel = gson.fromJson(responseBody, BaseCameraMsgModel.class);
                            if (errorListener != null) {
                                errorListener.fun(baseCameraModel.getData());
                            }
                        }

                    } catch (Exception e) {
                        if (errorListener != null) {
                            errorListener.fun("语音开启失败,请稍后再试");
                        }
                    } finally {
                        if (body != null) {
                            body.close();
                        }
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    public void operate(MonitorModel model, F<String> errorListener) {

        // Empty type or URL returns without calling errorListener.
        String operate = model.getType();
        String url = model.getUrl();
        if (TextUtils.isEmpty(operate) || TextUtils.isEmpty(url)) {
            return;
        }

        // Example: type "zoomIn" gives param "12", while any type not starting with "zoom" gives
        // "120"; duration is "120" in every case.
        String param = "120";
        if (operate.startsWith(ZOOM)) {
            param = "12";
        }

        Request.Builder builder = new Request.Builder();
        HttpUrl.Builder httpBuilder = HttpUrl.parse(url).newBuilder();
        httpBuilder.addQueryParameter("secret", model.getSecret());
        httpBuilder.addQueryParameter("ChnNo", model.getChnNo());
        httpBuilder.addQueryParameter("operate", operate);
        httpBuilder.addQueryParameter("param", param);
        httpBuilder.addQueryParameter("duration", "120");

        builder.url(httpBuilder.build());
        Request request = builder.build();
        Call call = okHttpClient.newCall(request);

        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if (errorListener != null) {
                    errorListener.fun("操作失败,请稍后再试");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    if (errorListener != null) {
                        errorListener.fun("操作失败,请稍后再试");
                    }
                } else {

                    ResponseBody body = response.body();

                    try {
                        String responseBody = body.string();
                        BaseCode baseCode = new Gson().fromJson(responseBody, BaseCode.class);

                        // Success is silent: errorListener is called only on a null result or a
                        // non-zero code.
                        if (baseCode == null || baseCode.getCode() != 0) {
                            if (errorListener != null) {
                                errorListener.fun("操作失败,请稍后再试");
                            }
                        }
                    } catch (Exception e) {
                        if (errorListener != null) {
                            errorListener.fun("操作失败,请稍后再试");
                        }
                    } finally {
                        if (body != null) {
                            body.close();
                        }
                    }
                }
            }
        });
    }

    /**
     * fail comes from netErr or from reconnectWs giving up; reconnect comes before each retry.
     */
    public interface ConnectListener {
        void fail();

        void reconnect();
    }
}
