/*
 * Uploads a picture to the server as a multipart POST through OkHttpUtils, optionally after
 * stamping a watermark on it. Plain uploads go through uploadPic2 to HttpUrl.UPLOAD_FILE. Marked
 * uploads go through uploadMarkFile to HttpUrl.UPLOAD_FILE_NEW. uploadPicCapture first waits for a
 * location from GetLocationUtil to build the address and user details. Every request carries a
 * timestamp, a token derived from it by UploadUtils, and the stored "node" value. On success the
 * caller's callback gets the raw response; on failure only the dialog is cancelled.
 */
package com.example.innovation.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.example.innovation.MyApplication;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.common.HttpUrl;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;

public class UploadPicUtils {

    public interface DoWhenUpImgOver{
        void toDo(String response);
    }

    /**
     * @param filePath 文件地址
     * @param pd 加载弹出框
     * @param doWhenUpImgOver 上传完成回调方法
     * @param mark 是否进行本地加水印
     * @param groupType 文件的分组
     */
    public static void uploadPic(final String filePath, final Dialog pd, final DoWhenUpImgOver doWhenUpImgOver, boolean mark, String groupType) {
      // With mark set, the file takes the watermarking path with an empty icon type, scene,
      // address, user name and organisation name. Without it, the file is sent unchanged to the
      // older upload URL.
      if (mark){
          uploadMarkFile(MyApplication.getInstance(), filePath, "", pd, doWhenUpImgOver, true, groupType,"","","","");
      }else{
          uploadPic2(filePath, pd, doWhenUpImgOver, false, groupType);
      }
    }

    /**
     * Sends the file as it is; isMark goes out as "1" when mark is set and "0" otherwise.
     */
    private static void uploadPic2(String filePath, final Dialog pd, final DoWhenUpImgOver doWhenUpImgOver, boolean mark, String groupType) {
        File file = new File(filePath);
        Date date = new Date();
        String timeStamp = UploadUtils.getTimeStamp(date);
        String token = UploadUtils.getToken(timeStamp);
        // The upload name is "IMG_", then the current time to the millisecond, then ".png",
        // whatever the file's real format.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA).format(new Date()) + ".png";
        // 水印标识
        String isMark="0";
        if (mark){
            isMark = "1";
        }
        String node = SharedPrefUtils.getString(MyApplication.getInstance(), "node", "0");
        String upFileUrl = HttpUrl.UPLOAD_FILE;
        OkHttpUtils.post()
                .addFile("file", name, file)
                .url(HttpUrl.UPLOAD_FILE)
                .addParams("timestamp", timeStamp)
                .addParams("token", token)
                .addParams("node", node)
                .addParams("isMark", isMark)
                .addParams("groupType",groupType)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, final Exception e, int id) {
                        e.printStackTrace();
                        // On failure only the dialog is cancelled; doWhenUpImgOver is not called,
                        // so the caller gets no error signal through it.
                        pd.cancel();
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        doWhenUpImgOver.toDo(response);
                    }
                });
    }

    /**
     * Passes a null organisation name, which counts as empty, so the stored name is kept.
     */
    public static void uploadPicCapture(final Context context, final String filePath, final String socialType, final Dialog pd, final DoWhenUpImgOver doWhenUpImgOver, boolean mark, String groupType, final String title){
        uploadPicCapture(context, filePath, socialType, pd, doWhenUpImgOver, mark, groupType, title, null);
    }

    /**
     * As above, with the organisation name given by the caller; an empty one falls back to the
     * stored name.
     */
    public static void uploadPicCapture(final Context context, final String filePath, final String socialType, final Dialog pd, final DoWhenUpImgOver doWhenUpImgOver, boolean mark, String groupType, final String title, final String givenOrgName){
       // Nothing is uploaded until GetLocationUtil calls getAddress, because the whole upload runs
       // inside that callback.
       new GetLocationUtil(context, new GetLocationUtil.AddressImpl() {
           @Override
           public void getAddress(AMapLocation aMapLocation, final MyLngLat myLngLat) {
                String detailAddress = "";
               // District, street and street number are joined without separators: "A", "B" and
               // "3" give "AB3". With no location or no district the address stays empty and
               // street data is ignored.
               if (aMapLocation!=null&&aMapLocation.getDistrict()!=null){
                   detailAddress +=aMapLocation.getDistrict();
                   if (aMapLocation.getStreet()!=null){
                       detailAddress+=aMapLocation.getStreet();
                   }
                   if (aMapLocation.getStreetNum()!=null){
                       detailAddress+=aMapLocation.getStreetNum();
                   }
               }

               String userName;
               String orgName;
               // Stored user and organisation names are sent only when groupType is non-empty;
               // otherwise both go out as empty strings.
               if (!TextUtils.isEmpty(groupType)){
                   userName = SharedPrefUtils.getString(context, "username", "");
                   orgName = SharedPrefUtils.getString(context,"name","");
               }else {
                   userName = "";
                   orgName = "";
               }
               // A non-empty organisation name from the caller replaces the stored one, even when
               // groupType is empty.
               if (!TextUtils.isEmpty(givenOrgName)) {
                   orgName = givenOrgName;
               }

               uploadMarkFile(context, filePath, socialType, pd, doWhenUpImgOver, mark, groupType, title, detailAddress, userName, orgName);
           }
       });
    }

    private static void uploadMarkFile(final Context context, String filePath,  String socialType, final Dialog loadDiaLog, final DoWhenUpImgOver doWhenUpImgOver, boolean mark, String groupType, String title, String detailAddress, String userName, String orgName){

        File file;
        String isMark = "0";
        if (mark){//图片添加水印
            try {
                file = WaterMarkUtil.addMark(context, filePath, socialType, title,detailAddress, userName, orgName);
            } catch (IOException e) {
                e.printStackTrace();
                // If watermarking fails, the dialog is cancelled and nothing is uploaded; the
                // callback is never reached.
                loadDiaLog.cancel();
                return;
            }
            isMark = "0";
        }else {//图片无需添加水印
            file = new File(filePath);
            isMark = "0";
        }

        Date date = new Date();
        String timeStamp = UploadUtils.getTimeStamp(date);
        String token = UploadUtils.getToken(timeStamp);
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA).format(new Date())+ ".png";
        String node = SharedPrefUtils.getString(MyApplication.getInstance(), "node", "0");

        // 使用新的上传url
        String url = HttpUrl.UPLOAD_FILE_NEW;

        // socialType goes out as "icon" and title as "scene", and "phone" is always sent empty.
        OkHttpUtils.post()
                .addFile("file", name, file)
                .url(url)
                .addParams("timestamp", timeStamp)
                .addParams("token", token)
                .addParams("icon",socialType)
                .addParams("userName",userName)
                .addParams("orgName",orgName)
                .addParams("scene",title) // 拍摄场景
                .addParams("node",node)
                .addParams("phone","")
                .addParams("isMark",isMark)
                .addParams("detailAddress",detailAddress)
                .addParams("groupType",groupType)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Network failures show a toast through the given context before the
                        // dialog is cancelled.
                        Toast.makeText(context, "网络连接错误！", Toast.LENGTH_SHORT).show();
                        loadDiaLog.cancel();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        doWhenUpImgOver.toDo(response);
                    }
                });
    }

}
