/*
 * Loads one disinfection record by the intent's id and fills the detail screen from it. Every
 * entry with a non-empty number is used: one with a room id goes into an air-disinfection list,
 * and the rest become text lines in the number field. The record's comma-separated image string
 * becomes items in a three-column photo grid. The air-disinfection section is shown only when at
 * least one room entry exists, and the company name is always hidden.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.AirDisinfectAdapter;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.DinnerDisinfectionAccountDetailBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DinnerDisinfectionAccountDetailActivity extends BaseActivity {

    @BindView(R.id.purchasing_time)
    TextView purchasingTime;
    @BindView(R.id.personnel)
    TextView personnel;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.varieties)
    TextView varieties;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    @BindView(R.id.airDisinfect)
    TextView airDisinfect;
    @BindView(R.id.airDisinfect_rv)
    RecyclerView mRvAirDisinfect;
    @BindView(R.id.airDisinfect_view)
    View mAirDisinfectView;
    private ProgressDialog progressDialog;
    private DinnerDisinfectionAccountDetailBean bean;
    /**
     * Shared with mAdapter; it is filled in place in onSuccess and then the adapter is notified.
     */
    private List<DinnerDisinfectionAccountDetailBean.DftionRecord> mList;
    private AirDisinfectAdapter mAdapter;
    private PhotoAdapter photoAdapter;
    /**
     * Passed to PhotoAdapter, but nothing in this class adds to it.
     */
    private final ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Gets one ImgUrl per non-empty image path from the response; PhotoAdapter reads this same
     * list.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    private String id;

    @Override
    public int setContentViewId() {
        return R.layout.activity_dinner_disinfection_account_detail;
    }

    @Override
    void setOnListener() {

    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        tvTitle.setText(getString(R.string.cleaning_and_disinfection_detail));
        progressDialog = ShowDialog(R.string.please_wait);
        id = getIntent().getStringExtra("id");
        companyName.setVisibility(View.GONE);

        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter(this, 3, 0, listPath, networkListPath, false);
        photoRecyclerView.setAdapter(photoAdapter);
        mList = new ArrayList<>();
        mRvAirDisinfect.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AirDisinfectAdapter(this,mList);
        mRvAirDisinfect.setAdapter(mAdapter);
        // This is the only call to getFastBillById, so mList and listPath, which are only appended
        // to, start empty.
        getFastBillById();
    }

    private void getFastBillById() {
        // The dialog is shown before the request and cancelled in both callbacks.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        loadDataPost("https://service.example/app/partyDftionProjects/selectDftionDetail", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int totalPage, String sum, int itemSum) {
                progressDialog.cancel();
                // The whole response body is parsed as the detail bean; it is not read from a
                // "rows" key as the list screen does.
                bean = new Gson().fromJson(response, (new TypeToken<DinnerDisinfectionAccountDetailBean>() {
                }.getType()));
                if (bean != null) {
                    purchasingTime.setText(bean.getDateTime());
                    personnel.setText(bean.getDftionUser());
                    varieties.setText(bean.getTypeName());
                    List<DinnerDisinfectionAccountDetailBean.DftionRecord> dftionRecords = bean.getDftionRecord();
                    if (dftionRecords != null) {
                        StringBuffer buffer = new StringBuffer();
                        for (int i=0; i<dftionRecords.size(); i++) {
                            // Entries whose number Util.isEmpty reports as empty are skipped
                            // entirely. The rest go to the air list when they have a room id, or
                            // otherwise become a "type  number  件  method" text line.
                            if (!(Util.isEmpty(dftionRecords.get(i).getNumber()))) {
                                if (!TextUtils.isEmpty(dftionRecords.get(i).getRoomId())) {
                                    mList.add(dftionRecords.get(i));
                                }else {
                                    buffer.append(dftionRecords.get(i).getTypeName() + "  " + dftionRecords.get(i).getNumber() + "  件  "
                                            + dftionRecords.get(i).getMethod());
                                    // A newline is skipped only after the last index. If that last
                                    // entry was skipped or went to the air list, the previous line
                                    // still ends in a newline.
                                    if (i != dftionRecords.size() - 1) {
                                        buffer.append("\n");
                                    }
                                }
                            }
                        }
                        // This trims that leftover newline; for example, "A\nB\n" (third entry was
                        // a room entry) becomes "A\nB".
                        if (buffer.toString().endsWith("\n")) {
                            number.setText(buffer.toString().substring(0, buffer.toString().length() - 1));
                        } else {
                            number.setText(buffer.toString());
                        }
                        // The header, divider and list are shown together, and only when at least
                        // one room entry was collected.
                        if (mList != null && mList.size() != 0){
                            mAdapter.notifyDataSetChanged();
                            airDisinfect.setVisibility(View.VISIBLE);
                            mAirDisinfectView.setVisibility(View.VISIBLE);
                            mRvAirDisinfect.setVisibility(View.VISIBLE);
                        }else {
                            airDisinfect.setVisibility(View.GONE);
                            mAirDisinfectView.setVisibility(View.GONE);
                            mRvAirDisinfect.setVisibility(View.GONE);
                        }
                    }
                    if (!TextUtils.isEmpty(bean.getImg())) {
                        // Empty pieces from the split are dropped, so "a.jpg,,b.jpg" yields two
                        // grid items. Each item carries the path as its text url and an empty
                        // value url.
                        String[] split = bean.getImg().split(",");
                        if (split != null) {
                            for (int i = 0; i < split.length; i++) {
                                if (!TextUtils.isEmpty(split[i])) {
                                    ImgUrl imgUrl = new ImgUrl();
                                    imgUrl.setValueUrl("");
                                    imgUrl.setTextUrl(split[i]);
                                    listPath.add(imgUrl);
                                }
                            }
                            // The adapter is notified once, after all images have been added.
                            photoAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String response, int totalPage, String sum, int itemSum) {
                // On failure only the dialog is closed; the fields keep their layout defaults.
                progressDialog.cancel();
            }
        }));
    }

}
