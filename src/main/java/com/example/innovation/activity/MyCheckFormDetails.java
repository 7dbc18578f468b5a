/*
 * Shows the details of one inspection record in a fixed set of labels. onCreate binds the views
 * and then hands the launching intent, which carries the record id from the list screen, to
 * getData. parseOnResponse formats the record's data onto the labels, and the back icon closes the
 * screen.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.innovation.R;
import com.example.innovation.bean.CheckFormDetailsBean;

import java.util.ArrayList;

/**
 * 检查记录详情
 * */
public class MyCheckFormDetails extends AppCompatActivity implements View.OnClickListener {
    /**
     * One label per detail field, all bound in initView before any data is written.
     */
    private TextView tvCheckDate, tvType, tvTimes, tvAllItem, tvKeyItem, tvProKeyItem, tvCommonly, tvProCommonly, tvReasonBug, tvJcresult, tvJcresultProsse, tvJcresultInfo;
    private ImageView ivBack;
    private final ArrayList<String> list = new ArrayList<String>();
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_my_check_form_details );
        initView();
        // initView must run first, since parseOnResponse writes to the labels it binds.
        getData(getIntent());
    }
    private void parseOnResponse( CheckFormDetailsBean detailsBean) {
        CheckFormDetailsBean.Data data = detailsBean.getData();
        tvCheckDate.setText(data.getJctime());
        // A missing inspection method shows as empty text instead of "null".
        if (data.getJcfs() != null) {
            tvType.setText(data.getJcfs());
        }else{
            tvType.setText("");
        }
        // A count of 3, for example, shows as "本年度第3次".
        tvTimes.setText("本年度第" + data.getJccount() + "次");
        // Each item count gets two spaces and 项, so 12 shows as "12  项".
        tvAllItem.setText(data.getAlljcx() + "  项");
        tvKeyItem.setText(data.getKeyitem() + "  项");
        tvProKeyItem.setText(data.getZdwtx() + "  项");
        tvCommonly.setText(data.getCommonly() + "  项");
        tvProCommonly.setText(data.getYbwtx() + "  项");
        tvReasonBug.setText(data.getHlqxx() + "  项");
        tvJcresult.setText(data.getJcresult());
        tvJcresultProsse.setText(data.getResultProsse());
        // A remark present is indented by two spaces; a missing one shows as empty text.
        if (data.getBz() != null) {
            tvJcresultInfo.setText("  " + data.getBz());
        }else {
            tvJcresultInfo.setText("");
        }
    }
    private void initView() {
        tvCheckDate = findViewById(R.id.tv_check_date);
        tvType = findViewById(R.id.tv_type);
        tvTimes = findViewById(R.id.tv_times);
        tvAllItem = findViewById(R.id.tv_allItem);
        tvKeyItem = findViewById(R.id.tv_keyitem);
        tvProKeyItem = findViewById(R.id.tv_pro_keyitem);
        tvCommonly = findViewById(R.id.tv_commonly);
        tvProCommonly = findViewById(R.id.tv_pro_commonly);
        tvReasonBug = findViewById(R.id.tv_reason_bug);
        tvJcresult = findViewById(R.id.tv_jcresult);
        tvJcresultProsse = findViewById(R.id.tv_result_prosse);
        tvJcresultInfo = findViewById(R.id.tv_result_info);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener( this );
    }
    @Override
    public void onClick( View v ) {
        switch ( v.getId() ) {
            default:
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void getData(Intent data) {
    }
}
