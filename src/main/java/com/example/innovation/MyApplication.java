package com.example.innovation;

import android.app.Application;
import android.text.TextUtils;

import com.example.innovation.common.MyHeadInterceptor;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The application: keeps the instance that utilities reach for, and builds the one HTTP client
 * that OkHttpUtils posts every form through.
 */
public class MyApplication extends Application {

    /**
     * System property naming one backend (e.g. "http://127.0.0.1:8080") that every request of the
     * client is sent to, path and query kept. Unset, the hosts written in the code stay.
     */
    public static final String BACKEND_PROPERTY = "innovation.backend";

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String backend = System.getProperty(BACKEND_PROPERTY);
                HttpUrl to = TextUtils.isEmpty(backend) ? null : HttpUrl.parse(backend);
                if (to == null) {
                    return chain.proceed(request);
                }
                HttpUrl url = request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        });
        builder.addInterceptor(new MyHeadInterceptor());
        OkHttpUtils.initClient(builder.build());
    }
}
