package com.example.innovation.widgets;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.innovation.R;

/**
 * 百分比圆环：灰色底环上从12点钟方向顺时针画一段渐变色圆弧表示百分比，
 * 中间显示百分比，下方显示数量。Attributes are the CirclePercentBar styleable that
 * CircleThreeColorBar also reads.
 */
public class CirclePercentBar extends View {

    private Paint arcCirclePaint;
    private Paint arcPaint;
    private Paint centerTextPaint;
    private Paint sumTextPaint;
    private RectF arcRectF;
    private Rect textBoundRect;
    private Rect sumTextBoundRect;

    /**
     * 当前显示的百分比（0 到 100）
     */
    protected float mCurData = 0;
    /**
     * 中间文字
     */
    protected String mCenterText = "";
    /**
     * 下方文字
     */
    protected String mSumText = "";

    private final int mCircleRadius;
    private final int mArcColor;
    private final int mArcWidth;
    private final int mCenterTextColor;
    private final int mCenterTextSize;
    private final int mSumTextColor;
    private final int mSumTextSize;
    private final int arcStartColor;
    private final int arcEndColor;
    private ValueAnimator mAnimator;

    public CirclePercentBar(Context context) {
        this(context, null);
    }

    public CirclePercentBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CirclePercentBar, defStyleAttr, 0);
        mArcColor = ta.getColor(R.styleable.CirclePercentBar_circle_arcColor, 0xffff0000);
        mArcWidth = ta.getDimensionPixelSize(R.styleable.CirclePercentBar_circle_arcWidth, dp2px(20));
        mCenterTextColor = ta.getColor(R.styleable.CirclePercentBar_circle_centerTextColor, 0xff0000ff);
        mCenterTextSize = ta.getDimensionPixelSize(R.styleable.CirclePercentBar_circle_centerTextSize, dp2px(20));
        mSumTextColor = ta.getColor(R.styleable.CirclePercentBar_circle_sumTextColor, 0xff0000ff);
        mSumTextSize = ta.getDimensionPixelSize(R.styleable.CirclePercentBar_circle_sumTextSize, dp2px(20));
        mCircleRadius = ta.getDimensionPixelSize(R.styleable.CirclePercentBar_circle_circleRadius, dp2px(100));
        //渐变起止颜色值
        arcStartColor = ta.getColor(R.styleable.CirclePercentBar_circle_arcStartColor, ContextCompat.getColor(context, R.color.colorStart));
        arcEndColor = ta.getColor(R.styleable.CirclePercentBar_circle_arcEndColor, ContextCompat.getColor(context, R.color.colorEnd));
        ta.recycle();
        initPaint(context);
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void initPaint(Context context) {
        //灰色底环
        arcCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcCirclePaint.setStyle(Paint.Style.STROKE);
        arcCirclePaint.setStrokeWidth(mArcWidth);
        arcCirclePaint.setColor(ContextCompat.getColor(context, R.color.colorCirclebg));

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(mArcWidth);
        arcPaint.setColor(mArcColor);

        centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerTextPaint.setStyle(Paint.Style.FILL);
        centerTextPaint.setColor(mCenterTextColor);
        centerTextPaint.setTextSize(mCenterTextSize);

        sumTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sumTextPaint.setStyle(Paint.Style.FILL);
        sumTextPaint.setColor(mSumTextColor);
        sumTextPaint.setTextSize(mSumTextSize);

        arcRectF = new RectF();
        textBoundRect = new Rect();
        sumTextBoundRect = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureDimension(widthMeasureSpec), measureDimension(heightMeasureSpec));
    }

    private int measureDimension(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            return size;
        }
        int defaultSize = mCircleRadius * 2;
        return mode == MeasureSpec.AT_MOST ? Math.min(defaultSize, size) : defaultSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // 逆时针转90°，让圆弧从12点钟方向开始
        canvas.save();
        canvas.rotate(-90, cx, cy);
        arcRectF.set(cx - mCircleRadius + mArcWidth / 2f, cy - mCircleRadius + mArcWidth / 2f,
                cx + mCircleRadius - mArcWidth / 2f, cy + mCircleRadius - mArcWidth / 2f);
        canvas.drawArc(arcRectF, 0, 360, false, arcCirclePaint);
        arcPaint.setShader(new SweepGradient(cx, cy, arcStartColor, arcEndColor));
        canvas.drawArc(arcRectF, 0, 360 * mCurData / 100, false, arcPaint);
        canvas.restore();

        // 文字正向绘制：中间文字在中心偏上，下方文字在中心偏下
        centerTextPaint.getTextBounds(mCenterText, 0, mCenterText.length(), textBoundRect);
        sumTextPaint.getTextBounds(mSumText, 0, mSumText.length(), sumTextBoundRect);
        canvas.drawText(mCenterText, cx - textBoundRect.width() / 2f,
                cy + textBoundRect.height() / 2f - dp2px(4), centerTextPaint);
        canvas.drawText(mSumText, cx - sumTextBoundRect.width() / 2f,
                cy + sumTextBoundRect.height() / 2f + dp2px(12), sumTextPaint);
    }

    /**
     * @param percentData  百分比（0 到 100）
     * @param interpolator 圆弧动画的插值器
     * @param num          下方显示的数量
     */
    public void setPercentData(float percentData, TimeInterpolator interpolator, String num) {
        animateTo(percentData, interpolator, null, num);
    }

    /**
     * Moves the arc from the value shown to percentData, 30 ms per percentage point.
     *
     * @param centerText 中间文字；为 null 时中间随动画显示当前百分比
     * @param sumText    下方文字
     */
    protected void animateTo(float percentData, TimeInterpolator interpolator, final String centerText, final String sumText) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mSumText = sumText == null ? "" : sumText;
        mAnimator = ValueAnimator.ofFloat(mCurData, percentData);
        mAnimator.setDuration((long) (Math.abs(mCurData - percentData) * 30));
        mAnimator.setInterpolator(interpolator);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 保留一位小数
                mCurData = Math.round((float) animation.getAnimatedValue() * 10.0f) / 10.0f;
                mCenterText = centerText != null ? centerText : formatPercent(mCurData);
                invalidate();
            }
        });
        mAnimator.start();
    }

    private static String formatPercent(float value) {
        if (value == (int) value) {
            return (int) value + "%";
        }
        return value + "%";
    }
}
