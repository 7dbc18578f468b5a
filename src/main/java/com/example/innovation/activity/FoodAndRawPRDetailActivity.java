/*
 * Shows one purchase record, fetched by the "id" string extra from the starting intent. initData
 * sets up a horizontal photo strip and calls getFastBillById, which posts the id with permission
 * fields. On success it parses the whole response into FoodAndRawPRDetailBean, fills the text
 * views and adds the ticket image paths to the list the PhotoAdapter was built with. The purchase
 * detail row is visible only when the record's total is above zero. Tapping it opens
 * PurchaseListActivity with the same id if the stored authority check passes, and otherwise shows
 * a no-permission toast.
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
import com.example.innovation.bean.FoodAndRawPRDetailBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @desc   :  食品及原材料采购入库详情
 */
public class FoodAndRawPRDetailActivity extends BaseActivity {

    @BindView(R.id.purchasing_time)
    TextView purchasingTime;
    @BindView(R.id.personnel)
    TextView personnel;
    @BindView(R.id.personnel_charge)
    TextView personCharge;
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

    private FoodAndRawPRDetailBean foodAndRawPRDetailBean;

    private final ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Image entries handed to PhotoAdapter; getFastBillById appends one per ticket image path and
     * then notifies the adapter.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private ProgressDialog progressDialog;
    private String id;

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.ledger_detail));
        // The record id is used both for the detail request and for the PurchaseListActivity
        // intent; it is null when the extra is absent.
        id = getIntent().getStringExtra("id");

        // Created before the request so getFastBillById can show it; both callbacks cancel it.
        progressDialog = ShowDialog(R.string.please_wait);

        photoRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        photoAdapter = new PhotoAdapter(this, 1, 0, listPath, networkListPath, false);
        photoRecyclerView.setAdapter(photoAdapter);
        getFastBillById();
    }

    @Override
    public int setContentViewId() {
        return R.layout.activirt_food_and_raw_detail;
    }

    @Override
    void setOnListener() {
        // The authority is checked once here and captured by the listener, so a permission change
        // made while the screen is open is not seen by this tap handler.
        boolean showDetail = CommonUtils.checkAuthority(this, "code", "appPurchase:select");
        mPurchaseDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showDetail) {
                    Intent intent = new Intent(FoodAndRawPRDetailActivity.this, PurchaseListActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(FoodAndRawPRDetailActivity.this, R.string.not_limits);
                }
            }
        });

    }

    private void getFastBillById() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        // The id travels under the key "aId".
        map.put("aId", id);
        //权限问题
        map.put("permissionCode", "appPurchase:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.foodsafety.example/zsagov/app/purchaseCount/getDetail", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int pages, String responseStr, int responseCode) {
                progressDialog.cancel();
                Gson gson = new Gson();
                // Unlike the list screen, the whole result string is deserialized directly, with
                // no "rows" wrapper.
                foodAndRawPRDetailBean = gson.fromJson(result, new TypeToken<FoodAndRawPRDetailBean>() {
                }.getType());
                if (foodAndRawPRDetailBean != null) {
                    purchasingTime.setText("采购时间 : " + foodAndRawPRDetailBean.getpDate());
                    personnel.setText("登记人员 : " + foodAndRawPRDetailBean.getRegister());
                    personCharge.setText("采购人员：" + foodAndRawPRDetailBean.getChargePerson());
                    varieties.setText(foodAndRawPRDetailBean.getType());
                    int staus = foodAndRawPRDetailBean.getStaus();
                    // Status 0 shows qualified and 1 shows unqualified; any other value leaves the
                    // view's existing text.
                    switch (staus) {
                        case 0:
                            procurementInspection.setText("合格");
                            break;
                        case 1:
                            procurementInspection.setText("不合格");
                            break;
                    }
                    description.setText(foodAndRawPRDetailBean.getExplains());
                    if (!TextUtils.isEmpty(foodAndRawPRDetailBean.getTicketImgs())) {
                        // Ticket images arrive as one comma-separated string. Empty pieces are
                        // skipped, so "a.jpg,,b.jpg" yields two entries, each with the path as
                        // text URL and an empty value URL.
                        String[] ses = foodAndRawPRDetailBean.getTicketImgs().split(",");
                        if (ses != null) {
                            for (int i = 0; i < ses.length; i++) {
                                if (!TextUtils.isEmpty(ses[i])) {
                                    ImgUrl imgUrl = new ImgUrl();
                                    imgUrl.setValueUrl("");
                                    imgUrl.setTextUrl(ses[i]);
                                    listPath.add(imgUrl);
                                }
                            }
                            photoAdapter.notifyDataSetChanged();
                        }
                    }
                    // The detail row and its divider line are shown or hidden together, depending
                    // on whether total is above zero.
                    if (foodAndRawPRDetailBean.getTotal() > 0) {
                        mPurchaseDetail.setVisibility(View.VISIBLE);
                        mPurchaseLine.setVisibility(View.VISIBLE);
                    } else {
                        mPurchaseDetail.setVisibility(View.GONE);
                        mPurchaseLine.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String result, int pages, String responseStr, int responseCode) {
                // On failure only the dialog is dismissed; the text views are left unchanged.
                progressDialog.cancel();
            }
        }));
    }
}
