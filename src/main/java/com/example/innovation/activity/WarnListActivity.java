/*
 * Lists warnings of one kind in a grid and opens a detail screen for the tapped one. init reads
 * the kind from the "type" extra and sets the grid click and back listeners. addTestData posts a
 * getAll request with two caller-supplied form parameters. On a response, parseMonitorList decodes
 * it with the bean class for the current type and rebuilds the shared warns list as WarnS records,
 * and a new WarnListAdapter over that list is set on the grid. A grid tap sends
 * warns.get(position) to WarnDetailActivity, so warns and the adapter must hold the same rows in
 * the same order.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.adapter.WarnListAdapter;
import com.example.innovation.bean.WarnBx;
import com.example.innovation.bean.WarnGys;
import com.example.innovation.bean.WarnGysBean;
import com.example.innovation.bean.WarnJkz;
import com.example.innovation.bean.WarnJkzBean;
import com.example.innovation.bean.WarnLy;
import com.example.innovation.bean.WarnLyBean;
import com.example.innovation.bean.WarnPz;
import com.example.innovation.bean.WarnPzBean;
import com.example.innovation.bean.WarnRjcj;
import com.example.innovation.bean.WarnRjcjBean;
import com.example.innovation.bean.WarnS;
import com.example.innovation.bean.WarnXd;
import com.example.innovation.bean.WarnXdBean;
import com.example.innovation.bean.WarnbxBean;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WarnListActivity extends Activity {
    private GridView gridView;
    private ImageView isback;
    private TextView tv_title;
    /**
     * A single list shared by the parser, the grid adapter and the click handler. Each parse
     * clears and refills this same instance rather than replacing it.
     */
    private final ArrayList<WarnS> warns = new ArrayList<>();
    /**
     * Warning kind from the Intent. One of pz, jkz, gys, bx, rjcj, ly or xd selects the parsing
     * branch; any other value, including null, matches no branch.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warn_list);
        findById();
        init();
    }

    private void init() {
        type = getIntent().getStringExtra("type");
        System.out.println("=====================================type:"+type);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(WarnListActivity.this,WarnDetailActivity.class);
                intent.putExtra("info",(Serializable) warns.get(position));
                startActivity(intent);
            }
        });

        isback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sends a form POST to rui with action=getAll and the two given name/value pairs. The result
     * lands in warns through parseMonitorList, which reads type, so init must have set type first.
     */
    private void addTestData(String rui, String key1, String key1value, String key2, String key2value) {
        System.out.println("=====================================type=====================:"+type);
        OkHttpUtils
                .post()
                .url(rui)
                .addParams("action", "getAll")
                .addParams(key1, key1value)
                .addParams(key2, key2value)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure, only a stack trace and a toast result; warns and
                        // the grid are left as they were.
                        e.printStackTrace();
                        Toast.makeText(WarnListActivity.this, "网络连接错误！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(WarnListActivity.this.getClass().getSimpleName(), "response = " + response);
                        System.out.println("-------------------------------------------response:"+response);
                        // parseMonitorList runs before the adapter is created, so the grid first
                        // sees the rebuilt list, and a new adapter is made on every response. If
                        // type matches no branch, warns keeps its earlier contents.
                        parseMonitorList(response);
                        gridView.setAdapter(new WarnListAdapter(WarnListActivity.this, warns, ""));

                    }

                    @Override
                    public void onAfter(int id) {
                    }
                });
    }

    /**
     * Decodes response with the bean class for the current type and maps each record into a WarnS.
     * It copies id, level, jyd, a date, the reason text and the status, sets a fixed
     * responsible-role label per type, and in every branch except pz also keeps the raw record on
     * the WarnS. Gson throws on malformed JSON, and nothing here catches it.
     */
    private void parseMonitorList(String response) {
        Gson gson = new Gson();
        if ("pz".equals(type)) {
            WarnPzBean warnPzBean = gson.fromJson(response, WarnPzBean.class);
            // The list is cleared before isSuccess is checked, so a failed response leaves the
            // grid empty with a toast instead of showing stale rows.
            warns.clear();
            if (warnPzBean.isSuccess()) {
                List<WarnPz> warnlist = warnPzBean.getData();
                for (WarnPz warnPz : warnlist) {
                    WarnS warnS = new WarnS();
                    warnS.setId(warnPz.getId());
                    warnS.setJbjb(warnPz.getJbjb());
                    warnS.setJyd(warnPz.getJyd());
                    // The pz branch takes its date from lyrq. It is also the only branch that
                    // copies reason and warndate, which WarnDetailActivity shows as the handling
                    // opinion and time.
                    warnS.setLyrq(warnPz.getLyrq());
                    warnS.setYjyy(warnPz.getYjyy());
                    warnS.setWarnstatus(warnPz.getWarnstatus());
                    warnS.setReason(warnPz.getReason());
                    warnS.setWarndate(warnPz.getWarndate());
                    warnS.setXgzrr("仓管管理员");
                    warns.add(warnS);
                }
                System.out.println("********************************************warns:"+warns.size());
            } else {
                Toast.makeText(this, "预警请求列表失败,稍后重试.", Toast.LENGTH_SHORT).show();
            }
        } else if ("jkz".equals(type))

        {

            WarnJkzBean warnJkzBean = gson.fromJson(response, WarnJkzBean.class);
            warns.clear();
            if (warnJkzBean.isSuccess()) {
                List<WarnJkz> warnlist = warnJkzBean.getData();
                for (WarnJkz warnJkz : warnlist) {
                    WarnS warnS = new WarnS();
                    warnS.setId(warnJkz.getId());
                    warnS.setJbjb(warnJkz.getJbjb());
                    warnS.setJyd(warnJkz.getJyd());
                    warnS.setLyrq(warnJkz.getYjdate());
                    String yjyystr = "";
                    // Health-certificate records carry no reason text, so one is built from status
                    // and the employee's real name. Status 1 reads as seriously expired, status 2
                    // as about to expire, and any other status leaves the text empty. For status 2
                    // the text is 职员: followed by the name and 的健康证件即将过期,请及时处理. getUserinfo must
                    // be non-null for statuses 1 and 2.
                    if(warnJkz.getStatus()==1){
                        yjyystr = "职员:"+warnJkz.getUserinfo().getRelname()+"的健康证件过期严重,请及时处理.";
                    }else if(warnJkz.getStatus()==2){
                        yjyystr = "职员:"+warnJkz.getUserinfo().getRelname()+"的健康证件即将过期,请及时处理.";
                    }
                    warnS.setYjyy(yjyystr);
                    // Status comes from processtatus here, rather than from warnstatus as in the
                    // pz branch.
                    warnS.setWarnstatus(warnJkz.getProcesstatus());
                    warnS.setXgzrr("食堂管理经理");
                    warnS.setWarnJkz(warnJkz);
                    warns.add(warnS);
                }
            } else {
                Toast.makeText(this, "预警请求列表失败,稍后重试.", Toast.LENGTH_SHORT).show();
            }

        } else if ("gys".equals(type))

        {

            WarnGysBean warnGysBean = gson.fromJson(response, WarnGysBean.class);
            warns.clear();
            if (warnGysBean.isSuccess()) {
                List<WarnGys> warnlist = warnGysBean.getData();
                for (WarnGys warnGys : warnlist) {
                    WarnS warnS = new WarnS();
                    warnS.setId(warnGys.getId());
                    warnS.setJbjb(warnGys.getJbjb());
                    warnS.setJyd(warnGys.getJyd());
                    // The date source differs by branch: gys and xd use bjdate, bx and jkz use
                    // yjdate, rjcj uses warndate, and pz and ly use lyrq. WarnS stores each of
                    // them in lyrq, which the detail screen shows as the warning time.
                    warnS.setLyrq(warnGys.getBjdate());
                    warnS.setYjyy(warnGys.getYjyy());
                    warnS.setWarnstatus(warnGys.getProcesstatus());
                    warnS.setWarnGys(warnGys);
                    warnS.setXgzrr("采购从业员");
                    warns.add(warnS);
                }
                System.out.println("********************************************warns:"+warns.size());
            } else {
                Toast.makeText(this, "预警请求列表失败,稍后重试.", Toast.LENGTH_SHORT).show();
            }

        } else if ("bx".equals(type))

        {

            WarnbxBean warnbxBean = gson.fromJson(response, WarnbxBean.class);
            warns.clear();
            if (warnbxBean.isSuccess()) {
                List<WarnBx> warnlist = warnbxBean.getData();
                for (WarnBx warnBx : warnlist) {
                    WarnS warnS = new WarnS();
                    warnS.setId(warnBx.getId());
                    warnS.setJbjb(warnBx.getJbjb());
                    warnS.setJyd(warnBx.getJyd());
                    warnS.setLyrq(warnBx.getYjdate());
                    warnS.setYjyy(warnBx.getYjyy());
                    warnS.setWarnstatus(warnBx.getProcessstatus());
                    warnS.setWarnBx(warnBx);
                    warnS.setXgzrr("仓管管理员");
                    warns.add(warnS);
                }
                System.out.println("********************************************warns:"+warns.size());
            } else {
                Toast.makeText(this, "预警请求列表失败,稍后重试.", Toast.LENGTH_SHORT).show();
            }

        } else if ("rjcj".equals(type))

        {

            WarnRjcjBean warnRjcjBean = gson.fromJson(response, WarnRjcjBean.class);
            warns.clear();
            if (warnRjcjBean.isSuccess()) {
                List<WarnRjcj> warnlist = warnRjcjBean.getData();
                for (WarnRjcj warnRjcj : warnlist) {
                    WarnS warnS = new WarnS();
                    warnS.setId(warnRjcj.getId());
                    warnS.setJbjb(warnRjcj.getJbjb());
                    warnS.setJyd(warnRjcj.getJyd());
                    warnS.setLyrq(warnRjcj.getWarndate());
                    warnS.setYjyy(warnRjcj.getYjyy());
                    warnS.setWarnstatus(warnRjcj.getProcessatus());
                    warnS.setWarnRjcj(warnRjcj);
                    warnS.setXgzrr("检查核查员");
                    warns.add(warnS);
                }
                System.out.println("********************************************warns:"+warns.size());
            } else {
                Toast.makeText(this, "预警请求列表失败,稍后重试.", Toast.LENGTH_SHORT).show();
            }

        } else if ("ly".equals(type))

        {

            WarnLyBean warnLyBean = gson.fromJson(response, WarnLyBean.class);
            warns.clear();
            if (warnLyBean.isSuccess()) {
                List<WarnLy> warnlist = warnLyBean.getData();
                for (WarnLy warnLy : warnlist) {
                    WarnS warnS = new WarnS();
                    warnS.setId(warnLy.getId());
                    warnS.setJbjb(warnLy.getJbjb());
                    warnS.setJyd(warnLy.getJyd());
                    warnS.setLyrq(warnLy.getLyrq());
                    warnS.setYjyy(warnLy.getYjyy());
                    warnS.setWarnstatus(warnLy.getProcessstatus());
                    warnS.setWarnLy(warnLy);
                    warnS.setXgzrr("留样操作员");
                    warns.add(warnS);
                }
                System.out.println("********************************************warns:"+warns.size());
            } else {
                Toast.makeText(this, "预警请求列表失败,稍后重试.", Toast.LENGTH_SHORT).show();
            }

        } else if ("xd".equals(type))

        {

            WarnXdBean warnXdBean = gson.fromJson(response, WarnXdBean.class);
            warns.clear();
            if (warnXdBean.isSuccess()) {
                List<WarnXd> warnlist = warnXdBean.getData();
                for (WarnXd warnXd : warnlist) {
                    WarnS warnS = new WarnS();
                    warnS.setId(warnXd.getId());
                    warnS.setJbjb(warnXd.getJbjb());
                    warnS.setJyd(warnXd.getJyd());
                    warnS.setLyrq(warnXd.getBjdate());
                    warnS.setYjyy(warnXd.getYjyy());
                    warnS.setWarnstatus(warnXd.getProcessstatus());
                    warnS.setWarnXd(warnXd);
                    warnS.setXgzrr("清洁消毒员");
                    warns.add(warnS);
                }
                System.out.println("********************************************warns:"+warns.size());
            } else {
                Toast.makeText(this, "预警请求列表失败,稍后重试.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void findById() {
        // Must run before init, which attaches listeners to gridView and isback.
        gridView = (GridView) findViewById(R.id.gridView);
        isback = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
    }

}
