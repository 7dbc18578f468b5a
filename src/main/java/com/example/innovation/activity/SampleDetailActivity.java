/*
 * Shows one food sample record, picked by the "id" intent extra, as read-only text and a photo
 * strip. initData sets up a non-editable photo adapter, prepares the two status icons and calls
 * getFastBillById. That method posts the id with the user's permission values and fills the views
 * from the first record in the reply's "list" array. The photo list is filled only from that
 * reply, and any further records in the array are ignored.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.SampleDetailBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SampleDetailActivity extends BaseActivity {
    @BindView(R.id.receiving_unit)
    TextView receivingUnit;
    @BindView(R.id.receiver)
    TextView receiver;
    @BindView(R.id.disinfection_time)
    TextView disinfectionTime;
    @BindView(R.id.varieties)
    TextView varieties;
    @BindView(R.id.charge_person)
    TextView chargePerson;
    @BindView(R.id.receiver_card)
    TextView receiverCard;
    @BindView(R.id.sample_food)
    TextView sampleFood;
    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.check_person)
    TextView mCheckPerson;
    @BindView(R.id.checkPerson_line)
    View mCheckPersonLine;
    @BindView(R.id.checkPerson_layout)
    LinearLayout mCheckPersonLayout;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.time2)
    TextView time2;
    /**
     * Status icons for the eliminate flag: drawablew goes with 0 and drawablex with 1.
     */
    private Drawable drawablex;
    private Drawable drawablew;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    private PhotoAdapter photoAdapter;
    private final ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Photo entries for the adapter, each holding a server path in textUrl and an empty valueUrl.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    private ProgressDialog progressDialog;
    private SampleDetailBean sampleDetailBean;
    private String id;

    @Override
    public int setContentViewId() {
        return R.layout.activity_sample_detail;
    }

    @Override
    void initView() {
        // Binds the @BindView fields, which stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    void setOnListener() {

    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.food_sample_detail));
        id = getIntent().getStringExtra("id");
        progressDialog = ShowDialog(R.string.please_wait);
        photoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoAdapter(this, 1, 0, listPath, networkListPath, false);
        photoRecyclerView.setAdapter(photoAdapter);
        drawablex = getResources().getDrawable(R.mipmap.liuyang_yixiao);
        // setCompoundDrawables draws a drawable only inside its bounds, so each icon is given its
        // minimum width and height here.
        drawablex.setBounds(0, 0, drawablex.getMinimumWidth(), drawablex.getMinimumHeight());
        drawablew = getResources().getDrawable(R.mipmap.liuyang_weixiao);
        drawablew.setBounds(0, 0, drawablew.getMinimumWidth(), drawablew.getMinimumHeight());
        getFastBillById();
    }

    private void getFastBillById() {
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("permissionCode", "appEnSample:select");
        // The user id falls back to "-1" and the organization id to "" when nothing is stored.
        params.put("permissionUserId", SharedPrefUtils.getString(this, "id","-1") + "");
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId",""));

        loadDataPost("https://www.host.example/zsagov/app/suSample/select", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String results, int code, String msg, int count) {
                Log.e("sample",results);
                // The dialog closes before parsing, so it also goes away when the reply cannot be
                // read.
                progressDialog.cancel();
                try {
                    JSONObject object = new JSONObject(results);
                    // getString throws JSONException when "list" is missing; the catch below only
                    // prints it, and the views stay blank.
                    String list = object.getString("list");

                    List<SampleDetailBean> sampleDetailBean = new Gson().fromJson(list, new TypeToken<List<SampleDetailBean>>() {
                    }.getType());
                    // Only the first record is shown; a null or empty list leaves every view
                    // unchanged.
                    if (sampleDetailBean != null && !sampleDetailBean.isEmpty()) {
                        disinfectionTime.setText(sampleDetailBean.get(0).getSampleTime());
                        // The sampler name falls back to newSampleUserName when sampleUserName is
                        // null or empty.
                        String name = (sampleDetailBean.get(0).getSampleUserName() != null && !sampleDetailBean.get(0).getSampleUserName().equals("")) ? sampleDetailBean.get(0).getSampleUserName() : sampleDetailBean.get(0).getNewSampleUserName();
                        chargePerson.setText(name);
                        // Eliminate values 0 and 1 each set a color, an icon and a label across
                        // these two switches; any other value keeps what the layout shows.
                        switch (sampleDetailBean.get(0).getEliminate()) {
                            case 0:
                                varieties.setTextColor(Color.RED);
                                varieties.setCompoundDrawables(drawablew, null, null, null);
                                break;
                            case 1:
                                varieties.setTextColor(Color.parseColor("#bed73e"));
                                varieties.setCompoundDrawables(drawablex, null, null, null);
                                break;

                        }
                        switch (sampleDetailBean.get(0).getEliminate()) {
                            case 0:
                                varieties.setText("未销样");
                                break;
                            case 1:
                                varieties.setText("已销样");
                                break;

                        }
                        String name1 = sampleDetailBean.get(0).getMealTimeName();
                        receivingUnit.setText(name1);
                        // The weight gets a gram suffix, so 50 is shown as "50g"; the hours value
                        // is placed inside fixed text.
                        receiver.setText(sampleDetailBean.get(0).getWeight() + "g");
                        receiverCard.setText("冷藏  " + sampleDetailBean.get(0).getTime() + "  小时");
                        sampleFood.setText(sampleDetailBean.get(0).getMealname());
                        explain.setText(sampleDetailBean.get(0).getExplain());
                        time1.setText("到期销样时间 : " + sampleDetailBean.get(0).getEliminationsTime());
                        time2.setText("实际销样时间 : " + sampleDetailBean.get(0).getMatureTime());
                        if (!TextUtils.isEmpty(sampleDetailBean.get(0).getImg())){
                            // The image field holds comma-separated paths, and empty pieces are
                            // skipped, so "a.jpg,,b.jpg" yields two entries.
                            String [] imgArr = sampleDetailBean.get(0).getImg().split(",");
                            if (imgArr != null){
                                for (int i = 0; i < imgArr.length; i++){
                                    if (!TextUtils.isEmpty(imgArr[i])) {
                                        ImgUrl imgUrl = new ImgUrl();
                                        imgUrl.setValueUrl("");
                                        imgUrl.setTextUrl(imgArr[i]);
                                        listPath.add(imgUrl);
                                    }
                                }
                                photoAdapter.notifyDataSetChanged();
                            }
                        }
                        // The auditor row and its divider line are shown only when an auditor name
                        // is present.
                        if (!TextUtils.isEmpty(sampleDetailBean.get(0).getAuditorName())){
                            mCheckPersonLayout.setVisibility(View.VISIBLE);
                            mCheckPersonLine.setVisibility(View.VISIBLE);
                            mCheckPerson.setText(sampleDetailBean.get(0).getAuditorName());
                        }else {
                            mCheckPersonLayout.setVisibility(View.GONE);
                            mCheckPersonLine.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String results, int code, String msg, int count) {
                // A failed request only closes the dialog, and the views stay empty.
                progressDialog.cancel();
            }
        }));
    }


}
