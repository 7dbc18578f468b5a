/*
 * Shows a full-screen splash layout for 1.5 seconds, then chooses the next screen from stored
 * preferences. onCreate posts message 1 with a 1500 ms delay to a main-looper handler. Handling it
 * reads isFirst, isAutoLogin and isIdModify, starts GuideActivity, LoginActivity or
 * MainTabActivity, passes on any "args" bundle, and finishes the splash so it leaves the back
 * stack.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.WindowManager;

import com.example.innovation.R;
import com.example.innovation.utils.SharedPrefUtils;

public class SplashActivity extends Activity{
	private final String TAG = getClass().getSimpleName();
	/**
	 * Bound to the main looper, so handleMessage runs on the UI thread, where startActivity and
	 * finish are called.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()){
		@Override
		public void handleMessage(Message msg){
			if(msg.what == 1){
				Intent intent;
				// A missing isFirst counts as a first run, so a fresh install goes to the guide
				// screen.
				isFirst = SharedPrefUtils.getBooelan(SplashActivity.this, "isFirst", true);
				if(isFirst){
					intent = new Intent(SplashActivity.this, GuideActivity.class);
				}else{
					isAutoLogin = SharedPrefUtils.getBooelan(SplashActivity.this, "isAutoLogin", false);
					// isIdModify defaults to true, so a missing flag also takes the reset path
					// below. That path stores false, so on later starts the branch is skipped
					// until the flag is set true again.
					isIdModify = SharedPrefUtils.getBooelan(SplashActivity.this, "isIdModify", true);
					if(isIdModify){
						String account = SharedPrefUtils.getString(SplashActivity.this, "account", "");
						String pwd = SharedPrefUtils.getString(SplashActivity.this, "pwd", "");

						// The account and password are read before clearing so they survive. Every
						// other preference, including isAutoLogin, is wiped; the first-run flag is restored.
						SharedPrefUtils.clear(SplashActivity.this);
						SharedPrefUtils.setBoolean(SplashActivity.this, "isFirst", false);

						SharedPrefUtils.setString(SplashActivity.this, "account", account);
						SharedPrefUtils.setString(SplashActivity.this, "pwd", pwd);

						// Remember-password is switched off even though the saved account and
						// password are kept.
						SharedPrefUtils.setBoolean(SplashActivity.this, "isRemPwd", false);
						SharedPrefUtils.setBoolean(SplashActivity.this, "isIdModify", false);

						intent = new Intent(SplashActivity.this, LoginActivity.class);
					}else{
						// Only with auto-login stored does the app skip the login screen and go
						// straight to the main tabs.
						if(isAutoLogin){
							intent = new Intent(SplashActivity.this, MainTabActivity.class);
						}else{
							intent = new Intent(SplashActivity.this, LoginActivity.class);
						}
					}
				}
				// A cold start from a notification carries its routing in "args"; hand it on.
				intent.putExtra("args", getIntent().getBundleExtra("args"));
				startActivity(intent);
				finish();
			}
		}
	};
	private boolean isFirst;
	private boolean isAutoLogin;
	private boolean isIdModify;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		//开启工作
		continueWork();
	}

	/**
	 * 开始该执行的工作
	 */

	private void continueWork() {
		// The delayed message is what drives navigation; its what value 1 is the only one
		// handleMessage acts on.
		handler.sendEmptyMessageDelayed(1, 1500);
	}

    private static final int    MY_PERMISSIONS_REQUEST  = 1;
    private final int       RP_CAMERA_AND_STORAGE   = 0x007F;

}
