package com.example.innovation.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板：手指画出黑色笔迹，save 把签名存成 JPEG 图片（白底）。
 */
public class GestureSignatureView extends View {

    private static final float STROKE_WIDTH_DP = 3f;

    private final Paint mPaint = new Paint();
    private final Path mPath = new Path();
    private Bitmap mCacheBitmap;
    private Canvas mCacheCanvas;
    private float mLastX;
    private float mLastY;
    // 清除之后是否又画过
    private boolean isTouched = false;

    public GestureSignatureView(Context context) {
        super(context);
        init();
    }

    public GestureSignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GestureSignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setColor(Color.BLACK);
        mPaint.setStrokeWidth(STROKE_WIDTH_DP * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = mCacheBitmap;
        mCacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCacheCanvas = new Canvas(mCacheBitmap);
        mCacheCanvas.drawColor(Color.WHITE);
        if (old != null) {
            // 尺寸变化时保留已经写的笔迹
            mCacheCanvas.drawBitmap(old, 0, 0, null);
            old.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCacheBitmap != null) {
            canvas.drawBitmap(mCacheBitmap, 0, 0, null);
        }
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // 用二次贝塞尔曲线让笔迹平滑
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mLastX = x;
                mLastY = y;
                isTouched = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPath.lineTo(x, y);
                if (mCacheCanvas != null) {
                    mCacheCanvas.drawPath(mPath, mPaint);
                }
                mPath.reset();
                isTouched = true;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * 清除签名
     */
    public void clear() {
        mPath.reset();
        if (mCacheCanvas != null) {
            mCacheCanvas.drawColor(Color.WHITE);
        }
        isTouched = false;
        invalidate();
    }

    /**
     * 清除之后是否写过签名
     */
    public boolean getTouched() {
        return isTouched;
    }

    /**
     * 把签名存成 JPEG 图片
     *
     * @param path 图片保存路径，目录不存在时会创建
     */
    public void save(String path) throws IOException {
        if (mCacheBitmap == null) {
            throw new IOException("the signature view has not been laid out");
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!mCacheBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("cannot write " + path);
            }
            out.flush();
        }
    }
}
