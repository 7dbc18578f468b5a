/*
 * Displays an operating unit's license details and its homemade-food ingredient pictures, read
 * only. initData resolves the unit id from the intent, or from stored preferences when the extra
 * is "-1". It then sets up a three-column photo grid over listPath and issues one request. On
 * success, the callback fills the text fields from a SafeInfo and appends one ImgUrl for each
 * non-empty comma-separated picture path. A progress dialog covers the request until either
 * callback closes it.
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
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.SafeInfo;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 自制食品配料公示图
 */
public class HFIPActivity extends BaseActivity {
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.enterprise_information)
    TextView enterpriseInformation;
    @BindView(R.id.business_license_number)
    TextView businessLicenseNumber;
    @BindView(R.id.license_key)
    TextView licenseKey;
    @BindView(R.id.the_license_is_valid_until)
    TextView theLicenseIsValidUntil;
    @BindView(R.id.enterprise_legal_person)
    TextView enterpriseLegalPerson;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;

    private SafeInfo safeInfo;
    private ProgressDialog progressDialog;
    private PhotoAdapter photoAdapter;
    private String jydId;//经营单位id
    private final ArrayList<String> networkListPath = new ArrayList<>();
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();

    @Override
    public int setContentViewId() {
        return R.layout.activity_securityndertakingu;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.homemade_food_ingredients_publicity));
        progressDialog = ShowDialog(R.string.please_wait);
        text.setText("自制食品配料图片");
        jydId = getIntent().getStringExtra("sellerId");
        // "-1" means no unit was passed, so fall back to the id saved in shared preferences, which
        // itself defaults to "-1" when nothing is stored.
        if ("-1".equals(jydId)) {
            jydId = SharedPrefUtils.getString(this, "jydId", "-1");
        }

        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Three columns per row; the grid shows listPath, which stays empty until the request
        // succeeds.
        photoAdapter = new PhotoAdapter(this, 6, 0, listPath, networkListPath, false, true);
        photoRecyclerView.setAdapter(photoAdapter);
        getFastBillById();
    }

    @Override
    void setOnListener() {
    }

    private void getFastBillById() {
        // The dialog stays up until one of the two callbacks cancels it.
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        // If the extra was absent, jydId is null and string concatenation sends the text "null".
        params.put("organizationId", "" + jydId);
        // The permission fields carry the logged-in user's stored id and organization, falling
        // back to "-1" and an empty value when none is stored.
        params.put("permissionCode", "appHomemadeFood:select");
        params.put("permissionUserId", SharedPrefUtils.getString(this, "id", "-1")+"");
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.foodsafety.example/api/app/organization/selectOrganizationHomeMadeFood", params,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String respon, int total, String msg, int statusCode) {
                        progressDialog.cancel();
                        // The whole response body is mapped to one SafeInfo; if Gson yields null,
                        // the screen keeps its empty fields.
                        safeInfo = new Gson().fromJson(respon, new TypeToken<SafeInfo>() {
                        }.getType());
                        if (safeInfo != null) {
                            enterpriseInformation.setText(safeInfo.getName());//企业名称
                            businessLicenseNumber.setText(safeInfo.getLicenseno());//营业执照编号
                            licenseKey.setText(safeInfo.getPermitnumberno());//食品经营许可编号
                            theLicenseIsValidUntil.setText(safeInfo.getLicensePeriod());//许可证有效期
                            enterpriseLegalPerson.setText(safeInfo.getReperson());//法人
                            // Pictures are optional: an empty or missing value leaves the grid
                            // empty.
                            if (!TextUtils.isEmpty(safeInfo.getHomemadeImg())) {
                                // Example: "a.jpg,,b.jpg" splits into three parts, the empty
                                // middle one is skipped, and two pictures result; split already
                                // drops trailing empty parts.
                                String[] imgs = safeInfo.getHomemadeImg().split(",");//自制品配料公示图片
                                if (imgs != null) {
                                    for (int i = 0; i < imgs.length; i++) {
                                        if (!TextUtils.isEmpty(imgs[i])) {
                                            ImgUrl url = new ImgUrl();
                                            url.setValueUrl("");
                                            // The path goes into textUrl, and valueUrl is left
                                            // empty.
                                            url.setTextUrl(imgs[i]);
                                            listPath.add(url);
                                        }
                                    }
                                    // One notify after the loop refreshes the grid with all the
                                    // added pictures.
                                    photoAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String res, int total, String msg, int statusCode) {
                        // The dialog is closed here too, so a failed request does not leave it on
                        // screen; the fields stay empty and the server message is shown.
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
    }
}
