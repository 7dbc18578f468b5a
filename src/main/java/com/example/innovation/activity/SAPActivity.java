/*
 * Shows one organization's safety-officer details: it takes an organization id from the launching
 * intent, or from the cached value when that id is "-1", and posts it to the server. It fills six
 * text views and a three-column photo grid from the JSON reply. initData creates the adapter over
 * listPath before it starts the request, so the response callback can append photo entries to that
 * shared list and then notify the adapter. The progress dialog is shown when the request starts
 * and is cancelled on both the error and the response path.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.bean.ImgUrl;
import com.example.innovation.bean.SafeInfo;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业安全员公示信息
 */
public class SAPActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in initView; these fields stay null until that call has run.
     */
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
    @BindView(R.id.name_of_security_officer)
    TextView nameOfSecurityOfficer;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    /**
     * Built in initData over listPath; the response callback refreshes it after appending photos.
     */
    private PhotoAdapter photoAdapter;

    private String jydId; //组织ID
    private final ArrayList<String> networkListPath = new ArrayList<>();
    /**
     * Shared with photoAdapter: the callback adds one ImgUrl per non-empty photo path, and the
     * adapter shows them once notified.
     */
    private final ArrayList<ImgUrl> listPath = new ArrayList<>();

    /**
     * Holds the last parsed record; it stays null until a reply with code 10000 has non-null data.
     */
    private SafeInfo safeInfo;

    private ProgressDialog progressDialog;

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.security_prosecutor_publicity));
        progressDialog = ShowDialog(R.string.please_wait);
        // With no "sellerId" extra, jydId is null, the "-1" check fails, and jydId + "" sends the
        // text "null" as the organization id.
        jydId = getIntent().getStringExtra("sellerId");
        //传入的ID为 -1 时，从缓存中取出ID
        if ("-1".equals(jydId)) {
            // The default is also "-1", so with nothing cached the request sends "-1".
            jydId = SharedPrefUtils.getString(this, "jydId", "-1");
        }

        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is attached before getFastBillById runs, so notifyDataSetChanged in the
        // callback reaches a grid that is already showing.
        photoAdapter = new PhotoAdapter(this, 3, 0, listPath, networkListPath, false);
        photoRecyclerView.setAdapter(photoAdapter);
        getFastBillById();
    }

    private void getFastBillById() {
        // Every outcome cancels this dialog: onError does it, and onResponse does it before
        // parsing.
        progressDialog.show();
        OkHttpUtils.post()
                .url("https://www.server.example/api/app/organization/selectOrganizationSafety")
                .addParams("organizationId", jydId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {

                    }

                    @Override
                    public void onAfter(int id) {

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the views keep their layout text and the photo grid stays as
                        // it was.
                        progressDialog.cancel();
                        e.printStackTrace();
                        Toast.makeText(nowActivity, "网络连接错误！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog is cancelled before parsing, so it closes even when parsing
                        // fails or the code is rejected.
                        progressDialog.cancel();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing "code" throws JSONException, which is caught below: no
                            // fields are filled and the failure toast is shown.
                            int code = jsonObject.getInt("code");
                            // Only this code leads to parsing "data"; any other code shows the
                            // failure toast and changes nothing.
                            if (code == 10000) {
                                String data = jsonObject.getString("data");
                                Gson gson = new Gson();
                                // If "data" is JSON null, getString returns "null", Gson gives
                                // null, and nothing is filled and no toast appears.
                                safeInfo = gson.fromJson(data, new TypeToken<SafeInfo>() {
                                }.getType());
                                if (safeInfo != null) {
                                    enterpriseInformation.setText(safeInfo.getFullName());
                                    businessLicenseNumber.setText(safeInfo.getLicenseno());
                                    licenseKey.setText(safeInfo.getPermitnumberno());
                                    theLicenseIsValidUntil.setText(safeInfo.getLicensePeriod());
                                    enterpriseLegalPerson.setText(safeInfo.getReperson());
                                    nameOfSecurityOfficer.setText(safeInfo.getSafetyName());
                                    //照片
                                    if (!TextUtils.isEmpty(safeInfo.getSafetyImg())) {
                                        // For example, "a.jpg,,b.jpg" splits into three items; the
                                        // empty middle one is skipped below, so two images are
                                        // added.
                                        String[] safetyImgs = safeInfo.getSafetyImg().split(",");
                                        if (safetyImgs != null) {
                                            for (int i = 0; i < safetyImgs.length; i++) {
                                                if (!TextUtils.isEmpty(safetyImgs[i])) {
                                                    ImgUrl tImg = new ImgUrl();
                                                    tImg.setValueUrl("");
                                                    tImg.setTextUrl(safetyImgs[i]);
                                                    listPath.add(tImg);
                                                }
                                            }
                                            // The adapter is notified once, after all paths have
                                            // been added, so the whole grid redraws in one pass.
                                            photoAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_sap;
    }

    @Override
    void setOnListener() {

    }
}
