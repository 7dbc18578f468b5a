/*
 * Renders text as a QR code bitmap with ZXing, optionally places a logo in its centre, and can
 * write the result to a file as JPEG. The three bitmap builders differ only in colours: black on
 * white, black on light grey, or a chosen colour on white. createQRImage renders black on white
 * and saves in one step, while saveQRImage writes an existing bitmap. Each builder encodes with
 * UTF-8 and error-correction level H and passes the result through addLogo when a logo is given.
 */
package com.example.innovation.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ZxingUtils {
    /**
     * Returns null for null or empty text, when ZXing or Bitmap rejects the size with an
     * IllegalArgumentException (for example a width or height that is not positive), or after
     * printing an encoding error.
     */
    public static Bitmap createBitmap(String url, int with, int height, Bitmap logoBm) {
        try {
            if (url == null || "".equals(url)) {
                return null;
            }
            Map<EncodeHintType, Object> hst = new HashMap();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H lets a code still be read with about 30% of it covered, as the centre logo
            // does.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, with, height, hst);
            int[] pixels = new int[with * height];
            // Fills the pixels row by row; matrix.get takes (x, y), so row i, column j lands at
            // index i * with + j. With a width of 200, row 3, column 5 is index 605.
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < with; j++) {
                       if (matrix.get(j, i)) {
                            pixels[i * with + j] = 0xff000000;//黑色
                       }else{
                            pixels[i * with + j] = 0xffffffff;//白色
                       }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(with, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, with, 0, 0, with, height);
            if (logoBm != null) {
                // addLogo gives null if drawing fails, so the result can be null even for valid
                // text.
                bitmap = addLogo(bitmap, logoBm);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            return null;
        }
        return null;
    }

    public static Bitmap createBackgroundBitmap(String url, int with, int height, Bitmap logoBm) {
        try {
            if (url == null || "".equals(url)) {
                return null;
            }
            Map<EncodeHintType, Object> hst = new HashMap();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, with, height, hst);
            int[] pixels = new int[with * height];
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < with; j++) {
                   if (matrix.get(j, i)) {
                        pixels[i * with + j] = 0xff000000;//黑色
                   }else{
                        // The light modules are 0xffF7F9FB instead of the opaque white used by
                        // createBitmap.
                        pixels[i * with + j] = 0xffF7F9FB;//浅灰色
                   }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(with, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, with, 0, 0, with, height);
            if (logoBm != null) {
                bitmap = addLogo(bitmap, logoBm);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            return null;
        }
        return null;
    }

    /**
     * Does not create missing parent folders. It returns false for empty text, a failed logo step,
     * encoding or I/O errors, or when compress fails.
     */
    public static boolean createQRImage(String url, int with, int height, Bitmap logoBm, String filePath) {
        if (url == null || "".equals(url)) {
            return false;
        }
        try {
            Map<EncodeHintType, Object> hst = new HashMap();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, with, height, hst);
            int[] pixels = new int[with * height];
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < with; j++) {
                    if (matrix.get(j, i)) {
                        pixels[i * with + j] = 0xff000000;
                    }else{
                        pixels[i * with + j] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(with, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, with, 0, 0, with, height);
            if (logoBm != null) {
                bitmap = addLogo(bitmap, logoBm);
            }
            if (bitmap == null) {
                return false;
            }
            try (FileOutputStream out = new FileOutputStream(filePath)) {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }

        } catch (WriterException | IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    public static Bitmap createBitmapByColor(String url, int with, int height, Bitmap logoBm, int color) {
        try {
            if (url == null || "".equals(url)) {
                return null;
            }
            Map<EncodeHintType, Object> hst = new HashMap();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, with, height, hst);
            int[] pixels = new int[with * height];
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < with; j++) {
                       if (matrix.get(j, i)) {
                            // color is a full ARGB value, so its alpha counts: 0xff0000ff gives
                            // opaque blue modules, and zero alpha leaves them transparent.
                            pixels[i * with + j] = color;
                       }else{
                            pixels[i * with + j] = 0xffffffff;//白色
                       }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(with, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, with, 0, 0, with, height);
            if (logoBm != null) {
                bitmap = addLogo(bitmap, logoBm);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            return null;
        }
        return null;
    }

    /**
     * @param srcBitmap bitmap
     * @param logoBm    二维图中添加的logo图标
     * @return bitmap
     */
    private static Bitmap addLogo(Bitmap srcBitmap, Bitmap logoBm) {
        // Returns null for a null or zero-size code and returns the code unchanged for a null or
        // zero-size logo; otherwise draws both onto a new ARGB bitmap.
        if (srcBitmap == null) {
            return null;
        }
        if (logoBm == null) {
            return  srcBitmap;
        }
        //二维图
        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();
        //logo
        int logoWidth = logoBm.getWidth();
        int logoHeight = logoBm.getHeight();
        if (srcWidth==0||srcHeight==0){
            return null;
        }
        if (logoWidth==0||logoHeight==0){
            return srcBitmap;
        }
        //logo大小为二维码整体大小的1/5
        float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
        //创建新的bitmap（内存）
        Bitmap newBitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(srcBitmap, 0, 0, null);
            //画新的图片到二维图中
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logoBm, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure makes the whole result null rather than the plain code.
            newBitmap = null;
            e.getStackTrace();
        }
        return newBitmap;
    }

    /**
     * 保存二维图bitmap到指定路径
     *
     * @param bitmap    bitmap
     * @param file_path path
     * @return boolean 保存结果
     */
    public static boolean saveQRImage(Bitmap bitmap, String file_path) {
        if (bitmap == null) {
            return false;
        }
        try {
            // Creates the parent folder before writing; the output is JPEG at quality 100 whatever
            // the file extension.
            new File(file_path).getParentFile().mkdirs();
            //bitmap存储为jpg格式图片
            try (FileOutputStream out = new FileOutputStream(file_path)) {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

}
