// Small working replacement for MagicIndicator (net.lucode.hackware.magicindicator), written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/** A filled rounded rectangle behind the selected title's text, padded around it. */
public class WrapPagerIndicator extends PagerIndicatorView {
    private int mFillColor;
    private float mRoundRadius;
    private int mHorizontalPadding;
    private int mVerticalPadding;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public WrapPagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mHorizontalPadding = (int) (10 * density);
        mVerticalPadding = (int) (6 * density);
    }

    public void setFillColor(int fillColor) {
        mFillColor = fillColor;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setHorizontalPadding(int horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
        invalidate();
    }

    public void setVerticalPadding(int verticalPadding) {
        mVerticalPadding = verticalPadding;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositionDataList.isEmpty() || mPosition >= mPositionDataList.size()) {
            return;
        }
        PositionData a = mPositionDataList.get(mPosition);
        PositionData b = mPositionDataList.get(Math.min(mPosition + 1, mPositionDataList.size() - 1));
        mRect.set(a.contentLeft + (b.contentLeft - a.contentLeft) * mOffset - mHorizontalPadding,
                a.contentTop - mVerticalPadding,
                a.contentRight + (b.contentRight - a.contentRight) * mOffset + mHorizontalPadding,
                a.contentBottom + mVerticalPadding);
        mPaint.setColor(mFillColor);
        canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
