/*
 * Opens a temperature and humidity monitoring screen. onCreate sets the layout and calls findById
 * to cache the title, back icon and list before init uses them, so that order must hold. init sets
 * the title, makes the back icon finish the activity, and shows a spinner dialog with a loading
 * message. parseUserListInfo turns a JSON reply into a WkResultBean and shows its rows in the list
 * through WknwListAdapter, or shows a toast when no rows came back or the request failed.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.adapter.WknwListAdapter;
import com.example.innovation.bean.WkResultBean;
import com.example.innovation.bean.Wkinfo;
import com.example.innovation.utils.DialogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 温湿度采集
 */

public class TempCtrlNetworkActivity extends Activity implements View.OnClickListener{
    private TextView tvTitle;
    private ImageView ibBack;
    private ListView listView;

    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_ctrl_network);

        findById();
        init();
    }

    private void init() {

        tvTitle.setText("温湿监管");
        ibBack.setOnClickListener(this);

        progressDialog = DialogUtils.createSpinnerProgressDialog(this, "", "正在获取实时温控信息...");
        progressDialog.show();
    }

    /**
     * When isSeccess reports failure, a request-failed toast is shown. An empty row list gives a
     * no-data toast and leaves the list without an adapter; otherwise a new adapter over the rows
     * replaces any previous one.
     */
    private void parseUserListInfo(String data) {
        Gson gson=new Gson();
        WkResultBean headerAndData=gson.fromJson(data, WkResultBean.class);
        if(headerAndData.isSeccess()){
            ArrayList<Wkinfo> rows = headerAndData.getRows();
            if(rows.size()==0){
                Toast.makeText(this,"暂无温度湿度采集数据",Toast.LENGTH_SHORT).show();
            }else {

                WknwListAdapter adapter = new WknwListAdapter(this, rows);
                listView.setAdapter(adapter);
            }
        } else {
            Toast.makeText(this, "请求失败！", Toast.LENGTH_SHORT).show();
        }
    }

    private void findById() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ibBack = (ImageView) findViewById(R.id.iv_back);
        listView = (ListView) findViewById(R.id.listView);

    }

    @Override
    public void onClick(View v) {
        // The back icon is the only view given this listener, so its id is the only one checked.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
