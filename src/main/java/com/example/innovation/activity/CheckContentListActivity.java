/*
 * Lets the user tick reasons from a list and returns the ticked ones to the caller. Views are
 * looked up by hand in onCreate before init sets the title, wires the back and confirm buttons and
 * reads the jcfsid extra. parseCheckContentList turns a JSON reply into the item list and installs
 * the adapter, or closes the screen on failure. The confirm button reads the check boxes of the
 * rows on screen and returns the matching items with RESULT_OK.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.adapter.CheckContentListAdapter;
import com.example.innovation.bean.CheckContentListBean;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

public class CheckContentListActivity extends Activity implements View.OnClickListener {

    private ListView lvCheckContent;
    private TextView tvTitle;
    private ImageButton ibBack;
    private TextView tvConfirm;
    private ProgressBar progressBar;

    private String jcfsid;

    private ArrayList<CheckContentListBean.CheckContent> checkContents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_content_list);
        // findById must run before init, since init sets text and listeners on the views it fills.
        findById();
        init();
    }

    private void init() {
        tvTitle.setText("不合格的原因");
        ibBack.setOnClickListener(CheckContentListActivity.this);
        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setText("确定");
        tvConfirm.setOnClickListener(this);

        jcfsid = getIntent().getStringExtra("jcfsid");
        // Only logs when no jydId is stored; the screen still opens.
        if ("-1".equals(SharedPrefUtils.getString(this, "jydId", "-1"))) {
            Log.e(getClass().getSimpleName(), "经营点id 有误！！！！！！");
        }
    }


    private void parseCheckContentList(String result) {
        // Rows are read before the success flag is checked, so checkContents is set even for a
        // failed reply; on failure a toast is shown and the screen closes.
        CheckContentListBean bean = new Gson().fromJson(result, CheckContentListBean.class);
        checkContents = bean.getRows();

        if (bean.isSuccess()) {
            lvCheckContent.setAdapter(new CheckContentListAdapter(CheckContentListActivity.this, checkContents));
        } else {
            Toast.makeText(CheckContentListActivity.this, "请求失败！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void findById() {
        tvTitle = findViewById(R.id.tv_title);
        ibBack = findViewById(R.id.ib_back);
        tvConfirm = findViewById(R.id.tv_save);
        lvCheckContent = findViewById(R.id.lv_checkContent);
        progressBar = findViewById(R.id.progressBar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_save:
                ArrayList<CheckContentListBean.CheckContent> selectedCheckContents = new ArrayList<>();

                // Each visible row's checkbox is matched to checkContents by its adapter position.
                int firstVisible = lvCheckContent.getFirstVisiblePosition();
                // Only the children currently laid out are read, and child i maps to item
                // firstVisible + i; with item 3 at the top, a ticked second child returns item 4.
                for (int i = 0; i < lvCheckContent.getChildCount(); i++) {
                    CheckBox checkBox = lvCheckContent.getChildAt(i).findViewById(R.id.cb_checkContent);
                    if (checkBox.isChecked()) {
                        selectedCheckContents.add(checkContents.get(firstVisible + i));
                    }
                }

                // The list travels under selectedCheckContents with RESULT_OK; the back button
                // just finishes, leaving the default cancelled result with no data.
                Intent intent = new Intent();
                intent.putExtra("selectedCheckContents", selectedCheckContents);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
