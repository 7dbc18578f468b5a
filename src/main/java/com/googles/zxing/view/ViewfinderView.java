package com.googles.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn over the camera preview of a scan screen: darkens everything outside a centred square
 * frame, marks the frame's corners and sweeps a line through it.
 */
public class ViewfinderView extends View {

    private static final long SWEEP_DELAY = 20L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private int sweepY = -1;

    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The scan frame within this view: a centred square of 3/5 of the shorter side.
     */
    public Rect getFramingRect() {
        int side = Math.min(getWidth(), getHeight()) * 3 / 5;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        frame.set(left, top, left + side, top + side);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Rect f = getFramingRect();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(96, 0, 0, 0));
        canvas.drawRect(0, 0, getWidth(), f.top, paint);
        canvas.drawRect(0, f.top, f.left, f.bottom, paint);
        canvas.drawRect(f.right, f.top, getWidth(), f.bottom, paint);
        canvas.drawRect(0, f.bottom, getWidth(), getHeight(), paint);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        canvas.drawRect(f, paint);

        int corner = f.width() / 10;
        int thick = Math.max(4, f.width() / 60);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(0x14, 0x74, 0xFF));
        canvas.drawRect(f.left, f.top, f.left + corner, f.top + thick, paint);
        canvas.drawRect(f.left, f.top, f.left + thick, f.top + corner, paint);
        canvas.drawRect(f.right - corner, f.top, f.right, f.top + thick, paint);
        canvas.drawRect(f.right - thick, f.top, f.right, f.top + corner, paint);
        canvas.drawRect(f.left, f.bottom - thick, f.left + corner, f.bottom, paint);
        canvas.drawRect(f.left, f.bottom - corner, f.left + thick, f.bottom, paint);
        canvas.drawRect(f.right - corner, f.bottom - thick, f.right, f.bottom, paint);
        canvas.drawRect(f.right - thick, f.bottom - corner, f.right, f.bottom, paint);

        if (sweepY < f.top || sweepY >= f.bottom - thick) {
            sweepY = f.top;
        }
        canvas.drawRect(f.left + thick, sweepY, f.right - thick, sweepY + thick / 2 + 1, paint);
        sweepY += Math.max(2, f.height() / 100);
        postInvalidateDelayed(SWEEP_DELAY, f.left, f.top, f.right, f.bottom);
    }
}
