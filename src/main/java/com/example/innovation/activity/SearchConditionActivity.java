/*
 * Lets the user pick a start date-time, an end date-time and a document status, then hands them
 * back to the caller as an activity result. Tapping either date row opens a PickersDialogFragment.
 * Its confirm callback rejects a choice that would put the start after the end; otherwise it
 * stores the Calendar in startCal or endCal and shows it formatted as "yyyy-MM-dd HH:mm". The
 * query button requires both calendars and a spinner selection, maps the status label to a number,
 * and puts "start", "end" and "status" extras into an Intent. It then sets RESULT_OK and finishes.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.fragment.PickersDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SearchConditionActivity extends Activity implements View.OnClickListener {

    private Activity mActivity;
    private TextView tvTitle;
    private ImageButton ibBack;

    private RelativeLayout rlStartDate;
    private RelativeLayout rlEndDate;

    private ImageView ivStartDate;
    private TextView tvStartDate;
    private ImageView ivEndDate;
    private TextView tvEndDate;

    private Spinner sLingDanStatus;
    private TextView tvQuery;

    /**
     * Used only when building the result extras. Its pattern matches the one used for the dates
     * shown on screen, so the returned text equals what the user saw.
     */
    private SimpleDateFormat dateFormat;

    /**
     * Both stay null until the user confirms a date in the matching picker. Each confirm is
     * checked against the other to keep start no later than end.
     */
    private Calendar startCal;
    private Calendar endCal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_condition);

        // Views must be found first, because init() calls setOnClickListener on them and would
        // throw NullPointerException on null fields.
        findById();
        init();
    }

    private void init() {
        // Saved so the anonymous dialog callbacks can use the activity as the Toast context.
        mActivity = this;

        tvTitle.setText("查询");
        ibBack.setOnClickListener(this);

        rlStartDate.setOnClickListener(this);
        rlEndDate.setOnClickListener(this);

        tvQuery.setOnClickListener(this);

        // A fixed locale keeps the formatted text independent of the device's default locale.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        //单据状态
        ArrayAdapter<CharSequence> lingDanStatusAdapter = ArrayAdapter.createFromResource(this, R.array.ling_dan_status,
                android.R.layout.simple_spinner_item);
        lingDanStatusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Spinner entries come from the ling_dan_status array resource. Its labels must match the
        // exact strings compared in onClick, or the status maps to 0.
        sLingDanStatus.setAdapter(lingDanStatusAdapter);
    }

    /**
     * The ids must exist in activity_search_condition, or the fields stay null and init() fails.
     */
    private void findById() {
        tvTitle = findViewById(R.id.tv_title);
        ibBack = findViewById(R.id.ib_back);

        rlStartDate = findViewById(R.id.rl_startDate);
        rlEndDate = findViewById(R.id.rl_endDate);

        tvStartDate = findViewById(R.id.tv_startDate);
        ivStartDate = findViewById(R.id.iv_startDate);
        tvEndDate = findViewById(R.id.tv_endDate);
        ivEndDate = findViewById(R.id.iv_endDate);

        sLingDanStatus = (Spinner)findViewById(R.id.s_lingDanStatus);
        tvQuery = findViewById(R.id.tv_query);
    }

    @Override
    public void onClick(View v) {
        // Each of the four views given this listener in init() has a case here.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.rl_startDate:
                final PickersDialogFragment startPdf = new PickersDialogFragment();
                startPdf.show(getFragmentManager(), "PickersDialogFragment");
                startPdf.setOnClickButtonListener(new PickersDialogFragment.OnClickButtonListener() {
                    @Override
                    public void onConfirmClick(DialogFragment dialog, Calendar selCal) {
                        // The check applies only once an end has been chosen. For example, with an
                        // end of 10:00, picking 10:30 shows a toast and keeps the previous start.
                        // Picking exactly 10:00 is accepted, because after() is strict.
                        if (endCal != null) {
                            if (selCal.after(endCal)) {
                                Toast.makeText(mActivity, "开始时间不能晚于结束时间！", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        // The Calendar is stored as the dialog passed it, without a copy.
                        startCal = selCal;

                        // Same pattern as dateFormat, so the label matches the value later
                        // returned.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                        String strDate = sdf.format(selCal.getTime());

                        tvStartDate.setText(strDate);
                        // The icon swap marks the row as set.
                        ivStartDate.setImageResource(R.mipmap.cal_sel);
                    }

                    @Override
                    public void onCancelClick(DialogFragment dialog) {

                    }
                });
                break;
            case R.id.rl_endDate:
                final PickersDialogFragment endPdf = new PickersDialogFragment();
                endPdf.show(getFragmentManager(), "PickersDialogFragment");
                endPdf.setOnClickButtonListener(new PickersDialogFragment.OnClickButtonListener() {
                    @Override
                    public void onConfirmClick(DialogFragment dialog, Calendar selCal) {
                        // Mirrors the start check: before() is strict, so an end equal to the
                        // start is allowed.
                        if (startCal != null) {
                            if (selCal.before(startCal)) {
                                Toast.makeText(mActivity, "结束时间不能早于开始时间！", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        endCal = selCal;

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                        String strDate = sdf.format(selCal.getTime());

                        tvEndDate.setText(strDate);
                        ivEndDate.setImageResource(R.mipmap.cal_sel);
                    }

                    @Override
                    public void onCancelClick(DialogFragment dialog) {

                    }
                });
                break;
            case R.id.tv_query:
                // Checks run in the order start, end, status. The first missing one shows its
                // toast, and break leaves the switch without setting a result or finishing.
                if (startCal == null) {
                    Toast.makeText(this, "请选择起始时间！", Toast.LENGTH_SHORT).show();
                    break;
                }
                String start = dateFormat.format(startCal.getTime());

                if (endCal == null) {
                    Toast.makeText(this, "请选择结束时间！", Toast.LENGTH_SHORT).show();
                    break;
                }
                String end = dateFormat.format(endCal.getTime());

                Object objStatus = sLingDanStatus.getSelectedItem();
                // getSelectedItem() returns null only when the spinner has no entries.
                if (objStatus == null) {
                    Toast.makeText(this, "请选择单据状态！", Toast.LENGTH_SHORT).show();
                    break;
                }
                String lingDanStatus = objStatus.toString();
                // Any label other than the three matched below leaves status at 0, so the caller
                // receives 0 for such an entry.
                int status = 0;
                // A switch on a String compares with equals(), so the spinner labels must match
                // these literals exactly.
                switch (lingDanStatus) {
                    case "未出库"://未出库
                        status = 1;
                        break;
                    case "已出库"://已出库
                        status = 2;
                        break;
                    case "已作废"://已作废
                        status = 3;
                        break;
                }

                // The Intent has no target; it only carries the extras back to the activity that
                // started this one for a result.
                Intent intent = new Intent();
                intent.putExtra("start", start);
                intent.putExtra("end", end);
                intent.putExtra("status", status);

                // The result is set before finish() so that it is delivered to the caller's
                // onActivityResult.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
