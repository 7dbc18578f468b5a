/*
 * Runs a timed staff assessment quiz: it loads single-choice, multiple-choice and true/false
 * questions from the server, shows them as one flat list, counts down the time limit, then posts
 * the chosen answers and the time used, and shows a pass or fail result. initView sets up the list
 * and tracks option taps, and initData starts the question request. onUpdateUI and setQuestion
 * turn the response into header, question and option rows in the shared mItems list. The countdown
 * starts only after the first row is laid out, and its text is later parsed back by submitAnswer
 * to work out the elapsed time. The entry points to submitAnswer are the confirmation and timeout
 * dialogs built by showTipDialog.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.bean.ResultMo;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.question.OptionItem;
import com.example.innovation.question.ParentSubjectItem;
import com.example.innovation.question.ParentSubjectItemViewBinder;
import com.example.innovation.question.StaffInspectionOptionItemViewBinder;
import com.example.innovation.question.StaffInspectionOptionMo;
import com.example.innovation.question.StaffInspectionQuestionMo;
import com.example.innovation.question.SubjectItem;
import com.example.innovation.question.SubjectItemViewBinder;
import com.example.innovation.question.UploadAnswerMo;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for global layout so the countdown can begin only once the question list has actually
 * drawn rows.
 */
public class StaffInspectionQuestionAct extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.multiple_rv)
    RecyclerView mMultipleRv;
    @BindView(R.id.tv_leftTime)
    TextView mTvLeftTime;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_answer)
    TextView mTvAnswer;

    /**
     * Time limit in minutes, read from the intent with a default of 15; it sizes the countdown and
     * picks the time formats used for display, parsing and upload.
     */
    private int mLimit;
    private String mOrgId;
    private String mUserOrganizationId;
    private String mStaffId;
    private String mConfigId;
    /**
     * Number of questions across all three sections, accumulated by onUpdateUI and compared with
     * mAnsweredCount when the user taps submit.
     */
    private int mTotalCount = 0;
    /**
     * Count of distinct questions with at least one checked option, recomputed from mItems after
     * each option tap and after loading.
     */
    private int mAnsweredCount;

    private LinearLayoutManager mManager;
    private Items mItems;
    private MultiTypeAdapter mAdapter;
    private AlertDialog mTipDialog;
    private AlertDialog mResultDialog;
    private CountDownTimerUtil mCountDownTimerUtil;

    private ProgressDialog progressDialog;

    /**
     * Both values come from the question list response and are sent back unchanged with the
     * submission, so they stay null if loading failed.
     */
    private String checkContent;
    private String checkConfigJSON;

    @Override
    public int setContentViewId() {
        return R.layout.ac_staff_inspection_question;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);

        progressDialog = ShowDialog(R.string.please_wait);

        mTvTitle.setText("考核内容");
        mOrgId = getIntent().getStringExtra("orgId");
        mStaffId = getIntent().getStringExtra("staffId");
        mConfigId = getIntent().getStringExtra("configId");
        mUserOrganizationId = getIntent().getStringExtra("userOrganizationId");
        // The intent may also carry orgId, staffId, configId and userOrganizationId, and any of
        // these may be null; staffId is stored but not sent by either request here.
        mLimit = getIntent().getIntExtra("limit", 15);

        // Shows the full limit before the timer runs; with the default 15 this reads "15:00" after
        // the full-width colon, which submitAnswer can parse as zero time used.
        mTvLeftTime.setText("考核时间：" + mLimit + ":00");

        mTvSave.setText("提交");
        mTvSave.setVisibility(View.VISIBLE);
        mManager = new LinearLayoutManager(this);
        mMultipleRv.setLayoutManager(mManager);
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(ParentSubjectItem.class, new ParentSubjectItemViewBinder());
        // Question rows ignore tip clicks; only option rows react to taps.
        mAdapter.register(SubjectItem.class, new SubjectItemViewBinder(new SubjectItemViewBinder.OnItemClickListener() {
            @Override
            public void onTipClick(SubjectItem subjectItem) {

            }
        }));
        // Each tap toggles one option and then recounts answered questions across the whole list,
        // so the count stays right whatever order options are tapped in.
        mAdapter.register(OptionItem.class, new StaffInspectionOptionItemViewBinder(new StaffInspectionOptionItemViewBinder.OnItemClickListener() {
            @Override
            public void onItemClick(OptionItem optionItem) {
                // Tapping a checked option just unchecks it, even for single choice, so a question
                // can return to unanswered.
                if (optionItem.isChecked.get()) {
                    optionItem.isChecked.set(false);
                } else {
                    // single choice and true/false questions allow only one checked option
                    if (optionItem.selectType == 1 || optionItem.selectType == 3) {
                        for (Object o : mItems) {
                            if (o instanceof OptionItem) {
                                OptionItem temp = (OptionItem) o;
                                if (temp.subjectId == optionItem.subjectId) {
                                    temp.isChecked.set(false);
                                }
                            }

                        }
                    }
                    optionItem.isChecked.set(true);
                }
                // The whole list is refreshed because unchecking siblings may change rows other
                // than the tapped one.
                mAdapter.notifyDataSetChanged();

                // Collects distinct subject ids: two checked options of one multiple-choice
                // question count as one answered question.
                List<Long> answerList = new ArrayList<>();
                for (Object o : mItems) {
                    if (o instanceof OptionItem) {
                        OptionItem temp = (OptionItem) o;
                        if (temp.isChecked.get()) {
                            if (!answerList.contains(temp.subjectId)) {
                                answerList.add(temp.subjectId);
                            }
                        }
                    }
                }
                mAnsweredCount = answerList.size();

                mTvAnswer.setText("已作答：" + mAnsweredCount);
            }
        }));

        mMultipleRv.setAdapter(mAdapter);
        mItems = new Items();
        mAdapter.setItems(mItems);

        // Registered after the adapter is set; the items arrive later from the network, so the
        // listener keeps firing until a row exists.
        mMultipleRv.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // findLastVisibleItemPosition returns a negative value while no rows are shown, so empty
        // or failed loads never start the timer.
        int lastItemPosition = mManager.findLastVisibleItemPosition();
        if (lastItemPosition >= 0) {
            // Removing the listener first makes the countdown start once, not on every later
            // layout pass.
            mMultipleRv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            // Total duration in milliseconds with one-second ticks; for example a limit of 15
            // gives 15 * 60 * 1000 = 900000.
            mCountDownTimerUtil = new CountDownTimerUtil(mTvLeftTime, mLimit * 60 * 1000, 1000);
            mCountDownTimerUtil.start();
        }
    }

    @Override
    void initData() {
        progressDialog.show();
        getQuestionList();
    }

    @Override
    void setOnListener() {

    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showTipDialog(0);
                break;
            case R.id.tv_save:
                // Dialog type 1 warns about unanswered questions; type 3 is a plain confirmation
                // when every question has a checked option.
                if (mTotalCount > mAnsweredCount) {
                    showTipDialog(1);
                } else {
                    showTipDialog(3);
                }
                break;
        }
    }

    /**
     * mode is the remaining time as shown in the countdown text, such as "12:30", or empty when
     * the time ran out; an empty mode means the full limit counts as used.
     */
    private void submitAnswer(String mode) {
        // Keyed by subject id in insertion order, so the result array lists questions in the order
        // they appear on screen, one entry per question that has options.
        Map<Long, UploadAnswerMo> map = new LinkedHashMap<>();
        // Collects every question id, including questions without options, which get no entry in
        // the result array.
        StringBuffer sb = new StringBuffer();
        for (Object o : mItems) {
            if (o instanceof SubjectItem) {
                SubjectItem temp = (SubjectItem) o;

                sb.append(temp.subjectId);
                sb.append(",");

            }

            if (o instanceof OptionItem) {
                OptionItem temp = (OptionItem) o;
                if (temp.isChecked.get()) {
                    // Several checked options of one question are joined with commas in list
                    // order: checked sort values s1 then s2 give "s1,s2".
                    if (map.containsKey(temp.subjectId)) {
                        UploadAnswerMo itemMo = map.get(temp.subjectId);
                        if (!TextUtils.isEmpty(itemMo.option)) {
                            itemMo.option = itemMo.option + "," + temp.sort;
                        } else {
                            itemMo.option = temp.sort;
                        }

                    } else {
                        UploadAnswerMo itemMo = new UploadAnswerMo();
                        itemMo.id = temp.subjectId;
                        itemMo.option = temp.sort;
                        itemMo.selectType = temp.selectType;
                        itemMo.answer = temp.answer;
                        map.put(temp.subjectId, itemMo);
                    }
                } else {
                    // An unchecked option creates an empty-answer entry only if its question has
                    // none yet, so unanswered questions still appear in the result; a later
                    // checked option of the same question then fills the empty option.
                    if (!map.containsKey(temp.subjectId)) {
                        UploadAnswerMo itemMo = new UploadAnswerMo();
                        itemMo.id = temp.subjectId;
                        itemMo.option = "";
                        itemMo.selectType = temp.selectType;
                        itemMo.answer = temp.answer;
                        map.put(temp.subjectId, itemMo);
                    }
                }
            }
        }
        // Drops the trailing comma left by the loop, so ids 5 and 8 give "5,8"; with no questions
        // the string stays empty.
        String str = sb.toString();
        if (!TextUtils.isEmpty(str) && str.endsWith(",")) {
            str = str.substring(0, str.length() - 1);
        }
        // Each element carries id, selectType, answer and the joined option string for one
        // question.
        JSONArray jsonArray = new JSONArray();
        if (map.size() > 0) {
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();

                UploadAnswerMo value = (UploadAnswerMo) entry.getValue();

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("id", value.id);
                    jsonObject.put("selectType", value.selectType);
                    jsonObject.put("answer", value.answer);
                    jsonObject.put("option", value.option);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
        }
        Map<String, String> postMap = new HashMap<>();
        // Stays empty if the remaining time cannot be parsed, and is then sent as an empty string.
        String times = "";
        String format;
        // Limits of 60 minutes or more include hours. The parse pattern here must match the one onTick
        // writes, or parse fails and times stays "".
        if (mLimit >= 60) {
            format = "HH时mm分钟ss秒";
        } else {
            format = "mm分钟ss秒";
        }

        // Formatting in UTC makes the duration print as plain hours, minutes and seconds, not
        // shifted by the device's time zone.
        SimpleDateFormat timeFormat = new SimpleDateFormat(format);
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Calendar cal = Calendar.getInstance();
        // Worked example with a limit of 15 and "12:30" left: parsing in UTC gives 750000 ms,
        // 900000 - 750000 = 150000 ms, which formats as "02分钟30秒".
        if (!TextUtils.isEmpty(mode)) {
            SimpleDateFormat sdf = null;
            if (mLimit > 60) {
                sdf = new SimpleDateFormat("HH:mm:ss");
            } else {
                sdf = new SimpleDateFormat("mm:ss");
            }
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = null;
            try {
                // Uses the same "HH:mm:ss" or "mm:ss" rule as onTick, since mode is taken from the
                // text onTick wrote.
                date = sdf.parse(mode);
                long totalTime = date.getTime();
                long time = mLimit * 60 * 1000;
                // time used = limit minus the remaining time shown in the countdown
                cal.setTimeInMillis(time - totalTime);

                times = timeFormat.format(cal.getTime());

            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // On timeout the whole limit is reported, for example a limit of 90 gives
            // "01时30分钟00秒".
            cal.setTimeInMillis(mLimit * 60 * 1000 - 0);
            times = timeFormat.format(cal.getTime());
        }

        postMap.put("times", times);

        // The submitting user's id comes from shared preferences, with "-1" sent when none is
        // stored.
        String id = String.valueOf(SharedPrefUtils.getString(StaffInspectionQuestionAct.this, "id", "-1"));
        postMap.put("commitUserId", id);
        postMap.put("organizationId", mOrgId);
        postMap.put("userOrganizationId", mUserOrganizationId);
        postMap.put("checkConfigId", mConfigId);
        postMap.put("testIds", str);
        // These two values are echoed from the question list response so the server can match the
        // submission to the questions it sent.
        postMap.put("checkContent", checkContent);
        postMap.put("checkConfigJSON", checkConfigJSON);

        postMap.put("result", jsonArray.toString());

        // The progress dialog is dismissed on both success and failure; on failure the timer keeps
        // running and the user can submit again.
        loadDataPost("https://www.inspection.example/zsagov/app/userCheck/insertCheckTest", postMap, new MyStringCallback(StaffInspectionQuestionAct.this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int responseData, String message, int total) {
                progressDialog.cancel();
                // Stopping the timer keeps onFinish from opening the timeout dialog on top of the
                // result dialog.
                if (mCountDownTimerUtil != null) {
                    mCountDownTimerUtil.cancel();
                }
                Gson gson = new Gson();
                ResultMo resultMo = gson.fromJson(response, ResultMo.class);
                // A checkStatus of 1 shows the pass layout; any other value shows the fail layout,
                // which also offers a restart button.
                if (resultMo != null) {
                    if (resultMo.checkStatus == 1) {
                        showResultPassDialog(resultMo);
                    } else {
                        showResultNoPassDialog(resultMo);
                    }
                }
            }

            @Override
            public void onFailure(String response, int responseData, String message, int total) {
                progressDialog.cancel();
                ToastUtil.showToast(StaffInspectionQuestionAct.this, message);
            }
        }));
    }

    @Override
    public void onBackPressed() {
        showTipDialog(0);
    }

    /**
     * Types: 0 asks whether to abandon, 1 confirms submitting with unanswered questions, 2 reports
     * that time ran out, 3 confirms a complete submission.
     */
    private void showTipDialog(int type) {
        // The dialog is built once and reused; texts, visibility and both click listeners are
        // reset on every call so they match the current type.
        if (mTipDialog == null) {
            mTipDialog = new AlertDialog.Builder(this)
                    .setView(R.layout.dialog_common_big_btn)
                    .setCancelable(false)
                    .create();
        }
        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.show();
        Window window = mTipDialog.getWindow();
        // Window settings are applied after show(), when the dialog window is ready; the width is
        // 311 dp and the height wraps the content.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        window.setLayout(CommonUtils.dip2px(this, 311), WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tv_title = (TextView) mTipDialog.findViewById(R.id.tv_title);
        Button leftBtn = (Button) mTipDialog.findViewById(R.id.btn_cancel);//左边的按钮
        Button rightBtn = (Button) mTipDialog.findViewById(R.id.btn_sure);

        // In type 2 the left button is hidden and the right one is the only way out, because the
        // dialog cannot be cancelled.
        switch (type) {
            case 0:
                rightBtn.setText("继续答题");
                rightBtn.setVisibility(View.VISIBLE);
                leftBtn.setText("放弃考核");
                leftBtn.setVisibility(View.VISIBLE);
                tv_title.setText("考核尚未结束，是否放弃本次考核？");
                break;
            case 1:
                rightBtn.setText("继续答题");
                rightBtn.setVisibility(View.VISIBLE);
                leftBtn.setText("确认提交");
                leftBtn.setVisibility(View.VISIBLE);
                tv_title.setText("还有题目未完成，是否确认提交？");
                break;
            case 2:
                rightBtn.setText("确定");
                leftBtn.setVisibility(View.GONE);
                tv_title.setText("本次考核已结束");
                break;
            case 3:
                rightBtn.setText("确认");
                rightBtn.setVisibility(View.VISIBLE);
                leftBtn.setText("取消");
                leftBtn.setVisibility(View.VISIBLE);
                tv_title.setText("确认提交本次考核？");
                break;
        }
        // The listeners are rebound on each call, so they always act on the type of the latest
        // call.
        int finalType = type;
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipDialog.dismiss();

                switch (finalType) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        // The countdown text always starts with the label and a full-width colon,
                        // so the part after it is the remaining time, such as "12:30".
                        String content = mTvLeftTime.getText().toString().trim();
                        int index = content.indexOf("：");
                        String mode = content.substring(index + 1);
                        submitAnswer(mode);
                        break;
                }
            }
        });

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipDialog.dismiss();
                switch (finalType) {
                    case 2:
                        // Passing an empty mode makes submitAnswer report the full limit as the
                        // time used.
                        submitAnswer("");
                        break;
                    case 3:
                        // The progress dialog is closed again by either branch of the submit
                        // callback.
                        progressDialog.show();
                        String content = mTvLeftTime.getText().toString().trim();
                        int index = content.indexOf("：");
                        String mode = content.substring(index + 1);
                        submitAnswer(mode);
                        break;
                }

            }
        });
    }


    /**
     * Loads the question set for this config and organisation; on success it fills the list, which
     * in turn lets onGlobalLayout start the countdown.
     */
    private void getQuestionList() {
        Map<String, String> map = new HashMap<>();
        map.put("checkConfigId", mConfigId);
        map.put("organizationId", mOrgId);
        map.put("userOrganizationId", mUserOrganizationId);

        loadDataPost("https://www.inspection.example/zsagov/app/userCheck/selectTestList", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int responseData, String message, int total) {
                progressDialog.cancel();
                Log.i("getQuestionList", response);
                Gson gson = new Gson();
                // A null parse result leaves the list empty and the stored check fields unset.
                StaffInspectionQuestionMo res = gson.fromJson(response, StaffInspectionQuestionMo.class);
                if (res != null) {
                    onUpdateUI(res);
                    // Kept for submitAnswer, which sends them back with the answers.
                    checkContent = res.checkContent;
                    checkConfigJSON = res.checkConfigJSON;
                }
            }

            @Override
            public void onFailure(String response, int responseData, String message, int total) {
                progressDialog.cancel();
                ToastUtil.showToast(StaffInspectionQuestionAct.this, message);
            }
        }));
    }

    /**
     * Adds the sections in a fixed order of single choice, multiple choice, then true/false; an
     * empty or null section gets no header and adds nothing to the total.
     */
    private void onUpdateUI(StaffInspectionQuestionMo questionMo) {
        List<StaffInspectionQuestionMo.QuestionMo> dataList = questionMo.singleList;
        if (dataList != null && dataList.size() > 0) {
            // The total accumulates per section: 10 single and 5 multiple choice questions with no
            // true/false section give 15.
            mTotalCount = mTotalCount + dataList.size();
            ParentSubjectItem subjectItem = new ParentSubjectItem();
            subjectItem.subject = "单项选择题";
            mItems.add(subjectItem);
            setQuestion(dataList);
        }
        dataList = questionMo.checkList;
        if (dataList != null && dataList.size() > 0) {
            mTotalCount = mTotalCount + dataList.size();
            ParentSubjectItem subjectItem = new ParentSubjectItem();
            subjectItem.subject = "多项选择题";
            mItems.add(subjectItem);
            setQuestion(dataList);
        }
        dataList = questionMo.judgeList;
        if (dataList != null && dataList.size() > 0) {
            mTotalCount = mTotalCount + dataList.size();
            ParentSubjectItem subjectItem = new ParentSubjectItem();
            subjectItem.subject = "判断题";
            mItems.add(subjectItem);
            setQuestion(dataList);
        }

        mTvTotal.setText("题目总数：" + mTotalCount);
        // Recounts answered questions from the rows just added, using the same distinct-subject
        // rule as the option click handler.
        List<Long> answerList = new ArrayList<>();
        for (Object o : mItems) {
            if (o instanceof OptionItem) {
                OptionItem temp = (OptionItem) o;
                if (temp.isChecked.get()) {
                    if (!answerList.contains(temp.subjectId)) {
                        answerList.add(temp.subjectId);
                    }
                }
            }
        }
        mAnsweredCount = answerList.size();
        mTvAnswer.setText("已作答：" + mAnsweredCount);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Appends one question row followed by its option rows for each question, so a question's
     * options always sit directly after it in mItems.
     */
    private void setQuestion(List<StaffInspectionQuestionMo.QuestionMo> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            StaffInspectionQuestionMo.QuestionMo questionMo = dataList.get(i);
            SubjectItem subjectItem = new SubjectItem();
            subjectItem.subjectId = questionMo.id;
            // Numbering restarts at 1 for each section, since this is called once per section
            // list.
            subjectItem.subjectSort = i + 1;
            subjectItem.subject = questionMo.itemContent;
            subjectItem.selectType = questionMo.selectType;
            subjectItem.answer = questionMo.answer;
            mItems.add(subjectItem);
            List<StaffInspectionOptionMo> optionList = questionMo.optionList;
            if (optionList != null && optionList.size() > 0) {
                for (StaffInspectionOptionMo optionMo : optionList) {
                    OptionItem optionItem = new OptionItem();
                    // Each option copies its question's id, type and answer, so the click handler
                    // and submitAnswer can group options by question without looking up the
                    // question row.
                    optionItem.subjectId = questionMo.id;
                    optionItem.selectType = questionMo.selectType;
                    optionItem.answer = questionMo.answer;
                    optionItem.option = optionMo.option;
                    optionItem.sort = optionMo.sort;
                    mItems.add(optionItem);
                }
            }


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from trying to show the timeout dialog after the activity
        // is gone.
        if (mCountDownTimerUtil != null) {
            mCountDownTimerUtil.cancel();
        }
    }

    /**
     * Writes the remaining time into the given label every second and opens the timeout dialog
     * when time runs out.
     */
    public class CountDownTimerUtil extends CountDownTimer {

        private final TextView mTextView;

        public CountDownTimerUtil(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            mTextView = textView;
        }

        /**
         * Worked example with a limit of 15: 750000 ms left formats as "12:30", written after the
         * label and full-width colon.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            String format;
            // Hours are shown only for limits above 60 minutes; submitAnswer parses this text
            // using the same condition.
            if (mLimit > 60) {
                format = "HH:mm:ss";
            } else {
                format = "mm:ss";
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat(format);
            // offset by the time zone so the local formatter shows the plain remaining duration
            long last = millisUntilFinished - TimeZone.getDefault().getRawOffset();
            mTextView.setText("考核时间：" + dateFormat.format(last));
        }

        /**
         * Opens dialog type 2, whose only button submits with the full limit counted as used.
         */
        @Override
        public void onFinish() {
            showTipDialog(2);
        }
    }

    /**
     * Built anew on each result; the score, correct count and wrong count come straight from the
     * server response.
     */
    private void showResultPassDialog(ResultMo resultMo) {
        mResultDialog = new AlertDialog.Builder(this, R.style.NormalDialog)
                .setView(R.layout.dialog_test_result_pass)
                .setCancelable(false)
                .create();

        mResultDialog.setCanceledOnTouchOutside(false);
        mResultDialog.show();
        Window window = mResultDialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        window.setLayout(CommonUtils.dip2px(this, 311), WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tv_score = (TextView) mResultDialog.findViewById(R.id.tv_score);
        TextView tv_right = (TextView) mResultDialog.findViewById(R.id.tv_right);
        TextView tv_false = (TextView) mResultDialog.findViewById(R.id.tv_false);
        TextView tv_back = (TextView) mResultDialog.findViewById(R.id.tv_back);

        // Units are appended to the raw numbers, for example a checkScore of 80 shows as "80分".
        tv_score.setText(resultMo.checkScore + "分");
        tv_right.setText(resultMo.trueCount + "题");
        tv_false.setText(resultMo.falseCount + "题");

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mResultDialog.dismiss();

                // RESULT_OK is reported to the caller only after a completed submission.
                setResult(RESULT_OK);
                finish();
            }
        });

    }


    /**
     * Same layout values as the pass dialog, plus a restart button.
     */
    private void showResultNoPassDialog(ResultMo resultMo) {
        mResultDialog = new AlertDialog.Builder(this, R.style.NormalDialog)
                .setView(R.layout.dialog_test_result_nopass)
                .setCancelable(false)
                .create();

        mResultDialog.setCanceledOnTouchOutside(false);
        mResultDialog.show();
        Window window = mResultDialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.CENTER);
        window.setLayout(CommonUtils.dip2px(this, 311), WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tv_score = (TextView) mResultDialog.findViewById(R.id.tv_score);
        TextView tv_right = (TextView) mResultDialog.findViewById(R.id.tv_right);
        TextView tv_false = (TextView) mResultDialog.findViewById(R.id.tv_false);
        TextView tv_back = (TextView) mResultDialog.findViewById(R.id.tv_back);
        TextView tv_restart = (TextView) mResultDialog.findViewById(R.id.tv_restart);

        tv_score.setText(resultMo.checkScore + "分");
        tv_right.setText(resultMo.trueCount + "题");
        tv_false.setText(resultMo.falseCount + "题");

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mResultDialog.dismiss();

                setResult(RESULT_OK);
                finish();
            }
        });
        // Restart closes the screen without setting RESULT_OK, so the caller receives the default
        // cancelled result instead of the completed one.
        tv_restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mResultDialog.dismiss();

                finish();
            }
        });

    }
}
