/*
 * Shows one additive purchase record read-only, looked up by the "id" extra from the launching
 * intent. initData sets up a three-column photo grid whose adapter shares listPath, then
 * getFastBillById posts the id. On success it fills each text field from the parsed
 * AdditiveManagementBean. Image URLs arrive as one comma-separated string and are split into
 * ImgUrl entries appended to listPath; when there are none, the photo row is hidden. The progress
 * dialog is shown before the request and cancelled in both callbacks.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.AdditiveManagementBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdditiveManagementDetailActivity extends BaseActivity {
    @BindView(R.id.text_additive_type)
    TextView textAdditiveType;
    @BindView(R.id.text_supplier)
    TextView textSupplier;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.specifications)
    TextView specifications;
    @BindView(R.id.date_of_manufacture)
    TextView dateOfManufacture;
    @BindView(R.id.quality_guarantee_period)
    TextView qualityGuaranteePeriod;
    @BindView(R.id.date_of_purchase)
    TextView dateOfPurchase;
    @BindView(R.id.component_description)
    EditText componentDescription;
    @BindView(R.id.rl_potho)
    RelativeLayout rlPotho;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    private String id;
    private ProgressDialog progressDialog;
    private AdditiveManagementBean additiveManagementBean;
    private final ArrayList<String> networkListPath = new ArrayList<>();//服务器图片网络地址
    /**
     * The adapter holds this same list, so entries are added in place and then announced with
     * notifyDataSetChanged.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();

    private PhotoAdapter photoAdapter;

    @Override
    public void initView() {ButterKnife.bind(this);}

    @Override
    public int setContentViewId() {return R.layout.activity_additive_management_detail;}

    @Override
    public void setOnListener() {}

    @Override
    public void initData() {
        tvTitle.setText("添加剂管理详情");
        progressDialog = ShowDialog(R.string.please_wait);
        // getStringExtra returns null when the extra is absent, and that value is sent unchanged
        // as the "id" field.
        id = this.getIntent().getStringExtra("id");
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter(this, 6, 0, listPath, networkListPath, false);
        photoRecyclerView.setAdapter(photoAdapter);
        getFastBillById();
    }

    private void getFastBillById() {
        // The dialog is shown before posting; both onSuccess and onFailure cancel it.
        progressDialog.show();
        Map<String, String> pageMap = new HashMap<>();
        pageMap.put("id", id);

        loadDataPost("https://www.service-host.example/platform/app/additiveCount/getAdditiveDetail", pageMap, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String data, int total, String message, int successCount) {
                progressDialog.cancel();
                // The whole response body is parsed as a single bean, with no "rows" wrapper.
                additiveManagementBean = new Gson().fromJson(data, new TypeToken<AdditiveManagementBean>() {
                }.getType());
                if (additiveManagementBean != null) {
                    textAdditiveType.setText(additiveManagementBean.getTypeName());
                    textSupplier.setText(additiveManagementBean.getSupplierName());
                    productName.setText(additiveManagementBean.getProductName());
                    // The model value gets a "g" unit appended, so a model of "500" is shown as
                    // "500g".
                    specifications.setText(additiveManagementBean.getModel() + "g");
                    dateOfManufacture.setText(additiveManagementBean.getProductDate());
                    qualityGuaranteePeriod.setText(additiveManagementBean.getPeriod());
                    dateOfPurchase.setText(additiveManagementBean.getShoppingDate());
                    componentDescription.setText(additiveManagementBean.getComponent());
                    if (!TextUtils.isEmpty(additiveManagementBean.getImg())) {
                        // Empty pieces are skipped: "a.jpg,,b.jpg" splits into three pieces but
                        // adds two ImgUrl entries, each with textUrl set to the piece and valueUrl
                        // empty.
                        String[] split = additiveManagementBean.getImg().split(",");
                        if (split != null) {
                            for (int i = 0; i < split.length; i++) {
                                if (!TextUtils.isEmpty(split[i])) {
                                    ImgUrl imgUrl = new ImgUrl();
                                    imgUrl.setValueUrl("");
                                    imgUrl.setTextUrl(split[i]);
                                    listPath.add(imgUrl);
                                }
                            }
                            photoAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // INVISIBLE hides the photo row but keeps its space in the layout, unlike
                        // GONE.
                        rlPotho.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // The bean can be null if the body parses to JSON null; that case only shows a
                    // load-failed toast.
                    Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String data, int total, String message, int successCount) {
                progressDialog.cancel();
                // A failed request shows the message from the server.
                Toast.makeText(nowActivity, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
