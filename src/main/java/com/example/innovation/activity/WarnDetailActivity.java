/*
 * Shows the details of one warning record, passed in as the serializable "info" extra;
 * WarnListActivity fills that extra with a WarnS from its list. onCreate inflates the layout, and
 * findById then looks up every view before init writes the record's fields into them, so that
 * order must stay. Status and level codes are turned into display text, and the back icon closes
 * the screen.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.WarnS;

public class WarnDetailActivity extends Activity {
    private ImageView isback;
    private TextView tv_title;
    private TextView process_status;
    private WarnS warnsc;
    private TextView jbjb;
    private TextView xgzzr;
    private TextView tv_warnTime;
    private TextView tv_warnReason;
    private TextView process_person;
    private TextView process_time;
    private TextView process_rc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warn_detail);
        findById();
        init();
    }

    private void init() {
        tv_title.setText("预警明细");
        // The extra is cast straight to WarnS and used on the next line, so the Activity must be
        // started with a non-null WarnS under "info".
        warnsc = (WarnS) getIntent().getSerializableExtra("info");
        String warnstatus = String.valueOf(warnsc.getWarnstatus());
        // Prefixing "" turns the value into a String whatever its type, so the codes compare as
        // text: "0" shows 未处理 and any other value shows 已处理.
        if("0".equals("" +warnstatus)){
            process_status.setText("未处理.");
        }else{
            process_status.setText("已处理.");
        }
        String jbjbstr = "";
        // Levels 0, 1 and 2 map to green, yellow and red warnings; any other value leaves the
        // level label empty.
        if("0".equals("" +warnsc.getJbjb())){
             jbjbstr = "绿色预警";
        }else if("1".equals("" +warnsc.getJbjb())){
             jbjbstr = "黄色预警";
        }else if("2".equals("" +warnsc.getJbjb())){
             jbjbstr = "红色预警";
        }
        jbjb.setText(jbjbstr);
        xgzzr.setText(warnsc.getXgzrr());
        tv_warnTime.setText(warnsc.getLyrq());
        tv_warnReason.setText(warnsc.getYjyy());
        process_person.setText(warnsc.getWarnperson());
        process_time.setText(warnsc.getWarndate());
        // A null reason shows 无处理意见 instead of an empty field.
        if(warnsc.getReason() != null){
            process_rc.setText(warnsc.getReason());
        }else{
            process_rc.setText("无处理意见");
        }
        isback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void findById() {
        isback = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        process_status = (TextView) findViewById(R.id.process_status);
        jbjb = (TextView) findViewById(R.id.jbjb);
        xgzzr = (TextView) findViewById(R.id.xgzrr);
        tv_warnTime = (TextView) findViewById(R.id.tv_warnTime);
        tv_warnReason = (TextView) findViewById(R.id.tv_warnReason);
        process_person = (TextView) findViewById(R.id.process_person);
        process_time = (TextView) findViewById(R.id.process_time);
        process_rc = (TextView) findViewById(R.id.process_rc);
    }
}
