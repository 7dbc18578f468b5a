/*
 * Runs a resend countdown on a TextView: ticks disable it and show the remaining seconds, and
 * finishing makes it clickable again with gray retry text on a white background.
 */
package com.example.innovation.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.example.innovation.R;

public class CountDownTimerUtil extends CountDownTimer {
    private final TextView mTextView;

    public CountDownTimerUtil(TextView tv,long millisInFuture,long countDownInterval){
        super(millisInFuture,countDownInterval);
        mTextView = tv;
    }
    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setTextColor(Color.GRAY);
        mTextView.setClickable(true);
        mTextView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setText(millisUntilFinished/1000+"秒后可重新发送");
        mTextView.setBackgroundResource(R.drawable.btn_coner_stroke_green_bg_gray_5);
        // The span colors only the first two characters white, so "59秒后可重新发送" highlights "59"
        // while "9秒后可重新发送" highlights "9秒"; setSpan needs the text to be at least two characters
        // long.
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.WHITE);
        spannableString.setSpan(foregroundColorSpan,0,2,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }
}
