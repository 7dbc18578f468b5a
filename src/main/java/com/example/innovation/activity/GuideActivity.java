package com.example.innovation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.innovation.R;
import com.example.innovation.utils.SharedPrefUtils;

/**
 * Shown on the first launch: one page about the app, then the login screen. Marks the first run
 * as done so that the splash screen goes on to the login next time.
 */
public class GuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh install has nothing to carry over, so the one-time clean-up of an
                // upgrade (isIdModify in SplashActivity) is not needed either.
                SharedPrefUtils.setBoolean(GuideActivity.this, "isFirst", false);
                SharedPrefUtils.setBoolean(GuideActivity.this, "isIdModify", false);
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                finish();
            }
        });
    }
}
