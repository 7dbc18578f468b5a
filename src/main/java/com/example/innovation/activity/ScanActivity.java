/*
 * Scan screen built on BaseScanActivity, which decodes the camera preview and passes each result
 * to processScanResult. The "from" extra, read in init, decides where a result goes. With no
 * extra, the result opens ScanResultActivity. From the goods-out screen it opens
 * LingDanDetailActivity2. From the ticket-storage screen it is returned to the caller as an
 * activity result.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.innovation.R;
import com.googles.zxing.view.ViewfinderView;

public class ScanActivity extends BaseScanActivity implements View.OnClickListener {

	private ImageButton ibBack;
	private TextView tvTitle;

	private String from;

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_scan);
	}

	@Override
	protected ViewfinderView initViewfinderView() {
		return (ViewfinderView) findViewById(R.id.viewfinderView);
	}

	@Override
	protected void init() {
		findById();
		tvTitle.setText("扫一扫");

		ibBack.setOnClickListener(this);

		// Read once at startup and consulted for every scan result.
		from = getIntent().getStringExtra("from");
	}

	private void findById() {
		tvTitle = (TextView) findViewById(R.id.tv_title);
		ibBack = (ImageButton) findViewById(R.id.ib_back);
	}

	@Override
	protected void processScanResult(String scanRes) {
		Log.i(getClass().getSimpleName(), "scanRes = " + scanRes);

		// 如果扫描结果为空，发送消息，重新扫描
		if (scanRes.equals("")) {
			Toast.makeText(this, "扫描失败", Toast.LENGTH_SHORT).show();
			// Sends restart_preview to the base class's handler so scanning continues instead of
			// the screen closing.
			handler.sendEmptyMessage(R.id.restart_preview);
			return;
		}

		Intent intent = null;

		if (from == null) {
			intent = new Intent(this, ScanResultActivity.class);
		} else {
			if ("GoodsChuKuActivity".equals(from)) {
				intent = new Intent(this, LingDanDetailActivity2.class);
			} else if ("TicketStorageActivity".equals(from)) {
				// 扫描结果作为返回数据交给调用页面
				intent = new Intent();
				intent.putExtra("scanResult", scanRes);
				// RESULT_OK carries the result in the "scanResult" extra back to the screen that
				// started this one.
				setResult(RESULT_OK, intent);
				finish();
				return;
			}
		}

		// An unrecognized "from" value leaves intent null, so the screen simply closes without
		// opening anything.
		if (intent != null) {
			intent.putExtra("scanResult", scanRes);
			startActivity(intent);
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_back:
			finish();
			break;
		}
	}

}
