package com.example.innovation.widgets.circleprogress;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 圆形进度：底环（rim）上从12点钟方向顺时针画进度条（bar），内外两圈细轮廓线（contour），
 * 中间显示当前数值。数值范围 0 到 maxValue，setValueAnimated 带动画地改变数值。
 */
public class CircleProgressView extends View {

    private static final float BAR_WIDTH_DP = 10f;

    private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mContourPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBounds = new RectF();

    private float mMaxValue = 100f;
    private float mCurrentValue = 0f;
    private float mBarWidth;
    private TimeInterpolator mValueInterpolator;
    private ValueAnimator mAnimator;

    public CircleProgressView(Context context) {
        super(context);
        init();
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBarWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BAR_WIDTH_DP, getResources().getDisplayMetrics());
        mRimPaint.setStyle(Paint.Style.STROKE);
        mRimPaint.setStrokeWidth(mBarWidth);
        mRimPaint.setColor(Color.parseColor("#F3F5F8"));
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeWidth(mBarWidth);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mBarPaint.setColor(Color.parseColor("#2CD9C5"));
        mContourPaint.setStyle(Paint.Style.STROKE);
        mContourPaint.setStrokeWidth(1);
        mContourPaint.setColor(Color.GRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
    }

    public void setBarColor(int color) {
        mBarPaint.setColor(color);
        invalidate();
    }

    public void setRimColor(int color) {
        mRimPaint.setColor(color);
        invalidate();
    }

    public void setContourColor(int color) {
        mContourPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        mMaxValue = maxValue > 0 ? maxValue : 100f;
        invalidate();
    }

    public void setValueInterpolator(TimeInterpolator interpolator) {
        mValueInterpolator = interpolator;
    }

    /**
     * 从 start 到 end 动画改变数值，用时 duration 毫秒
     */
    public void setValueAnimated(float start, float end, long duration) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(start, end);
        mAnimator.setDuration(duration);
        if (mValueInterpolator != null) {
            mAnimator.setInterpolator(mValueInterpolator);
        }
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentValue = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f - mBarWidth / 2f - 1;
        if (radius <= 0) {
            return;
        }
        mCircleBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(mCircleBounds, 0, 360, false, mRimPaint);
        float value = Math.max(0, Math.min(mCurrentValue, mMaxValue));
        canvas.drawArc(mCircleBounds, -90, 360f * value / mMaxValue, false, mBarPaint);
        // 轮廓线画在圆环内外两侧
        canvas.drawCircle(cx, cy, radius + mBarWidth / 2f, mContourPaint);
        canvas.drawCircle(cx, cy, radius - mBarWidth / 2f, mContourPaint);
        float textY = cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(String.valueOf(Math.round(value)), cx, textY, mTextPaint);
    }
}
