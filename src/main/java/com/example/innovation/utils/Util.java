/*
 * Small helpers: date parsing, an emptiness test, whole-unit differences between two dates
 * returned as strings, and a document download. The download saves into app-specific external
 * storage on a background thread and reports the outcome through LoadStatue.
 */
package com.example.innovation.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Util {

    private void btn(){
    }

    /**
     * Returns null when the text does not fit the pattern; the formatter uses the default locale.
     */
    public static Date getDate(String data,String dataType){
        SimpleDateFormat sdf = new SimpleDateFormat(dataType);
        Date endTime = null;
        try {
            endTime = sdf.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return endTime;
    }

    /**
     * Null, zero length and the four-character text "null" all count as empty.
     */
    public static boolean isEmpty(CharSequence str) {
        if ("null".equals(str) || str == null || str.length() == 0)
            return true;
        else
            return false;
    }

    //两个时间之间相差多少天
    public static String getDayPoor(Date endDate, Date nowDate){
        String dayPoor = "";

        if (endDate != null&& nowDate != null) {
            long diff = endDate.getTime() - nowDate.getTime();
            // Division truncates toward zero: 36 hours apart gives "1", and an end 36 hours before
            // now gives "-1". A null date gives an empty string.
            long day = diff / (60 * 60 * 24 * 1000); //计算差多少天
            dayPoor = day+"";
        }
        return dayPoor;
    }
    //两个时间之间相差多少小时
    public static String getHourPoor(Date endDate, Date nowDate){
        String dayPoor = "";

        if (endDate != null&& nowDate != null) {
            long diff = endDate.getTime() - nowDate.getTime();
            // Same truncation in hours, so 90 minutes gives "1".
            long hour = diff / (60 * 60  * 1 * 1000); //计算差多少小时
            dayPoor = hour+"";
        }
        return dayPoor;
    }

    //两个时间之间相差多少分钟
    public static String getMinPoor(Date endDate, Date nowDate){
        String dayPoor = "";

        if (endDate != null&& nowDate != null) {
            long diff = endDate.getTime() - nowDate.getTime();
            long min = diff / (60 *  1 * 1000); //计算差多少分钟
            dayPoor = min+"";
        }
        return dayPoor;
    }

    /**
     * Returns at once with a toast when no SD card is found. Otherwise the download runs on a new
     * thread, so over and err are called on that thread, not the caller's.
     */
    public static void loadWard(final Context context, final String url, final LoadStatue loadStatue) {
        // 1.判断SD是否存在
        if (!CommonUtils.isExitsSdcard()) {
            ToastUtil.showToast(context, "不存在SDK，无法下载文档！");
            return;
        }
        // 2.子线程中下载
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                OutputStream os = null;
                try {
                    // 2.1远程链接url
                    URL httpurl = new URL(url);
                    // 2.2打开链接
                    conn = (HttpURLConnection) httpurl.openConnection();
                    // 2.3输入流
                    is = conn.getInputStream();

                    // 3.获取保存文件路径
                      String downloadFile =context.getExternalFilesDir(null) + "/";
                      String filePath = downloadFile + "YQ/WORD/";
                    int pos = url.lastIndexOf("/");
                    // The saved name is the text after the last "/" of the url, so
                    // ".../docs/a.docx" becomes "a.docx" under YQ/WORD/. An existing file of that
                    // name is overwritten.
                    String savaFile = url.substring(pos + 1);
                    File fileDir = new File(filePath);
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    // 4.创建新文件
                    File f = new File(filePath + savaFile);
                    f.createNewFile();
                    // 5.写入该文件
                    os = new FileOutputStream(f);
                    byte[] bt = new byte[1024 * 4];
                    int len = -1;
                    // 6.是否读取到EOF
                    while ((len = is.read(bt)) != -1) {
                        os.write(bt, 0, len); // 写入文件
                    }
                    // 下载完成后关闭
                    os.flush();
                    os.close();
                    is.close();

                    // over fires only after the whole body is written; any exception goes to err
                    // instead, including an HTTP error status raised by getInputStream.
                    loadStatue.over();
                } catch (Exception e) {
                    e.printStackTrace();
                    loadStatue.err(e);
                } finally {
                    // The streams and the connection are released on both paths, and close errors
                    // are ignored.
                    try {
                        if (os != null) os.close();
                    } catch (Exception ignored) {
                    }
                    try {
                        if (is != null) is.close();
                    } catch (Exception ignored) {
                    }
                    if (conn != null) conn.disconnect();
                }
            }
        }).start();
    }
    //加载文档过程中观察者接口
    public interface LoadStatue{
        /**
         * Called with over on success, or with err and the exception that stopped the download.
         */
        void over();
        void err(Exception e);
    }
}
