/*
 * Shows one law enforcement photo record, identified by the "id" intent extra. getDataDetail posts
 * only that id, parses the response into RecordLawEnforcementDetailBean, and writes seven of its
 * fields into text views without label prefixes. Image URLs arrive as one comma-separated string
 * and are added to listPath, which a three-column PhotoAdapter grid displays. On failure the
 * dialog is closed and the callback's message is shown as a toast.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.RecordLawEnforcementDetailBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PhotoRecordDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_person)
    TextView mTvPerson;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.tv_lawPerson)
    TextView mTvLawPerson;
    @BindView(R.id.tv_recorder)
    TextView mTvRecorder;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.photo_rv)
    RecyclerView mPhotoRv;
    private ProgressDialog progressDialog;
    private String id;
    private PhotoAdapter photoAdapter;

    //选之前的照片url集合
    private final ArrayList<String> networkListPath = new ArrayList<>();
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    private RecordLawEnforcementDetailBean recordLawEnforcementDetailBean;
    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        // The title is a fixed string rather than a string resource.
        tvTitle.setText("照片记录");
        id = getIntent().getStringExtra("id");
        progressDialog = ShowDialog(R.string.please_wait);

        mPhotoRv.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter(this, 6, 0, listPath, networkListPath, false);
        mPhotoRv.setAdapter(photoAdapter);

        getDataDetail();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_photo_record_detail;
    }

    @Override
    void setOnListener() {

    }
    private void getDataDetail() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        // Unlike the pesticide requests, no organization or permission parameters are sent, only
        // the record id.
        map.put("id", id);
        loadDataPost("https://www.service-host.example/gov/app/punishLaw/selectDetail", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                // The response is parsed directly as one detail object. A null result skips all
                // view updates, so the layout keeps its defaults.
                recordLawEnforcementDetailBean = new Gson().fromJson(response, new TypeToken<RecordLawEnforcementDetailBean>() {
                }.getType());
                if (recordLawEnforcementDetailBean != null){
                    mTvName.setText(recordLawEnforcementDetailBean.getOrganizationName());
                    mTvAddress.setText(recordLawEnforcementDetailBean.getDetailAddress());
                    mTvPerson.setText(recordLawEnforcementDetailBean.getReperson());
                    mTvPhone.setText(recordLawEnforcementDetailBean.getTel());
                    mTvCode.setText(recordLawEnforcementDetailBean.getRecordCode());
                    mTvLawPerson.setText(recordLawEnforcementDetailBean.getLawUserName());
                    mTvRecorder.setText(recordLawEnforcementDetailBean.getRecordUserName());

                    //照片
                    if (!Util.isEmpty(recordLawEnforcementDetailBean.getImgUrl())){
                        String[] urls =recordLawEnforcementDetailBean.getImgUrl().split(",");
                        if (urls != null){
                            // Unlike the pesticide detail screen, empty pieces are not skipped
                            // here. For example, "a.jpg,,b.jpg" adds three entries, one of which
                            // has an empty URL.
                            for (int i = 0; i < urls.length;i++){
                                ImgUrl bean = new ImgUrl();
                                bean.setValueUrl("");
                                bean.setTextUrl(urls[i]);
                                listPath.add(bean);
                            }
                            photoAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                // The toast shows the msg supplied by the callback on failure.
                Toast.makeText(nowActivity,msg,Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
