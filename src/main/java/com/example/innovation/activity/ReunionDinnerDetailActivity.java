/*
 * Loads one reunion dinner record by the id passed in the launching Intent and shows it in three
 * places: its fields through data binding, its menu photos in a three-column grid, and its
 * feedback entries in a list. getDetail clears both lists, posts the request, and refills them on
 * success. It runs once from initData and again whenever the guide screen returns RESULT_OK for
 * request 67. The guide button is shown only to users who pass the authority check, and it opens
 * ReunionDinnerGuideActivity with the same id.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.adapter.ReunionDinnerMsgAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.ReunionDinnerMo;
import com.example.innovation.bean.ReunionDinnerMsgMo;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.databinding.AcReunionDinnerDetailBinding;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*年夜饭详情页*/
public class ReunionDinnerDetailActivity extends BaseActivity {

    private AcReunionDinnerDetailBinding mBinding;
    private ProgressDialog progressDialog;

    private PhotoAdapter photoAdapter;
    private final ArrayList<String> networkListPath = new ArrayList<>();
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    /**
     * Record id from the "id" extra. It is -1 if the extra is absent, and it is sent in the
     * request unchanged.
     */
    private long mId;

    private List<ReunionDinnerMsgMo> mMoList;
    private ReunionDinnerMsgAdapter mAdapter;

    @Override
    public void initView() {
        mId = getIntent().getLongExtra("id", -1);
        progressDialog = ShowDialog(R.string.please_wait);

        mBinding = DataBindingUtil.setContentView(this, R.layout.ac_reunion_dinner_detail);

        mBinding.photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Both adapters hold the activity's own lists, so getDetail mutates those lists and then
        // notifies the adapters instead of creating new ones.
        photoAdapter = new PhotoAdapter(this, 10, 0, listPath, networkListPath, false);
        mBinding.photoRecyclerView.setAdapter(photoAdapter);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMoList = new ArrayList<>();
        // The cast holds because mMoList was just created as an ArrayList.
        mAdapter = new ReunionDinnerMsgAdapter(this, (ArrayList<ReunionDinnerMsgMo>) mMoList);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        progressDialog.show();
        getDetail();
    }

    @Override
    public void setOnListener() {
        mBinding.ivBack.setOnClickListener(this);
        //判断权限决定是否显示指导按钮
        if (CommonUtils.checkAuthority(this, "code", "appgovYeardinner:delete")) {
            mBinding.tvGuide.setVisibility(View.VISIBLE);
            mBinding.tvGuide.setOnClickListener(this);
        } else {
            mBinding.tvGuide.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_guide:
                Intent intent = new Intent(this, ReunionDinnerGuideActivity.class);
                intent.putExtra("id", mId);
                // Request code 67 is the one onActivityResult checks before reloading the detail.
                startActivityForResult(intent, 67);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the guide screen triggers a reload, so the newly added
        // feedback appears. A cancel leaves the current data on screen.
        if (requestCode == 67 && resultCode == RESULT_OK) {
            progressDialog.show();
            getDetail();
        }
    }

    /*获取详情*/
    private void getDetail() {
        // Clearing and notifying before the request removes stale photos and feedback, so a reload
        // never appends to the previous result.
        mMoList.clear();
        listPath.clear();
        mAdapter.notifyDataSetChanged();
        photoAdapter.notifyDataSetChanged();

        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(mId));
        map.put("permissionCode", "appgovYeardinner:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://server.example/gov/app/yearDinner/findById", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String data, int total, String message, int err) {
                progressDialog.cancel();
                ReunionDinnerMo.RowsMo.ReunionDinnerInMo dinnerMo = new Gson().fromJson(data,
                        ReunionDinnerMo.RowsMo.ReunionDinnerInMo.class);
                mBinding.setYearDinnerMo(dinnerMo);

                if (!TextUtils.isEmpty(dinnerMo.menuImg)) {
                    // menuImg is a comma-separated list. For example, "a.jpg,b.jpg" yields two
                    // grid items, each with its path in textUrl and an empty valueUrl.
                    String[] photos = dinnerMo.menuImg.split(",");
                    for (String item : photos) {
                        ImgUrl imgUrl = new ImgUrl();
                        imgUrl.setValueUrl("");
                        imgUrl.setTextUrl(item);
                        listPath.add(imgUrl);
                    }

                    photoAdapter.notifyDataSetChanged();
                }

                // The feedback list is hidden when it is null or empty, and shown and refilled
                // otherwise.
                if (dinnerMo.feedbackList != null && dinnerMo.feedbackList.size() > 0) {
                    mBinding.recyclerView.setVisibility(View.VISIBLE);
                    mMoList.addAll(dinnerMo.feedbackList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mBinding.recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String data, int total, String message, int err) {
                // On failure the lists stay empty, since they were cleared before the request was
                // sent.
                progressDialog.cancel();
                ToastUtil.showToast(ReunionDinnerDetailActivity.this, message);
            }
        }));
    }

    @Override
    protected int setContentViewId() {
        return R.layout.ac_reunion_dinner_detail;
    }
}
