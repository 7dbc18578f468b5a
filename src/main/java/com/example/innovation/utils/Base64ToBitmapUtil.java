/*
 * Decodes Base64 image text, with or without a data-URI prefix, either into a Bitmap in memory or
 * into a timestamp-named .jpeg file under the app's external files directory. Both decoders use
 * isBase64Img to decide whether to drop the prefix, and GenerateImage relies on getPictureDirPath
 * for the target folder.
 */
package com.example.innovation.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class Base64ToBitmapUtil {
    /****Base64转Bitmap************************************************************/
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes=null;
        if(isBase64Img(base64Data)){
            // Only the part after the first comma is decoded; BitmapFactory returns null when the
            // bytes are not a decodable image.
            bytes = android.util.Base64.decode(base64Data.split(",")[1], Base64.DEFAULT);
        }else{
            bytes = android.util.Base64.decode(base64Data, Base64.DEFAULT);
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
    private static boolean isBase64Img(String imgurl){
        // Only four exact prefixes are recognized (png, jpg, jpeg and the wildcard form); any
        // other data URI is decoded whole, prefix included.
        if(!TextUtils.isEmpty(imgurl)&&(imgurl.startsWith("data:image/png;base64,")||imgurl.startsWith("data:image/*;base64,")||
                imgurl.startsWith("data:image/jpg;base64,")||imgurl.startsWith("data:image/jpeg;base64,"))){
            return true;
        }else{
            return false;
        }
    }
    /**
     * 将base64转换成图片并保存
     *
     * @return 是否保存成功
     */
    public static boolean GenerateImage(String base64str,Context context) {
        if (base64str == null) // 图像数据为空
            return false;
        try {
            // Base64解码
            byte[] b=null;
            if(isBase64Img(base64str)){
                b = android.util.Base64.decode(base64str.split(",")[1], Base64.DEFAULT);
            }else{
                b = android.util.Base64.decode(base64str, Base64.DEFAULT);
            }
            for (int i = 0; i < b.length; ++i) {
                if (b[i] < 0)// 调整异常数据
                {
                    b[i] += 256;
                }
            }
            // The file is named by the current time in milliseconds, so two saves within the same
            // millisecond write to the same name.
            OutputStream out = new FileOutputStream(getPictureDirPath(context) + "/" + System.currentTimeMillis() + ".jpeg");
            try {
                out.write(b);
                out.flush();
            } finally {
                out.close();
            }
            ToastUtil.showToast(context,"抓取成功！");
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    /**
     * 获取图片保存文件夹路径
     */
    public static File getPictureDirPath(Context context) {
        File file = null;
        try {
            // If an exception occurs before the File is built, such as when getExternalFilesDir
            // returns null, the method returns null.
            String path = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + "HIKVISION";
            file = new File(path);
            if (!file.exists()) {
                file.mkdir();
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

}
