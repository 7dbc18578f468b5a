/*
 * Fetches one additive-usage record by the id passed in the intent and fills a detail screen with
 * it. initData sets up a progress dialog, a three-column photo grid and a sub-list, and then calls
 * getFastBillById. That method posts the id with permission fields; on success the JSON is parsed
 * with Gson into AdditivesDetailsBean, labelled text fields are filled, the sub-list is replaced
 * and the comma-separated image paths are turned into grid entries. Both the success and failure
 * paths cancel the dialog.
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
import com.example.innovation.adapter.AdditivesDetailAdapter;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.AdditivesDetailsBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.widgets.MyListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加剂使用明细
 */
public class AdditivesDetailsActivity extends BaseActivity {

    @BindView(R.id.registration_time)
    TextView registrationTime;
    @BindView(R.id.registration_personnel)
    TextView registrationPersonnel;
    @BindView(R.id.user)
    TextView user;

    @BindView(R.id.meal_time)
    TextView mealTime;
    @BindView(R.id.additive_name)
    TextView additiveName;
    @BindView(R.id.product_name)
    TextView productName;

    @BindView(R.id.supplier_name)
    TextView supplierName;

    @BindView(R.id.instructions)
    TextView instructions;
    /**
     * Created in initData and cancelled by both request callbacks, so it is never left open once
     * the request ends.
     */
    private ProgressDialog progressDialog;

    private String id;

    private AdditivesDetailsBean additivesDetailsBean;
    private final ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Filled from the record's comma-separated image paths; PhotoAdapter reads this same list, so
     * adding to it and notifying is enough to show photos.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    private PhotoAdapter photoAdapter;

    @BindView(R.id.listView)
    MyListView listView;
    /**
     * Shared with additivesDetailAdapter, so it is refilled in place rather than replaced, which
     * keeps the adapter's reference valid.
     */
    private List<AdditivesDetailsBean.MList> list;
    private AdditivesDetailAdapter additivesDetailAdapter;

    @Override
    void initView() {
        ButterKnife.bind(this);
    }
    @Override
    public int setContentViewId() {
        return R.layout.activity_additives_details;
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.details_of_the_use_of_additives));
        progressDialog = ShowDialog(R.string.please_wait);
        id = getIntent().getStringExtra("id");
        // Photos are laid out three per row.
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter(this, 6, 0, listPath, networkListPath, false);
        photoRecyclerView.setAdapter(photoAdapter);

        list = new ArrayList<>();
        additivesDetailAdapter = new AdditivesDetailAdapter(nowActivity, list);
        listView.setAdapter(additivesDetailAdapter);

        getFastBillById();
    }

    @Override
    void setOnListener() {

    }

    private void getFastBillById() {
        Map<String, String> map = new HashMap<>();
        // The id read from the intent extra "id" is sent as aId; it is null if the extra was
        // absent.
        map.put("aId", id);
        map.put("permissionCode", "appAdditive:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.app-server.example/zsagov/app/additiveCount/getAdditiveDetail", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                // Gson maps the whole response body onto the bean; an empty body gives null, which
                // the check below skips.
                additivesDetailsBean = new Gson().fromJson(response, new TypeToken<AdditivesDetailsBean>() {
                }.getType());
                if (additivesDetailsBean != null) {
                    registrationTime.setText("使用时间 : " + additivesDetailsBean.getUseTime());
                    registrationPersonnel.setText("登记人员 : " + additivesDetailsBean.getRegister());
                    user.setText("使用人 : " + additivesDetailsBean.getUserOrganization());
                    String mealTimeName = additivesDetailsBean.getMealTimeName();
                    mealTime.setText("餐次 : " + mealTimeName);
                    additiveName.setText("添加剂类型 : " + additivesDetailsBean.getAdditiveName());
                    productName.setText("产品名称 : " + additivesDetailsBean.getProductName());
                    supplierName.setText("供应厂商 : " + additivesDetailsBean.getSupplier());
                    // Clearing before addAll keeps only the latest record's entries in the list.
                    list.clear();
                    list.addAll(additivesDetailsBean.getLst());
                    additivesDetailAdapter.notifyDataSetChanged();
                    instructions.setText(additivesDetailsBean.getExplains());

                    if (!TextUtils.isEmpty(additivesDetailsBean.getImgs())) {
                        // For example, "a.jpg,,b.jpg" splits into "a.jpg", "" and "b.jpg"; the
                        // empty piece is skipped, so two ImgUrl entries are added. String.split
                        // also drops trailing empty pieces.
                        String[] strings = additivesDetailsBean.getImgs().split(",");
                        if (strings != null) {
                            for (int i = 0; i < strings.length; i++) {
                                if (!TextUtils.isEmpty(strings[i])) {
                                    ImgUrl bean = new ImgUrl();
                                    // Each entry stores the path as its text URL and an empty
                                    // value URL.
                                    bean.setValueUrl("");
                                    bean.setTextUrl(strings[i]);
                                    listPath.add(bean);
                                }
                            }
                            photoAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                // On failure only the dialog is closed, so the fields keep their layout defaults
                // and nothing is retried.
                progressDialog.cancel();
            }
        }));
    }

}
