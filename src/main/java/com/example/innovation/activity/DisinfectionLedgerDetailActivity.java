/*
 * Loads one disinfection ledger record, named by the id intent extra, and fills the detail screen
 * from it. initData sets up a three-column photo grid backed by listPath, then getFastBillById
 * posts the id with the permission parameters. The whole response is parsed with Gson and written
 * out as time, person, organization, type, a per-record summary text and the photo list. The
 * progress dialog is shown for the request and cancelled on either outcome.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.DisinfectionLedgerDetailBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消毒台账详情
 */
public class DisinfectionLedgerDetailActivity extends BaseActivity {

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
    private ProgressDialog progressDialog;//请稍等弹窗
    private PhotoAdapter photoAdapter;
    private final ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Photo entries shown by PhotoAdapter; filled once from the comma-separated img field of the
     * response.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    private String id;
    private DisinfectionLedgerDetailBean  bean;


    @Override
    public int setContentViewId() {
        return R.layout.activity_disinfection_ledger_detail;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.cleaning_and_disinfection_detail));
        progressDialog = ShowDialog(R.string.please_wait);
        // Read before getFastBillById runs, because that method puts this field into the request
        // unchanged.
        id = getIntent().getStringExtra("id");
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter(this, 3, 0, listPath, networkListPath, false);
        photoRecyclerView.setAdapter(photoAdapter);
        getFastBillById();
    }
    private void getFastBillById() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("permissionCode", "appDftionStatistics:select"); //权限key
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.ledger-platform.example/api/app/dftionStatistics/selectDftionDetail", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                // The whole response body is parsed as the detail bean, unlike the list screen,
                // which reads a rows member.
                bean = new Gson().fromJson(response, new TypeToken<DisinfectionLedgerDetailBean>() {}.getType());
                if (bean != null) {
                    // Html.fromHtml colors only the label in front of the time.
                    purchasingTime.setText(Html.fromHtml("<font color=#588DF7>消毒时间 : </font>" + bean.getDateTime()));
                    personnel.setText(bean.getDftionUserName());
                    companyName.setText(bean.getOrganizationName());
                    varieties.setText(bean.getTypeName());

                    List<DisinfectionLedgerDetailBean.XdjlVo> dftionRecord =  bean.getDftionRecord();
                    if(dftionRecord != null){
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < dftionRecord.size() ; i++) {
                            // Records with an empty number are left out entirely.
                            if(!Util.isEmpty(dftionRecord.get(i).getNumber())){
                                // With a room the line shows minutes, tool and method, without one
                                // a piece count and method: typeName A, room R, number 30, tool T,
                                // method M gives "A  R  30分钟  T  M", while no room and number 5
                                // gives "A  5  件  M".
                                if(!TextUtils.isEmpty(dftionRecord.get(i).getRoom())){
                                    sb.append(dftionRecord.get(i).getTypeName() + "  " +
                                            dftionRecord.get(i).getRoom() + "  " +
                                            dftionRecord.get(i).getNumber() +"分钟" + "  " +
                                            dftionRecord.get(i).getTool() + "  " +
                                            dftionRecord.get(i).getMethod());
                                }else{
                                    sb.append( dftionRecord.get(i).getTypeName() + "  " +
                                            dftionRecord.get(i).getNumber() + "  件" + "  "  +
                                            dftionRecord.get(i).getMethod());
                                }
                                // Records are joined by newlines, with none after the last index.
                                if(i != dftionRecord.size() -1){
                                    sb.append("\n");
                                }
                            }
                        }
                        number.setText(sb.toString());
                    }

                    if(!TextUtils.isEmpty(bean.getImg())){
                        // Empty pieces are skipped, so "a.jpg,,b.jpg" yields two photos; each path
                        // goes into textUrl, and valueUrl is set to an empty string.
                        String[] split = bean.getImg().split(",");
                        if (split != null) {
                            for (int i = 0; i < split.length; i++) {
                                if(!TextUtils.isEmpty(split[i])){
                                    ImgUrl imgUrl = new ImgUrl();
                                    imgUrl.setValueUrl("");
                                    imgUrl.setTextUrl(split[i]);
                                    listPath.add(imgUrl);
                                }
                            }
                            // The adapter is refreshed once, after all photos are added.
                            photoAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }



            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // On failure only the dialog is dismissed; the views keep their layout defaults.
                progressDialog.cancel();
            }
        }));
    }

    @Override
    void setOnListener() {

    }
}
