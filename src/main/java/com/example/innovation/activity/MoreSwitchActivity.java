/*
 * Shows the switch channels of one device. initData reads the device id, title, jydId and nature
 * from the intent. It builds one to three fixed channel rows in mList, chosen by nature.
 * getMyDeviceList then fetches the device's stock items into list. Both lists and jydId are handed
 * to MoreSwitchAdapter, which is refreshed once the fetch completes.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.MoreSwitchAdapter;
import com.example.innovation.bean.MoreDeviceListBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreSwitchActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * mDevId holds the "id" extra; it is sent as stockId and stored on each local channel row.
     */
    private String mDevId = "", title = "", type = "",nature="";
    private ProgressDialog progressDialog;

    /**
     * list gets the server's stock items, and mList gets the locally built channel rows; both are
     * shared with the adapter.
     */
    List<MoreDeviceListBean> list;
    List<MoreDeviceListBean> mList;

    private MoreSwitchAdapter adapter;
    private String jydId;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_more_switch;
    }

    @Override
    public void setOnListener() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        title=getIntent().getStringExtra("title");
        type=getIntent().getStringExtra("type");
        tvTitle.setText(title);
        jydId=getIntent().getStringExtra("jydId");
        nature=getIntent().getStringExtra("nature");
        progressDialog = ShowDialog(R.string.please_wait);
        mDevId = getIntent().getStringExtra("id");
        list = new ArrayList<>();
        mList = new ArrayList<>();
        adapter = new MoreSwitchAdapter(nowActivity, list, mList,jydId);
        recyclerView.setAdapter(adapter);

        // nature "3" gives one row with groupNo "1", "4" gives two rows ("1", "2") and "5" gives
        // three rows ("1"–"3"), each named 开关N. Any other value, null included, leaves mList
        // empty.
        if("3".equals(nature)){
            MoreDeviceListBean bean=new MoreDeviceListBean();
            bean.setGroupNo("1");
            bean.setItemName("开关1");
            bean.setStockId(mDevId);
            mList.add(bean);
        }else if("4".equals(nature)){
            MoreDeviceListBean bean=new MoreDeviceListBean();
            bean.setGroupNo("1");
            bean.setItemName("开关1");
            bean.setStockId(mDevId);
            MoreDeviceListBean bean2=new MoreDeviceListBean();
            bean2.setGroupNo("2");
            bean2.setItemName("开关2");
            bean2.setStockId(mDevId);
            mList.add(bean);
            mList.add(bean2);
        }else if("5".equals(nature)){
            MoreDeviceListBean bean=new MoreDeviceListBean();
            bean.setGroupNo("1");
            bean.setItemName("开关1");
            bean.setStockId(mDevId);
            MoreDeviceListBean bean2=new MoreDeviceListBean();
            bean2.setGroupNo("2");
            bean2.setItemName("开关2");
            bean2.setStockId(mDevId);
            MoreDeviceListBean bean3=new MoreDeviceListBean();
            bean3.setGroupNo("3");
            bean3.setItemName("开关3");
            bean3.setStockId(mDevId);
            mList.add(bean);
            mList.add(bean2);
            mList.add(bean3);
        }
        getMyDeviceList();
    }


    /**
     * Posts only the stockId; the response is parsed as a bare JSON array of MoreDeviceListBean.
     * Items are appended, not replaced, so a second call would list them twice.
     */
    private void getMyDeviceList() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("stockId", mDevId);
        loadDataPost("https://www.service.example/zsagov/app/stockItem/selectList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int reLogin) {
                progressDialog.cancel();
                // A null result skips parsing, and a null parse skips the append, but the adapter
                // is still refreshed.
                if (result != null) {
                    List<MoreDeviceListBean> deviceListBeans = new Gson().fromJson(result, new TypeToken<List<MoreDeviceListBean>>() {
                    }.getType());
                    if (deviceListBeans != null) {
                        MoreSwitchActivity.this.list.addAll(deviceListBeans);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int reLogin) {
                // A failure only closes the dialog; no message is shown and the list keeps
                // whatever it held.
                progressDialog.cancel();
            }
        }));
    }

    /**
     * Queries the same endpoint filtered by groupNo. An empty or null result returns early without
     * refreshing the adapter; otherwise the matching items are appended to list.
     */
    private void getItem(final String itemId){
     Map<String, String> map = new HashMap<>();
        map.put("stockId", mDevId);
        map.put("groupNo", itemId);
        loadDataPost("https://www.service.example/zsagov/app/stockItem/selectList", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String msg, int reLogin) {
                progressDialog.cancel();
                if (result != null) {
                    List<MoreDeviceListBean> deviceListBeans = new Gson().fromJson(result, new TypeToken<List<MoreDeviceListBean>>() {
                    }.getType());

                    if(deviceListBeans == null || deviceListBeans.isEmpty()){
                        return ;
                    }

                    if (deviceListBeans != null) {
                        MoreSwitchActivity.this.list.addAll(deviceListBeans);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String result, int total, String msg, int reLogin) {
                progressDialog.cancel();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
