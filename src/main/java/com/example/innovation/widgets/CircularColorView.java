/*
 * Paints a filled circle at the centre of the view, with the text drawn over it and centred. The
 * radius, colours, text size and text come from XML attributes when init runs. setTextContent
 * swaps the text and redraws. onDraw enlarges the radius whenever the measured text would not fit
 * inside the circle's diameter.
 */
package com.example.innovation.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.example.innovation.R;

public class CircularColorView extends View {
    private final Context context;
    private final AttributeSet attrs;
    private Paint paint, textPaint;
    private Rect mBounds;

    private int circleRadius = 100;
    private int bgColor = 0xffff0000;
    private int textColor = 0xffffffff;
    private int textSize = 14;
    private String textContent;

    public String getTextContent() {
        return textContent;
    }

    /**
     * 设置文本内容，刷新界面
     */
    public void setTextContent(String textContent) {
        this.textContent = textContent;
        invalidate();

    }

    public CircularColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        init();
    }

    public CircularColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.attrs = attrs;
        init();
    }

    public void init() {
        // When an attribute is absent, the defaults are a 100px radius, red fill, white text and a
        // 30px text size.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundColorView);
        circleRadius = array.getDimensionPixelSize(R.styleable.RoundColorView_circleRadius, 100);
        bgColor = array.getColor(R.styleable.RoundColorView_bgColor, 0xffff0000);
        textColor = array.getColor(R.styleable.RoundColorView_textColor, 0xffffffff);
        textSize = array.getDimensionPixelSize(R.styleable.RoundColorView_textSizes, 30);
        textContent = array.getString(R.styleable.RoundColorView_textContent);

        array.recycle();
        mBounds = new Rect();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(bgColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() / 2;
        int width = getWidth() / 2;
        //测量文本
        String text = textContent == null ? "" : textContent;
        textPaint.getTextBounds(text, 0, text.length(), mBounds);
        float tempWidth = mBounds.width();
        float tempHeight = mBounds.height();

        // 文本超出圆时放大半径
        if (tempWidth > circleRadius * 2 || tempHeight > circleRadius * 2) {
            if (tempWidth > tempHeight) {
                circleRadius = (int) (tempWidth / 2 + 10);
            } else {
                circleRadius = (int) (tempHeight / 2 + 10);
            }
        }

        canvas.drawCircle(width, height, circleRadius, paint);
        // The text's left edge is placed half its width left of the centre, and its baseline half
        // its height below the centre.
        canvas.drawText(text, (int) (width - tempWidth / 2), (int) (height + tempHeight / 2), textPaint);

    }


}
