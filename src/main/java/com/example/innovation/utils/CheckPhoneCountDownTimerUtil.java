/*
 * Runs a verification-code button's countdown on a TextView: each tick disables it and shows the
 * remaining seconds in gray, and finishing re-enables it with the retry text, a blue color and its
 * normal background. The caller must call start() before any tick happens.
 */
package com.example.innovation.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.example.innovation.R;

public class CheckPhoneCountDownTimerUtil extends CountDownTimer {
    private TextView mTextView;

    public CheckPhoneCountDownTimerUtil(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval); //参数依次为总时长,和计时的时间间隔
        mTextView = textView;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        /**
         * 计时过程中显示
         */
        mTextView.setClickable(false);
        // Integer division truncates, so 59999 ms left shows "59秒后获取".
        mTextView.setText(millisUntilFinished / 1000 + "秒后获取");
        mTextView.setTextColor(Color.parseColor("#A8A8A8"));
        mTextView.setBackgroundResource(R.drawable.hollow_gray_corner_24);
    }

    @Override
    public void onFinish() {
        /**
         * 计时完毕的方法
         */
        //重新设置文字
        mTextView.setText("重新获取");
        //设置可点击
        mTextView.setClickable(true);
        mTextView.setTextColor(Color.parseColor("#1474FF"));
        mTextView.setBackgroundResource(R.drawable.check_phone_yan);
    }
}
