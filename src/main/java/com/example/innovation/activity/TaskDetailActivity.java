/*
 * Shows the details of one assigned task. initView reads the task id, viewer type and handled flag
 * from the launching Intent and sets up two three-column photo grids. initData then requests the
 * task from the server, and setData fills the screen from the parsed CommandCentreMo. The progress
 * dialog created in initView is shown before the request and dismissed in both callbacks, so
 * initView must run before getTaskDetail. Image URLs arrive as comma-separated strings and are
 * appended to the lists the two adapters were built on, so the grids update through
 * notifyDataSetChanged rather than through new adapters.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.task.CommandCentreMo;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TaskDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.tv_fullName)
    TextView tvFullName;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_executor)
    TextView tvExecutor;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.photo_rv)
    RecyclerView photoRv;
    @BindView(R.id.tv_photo_title)
    TextView tvPhotoTitle;
    @BindView(R.id.photo_container)
    RelativeLayout photoContainer;
    @BindView(R.id.executor_layout)
    LinearLayout executorLayout;
    @BindView(R.id.handle_result)
    LinearLayout handleResultLayout;
    @BindView(R.id.tv_executorTitle)
    TextView executorTitle;
    @BindView(R.id.line_executeUser)
    View executorLine;
    @BindView(R.id.reason_rv)
    RecyclerView reasonRv;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.explain_layout)
    LinearLayout explainLayout;

    /**
     * Task id sent to the server as assignmentId; it is 0 when the Intent has no "id" extra.
     */
    private long mId;
    /**
     * Viewer type from the Intent; only the value 1 changes the layout in setData, and -1 means no
     * type was given.
     */
    private int mType = -1;
    //是否已处理
    private boolean mIsHandled;

    private PhotoAdapter mAdapter;
    private PhotoAdapter mAdapter1;
    /**
     * Backing list for mAdapter on photo_rv, filled in setData from the comma-separated img field.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    private final ArrayList<String> networkListPath = new ArrayList<>();

    /**
     * Backing list for mAdapter1 on reason_rv, filled from vedioImg or aiImg depending on intType.
     */
    private final ArrayList<ImgUrl> listVedioPath = new ArrayList<>();
    private final ArrayList<String> networkVedioListPath = new ArrayList<>();

    private ProgressDialog progressDialog;

    @BindView(R.id.ll_reason)
    LinearLayout llReason;

    @Override
    void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("任务指派");
        // Missing extras fall back to 0, -1 and true, so a caller that omits isHandled gets the
        // handling-result section shown.
        mId = getIntent().getLongExtra("id", 0);
        mType = getIntent().getIntExtra("type", -1);
        mIsHandled = getIntent().getBooleanExtra("isHandled", true);

        progressDialog = ShowDialog(R.string.please_wait);

        // With nested scrolling off, the grid does not pass its scroll events on to a
        // nested-scrolling parent.
        photoRv.setNestedScrollingEnabled(false);
        photoRv.setLayoutManager(new GridLayoutManager(this, 3));
        // The lists are passed in here, and setData later appends to these same list objects
        // before notifying the adapter.
        mAdapter = new PhotoAdapter(this, 6, 0, listPath, networkListPath, false);
        photoRv.setAdapter(mAdapter);

        reasonRv.setNestedScrollingEnabled(false);
        reasonRv.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter1 = new PhotoAdapter(this, 6, 0, listVedioPath, networkVedioListPath, false, true);
        reasonRv.setAdapter(mAdapter1);
    }

    @Override
    void initData() {
        getTaskDetail();
    }

    @Override
    void setOnListener() {

    }

    @Override
    public int setContentViewId() {
        return R.layout.ac_task_detail;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * 获取任务详情
     */
    private void getTaskDetail() {
        // Shown before the request goes out; each callback dismisses it.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("assignmentId", String.valueOf(mId));
        // The stored user id is sent twice, as userId and as permissionUserId, and "-1" is sent
        // when no id is stored.
        map.put("userId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionCode", "appUserReport:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        // The organization id is sent as an empty string when none is stored.
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));

        loadDataPost("https://www.govapp.example/zsagov/app/assignment/selectAssignmentById", map,
                new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int errorCode, String errorMsg, int pageTotal) {
                progressDialog.dismiss();
                // The result string is parsed with Gson; a null result leaves every field
                // unfilled.
                CommandCentreMo centreMo = new Gson().fromJson(result, CommandCentreMo.class);
                if (centreMo != null) {
                    setData(centreMo);
                }
            }

            @Override
            public void onFailure(String result, int errorCode, String errorMsg, int pageTotal) {
                progressDialog.dismiss();
                // The server's error message is shown as a toast, and the screen keeps its empty
                // fields.
                ToastUtil.showToast(TaskDetailActivity.this, errorMsg);
            }
        }));
    }

    /**
     * Sets the text views straight from the response, then decides which sections are visible. The
     * explanation section appears only when assignmentVedioContent is non-empty, and the
     * handling-result section is hidden when the Intent marked the task as not handled.
     */
    private void setData(CommandCentreMo centreMo) {
        tvCompanyName.setText(centreMo.orgName);
        tvFullName.setText(centreMo.fullName);
        tvContact.setText(centreMo.reperson);
        tvPhone.setText(centreMo.tel);
        tvAddress.setText(centreMo.detailAddress);
        tvExecutor.setText(centreMo.executeUser);
        tvReason.setText(centreMo.result);

        //执法说明
        if (!TextUtils.isEmpty(centreMo.assignmentVedioContent)) {
            tvExplain.setText(centreMo.assignmentVedioContent);
            explainLayout.setVisibility(View.VISIBLE);
        }

        if (!mIsHandled) {
            handleResultLayout.setVisibility(View.GONE);
        }

        // Only for type 1 is the executor row relabelled and shown or hidden according to
        // executeUser; for other types the row keeps its layout visibility.
        if (mType == 1) {//监管员
            executorTitle.setText("监管员：");
            if (TextUtils.isEmpty(centreMo.executeUser)) {
                executorLayout.setVisibility(View.GONE);
                executorLine.setVisibility(View.GONE);
            } else {
                executorLayout.setVisibility(View.VISIBLE);
                executorLine.setVisibility(View.VISIBLE);
            }
        }
        // Result codes 1, 2 and 3 map to their own labels; any other value, including 0, reaches
        // the default and shows the same label as 1.
        switch (centreMo.assignmentResult) {
            case 1:
                tvResult.setText("合格");
                break;

            case 2:
                tvResult.setText("不合格");
                break;

            case 3:
                tvResult.setText("关转并停");
                break;

            default:
                tvResult.setText("合格");
                break;
        }
        tvFeedback.setText(centreMo.assignmentContent);

        // Empty pieces of the split are skipped, so "a.jpg,,b.jpg" adds two entries. With no
        // images at all, the photo title and container are hidden.
        if (!TextUtils.isEmpty(centreMo.img)) {
            String[] strings = centreMo.img.split(",");
            for (int i = 0; i < strings.length; i++) {
                if (!TextUtils.isEmpty(strings[i])) {
                    ImgUrl imgUrl = new ImgUrl();
                    imgUrl.setValueUrl("");
                    imgUrl.setTextUrl(strings[i]);
                    listPath.add(imgUrl);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            tvPhotoTitle.setVisibility(View.GONE);
            photoContainer.setVisibility(View.GONE);
        }
        // intType is compared as a string, so a null intType falls to the else branch. Type 3
        // takes its pictures from vedioImg and type 4 from aiImg, and both fill the same reason
        // grid.
        if ("3".equals(centreMo.intType)) {
            llReason.setVisibility(View.VISIBLE);
            reasonRv.setVisibility(View.VISIBLE);
            // If the chosen field is empty, the reason section is still shown, but its grid stays
            // empty.
            if (!TextUtils.isEmpty(centreMo.vedioImg)) {

                String[] strings = centreMo.vedioImg.split(",");
                for (int i = 0; i < strings.length; i++) {
                    if (!TextUtils.isEmpty(strings[i])) {
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setValueUrl("");
                        imgUrl.setTextUrl(strings[i]);
                        listVedioPath.add(imgUrl);
                    }
                }
                mAdapter1.notifyDataSetChanged();
            }
        } else if ("4".equals(centreMo.intType)) {
            llReason.setVisibility(View.VISIBLE);
            reasonRv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(centreMo.aiImg)) {

                String[] strings = centreMo.aiImg.split(",");
                for (int i = 0; i < strings.length; i++) {
                    if (!TextUtils.isEmpty(strings[i])) {
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setValueUrl("");
                        imgUrl.setTextUrl(strings[i]);
                        listVedioPath.add(imgUrl);
                    }
                }
                mAdapter1.notifyDataSetChanged();
            }
        }   else {
            llReason.setVisibility(View.GONE);
            reasonRv.setVisibility(View.GONE);

        }

    }

}
