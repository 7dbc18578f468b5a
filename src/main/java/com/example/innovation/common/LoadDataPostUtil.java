/*
 * Sends form POST requests through OkHttpUtils after adding fields read from SharedPrefUtils and
 * an MD5 signature. Both methods take the same steps in the same order: fill node and chargeType,
 * add offset log ids, snapshot the lower-cased key names, add the user, organization and timestamp
 * fields, then sign over the sorted keys, the timestamp and the stored token. They differ only in
 * how node is set and in the callback type they accept.
 */
package com.example.innovation.common;

import android.content.Context;

import com.example.innovation.utils.MD5;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.TokenSortUtil;
import com.example.innovation.utils.Util;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoadDataPostUtil {

    public static void loadDataPost(Context context, String url, Map<String,String> map, StringCallback myCallBack){


        if (!Util.isEmpty(SharedPrefUtils.getString(context,"node",""))) {
            map.put("node", SharedPrefUtils.getString(context, "node", ""));
        }

        // A chargeType supplied by the caller is kept; otherwise the stored one, possibly empty,
        // is sent.
        if (map != null && !map.containsKey("chargeType")) {
            String chargeType = SharedPrefUtils.getString(context, "chargeType", "");
            map.put("chargeType", chargeType);
        }

        // Long.valueOf throws NumberFormatException if the stored id is not numeric; with no
        // stored id the default "-1" gives logUserId "4999".
        long userid = Long.valueOf(SharedPrefUtils.getString(context, "id", "-1"));
        map.put("logUserId", String.valueOf(userid + 5000));
        String orgId = SharedPrefUtils.getString(context, "organizationId", "");
        // Sent only when an organization id is stored, so a stored "12" becomes logOrganizationId
        // "5012".
        if (!Util.isEmpty(orgId)) {
            map.put("logOrganizationId", String.valueOf(Long.valueOf(orgId) + 5000));
        }

        // Key names are captured before the _userorganizationid, _sysuserid, _datetime and _token
        // fields are added, so only the earlier keys enter the signature; moving this below those
        // puts would change every token.
        String[] array = new String[map.size()];
        String[] key = map.keySet().toArray(array);
        List<String> list = new ArrayList<>();
        for (String tempKey : key) {
            list.add(tempKey.toLowerCase());
        }
        String userorganizationid = SharedPrefUtils.getString(context, "userOrId", "");
        String sysuserid = SharedPrefUtils.getString(context, "id","-1");
        String datetime = String.valueOf(System.currentTimeMillis());
        map.put("_userorganizationid", userorganizationid);
        map.put("_sysuserid", sysuserid);
        map.put("_datetime", datetime);
        // The signed text is the sorted key list, the millisecond timestamp and the stored token
        // joined by "|"; the same timestamp is also sent as _datetime.
        String tempStr = TokenSortUtil.sortStr(list)+"|"+datetime+"|"+SharedPrefUtils.getString(context, "token","");
        String token = "";
        try {
            token = MD5.getMD5(tempStr);
            map.put("_token", token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.post()
                .url(url)
                .params(map)
                .build()
                .execute(myCallBack);
    }

    public static void loadDataPublic(Context context, String url, Map<String,String> map, MyStringCallback myCallBack){
        // Only URLs containing "getDictionaryByType" take the stored node, and only when it is
        // non-empty; every other URL is sent with node "1".
        if(url.contains("getDictionaryByType")){
            if (!Util.isEmpty(SharedPrefUtils.getString(context,"node",""))){
                map.put("node",SharedPrefUtils.getString(context,"node",""));
            }
        }else {
            map.put("node","1");
        }


        if (map != null && !map.containsKey("chargeType")){
            String chargeType= SharedPrefUtils.getString(context,"chargeType","");
            map.put("chargeType", chargeType);
        }

        long userid = Long.valueOf(SharedPrefUtils.getString(context,"id","-1"));
        map.put("logUserId", String.valueOf(userid + 5000));
        String orgId = SharedPrefUtils.getString(context, "organizationId", "");
        if (!Util.isEmpty(orgId)){
            map.put("logOrganizationId", String.valueOf(Long.valueOf(orgId) + 5000));
        }

        String[] array = new String[map.size()];
        String[] key = map.keySet().toArray(array);
        List<String> list = new ArrayList<>();
        for (String str:
                key) {
            list.add(str.toLowerCase());
        }
        String userorganizationid = SharedPrefUtils.getString(context,"userOrId","");
        String sysuserid = SharedPrefUtils.getString(context,"id","-1");
        String datetime = System.currentTimeMillis()+"";
        map.put("_userorganizationid",userorganizationid);
        map.put("_sysuserid",sysuserid);
        map.put("_datetime",datetime);
        String tempStr = TokenSortUtil.sortStr(list)+"|"+datetime+"|"+SharedPrefUtils.getString(context,"token","");
        String token = "";
        try {
            token = MD5.getMD5(tempStr);
            map.put("_token",token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.post()
                .url(url)
                .params(map)
                .build()
                .execute(myCallBack);
    }


}
