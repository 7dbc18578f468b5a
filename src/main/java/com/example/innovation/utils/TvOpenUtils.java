/*
 * Normalizes server addresses and resolves host names to IPs with InetAddress, and shows a loading
 * dialog when opening a video view. The static helpers are independent of any instance. An
 * instance holds only the Context and optional Handler given to its constructor, and OpenTv keeps
 * its dialog in a field.
 */
package com.example.innovation.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.example.innovation.bean.AvBean;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public class TvOpenUtils {
    private static String m_serverIp;//服务器域名或IP
    private static String m_serverPort;//端口号
    private static String m_serverUserName;
    private static String m_serverPassword;
    static Intent intent;
    private static String channelId;
    private static String channelName;
    private static String name;
    private final Context context;
    /**
     * Null when the single-argument constructor is used.
     */
    private Handler handler;
    private ProgressDialog mProgressDialog;

    public TvOpenUtils(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;

    }
    public TvOpenUtils(Context context) {
        this.context = context;
    }

    public static String servAddr = "";

    /**
     * 去除域名或ip地址的 http:// or https://
     *
     * @param domainAddress 域名地址
     */
    private static String clearDomainAddress(String domainAddress) {
        if (TextUtils.isEmpty(domainAddress)) {
            return null;
        }
        if (domainAddress.contains("http://") || domainAddress.contains("https://")) {
            String[] split = domainAddress.split("//");
            if (split.length >= 2) {
                domainAddress = split[1];
            }
        }
        //去除端口号
        if (domainAddress.contains(":")) {
            String[] split = domainAddress.split(":");
            return split[0];
        } else if (!domainAddress.contains(":") && domainAddress.contains("/")) {
            String[] split = domainAddress.split("/");
            return split[0];
        }
        return domainAddress;
    }


    /**
     * 将域名转换为IP地址
     *
     * @param domain 域名
     */
    public static String inetAddress(String domain) {
        // Returns null for empty input and an empty string when the host cannot be resolved. A
        // literal IP comes back as is, while a name triggers a DNS lookup that can block, so
        // callers should run this off the main thread.
        if (TextUtils.isEmpty(domain)) {
            return null;
        }
        String address = "";

        try {
            InetAddress ip = InetAddress.getByName(domain);
            address = ip.getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return address;
    }


    public void OpenTv(int type, final AvBean parse, final Context mContext) {
        // A new dialog is created on each call and stored in mProgressDialog, replacing any
        // earlier one. mContext, not the constructor's context, owns it.
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setTitle("");
        mProgressDialog.setMessage("加载中......");
        mProgressDialog.setIndeterminate(true);// 设置ProgressDialog 的进度条是否不明确
        mProgressDialog.show();//显示
        // For any type other than -4 the dialog is dismissed right after showing. For -4 it stays
        // up while request parameters are put into map.
        if (type != -4) {
            mProgressDialog.dismiss();//隐藏等待框
        } else {
            Map<String, String> map = new HashMap<>();

            map.put("monitorType", "805");
            map.put("nodeNumber", "69532158001310000003");
            map.put("organizationId", "20");
            map.put("clientip", "805");
        }
    }



    public static String checkAddressFormat(String serverAddress) {
        if (TextUtils.isEmpty(serverAddress)) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        String tempAddress = serverAddress;
        if (serverAddress.contains("http://") || serverAddress.contains("https://")) {
            String[] split = serverAddress.split("//");
            builder.append(split[0]).append("//");
            if (split.length >= 2) {
                tempAddress = split[1];
            }

        }
        if (tempAddress.contains(":")) {
            String[] split = tempAddress.split(":");
            String inetAddressTemp = inetAddress(split[0].toLowerCase());
            builder.append(inetAddressTemp);
            if (split.length >= 2) {
                builder.append(":").append(split[1]);
            }
        } else if (tempAddress.contains("/")) {
            // Without a port, the text from the first '/' on is kept as the path, so host/path
            // becomes resolved-ip/path.
            String[] split = tempAddress.split("/");
            String inetAddressTemp = inetAddress(split[0].toLowerCase());
            builder.append(inetAddressTemp);
            if (split.length >= 2) {
                builder.append(tempAddress.substring(split[0].length()));
            }
        } else {
            // With neither port nor path, the result is the scheme, if any, followed by the
            // resolved IP or an empty string.
            String tempAddressLow = tempAddress.toLowerCase();
            builder.append(inetAddress(tempAddressLow));
        }
        return builder.toString();
    }
}
