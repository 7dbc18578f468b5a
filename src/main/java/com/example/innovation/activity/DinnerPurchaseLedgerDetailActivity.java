/*
 * Loads and shows one purchase record, whose id comes from the launching Intent's "id" extra.
 * initData sets up a horizontal photo strip and calls getFastBillById. That method shows a
 * progress dialog and posts the id. On success it parses the whole response into a
 * DinnerPurchaseLedgerDetailBean and fills the text views, the photos and the detail row. The
 * dialog is cancelled in both callbacks, and tapping the detail row opens
 * DinnerPurchaseListActivity with the same id.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.DinnerPurchaseLedgerDetailBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DinnerPurchaseLedgerDetailActivity extends BaseActivity {

    @BindView(R.id.purchasing_time)
    TextView purchasingTime;
    @BindView(R.id.personnel)
    TextView personnel;
    @BindView(R.id.purchasePerson)
    TextView mPurchasePerson;
    @BindView(R.id.varieties)
    TextView varieties;
    @BindView(R.id.procurement_inspection)
    TextView procurementInspection;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    @BindView(R.id.purchase_detail)
    LinearLayout mPurchaseDetail;
    @BindView(R.id.detail_line)
    View mPurchaseLine;
    private PhotoAdapter photoAdapter;
    /**
     * Last parsed detail record; null until the request succeeds.
     */
    private DinnerPurchaseLedgerDetailBean bean;
    private ProgressDialog progressDialog;
    private String id;
    private final ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Photos parsed from the record's image field; this list is given to the adapter, which is
     * notified once the list is filled.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();

    @Override
    public int setContentViewId() {
        return R.layout.activity_dinner_purchase_ledger_detail;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    void initData() {
        tvTitle.setText(getString(R.string.ledger_detail));
        id = getIntent().getStringExtra("id");
        // progressDialog must exist before getFastBillById runs, because that method shows it
        // straight away.
        progressDialog = ShowDialog(R.string.please_wait);
        photoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoAdapter(this, 1, 0, listPath, networkListPath,false);
        photoRecyclerView.setAdapter(photoAdapter);
        getFastBillById();
    }

    //查询采购详情
    private void getFastBillById() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        loadDataPost("https://www.foodledger.example/zsagov/app/partyWarehousCg/selectDetail", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String errorCode, int msgCode) {
                progressDialog.cancel();
                bean = new Gson().fromJson(response, new TypeToken<DinnerPurchaseLedgerDetailBean>() {
                }.getType());

                //采购详情
                if (bean != null) {
                    //初始化数据
                    purchasingTime.setText(bean.getCgdate());
                    personnel.setText(bean.getCreatUser());
                    mPurchasePerson.setText(bean.getCguser());
                    varieties.setText(bean.getDtlName());
                    //0合格，1不合格
                    String staus=bean.getStaus();
                    // Any status other than "0" or "1" leaves the inspection text unchanged.
                    switch (staus) {
                        case "0":
                            procurementInspection.setText("合格");
                            break;
                        case "1":
                            procurementInspection.setText("不合格");
                            break;
                    }
                    description.setText(bean.getExplain());

                    //service 图片
                    if (!TextUtils.isEmpty(bean.getCgpzimg())) {
                        // The image field is a comma-separated list, and each non-blank entry
                        // becomes an ImgUrl with its path in textUrl and an empty valueUrl. For
                        // example, "a.jpg,,b.jpg" yields two photos because the empty middle entry
                        // is skipped.
                        String[] strings = bean.getCgpzimg().split(",");
                        if (strings != null) {
                            for (int i = 0; i < strings.length; i++) {
                                if (!TextUtils.isEmpty(strings[i])) {
                                    ImgUrl imgUrl = new ImgUrl();
                                    imgUrl.setValueUrl("");
                                    imgUrl.setTextUrl(strings[i]);
                                    listPath.add(imgUrl);
                                }
                            }
                            photoAdapter.notifyDataSetChanged();
                        }
                    }

                    // The total field is a string parsed as an integer. A value above zero shows
                    // the detail row and its divider line; zero or less hides both, so the row
                    // that opens the purchase list appears only when the record reports a positive
                    // total.
                    if (Integer.valueOf(bean.getTotal())>0) {
                        //采购详情
                        mPurchaseDetail.setVisibility(View.VISIBLE);
                        mPurchaseLine.setVisibility(View.VISIBLE);
                    }else {
                        mPurchaseDetail.setVisibility(View.GONE);
                        mPurchaseLine.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String response, int code, String errorCode, int msgCode) {
                // On failure only the dialog is closed; the views are left untouched.
                progressDialog.cancel();
            }

        }));
    }

    @Override
    void setOnListener() {
        // The id passed on is the same record id used for the detail request, and
        // DinnerPurchaseListActivity sends it as cgdjId.
        mPurchaseDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(nowActivity, DinnerPurchaseListActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
    }
}
