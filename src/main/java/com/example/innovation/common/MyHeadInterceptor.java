/*
 * Stamps every outgoing OkHttp request with app headers, a signature, an SM2-encrypted per-request
 * SM4 key, stored tokens and the last session cookie, then decrypts chosen fields of the reply and
 * checks the reply's signature. intercept runs these steps in a fixed order while holding one
 * lock, with chain.proceed inside it, so requests through one instance go out one at a time. The
 * lock matters because the key sits in the shared rawKey field, which replaceValue reads during
 * decryption, and because getCookie writes the cookie field that setCookie reads. addSign builds
 * its signed text from paramToString, bodyToString and sortByParamKey. checkResponseSign uses
 * parserAndDecodeParams and replaceValue, and swaps in new bodies through changeResponseContent.
 */
package com.example.innovation.common;

import android.text.TextUtils;
import android.util.Log;

import cn.hutool.core.net.URLDecoder;

import com.example.innovation.MyApplication;
import com.example.innovation.bean.NewTokenBean;
import com.example.innovation.utils.ApkVersionUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.smUtil.SmUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class MyHeadInterceptor implements Interceptor {

    /**
     * Charset used to read the buffered reply body for decryption and signature checking.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Key made fresh at the start of each intercept call; replaceValue reads this field instead of
     * taking a parameter, so it must not change before decryption ends.
     */
    private String rawKey = "";

    /**
     * Held across the whole request and reply, so the per-call key and the cookie cannot be
     * swapped by a parallel call.
     */
    private final Lock lock = new ReentrantLock();
    /**
     * Holds only the name=value part of the first Set-Cookie header of the last successful reply;
     * it stays null until one arrives, so no Cookie header is sent before then.
     */
    private String cookie = null;

    @Override public Response intercept(Chain chain) throws IOException {
        lock.lock();
        Response response;
        try {
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.addHeader("versionCode", ApkVersionUtil.getVersionCode(MyApplication.getInstance())+"");
            requestBuilder.addHeader("systemType", "android");
            requestBuilder.addHeader("allotType", "1");
            // The same raw key signs the request, travels SM2-encrypted in the "qy" header, and is
            // reused below to verify and decrypt the reply.
            rawKey = SmUtils.SM4Key();
            addSign(chain, requestBuilder, rawKey);
            addTokenArray(requestBuilder, request);
            setCookie(requestBuilder);
            response = chain.proceed(requestBuilder.build());
            // The reply is verified and decrypted before getCookie runs; getCookie reads only
            // headers, so the swapped body does not affect it.
            response = checkResponseSign(response,rawKey);
            getCookie(response);
        }finally {
            lock.unlock();
        }
        return response;
    }

    /**
     * 修改返回值
     * @param resp
     * @param newContent
     * @return
     */
    private Response changeResponseContent(Response resp, String newContent) {
        // Builds a replacement body with the original content type; the original body has already
        // been fully read into a buffer by checkResponseSign.
        ResponseBody responseBody= ResponseBody.create(resp.body().contentType(),newContent);
        return resp.newBuilder().body(responseBody).build();
    }

    /**
     * Reads the "tokenArray" preference, which ResponseUtil.getTokenByAPPID writes, as a list of
     * NewTokenBean. A null or empty list, null entries and blank names add nothing.
     */
    private void addTokenArray(Request.Builder builder, Request request){
        String jsonString = SharedPrefUtils.getString(MyApplication.getInstance(), "tokenArray", "");
        Gson gson = new Gson();
        List<NewTokenBean> tokenArray = gson.fromJson(jsonString, new TypeToken<List<NewTokenBean>>() {}.getType());
        if (tokenArray != null && tokenArray.size() > 0){
            for (NewTokenBean bean:tokenArray){
                if (bean != null){
                    String tokenName = bean.getTokenName();
                    String tokenValue = bean.getTokenValue();
                    if (!(tokenName == null || tokenName.equals(""))) {
                        String url = request.url().toString();
                        // contains is case-sensitive, so only these four spellings match; for
                        // example a URL holding "ZSACOM" gets no token headers.
                        if (url.contains("zsacom")
                                || url.contains("zsaCom")
                                || url.contains("zsagov")
                                || url.contains("zsaGov")){
                            builder.addHeader(tokenName, tokenValue);
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据response获取cookie并保存cookie
     * @param response
     */

    private void getCookie(Response response) {
        // Only successful replies update the cookie. For example "SESSION=abc; Path=/" stores
        // "SESSION=abc", while a value with no ';' gives index -1 and keeps the old cookie.
        if (response.isSuccessful()) {
            List<String> cookielist = response.headers().values("Set-Cookie");
            if (cookielist.size() > 0) {
                String value = cookielist.get(0);
                if (!TextUtils.isEmpty(value)) {
                    int len = value.length();
                    int i = value.indexOf(";");
                    if (i < len && i >= 0) {
                        cookie = value.substring(0, i);
                    }
                }
            }
        }
    }

    /**
     * 将之前获取到的cookie加到header里
     * @param request
     */
    private void setCookie(Request.Builder request) {
        if (cookie != null) {
            request.addHeader("Cookie", cookie);
        }
    }

    /**
     * 验签
     * @param response
     * @param rawKey
     * @return
     * @throws IOException
     */
    private Response checkResponseSign(Response response, String rawKey) throws IOException {
        // Returns the reply with encode-fields decrypted, or a replacement error body when the
        // signature does not match. A reply with neither "sign" nor "yq" header skips the check.
        Headers headers = response.headers();
        ResponseBody body = response.body();
        BufferedSource source = body.source();
        // Buffers the whole body; reading a clone leaves the original buffer unread, so the body
        // can still be consumed later.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        String bodyContent = buffer.clone().readString(UTF8);

        //解析返回参数进行解密
        String needDecodeFeild = headers.get("encode-fields");
        if (needDecodeFeild != null && !"".equals(needDecodeFeild)) {
            // The decrypted text replaces the reply, but bodyContent still holds the received
            // text, so the signature below is computed over the undecrypted body.
            response = changeResponseContent(response, parserAndDecodeParams(bodyContent,needDecodeFeild));
        }
        //验签
        String rawSign = headers.get("sign");
        if (rawSign == null || "".equals(rawSign)) {
            rawSign = headers.get("yq");
        }
        if (rawSign != null && !"".equals(rawSign)){
            // The header is read as timestamp&random&signature. A value with fewer than three
            // parts throws ArrayIndexOutOfBoundsException out of intercept.
            String[] signBody = rawSign.split("&");
            String sign = signBody[0] + "&" + signBody[1]; //yq=时间戳&随机数&签名
            String check= signBody[2];//服务端返回的签名
            //获取签名
            sign = sign + "&" + bodyContent;
            // Recomputes the signature over timestamp&random&body with the request's key, after
            // trimming trailing zeros before delimiters; for example "price":1.0, becomes
            // "price":1, in the signed text.
            String result = SmUtils.SM4Sign(sign.replace(".0,", ",").replace(".00,", ",")
                    .replace(".0]", ",").replace(".00]", ",").replace(".0}", ",").replace(".00}", ","), rawKey);
            if(!result.equals(check)){
                // The error body uses code 40008, which ResponseUtil.dealResponse does not single
                // out, so callers receive it through onFailure with this message.
                bodyContent = String.format("{\"code\":40008,\"msg\":\"%s\",\"data\":\"\",\"success\":true}", "验签失败");
                response = changeResponseContent(response, bodyContent);
                return response;
            }
        }
        return response;
    }

    /**
     * 解密字段的处理方式
     * @param content 原始响应体
     * @param needDecodeFeild 需要解密的字段
     * @return
     */
    private String parserAndDecodeParams(String content,String needDecodeFeild){

        Gson gson = new Gson();
        JsonObject jsonObject = gson.fromJson(content, JsonObject.class);

        String[] split = needDecodeFeild.split("&");
        for (String s:split){
            if (content.contains(s)){
                //存在指定的解密字段 进入递归代码块 修改元素的值
                replaceValue(jsonObject, s);
            }
        }
        String replaceResult = gson.toJson(jsonObject);

        return replaceResult;
    }


    /**
     * 签名
     * @param chain
     * @param requestBuilder
     * @param rawKey
     */
    private void addSign(Chain chain, Request.Builder requestBuilder, String rawKey) {
        // Upload URLs, matched by exact string, get no yq or qy headers. The signed text is
        // timestamp&10-char random name&params, signed with SM4 under rawKey. The yq header
        // carries timestamp&name&signature.
        Request request= chain.request();
        if(!(HttpUrl.UPLOAD_FILE.equals(request.url().toString()))
            && !(HttpUrl.UPLOAD_FILE_NEW.equals(request.url().toString()))) {

            String key = SmUtils.SM2Encrypt(rawKey);
            String paramString = paramToString(request);
            paramString = sortByParamKey(paramString, request);
            String timeStramp = System.currentTimeMillis() + "";
            String nickName = SmUtils.getRandomNickname(10);
            String sign = timeStramp + "&" + nickName + "&" + paramString;
            String result = SmUtils.SM4Sign(sign, rawKey);
            requestBuilder.addHeader("yq", timeStramp + "&" + nickName + "&" + result).build();
            requestBuilder.addHeader("qy", key).build();
        }
    }

    /**
     * 对原始url参数排序
     * @param paramString 参数拼成的字符串
     * @param request 请求
     * @return 排序后的内容
     */
    private String sortByParamKey(String paramString, Request request) {
        // For form bodies the "k=v" pairs are sorted as whole strings, and pairs without '=' or
        // with an empty value are dropped; for example "b=2&a=1&c=" gives "a=1&b=2". JSON bodies
        // pass through as they are. Any other type, or no body as on a GET, signs an empty string,
        // even when the URL has query parameters.
        String contentType = request.body() == null || request.body().contentType() == null
                ? "" : request.body().contentType().toString();
        if (contentType.contains("application/x-www-form-urlencoded")) {
            String[] paramArr = paramString.split("&");
            Arrays.sort(paramArr);
            String sortedParams = "";
            for (String s : paramArr) {
                if (s.contains("=")) {
                    String [] ss = s.split("=", 2);
                    if (ss.length == 2 && !("".equals(ss[1])) ){
                        sortedParams += s + "&";
                    }
                }
            }
            sortedParams = "".equals(sortedParams) ? sortedParams : sortedParams.substring(0, sortedParams.length() - 1);
            paramString = sortedParams;
        } else if (!contentType.contains("application/json")) {
            paramString = "";
        }
        // '+' is escaped first so URL-decoding keeps it as a plus sign instead of turning it into
        // a space.
        if (paramString.contains("+")){
            paramString = paramString.replace("+","%2B");
        }
        String s = URLDecoder.decode(paramString, Charset.defaultCharset());
        Log.i("TAG", "sortByParamKey: " + s);
        return s;
    }

    /**
     * 参数集合转为字符串
     * @param request 请求
     * @return 拼接好的字符串
     */
    private String paramToString(Request request) {
        // Joins the URL query (the text after the first '?') and the body text with '&'. It then
        // drops pairs whose key holds both '[' and ']', such as "ids[0]=5".
        String paramString = "";
        String[] urlS = request.newBuilder().build().url().toString().split("\\?");
        paramString = urlS.length >= 2 ? urlS[1] : "";
        String bodyString = bodyToString(request);
        if (paramString == null || "".equals(paramString)) {
            paramString = bodyString;
        } else {
            if (bodyString != null && !"".equals(bodyString)) {
                paramString += "&" + bodyString;
            }
        }
        String[] paramArr = paramString.split("&");
        paramString = "";
        // 跳过数组形式或下标形式的参数
        for (String s : paramArr) {
            String str = s.split("=")[0];
            if (!(str.contains("[") && str.contains("]")))
                paramString += s + "&";
        }
        paramString = "".equals(paramString) ? paramString : paramString.substring(0, paramString.length() - 1);
        Log.i("TAG", "url:" + request.url() + "paramToString: " + paramString);
        return paramString;
    }

    /**
     * 请求体转成字符串
     * @param request
     * @return
     */
    private String bodyToString(Request request) {
        // On IOException the returned error text becomes part of the signed parameters.
        try {
            Request copy = request.newBuilder().build();
            if (copy.body() == null) {
                return "";
            }
            Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("TAG", "bodyToString: something error when show requestBody.");
        }
        return "something error when show requestBody";
    }


    /**
     * 递归替换修改指定值
     * @param json json对象
     * @param jsonString 需要替换的json字段名
     */
    private void replaceValue(JsonObject json,String jsonString){
        // Arrays are searched only through their object elements, so a matching key inside a
        // primitive array is never reached. Only a non-null primitive under the exact key is
        // decrypted with rawKey, and an empty string stays empty.
        for (String s : json.keySet()) {
            JsonElement jsonElement = json.get(s);
            if(jsonElement.isJsonObject()){ //如果还是对象需要递归
                replaceValue(jsonElement.getAsJsonObject(),jsonString);
            }else if (jsonElement.isJsonArray()) { //如果是数组需要递归数组
                JsonArray jsonElements = jsonElement.getAsJsonArray();
                for (JsonElement e : jsonElements) {
                    if(e.isJsonObject()){ //如果还是对象需要递归
                        replaceValue(e.getAsJsonObject(),jsonString);
                    }
                }

            }else{ //是指定的参数名
                if(s.equals(jsonString) && !jsonElement.isJsonNull()){
                    //取出需要解密的密文
                    String jsonString1 = json.get(jsonString).getAsString();
                    String sm4Decode = TextUtils.isEmpty(jsonString1) ? "" : SmUtils.SM4Decode(jsonString1, rawKey);
                    json.addProperty(jsonString,sm4Decode);
                }
            }
        }
    }
}
