package com.example.innovation.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.fragment.OpenWebPagePromptDialogFragment;

public class ScanResultActivity extends Activity implements View.OnClickListener, OpenWebPagePromptDialogFragment.OnClickListener {

	private ImageButton ibBack;
	private TextView tvTitle;
	private TextView tvScanResult;

	private String scanResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan_result);

		findById();
		init();
	}

	private void init() {
		tvTitle.setText("扫描结果");
		ibBack.setOnClickListener(this);

		scanResult = getIntent().getStringExtra("scanResult");
		tvScanResult.setText(scanResult);

		if (scanResult.startsWith("http://")) {
			// 弹出打开网页的窗口
			OpenWebPagePromptDialogFragment dialogFragment = new OpenWebPagePromptDialogFragment();
			dialogFragment.show(getFragmentManager(), "OpenWebPagePromptDialog");
		}
	}

	private void findById() {
		tvTitle = (TextView) findViewById(R.id.tv_title);
		ibBack = (ImageButton) findViewById(R.id.ib_back);
		tvScanResult = (TextView) findViewById(R.id.tv_scanResult);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_back:
			finish();
			break;
		}
	}

	@Override
	public void onOpenClick(DialogFragment dialog) {
		// Fires an ACTION_VIEW intent, so whichever app handles the URI opens it.
		Uri uri = Uri.parse(scanResult);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	@Override
	public void onNotOpenClick(DialogFragment dialog) {
	}

}
