/*
 * Sorts a server JSON reply by its code field into success, failure, forced logout or token
 * refresh. dealResponse reads code, msg, data and total with defaults: 10000 calls onSuccess, and
 * 40001, 40002 and 20001 send a "LoginOut" broadcast with type 0, 1 or 2. 40010 requests new
 * tokens with data as the system code, or broadcasts type 3 when data is empty, and any other code
 * calls onFailure. Parse failures go to dealResponseNoItems. getTokenByAPPID merges fetched tokens
 * into the "tokenArray" preference that MyHeadInterceptor adds as headers.
 */
package com.example.innovation.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.bean.NewTokenBean;
import com.example.innovation.utils.MD5;
import com.example.innovation.utils.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseUtil {
    @SuppressWarnings("AlibabaUndefineMagicConstant")
    public static void dealResponse(final Context context, String result,DealCallBacks callBacks) {
        if(context==null)return;
        if(context instanceof Activity && ((Activity) context).isFinishing()) return;
        if(callBacks!=null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // A missing code defaults to 0 and ends in onFailure; any JSONException from
                // malformed text or an unconvertible field falls through to dealResponseNoItems.
                int code = jsonObject.has("code")?jsonObject.getInt("code"):0;
                String msg = jsonObject.has("msg")?jsonObject.getString("msg"):"";
                String data = jsonObject.has("data")?jsonObject.getString("data"):"";
                int total = jsonObject.has("total")?jsonObject.getInt("total"):0;
                if (code == 10000) {//10000代表正常返回
                    callBacks.onSuccess(data, total, msg, code);
                } else if (code == 40001){//退出登录
                    Intent intent = new Intent("LoginOut");
                    intent.putExtra("type", "0");
                    context.sendBroadcast(intent);
                } else if (code == 40002) {
                    Intent intent = new Intent("LoginOut");
                    intent.putExtra("type", "1");
                    context.sendBroadcast(intent);
                } else if (code == 20001) {
                    Intent intent = new Intent("LoginOut");
                    intent.putExtra("type", "2");
                    context.sendBroadcast(intent);
                } else if (code == 40010) {
                    if (!TextUtils.isEmpty(data)){
                        getTokenByAPPID(context, data);
                    }else {
                        Intent intent = new Intent("LoginOut");
                        intent.putExtra("type", "3");
                        context.sendBroadcast(intent);
                    }
                } else {
                    callBacks.onFailure(data, total, msg, code);
                }
            } catch (JSONException e){
                dealResponseNoItems(context, result, callBacks);
            }
        }
    }

    /**
     * Requires both code and msg, and always passes empty data and total 0. If parsing fails
     * again, onFailure gets the http_failure text with code 0.
     */
    public static void dealResponseNoItems(final Context context, String result, DealCallBacks callBacks) {
        if(context==null)return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        if(callBacks!=null) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                if (code == 10000) {
                    callBacks.onSuccess("", 0, msg, code);
                } else {
                    callBacks.onFailure("", 0, msg, code);
                }
            } catch (JSONException e) {
                callBacks.onFailure("", 0, context.getString(R.string.http_failure), 0);
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置请求的参数
     */
    public static void getTokenByAPPID(Context context, String systemCode) {
        // Needs an Activity for the request and its callback; any other context sends nothing.
        if (!(context instanceof Activity)) return;
        // 获取md5加密的accessToken,使用md5加密的appId+当前系统时间+appSecret的字符串
        long currentTimeMillis = System.currentTimeMillis();
        String accessToken = "";
        String timestamp = currentTimeMillis + "";
        try {
            // If hashing throws, accessToken stays empty and the request is still sent.
            accessToken = MD5.getMD5("appId=YOUR_APP_ID&timestamp=" + timestamp + "&appSecret=YOUR_APP_SECRET");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> map = new HashMap<>();
        map.put("appId", "YOUR_APP_ID");
        map.put("timestamp", timestamp);
        map.put("systemCode", systemCode);
        map.put("accessToken", accessToken);
        map.put("organizationId", SharedPrefUtils.getString(context, "jydId", "-1"));
        map.put("userId", SharedPrefUtils.getString(context, "id", "-1"));
        // MyStringCallback sends the reply through dealResponse, so this onSuccess runs only for
        // code 10000.
        NetWorkUtil.loadDataPost((Activity) context, "https://api.example/zsacom/authentication/getTokenByAppId", map, new MyStringCallback((Activity) context, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                if (!Util.isEmpty(response)){
                    String jsonString = SharedPrefUtils.getString(context, "tokenArray", "");
                    Gson gson = new Gson();
                    List<NewTokenBean> tokenArray = gson.fromJson(jsonString, new TypeToken<List<NewTokenBean>>() {}.getType());
                    if (tokenArray == null){
                        tokenArray = new ArrayList<>();
                    }

                    // If stored tokens share a name, the later one wins in the map, so only that
                    // entry can be removed below.
                    Map<String, NewTokenBean> localTokens = new HashMap<>();
                    for (NewTokenBean token:tokenArray){
                        if (token != null){
                            localTokens.put(token.getTokenName(), token);
                        }
                    }

                    //删除原有的重复token 并把新token添加到tokenArray
                    List<NewTokenBean> newTokens = gson.fromJson(response, new TypeToken<List<NewTokenBean>>() {}.getType());
                    // Merge example: stored [A, B] and returned [B2, C] give [A, B2, C], because a
                    // replaced token moves to the end of the list.
                    for (NewTokenBean token:newTokens){
                        if (localTokens.containsKey(token.getTokenName())){
                            tokenArray.remove(localTokens.get(token.getTokenName()));
                            tokenArray.add(token);
                        }else {
                            tokenArray.add(token);
                        }
                    }

                    // The saved list is what addTokenArray reads on the next request.
                    String newJsonString = gson.toJson(tokenArray);
                    SharedPrefUtils.setString(context, "tokenArray", newJsonString);
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

}
