package com.example.innovation.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;

/**
 * 播放GIF动图的控件：setMovieResource 传入GIF资源，循环播放，按控件大小等比缩放居中。
 * A resource that is not a GIF is drawn as a still drawable.
 */
public class GifView extends View {

    private Movie mMovie;
    private Drawable mStill;
    private long mMovieStart;

    public GifView(Context context) {
        super(context);
        init();
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Movie 只能在软件绘制的图层上画
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setMovieResource(int resId) {
        mMovie = null;
        mStill = null;
        try (InputStream in = getResources().openRawResource(resId)) {
            Movie movie = Movie.decodeStream(in);
            if (movie != null && movie.width() > 0 && movie.height() > 0) {
                mMovie = movie;
            }
        } catch (IOException ignored) {
            // fall back to the still drawable below
        }
        if (mMovie == null) {
            mStill = ContextCompat.getDrawable(getContext(), resId);
        }
        mMovieStart = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = 0;
        int h = 0;
        if (mMovie != null) {
            w = mMovie.width();
            h = mMovie.height();
        } else if (mStill != null) {
            w = Math.max(mStill.getIntrinsicWidth(), 0);
            h = Math.max(mStill.getIntrinsicHeight(), 0);
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (mMovie != null) {
            long now = SystemClock.uptimeMillis();
            if (mMovieStart == 0) {
                mMovieStart = now;
            }
            int duration = mMovie.duration() > 0 ? mMovie.duration() : 1000;
            mMovie.setTime((int) ((now - mMovieStart) % duration));
            float scale = Math.min(availableWidth / (float) mMovie.width(), availableHeight / (float) mMovie.height());
            canvas.save();
            canvas.translate(getPaddingLeft() + (availableWidth - mMovie.width() * scale) / 2f,
                    getPaddingTop() + (availableHeight - mMovie.height() * scale) / 2f);
            canvas.scale(scale, scale);
            mMovie.draw(canvas, 0, 0);
            canvas.restore();
            if (getVisibility() == VISIBLE) {
                postInvalidateOnAnimation();
            }
        } else if (mStill != null) {
            mStill.setBounds(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + availableWidth, getPaddingTop() + availableHeight);
            mStill.draw(canvas);
        }
    }
}
