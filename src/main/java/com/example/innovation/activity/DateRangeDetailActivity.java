package com.example.innovation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.utils.GetWantDateUtil;
import com.example.innovation.utils.TimeComPareUtil;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.newdatapic.NCustomDatePicker;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A device detail with the date bar over its records: today (the default), the last 7 or 30 days,
 * or a range picked on the two dates and taken on 确定. The range is kept in startTime and endTime,
 * and each new range calls refresh().
 */
public abstract class DateRangeDetailActivity extends BaseActivity implements BaseRefreshListener {
    private TextView tvStartDate;
    private TextView tvEndDate;
    private RadioGroup rgTypeDate;
    private LinearLayout llDiy;

    protected String startTime = "";
    protected String endTime = "";
    private String today = "";
    private SimpleDateFormat sdf;
    private NCustomDatePicker startCustomDatePicker;
    private NCustomDatePicker endCustomDatePicker;

    /**
     * Finds the date bar; called from initView.
     */
    void initDateBar() {
        tvStartDate = findViewById(R.id.start_date);
        tvEndDate = findViewById(R.id.end_date);
        rgTypeDate = findViewById(R.id.rg_type_date);
        llDiy = findViewById(R.id.ll_diy);
    }

    /**
     * Sets the range to today; called from initData.
     */
    void initDateRange() {
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        today = sdf.format(new Date()).split(" ")[0];
        tvStartDate.setText(today);
        tvEndDate.setText(today);
        startTime = today;
        endTime = today;
    }

    /**
     * Listens to the dates, 确定 and the range options; called from setOnListener.
     */
    void setDateBarListener() {
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        rgTypeDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_diy) {
                    // A chosen range takes effect on 确定.
                    llDiy.setVisibility(View.VISIBLE);
                    return;
                }
                llDiy.setVisibility(View.GONE);
                endTime = today;
                if (checkedId == R.id.rb_week) {
                    startTime = GetWantDateUtil.getPastDate(6);
                } else if (checkedId == R.id.rb_month) {
                    startTime = GetWantDateUtil.getPastDate(29);
                } else {
                    startTime = today;
                }
                refresh();
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if (viewId == R.id.start_date) {
            if (startCustomDatePicker == null) {
                startCustomDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        try {
                            if (TimeComPareUtil.timeCompare(time.split(" ")[0], tvEndDate.getText().toString())) {
                                tvStartDate.setText(time.split(" ")[0]);
                            } else {
                                ToastUtil.showToast(nowActivity, "开始时间需小于结束时间");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, "2010-01-01 00:00", sdf.format(new Date()), true);
                startCustomDatePicker.showSpecificTime(false);
                startCustomDatePicker.setIsLoop(false);
            }
            startCustomDatePicker.show(tvStartDate.getText().toString());
        } else if (viewId == R.id.end_date) {
            if (endCustomDatePicker == null) {
                endCustomDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        try {
                            if (TimeComPareUtil.timeCompare(tvStartDate.getText().toString(), time.split(" ")[0])) {
                                tvEndDate.setText(time.split(" ")[0]);
                            } else {
                                ToastUtil.showToast(nowActivity, "结束时间需大于开始时间");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, "2010-01-01 00:00", sdf.format(new Date()), true);
                endCustomDatePicker.showSpecificTime(false);
                endCustomDatePicker.setIsLoop(false);
            }
            endCustomDatePicker.show(tvEndDate.getText().toString());
        } else if (viewId == R.id.tv_sure) {
            startTime = tvStartDate.getText().toString();
            endTime = tvEndDate.getText().toString();
            refresh();
        }
    }
}
