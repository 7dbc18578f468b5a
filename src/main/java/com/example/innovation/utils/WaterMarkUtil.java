package com.example.innovation.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Draws the inspection watermark onto a photo before it is uploaded.
 */
public class WaterMarkUtil {

    /**
     * Writes a copy of the photo with the watermark into the app's cache and returns it. At the
     * bottom left, on a dark band: the scene, the time taken, the address, the inspector and the
     * organisation (empty ones are left out). When icon names a local picture (the inspector's
     * capture) it is drawn small above the band.
     *
     * @throws IOException when the photo cannot be read or the copy cannot be written
     */
    public static File addMark(Context context, String filePath, String icon, String title, String address,
                               String userName, String orgName) throws IOException {
        Bitmap photo = BitmapFactory.decodeFile(filePath);
        if (photo == null) {
            throw new IOException("cannot read " + filePath);
        }
        Bitmap marked = photo.copy(Bitmap.Config.ARGB_8888, true);
        photo.recycle();
        Canvas canvas = new Canvas(marked);
        int width = marked.getWidth();
        int height = marked.getHeight();

        List<String> lines = new ArrayList<>();
        addLine(lines, title);
        addLine(lines, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        addLine(lines, address);
        addLine(lines, userName);
        addLine(lines, orgName);

        float textSize = Math.max(12f, Math.min(width, height) / 28f);
        float lineHeight = textSize * 1.4f;
        float margin = textSize;
        float bandTop = height - margin - lines.size() * lineHeight - margin / 2;

        Paint band = new Paint();
        band.setColor(Color.argb(110, 0, 0, 0));
        canvas.drawRect(0, bandTop, width, height, band);

        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.WHITE);
        text.setTextSize(textSize);
        float y = bandTop + margin / 2 + textSize;
        for (String line : lines) {
            canvas.drawText(line, margin, y, text);
            y += lineHeight;
        }

        if (!TextUtils.isEmpty(icon) && new File(icon).isFile()) {
            Bitmap face = BitmapFactory.decodeFile(icon);
            if (face != null) {
                float side = Math.min(width, height) / 5f;
                float faceWidth = side * face.getWidth() / Math.max(face.getHeight(), 1);
                canvas.drawBitmap(face, null, new RectF(margin, bandTop - margin / 2 - side, margin + faceWidth, bandTop - margin / 2), null);
                face.recycle();
            }
        }

        File out = new File(context.getCacheDir(), "mark_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            marked.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } finally {
            marked.recycle();
        }
        return out;
    }

    private static void addLine(List<String> lines, String line) {
        if (!TextUtils.isEmpty(line)) {
            lines.add(line);
        }
    }
}
