/*
 * Shows an organization's published safety undertaking: its name, licence numbers, licence period,
 * legal person and a grid of undertaking images. initData resolves the organization id, sets up a
 * three-column photo grid backed by listPath, then posts a request with that id and some
 * permission fields. On success, the JSON is parsed into a SafeInfo and the text views are filled.
 * The comma-separated image field is split into ImgUrl entries, which are appended to listPath
 * before the adapter is notified. On failure, the callback's message is shown as a toast.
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * SecurityndertakinguActivity
 * 安全承诺书公示
 */
public class SecurityndertakinguActivity extends BaseActivity {
    /**
     * Sent as "organizationId". The value "-1" from the intent means fall back to the stored id.
     */
    private String jydId;
    private ProgressDialog progressDialog;
    private final ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * The same list object is handed to photoAdapter. The success callback appends to it and then
     * notifies the adapter, so the grid reflects these entries.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();
    private PhotoAdapter photoAdapter;
    private SafeInfo safeInfo;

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

    @Override
    void setOnListener() {

    }

    @Override
    void initView() {
        // Binding must happen before initData touches the annotated fields.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.publication_of_safety_undertaking));
        progressDialog = ShowDialog(R.string.please_wait);
        jydId = getIntent().getStringExtra("sellerId");
        // If no id is stored either, the default "-1" is kept and sent. A missing "sellerId" extra
        // leaves jydId null, which the request then sends as the text "null".
        if ("-1".equals(jydId)) {
            jydId = SharedPrefUtils.getString(this, "jydId", "-1");
        }
        // A grid of three columns.
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter(this, 3, 0, listPath, networkListPath, false, true);
        photoRecyclerView.setAdapter(photoAdapter);

        getFastBillById();
    }

    private void getFastBillById() {
        // The dialog is shown before the request, and both callbacks cancel it.
        progressDialog.show();
        Map<String, String> param = new HashMap<>();
        param.put("organizationId", "" + jydId);
        param.put("permissionCode", "appSafetyBookPublicity:select");
        // "-1" is sent when no user id is stored.
        param.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        param.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.service-portal.example/gov/app/organization/selectOrganizationSafetyBook", param, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String s, int id, String message, int totalPages) {
                progressDialog.cancel();
                Type type = new TypeToken<SafeInfo>() {
                }.getType();
                Gson gson = new Gson();
                // Parses s as a single SafeInfo object; nothing below runs if that yields null.
                safeInfo = gson.fromJson(s, type);
                if (safeInfo != null) {
                    enterpriseInformation.setText(safeInfo.getName());
                    businessLicenseNumber.setText(safeInfo.getLicenseno());
                    licenseKey.setText(safeInfo.getPermitnumberno());
                    theLicenseIsValidUntil.setText(safeInfo.getLicensePeriod());
                    enterpriseLegalPerson.setText(safeInfo.getReperson());
                    // For example, "a.jpg,,b.jpg" splits into three parts; the empty middle one is
                    // skipped, so two ImgUrl entries are added, each with textUrl set to the part
                    // and valueUrl set to "".
                    if (!TextUtils.isEmpty(safeInfo.getSafetyBookImg())) {
                        String[] picUrls = safeInfo.getSafetyBookImg().split(",");
                        if (picUrls != null) {
                            for (int i = 0; i < picUrls.length; i++) {
                                if (!TextUtils.isEmpty(picUrls[i])) {
                                    ImgUrl imgUrl = new ImgUrl();
                                    imgUrl.setValueUrl("");
                                    imgUrl.setTextUrl(picUrls[i]);
                                    listPath.add(imgUrl);
                                }
                            }
                            // A single notify after the loop refreshes the grid with all the added
                            // entries.
                            photoAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String s, int id, String message, int totalPages) {
                progressDialog.cancel();
                // Only the callback's message is shown; the views keep whatever they held.
                ToastUtil.showToast(nowActivity, message);
            }
        }));
    }

    @Override
    public int setContentViewId() {
        // The layout id that the base class inflates for this screen.
        return R.layout.activity_securityndertakingu;
    }
}
