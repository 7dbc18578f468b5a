/*
 * Draws a filled rounded rectangle with a triangular arrow centered below it and pointing down,
 * then lets TextView draw the text on top. The radius, arrow size and fill color come from styled
 * attributes in the two- and three-argument constructors or from the setters. Each setter calls
 * invalidate so that onDraw repaints with the new value. The rectangle takes the view height minus
 * the arrow height, and the arrow fills the strip beneath it.
 */
package com.example.innovation.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.example.innovation.R;

/**
 * 圆角 TextView
 */
public class ArrowTextView extends TextView {

    /**
     * All three sizes are in pixels, and zero means unset; onDraw replaces a zero with its default
     * the first time it runs.
     */
    private float radius, arrowWidth, arrowHeight;
    private int color;

    public ArrowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ini(context, attrs);
    }


    private void ini(Context context, AttributeSet attrs) {
        // Attributes missing from the XML fall back to 0 for the sizes and to red for the color;
        // recycle releases the TypedArray once it has been read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArrowTextView);
        radius = ta.getDimension(R.styleable.ArrowTextView_atv_radius, 0);
        arrowWidth = ta.getDimension(R.styleable.ArrowTextView_atv_arrowWidth, 0);
        arrowHeight = ta.getDimension(R.styleable.ArrowTextView_atv_arrowHeight, 0);
        color = ta.getColor(R.styleable.ArrowTextView_atv_bgColor, Color.RED);
        ta.recycle();
    }

    public ArrowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ini(context, attrs);
    }

    public ArrowTextView(Context context) {
        super(context);
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    public void setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setBgColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        // A color of 0 (fully transparent black) is painted red instead.
        paint.setColor(color == 0 ? Color.RED : color);
        paint.setAntiAlias(true);
        //复写这个方法，在绘制TextView文本内容之前被调用
        // 默认圆角半径大小
        if (radius == 0) {
            // COMPLEX_UNIT_PX returns the value unchanged, so the default is 5 px at any screen
            // density.
            radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 5, getResources().getDisplayMetrics());
        }

        // 默认箭头的宽度为 20px
        if (arrowWidth == 0) {
            arrowWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics());
        }

        // 默认箭头的高度为 15px
        if (arrowHeight == 0) {
            arrowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15, getResources().getDisplayMetrics());
        }

        // 矩形  箭头  距离顶部 arrowheight
        int width = getWidth();
        // 矩形高度
        Float height = getHeight() - arrowHeight;
        // Example: a 200 x 60 view with a 15 px arrow gets a 200 x 45 rectangle, leaving 15 px
        // below it for the arrow.
        RectF rectF = new RectF(0, 0, getWidth(), height);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);

        float center_x = width / 2;
        float arrowV_x = this.arrowWidth;
        float arrow_Y = height + arrowHeight;

        // 绘制箭头
        path.moveTo(center_x, arrow_Y);
        // The path starts at the tip on the bottom edge, and the two base corners sit one pixel
        // above the rectangle's bottom so the triangle overlaps it without a seam; with width 200
        // and arrowWidth 20 the base runs from x 90 to 110.
        path.lineTo(center_x - (arrowV_x / 2), height - 1);
        path.lineTo(center_x + (arrowV_x / 2), height - 1);
        path.lineTo(center_x, arrow_Y);
        path.close();
        canvas.drawPath(path, paint);
        // Called last so the text is drawn over both shapes.
        super.onDraw(canvas);

    }

}
