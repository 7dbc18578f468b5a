/*
 * Shows the details of one record chosen by the "id" extra of the launching Intent. initData
 * prepares the photo list and progress dialog, then getFastBillById posts that id with the user's
 * organization and permission values from shared preferences. The JSON reply is parsed into a
 * FastBillDetailBean whose fields fill the bound text views. Image references from its
 * comma-separated imgs string are appended to listPath, which PhotoAdapter shares, so adding to
 * that list and notifying the adapter is what makes photos appear.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.FastBillDetailBean;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WasteDetailActivity extends BaseActivity {

    @BindView(R.id.charge_person)
    TextView chargePerson;
    @BindView(R.id.disinfection_time)
    TextView disinfectionTime;
    @BindView(R.id.tv_waste_explain)
    TextView tvExplain;
    @BindView(R.id.tv_fqw)
    TextView tvFqw;
    @BindView(R.id.receiver_card)
    TextView receiverCard;
    @BindView(R.id.receiver)
    TextView receiver;
    @BindView(R.id.receiving_unit)
    TextView receivingUnit;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    @BindView(R.id.swill)
    TextView swill;
    @BindView(R.id.the_cost_of_oil)
    TextView theCostOfOil;

    private PhotoAdapter photoAdapter;
    /**
     * Handed to the adapter with listPath, but nothing in this class adds to it, so it stays
     * empty.
     */
    private final ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Shared by reference with photoAdapter; onSuccess fills it and then notifies the adapter.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    private ProgressDialog progressDialog;
    private String id;
    private FastBillDetailBean fastBillDetailBean;

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.waste_registration));
        id = getIntent().getStringExtra("id");
        // The dialog is only created here, and getFastBillById calls show on it, so this line must
        // come before the request.
        progressDialog = ShowDialog(R.string.please_wait);
        photoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter keeps listPath itself, which is why later appends show up after
        // notifyDataSetChanged.
        photoAdapter = new PhotoAdapter(this, 1, 0, listPath, networkListPath, false);
        photoRecyclerView.setAdapter(photoAdapter);
        // Sent last because onSuccess calls photoAdapter, which must already exist by then.
        getFastBillById();
    }

    @Override
    void setOnListener() {
    }

    //    获取信息
    private void getFastBillById() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The organization comes from the "jydId" preference, while permissionOrgId below reads
        // the separate "organizationId" preference.
        map.put("organizationId", "" + SharedPrefUtils.getString(nowActivity, "jydId", "-1"));
        map.put("permissionCode", "appWasteBill:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://service.example/gov/app/wasteBill/selectWasteBillDetail", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String json, int total, String totalPage, int page) {
                // The dialog is closed before parsing, so it also goes away when the reply yields
                // no bean.
                progressDialog.cancel();
                fastBillDetailBean = new Gson().fromJson(json, new TypeToken<FastBillDetailBean>() {
                }.getType());
                if (fastBillDetailBean != null) {//存在

                    disinfectionTime.setText(fastBillDetailBean.getHandleDate());
                    //处理人
                    String handlerName = "";
                    // Falls back to newHandlerName whenever handlerName is null or empty; the
                    // fallback is shown as is, even if it is empty too.
                    if (!Util.isEmpty(fastBillDetailBean.getHandlerName())) {
                        handlerName = fastBillDetailBean.getHandlerName();
                    } else {
                        handlerName = fastBillDetailBean.getNewHandlerName();
                    }
                    chargePerson.setText(handlerName);
                    //接收单位
                    receivingUnit.setText(fastBillDetailBean.getReceiverCompanyName());
                    //接收人
                    receiver.setText(fastBillDetailBean.getReceiver());
                    //接收人身份证
                    receiverCard.setText(fastBillDetailBean.getReceiverIdentityCard());
                    //餐渣
                    swill.setText(fastBillDetailBean.getSwillNumber());
                    //废弃油脂
                    theCostOfOil.setText(fastBillDetailBean.getWasteOilNumber());
                    //说明(备注)
                    tvExplain.setText(fastBillDetailBean.getMemo());
                    //废弃物
                    tvFqw.setText(fastBillDetailBean.getOtherWaste());
                    //图片
                    if (!TextUtils.isEmpty(fastBillDetailBean.getImgs())) {
                        // Example: "a.jpg,,b.jpg" splits into three parts, and the empty middle
                        // part is skipped below, so two images are added; trailing empty parts are
                        // already dropped by String.split.
                        String[] imgs = fastBillDetailBean.getImgs().split(",");
                        if (imgs != null) {
                            for (int i = 0; i < imgs.length; i++) {
                                if (!TextUtils.isEmpty(imgs[i])) {
                                    ImgUrl listbean = new ImgUrl();//新建图片
                                    // Only the text URL carries the image reference; the value URL
                                    // is left empty.
                                    listbean.setValueUrl("");
                                    listbean.setTextUrl(imgs[i]);
                                    listPath.add(listbean);
                                }
                            }
                            // The adapter is notified once, after all images have been added,
                            // rather than once per image.
                            photoAdapter.notifyDataSetChanged();

                        }
                    }
                }

            }

            @Override
            public void onFailure(String json, int total, String totalPage, int page) {
                // On failure only the dialog is closed; the text views keep whatever the layout
                // gave them.
                progressDialog.cancel();
            }
        }));
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    @Override
    public int setContentViewId() {
        return R.layout.activity_waste_detail;

    }
}
