/*
 * Shows the details of one record, fetched by the id passed in the intent: text fields for the
 * organization, address, people and code, plus a three-column grid of its videos. Tapping a video
 * opens VideoPlayActivity with that video's URL. The response callback fills the same listPath the
 * adapter was given and then notifies the adapter.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.VideoAdapter;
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

public class VideoRecordDetailActivity extends BaseActivity {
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
    @BindView(R.id.photo_rv)
    RecyclerView mPhotoRv;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Taken from the "id" intent extra and sent as the only request parameter.
     */
    private String id;

    private VideoAdapter mAdapter;
    /**
     * The same list instance is handed to VideoAdapter; the response only appends to it, so the
     * adapter must be notified afterwards.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();

    private ProgressDialog progressDialog;
    private RecordLawEnforcementDetailBean recordLawEnforcementDetailBean;

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        tvTitle.setText("音像记录");
        id = getIntent().getStringExtra("id");
        // The dialog is created here and shown by getDataDetail, and both request outcomes cancel
        // it.
        progressDialog = ShowDialog(R.string.please_wait);
        //视频列表
        mPhotoRv.setLayoutManager(new GridLayoutManager(this, 3));
        // Tapping an item passes its full video URL to VideoPlayActivity along with isCache set to
        // true; delete taps do nothing here.
        mAdapter = new VideoAdapter(this, listPath, new VideoAdapter.OnItemClickListener() {
            @Override
            public void onPlayClick(ImgUrl imgUrl, int position) {
                Intent intent = new Intent(VideoRecordDetailActivity.this, VideoPlayActivity.class);
                intent.putExtra("videoUrl", imgUrl.getValueUrl());
                intent.putExtra("isCache", true);
                startActivity(intent);
            }

            @Override
            public void onDeleteClick(ImgUrl imgUrl, int position) {

            }
        }, false, 10);
        mPhotoRv.setAdapter(mAdapter);

        getDataDetail();
    }

    /**
     * Posts the record id and, on success, parses the result as RecordLawEnforcementDetailBean
     * with Gson and copies its fields into the text views.
     */
    private void getDataDetail() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        loadDataPost("https://www.service.example/zsagov/app/punishLaw/selectDetail", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int pageTotal, String msg, int status) {
                progressDialog.cancel();
                recordLawEnforcementDetailBean = new Gson().fromJson(result, new TypeToken<RecordLawEnforcementDetailBean>() {
                }.getType());
                // Gson returns null for an empty or "null" body, in which case nothing is shown
                // and only the dialog is dismissed.
                if (recordLawEnforcementDetailBean != null) {
                    mTvName.setText(recordLawEnforcementDetailBean.getOrganizationName());
                    mTvAddress.setText(recordLawEnforcementDetailBean.getDetailAddress());
                    mTvPerson.setText(recordLawEnforcementDetailBean.getReperson());
                    mTvPhone.setText(recordLawEnforcementDetailBean.getTel());
                    mTvCode.setText(recordLawEnforcementDetailBean.getRecordCode());
                    mTvLawPerson.setText(recordLawEnforcementDetailBean.getLawUserName());
                    mTvRecorder.setText(recordLawEnforcementDetailBean.getRecordUserName());

                    // videoUrl holds comma-separated relative paths; each one becomes an ImgUrl
                    // with empty text and the path appended to a fixed prefix. For example,
                    // "a.mp4,b.mp4" adds two grid items.
                    if (!Util.isEmpty(recordLawEnforcementDetailBean.videoUrl)) {
                        String[] split = recordLawEnforcementDetailBean.videoUrl.split(",");
                        if (split != null) {
                            for (int i = 0; i < split.length; i++) {
                                ImgUrl imgUrl = new ImgUrl();
                                imgUrl.setTextUrl("");
                                imgUrl.setValueUrl("https://media.example/" + split[i]);
                                listPath.add(imgUrl);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String result, int pageTotal, String msg, int status) {
                progressDialog.cancel();
                // On failure the dialog is dismissed and the server's message is shown as a toast.
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    void setOnListener() {

    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_video_record_detail;
    }

}
