package com.example.innovation.widgets;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;

/**
 * 渐变色圆环：圆弧表示百分比，中间显示总数，下方显示说明文字（如“覆盖企业”）。
 */
public class CircleColorBar extends CirclePercentBar {

    public CircleColorBar(Context context) {
        super(context);
    }

    public CircleColorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleColorBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param percentData  百分比（0 到 100）
     * @param interpolator 圆弧动画的插值器
     * @param sumData      中间文字
     * @param downSumData  下方文字
     */
    public void setPercentData(float percentData, TimeInterpolator interpolator, String sumData, String downSumData) {
        animateTo(percentData, interpolator, sumData == null ? "" : sumData, downSumData);
    }
}
