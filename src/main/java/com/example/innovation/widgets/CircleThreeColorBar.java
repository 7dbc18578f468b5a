/*
 * Draws a progress ring whose background is one full grey circle, with three segments laid over it
 * clockwise from 12 o'clock: a colour-gradient arc, then a pink arc, then a yellow arc. Two text
 * lines sit at the centre. The constructor reads the XML attributes, and initPaint then builds
 * paints that use those values. onMeasure sizes the view from the radius when the parent does not
 * fix it. setPercentData animates the gradient share toward a new value and stores the pink and
 * yellow shares and the texts. Each animation frame calls invalidate, and onDraw then paints the
 * current state.
 */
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
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.innovation.R;
import com.jwenfeng.library.pulltorefresh.util.DisplayUtil;

public class CircleThreeColorBar extends View {
    /**
     * 画笔
     */
    private Paint arcCirclePaint;
    private Paint pinkCirclePaint;
    private Paint yellowCirclePaint;
    private Paint startCirclePaint;
    private Paint arcPaint;
    private Paint centerTextPaint;
    private Paint sumTextPaint;

    /**
     * 进度圆弧在布局的位置
     */
    private RectF arcRectF;

    private Context mContext;

    private Rect textBoundRect;
    private Rect sumTextBoundRect;

    /**
     * Share of the full ring, as a percentage, that the gradient arc covers. The animator changes
     * it frame by frame, and the pink and yellow arcs start where it ends, so all three values are
     * read as parts of 100.
     */
    private float mCurData = 0;
    /**
     * Kept so that a later setPercentData call can cancel a running animation and restart from
     * whatever mCurData has reached.
     */
    private ValueAnimator mAnimator;
    private final String mSuffix = "%";

    /**
     * 中间文字
     */
    private String mSumData = "";
    /**
     * 粉色部分百分比
     */
    private float mPinkData = 0;
    /**
     * 黄色部分百分比
     */
    private float mYellowData = 0;
    /**
     * 下方文字
     */
    private String mDownSumData = "";

    /**
     * Outer radius of the ring in pixels. The stroke is drawn inward from this edge, and twice
     * this value is the default measured size.
     */
    private int mCircleRadius;
    private int mArcColor;
    private int mArcWidth;
    private int mCenterTextColor;
    //字体大小
    private int mCenterTextSize;
    private int mSumTextColor;
    //字体大小
    private int mSumTextSize;

    private int arcStartColor;
    private int arcEndColor;

    public CircleThreeColorBar(Context context) {
        this(context, null);
    }

    public CircleThreeColorBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleThreeColorBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Each missing attribute falls back to a default: a red arc, blue texts, a 20dp stroke and
        // text size, a 100dp radius, and gradient colours from the colour resources.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CirclePercentBar, defStyleAttr, 0);
        mArcColor = ta.getColor(R.styleable.CirclePercentBar_circle_arcColor, 0xffff0000);
        mArcWidth = ta.getDimensionPixelSize(R.styleable.CirclePercentBar_circle_arcWidth, DisplayUtil.dp2Px(context, 20));
        mCenterTextColor = ta.getColor(R.styleable.CirclePercentBar_circle_centerTextColor, 0xff0000ff);
        mCenterTextSize = ta.getDimensionPixelSize(R.styleable.CirclePercentBar_circle_centerTextSize, DisplayUtil.dp2Px(context, 20));
        mSumTextColor = ta.getColor(R.styleable.CirclePercentBar_circle_sumTextColor, 0xff0000ff);
        mSumTextSize = ta.getDimensionPixelSize(R.styleable.CirclePercentBar_circle_sumTextSize, DisplayUtil.dp2Px(context, 20));
        mCircleRadius = ta.getDimensionPixelSize(R.styleable.CirclePercentBar_circle_circleRadius, DisplayUtil.dp2Px(context, 100));
        //渐变起止颜色值
        arcStartColor = ta.getColor(R.styleable.CirclePercentBar_circle_arcStartColor, ContextCompat.getColor(context, R.color.colorStart));
        arcEndColor = ta.getColor(R.styleable.CirclePercentBar_circle_arcEndColor, ContextCompat.getColor(context, R.color.colorEnd));

        ta.recycle();
        // The paints copy the colour, width and size fields, so this call must come after those
        // fields are read and before recycle-independent drawing begins.
        initPaint();
    }

    private void initPaint() {
        startCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        startCirclePaint.setStyle(Paint.Style.FILL);
        startCirclePaint.setColor(arcStartColor);
        //绘制灰色扇形
        arcCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Stroke-style paints with the ring width draw only the band of each arc, not a filled
        // wedge.
        arcCirclePaint.setStyle(Paint.Style.STROKE);
        arcCirclePaint.setStrokeWidth(mArcWidth);
        arcCirclePaint.setColor(ContextCompat.getColor(mContext, R.color.colorCirclebg));

        //绘制粉色扇形
        pinkCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pinkCirclePaint.setStyle(Paint.Style.STROKE);
        pinkCirclePaint.setStrokeWidth(mArcWidth);
        pinkCirclePaint.setColor(ContextCompat.getColor(mContext, R.color.colorPink));

        //绘制黄色扇形
        yellowCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        yellowCirclePaint.setStyle(Paint.Style.STROKE);
        yellowCirclePaint.setStrokeWidth(mArcWidth);
        yellowCirclePaint.setColor(ContextCompat.getColor(mContext, R.color.colorYellow));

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

        // These rects are allocated once and refilled on every onDraw pass.
        arcRectF = new RectF();
        textBoundRect = new Rect();
        sumTextBoundRect = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width and height are each resolved on their own, so a view with both sides
        // unconstrained becomes a square of twice the radius.
        int width = measureDimension(widthMeasureSpec);
        int height = measureDimension(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * An EXACTLY spec returns the parent's size unchanged. AT_MOST caps the diameter, so a 100px
     * radius with a 150px limit gives 150. UNSPECIFIED returns the full diameter, 200.
     */
    private int measureDimension(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            int defaultSize = mCircleRadius * 2;
            if (mode == MeasureSpec.AT_MOST) {
                return Math.min(defaultSize, size);
            }
            return defaultSize;
        }
        return size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //整体逆向旋转90°
        canvas.rotate(-90, getWidth() / 2, getHeight() / 2);
        //修正扇形中心在控件中心，并设置圆弧的半径为mCircleRadius
        arcRectF.set(getWidth() / 2 - mCircleRadius + mArcWidth / 2,
                getHeight() / 2 - mCircleRadius + mArcWidth / 2,
                getWidth() / 2 + mCircleRadius - mArcWidth / 2,
                getHeight() / 2 + mCircleRadius - mArcWidth / 2);
        //绘制灰色部分圆环
        canvas.drawArc(arcRectF, 0, 360, false, arcCirclePaint);
        //绘制彩色部分圆环
        arcPaint.setShader(new SweepGradient(getWidth() / 2, getHeight() / 2, arcStartColor, arcEndColor));
        //第二个参数为扇形的起始角度（顺时针方向），第三个为扇形所跨过的角度
        canvas.drawArc(arcRectF, 0, 360 * mCurData / 100, false, arcPaint);

        //绘制粉色和黄色部分圆环
        canvas.drawArc(arcRectF, 360 * mCurData / 100, 360 * mPinkData / 100, false, pinkCirclePaint);
        canvas.drawArc(arcRectF, 360 * (mCurData + mPinkData) / 100, 360 * mYellowData / 100, false, yellowCirclePaint);

        //将整体旋转90°
        canvas.rotate(90, getWidth() / 2, getHeight() / 2);

        centerTextPaint.getTextBounds(mSumData, 0, mSumData.length(), textBoundRect);
        sumTextPaint.getTextBounds(mDownSumData, 0, mDownSumData.length(), sumTextBoundRect);
        // Both texts are centred horizontally by half their measured width. The baseline is placed
        // half the text height below the centre, then nudged 10px up for the main text and 30px
        // down for the lower text, so the two lines separate.
        canvas.drawText(mSumData, getWidth() / 2 - textBoundRect.width() / 2, getHeight() / 2 + textBoundRect.height() / 2 - 10, centerTextPaint);
        canvas.drawText(mDownSumData, getWidth() / 2 - sumTextBoundRect.width() / 2, getHeight() / 2 + sumTextBoundRect.height() / 2 + 30, sumTextPaint);
    }

    /**
     * @param percentData  数据百分比
     * @param interpolator 数据动画
     * @param sumData      中间文字
     * @param downSumData  下方文字
     * @param pinkData     粉色部分百分比
     * @param yellowData   黄色部分百分比
     */
    public void setPercentData(float percentData, TimeInterpolator interpolator, final String sumData, final String downSumData, final float pinkData, final float yellowData) {
        // Cancelling first stops two animators from writing mCurData at the same time.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // The animation starts from the value currently shown, not from zero, so repeated calls
        // continue from where the ring is.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(mCurData, percentData);
        mAnimator = valueAnimator;
        // The duration is 30ms per percentage point of change. For example, going from 20 to 80
        // takes 1800ms. When the value is unchanged, the duration is 0.
        valueAnimator.setDuration((long) (Math.abs(mCurData - percentData) * 30));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float data = (float) valueAnimator.getAnimatedValue();
                // Rounding keeps one decimal: 33.46 becomes 33.5.
                data = Math.round(data * 10.0f) / 10.0f;
                mCurData = data;
                // The pink and yellow shares and both texts are stored only inside this update
                // callback, so they show up together with the first animated frame rather than at
                // call time.
                mPinkData = pinkData;
                mYellowData = yellowData;
                mSumData = sumData;
                mDownSumData = downSumData;
                invalidate();
            }
        });
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.start();
    }
}
