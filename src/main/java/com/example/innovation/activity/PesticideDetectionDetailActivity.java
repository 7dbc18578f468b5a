/*
 * Loads one pesticide detection record, identified by the "id" intent extra, and fills a set of
 * labelled text rows and a three-column grid of test paper photos. initData reads the id, creates
 * PhotoAdapter over listPath and networkListPath, then calls getFastBillById. getFastBillById
 * shows the progress dialog, posts the id with organization and permission parameters, and on
 * success parses the whole response into bean. Numeric codes for detection order, result and
 * handling measure are turned into fixed labels, and comma-separated photo URLs are added to
 * listPath. Both success and failure cancel the dialog.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.PesticideDetectionBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PesticideDetectionDetailActivity extends BaseActivity {

    @BindView(R.id.registration_time)
    TextView registrationTime;
    @BindView(R.id.registration_personnel)
    TextView registrationPersonnel;
    @BindView(R.id.detection_time)
    TextView detectionTime;
    @BindView(R.id.testing_personnel)
    TextView testingPersonnel;
    @BindView(R.id.name_of_fruit_and_vegetable)
    TextView nameOfFruitAndVegetable;
    @BindView(R.id.detection_sequence)
    TextView detectionSequence;
    @BindView(R.id.detection_sequence_result)
    TextView detectionSequenceResult;
    @BindView(R.id.handle_result)
    TextView handleResult;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;

    private ProgressDialog progressDialog;
    //试纸照片
    private PhotoAdapter photoAdapter;
    /**
     * Passed to the adapter together with listPath; only listPath is filled in this class.
     */
    private final ArrayList<String> networkListPath = new ArrayList<>();
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();

    //登记详情
    private String id;

    //详情数据
    private PesticideDetectionBean bean;

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.pesticide_residue_registration_detail));
        progressDialog = ShowDialog(R.string.please_wait);
        // getStringExtra returns null when the extra is absent, and that null is then placed in
        // the request map as the id.
        id = getIntent().getStringExtra("id");

        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter(this, 6, 0, listPath, networkListPath, false);
        photoRecyclerView.setAdapter(photoAdapter);

        getFastBillById();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_pesticide_detection_detail;
    }

    @Override
    void setOnListener() {

    }

    private void getFastBillById() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("organizationId", SharedPrefUtils.getString(getApplicationContext(), "jydId", "0") + "");
        map.put("permissionCode", "appPesticidesBill:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.service-host.example/gov/app/pesticidesBill/selectPesticidesBillDetail", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                // Unlike the list screen, the response is parsed directly as a single object with
                // no "rows" wrapper. Gson returns null for empty input, and the check below
                // handles that case.
                bean = new Gson().fromJson(response, new TypeToken<PesticideDetectionBean>() {
                }.getType());
                if (bean != null) {
                    registrationTime.setText("登记时间 : " + bean.getCreateTimeFmt());//登记时间
                    registrationPersonnel.setText("登记人员 : " + bean.getUserName());//登记人员
                    detectionTime.setText("检测时间 : " + bean.getDetectionTime());//检测时间
                    // The tester name comes from humanName unless it is null or empty, in which
                    // case newDetectionHuman is used; for example, humanName "" and
                    // newDetectionHuman "A" show "A".
                    String testingName = (bean.getHumanName() != null && !bean.getHumanName().equals("")) ? bean.getHumanName() : bean.getNewDetectionHuman();
                    testingPersonnel.setText("检测人员 : " + testingName);//检测人员

                    nameOfFruitAndVegetable.setText("果蔬品名 : " + bean.getVegetablesName());//果蔬品名

                    // Codes 0, 1 and 2 map to three labels. Any other value leaves the string
                    // empty, so the row shows only its prefix.
                    String detectionOrderStr = "";
                    int detectionOrder = bean.getDetectionOrder();
                    switch (detectionOrder) {
                        case 0:
                            detectionOrderStr = "清洗前";
                            break;
                        case 1:
                            detectionOrderStr = "清洗后一测";
                            break;
                        case 2:
                            detectionOrderStr = "清洗后二测";
                            break;
                        default:
                            break;
                    }
                    detectionSequence.setText("检测次序 : " + detectionOrderStr);//检测次序

                    String detectionResultStr = "";
                    // Only 0 and 1 have labels; any other code shows the prefix with nothing after
                    // it.
                    int detectionResult = bean.getDetectionResult();
                    switch (detectionResult) {
                        case 0:
                            detectionResultStr = "阴性";
                            break;
                        case 1:
                            detectionResultStr = "阳性";
                            break;
                        default:
                            break;
                    }
                    detectionSequenceResult.setText("检测结果 : " + detectionResultStr);//检测结果

                    String handleMeasureStr = "";
                    // As above, codes 0 and 1 map to labels and any other value produces an empty
                    // label.
                    int handleMeasure = bean.getHandleMeasure();
                    switch (handleMeasure) {
                        case 0:
                            handleMeasureStr = "正常使用";
                            break;
                        case 1:
                            handleMeasureStr = "停用销毁";
                            break;
                        default:
                            break;
                    }
                    handleResult.setText("处理结果 : " + handleMeasureStr);//处理结果

                    //试纸照片
                    if (!TextUtils.isEmpty(bean.getTestPaper())) {
                        // split drops trailing empty pieces but keeps inner ones. For
                        // "a.jpg,,b.jpg" it gives three entries, the empty middle one is skipped
                        // below, and two ImgUrl entries are added.
                        String[] urls = bean.getTestPaper().split(",");
                        if (urls != null) {
                            for (int i = 0; i < urls.length; i++) {
                                if (!TextUtils.isEmpty(urls[i])) {
                                    ImgUrl urlBean = new ImgUrl();
                                    // The URL is stored as the text URL, and the value URL is set
                                    // to an empty string.
                                    urlBean.setValueUrl("");
                                    urlBean.setTextUrl(urls[i]);
                                    listPath.add(urlBean);
                                }
                            }
                            // A single notify after the loop refreshes the grid once for all added
                            // photos.
                            photoAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // On failure only the dialog is closed; the text rows keep whatever the layout
                // shows by default.
                progressDialog.cancel();
            }
        }));
    }
}
