/*
 * Shows a grid of warning categories for one organization and sends each tap to the matching
 * warning screen. getWarnSummary posts the organization id from the launching intent and replaces
 * the grid contents with the parsed NewWarnBean list. The item-click handler switches on the
 * tapped bean's warning index and checks a per-category permission code. It then uses the warning
 * level to choose between opening a detail screen and showing a no-warnings toast. Each screen is
 * started with request code 10001, and onActivityResult reloads the summary when that code comes
 * back.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.NewWarnSummaryAdapter;
import com.example.innovation.bean.NewWarnBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewWarnSummaryActivity extends BaseActivity {
    /**
     * Bound as a GridView although the field is named listView; the adapter and the click listener
     * below are attached to this grid.
     */
    @BindView(R.id.listView)
    GridView listView;
    /**
     * Cleared and refilled in place on each successful load, so the adapter keeps pointing at the
     * same list object.
     */
    private List<NewWarnBean> list;
    private NewWarnSummaryAdapter adapter;
    /**
     * Organization id passed in by the caller as the "jydId" extra, or null if the extra is
     * missing. It is sent with the summary request and forwarded to the additive-purchase and
     * hand-disinfection screens. The web-view URLs read jydId from shared preferences instead.
     */
    private String jydId;


    @Override
    public int setContentViewId() {
        return R.layout.activity_new_warn_summary;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);

    }

    @Override
    void initData() {
        // The title is a hard-coded string here, while NewWarnListActivity reads its title from a
        // string resource.
        tvTitle.setText("企业预警");
        jydId = getIntent().getStringExtra("jydId");
        list = new ArrayList();
        adapter = new NewWarnSummaryAdapter(nowActivity, list);
        listView.setAdapter(adapter);
        getWarnSummary();
    }


    private void getWarnSummary() {
        Map<String, String> params = new HashMap();
        // isNew is fixed at "1" for every request made from this screen.
        params.put("organizationId", jydId);
        params.put("isNew", "1");
        loadDataPost("https://www.service-host.example/zsagov/app/warningCenter/selectWarningCenterData", params,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int totalCount, String responseText, int codeStatu) {
                        // Clearing before parsing makes each reload replace the previous
                        // categories instead of adding to them.
                        list.clear();
                        Gson gson = new Gson();
                        // The whole response body is parsed as a JSON array of NewWarnBean; a null
                        // result leaves the list empty and skips notifyDataSetChanged.
                        List<NewWarnBean> data = gson.fromJson(response, new TypeToken<List<NewWarnBean>>() {
                        }.getType());
                        if (data != null) {
                            list.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(String response, int totalCount, String responseText, int codeStatu) {
                        Toast.makeText(nowActivity, responseText, Toast.LENGTH_SHORT).show();
                    }
                })
        );
    }


    @Override
    void setOnListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes 0 to 14 are handled; any other warning index matches no case, so the tap
                // does nothing. The grid position is used directly as an index into list, so the
                // two must stay in the same order.
                switch (list.get(position).getWarningIndex()) {
                    case 0:
                        // Each branch except case 14 checks a permission code through
                        // CommonUtils.checkAuthority with the "code" key. Without that permission,
                        // the not_limits string toast is shown and nothing opens.
                        if (CommonUtils.checkAuthority(NewWarnSummaryActivity.this, "code", "appCertificateWarning:select")) {
                            // Level "1" only shows the no-warnings toast. Any other value opens
                            // NewWarnListActivity, including a null level, because
                            // "1".equals(null) is false.
                            if ("1".equals(list.get(position).getWarningLevel())) {
                                Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                            } else {
                                //健康证预警
                                startActivityForResult(new Intent(nowActivity, NewWarnListActivity.class), 10001);
                            }

                        } else {
                            ToastUtil.showToast(NewWarnSummaryActivity.this, R.string.not_limits);
                        }
                        break;
                    case 1:
                        //信息预警
                        if (CommonUtils.checkAuthority(NewWarnSummaryActivity.this, "code", "appInformationPerfection:select")) {

                            // Opens the information warning page in NewWebViewActivity with its
                            // title hidden, with no level check. The URL appends node and
                            // organization id from shared preferences, which default to an empty
                            // node and "-1".
                            startActivityForResult(new Intent(nowActivity, NewWebViewActivity.class).putExtra("isHidTitle", true).putExtra("url", "https://www.service-host.example/statusweb/h5/gov-info-warning/index.html#/?BASEURL=https://www.service-host.example/zsagov/&node=" +
                                    SharedPrefUtils.getString(nowActivity, "node", "") +
                                    "&organizationId=" + SharedPrefUtils.getString(nowActivity, "jydId", "-1"))
                                    , 10001);
                        } else {
                            ToastUtil.showToast(NewWarnSummaryActivity.this, R.string.not_limits);
                        }


                        break;
                    case 2:
                        if (CommonUtils.checkAuthority(NewWarnSummaryActivity.this, "code", "appLicenseEarlyWarning:select")) {
                            // The rule is reversed compared with case 0. Only level "3" opens the
                            // certificate upload screen with fromWhere 2; every other level, null
                            // included, shows the no-warnings toast.
                            if ("3".equals(list.get(position).getWarningLevel()))
                                startActivityForResult(new Intent(nowActivity, CertificateUploadingActivity.class).putExtra("fromWhere", 2), 10001);
                            else
                                Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                        } else {
                            ToastUtil.showToast(NewWarnSummaryActivity.this, R.string.not_limits);
                        }

                        break;
                    case 3:
                        if (CommonUtils.checkAuthority(NewWarnSummaryActivity.this, "code", "appSupplierEarlyWarning:select")) {
                            // For index 3, as for 6, 8, 9, 10, 11 and 12, a permitted user always
                            // gets the no-warnings toast, and no screen opens whatever the level.
                            Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                        } else {
                            ToastUtil.showToast(NewWarnSummaryActivity.this, R.string.not_limits);
                        }


                        break;
                    case 4:
                        if (CommonUtils.checkAuthority(NewWarnSummaryActivity.this, "code", "appWarningCenter:select")) {
                            if ("1".equals(list.get(position).getWarningLevel())) {
                                Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                            } else {
                                // Forwards the jydId supplied by the intent, not the value stored
                                // in shared preferences.
                                startActivityForResult(new Intent(nowActivity, AdditivePurchaseActivity.class).putExtra("jydId", jydId), 10001);
                            }
                        } else {
                            ToastUtil.showToast(NewWarnSummaryActivity.this, R.string.not_limits);
                        }


                        break;
                    case 5:
                        if (CommonUtils.checkAuthority(NewWarnSummaryActivity.this, "code", "appHumitureWarning:select")) {
                            // As in case 2, only level "3" opens the temperature warning page. Its
                            // URL carries receiveOrgId, userId and node, all read from shared
                            // preferences.
                            if ("3".equals(list.get(position).getWarningLevel())) {
                                startActivityForResult(new Intent(nowActivity, NewWebViewActivity.class).

                                        putExtra("url", "https://www.service-host.example/statusweb/h5/supervisionIot/#/temperatureWarning?plaform=supervision&receiveOrgId=" + SharedPrefUtils.getString(nowActivity, "jydId", "-1")
                                        + "&userId=" + SharedPrefUtils.getString(nowActivity, "id", "-1") + "&node=" + SharedPrefUtils.getString(nowActivity, "node", "")), 10001);
                            } else {
                                Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            ToastUtil.showToast(NewWarnSummaryActivity.this, R.string.not_limits);
                        }


                        break;
                    case 6:
                        if (CommonUtils.checkAuthority(NewWarnSummaryActivity.this, "code", "appIntelligentSocketWarning:select")) {

                            Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                        } else {
                            ToastUtil.showToast(NewWarnSummaryActivity.this, R.string.not_limits);
                        }


                        break;
                    case 7:
                        if (CommonUtils.checkAuthority(NewWarnSummaryActivity.this, "code", "appMessageData:select")) {

                            // Video warnings open without checking the level.
                            startActivityForResult(new Intent(nowActivity, VideoWarnActivity.class), 10001);
                        } else {
                            ToastUtil.showToast(NewWarnSummaryActivity.this, R.string.not_limits);
                        }


                        break;
                    case 8:
                        if (CommonUtils.checkAuthority(NewWarnSummaryActivity.this, "code", "appSelfEvaluation:select")) {

                            Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                        } else {
                            ToastUtil.showToast(NewWarnSummaryActivity.this, R.string.not_limits);
                        }

                        break;
                    case 9:
                        if (CommonUtils.checkAuthority(NewWarnSummaryActivity.this, "code", "appBillOfFood:select")) {

                            Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                        } else {
                            ToastUtil.showToast(NewWarnSummaryActivity.this, R.string.not_limits);
                        }

                        break;
                    case 10:
                        if (CommonUtils.checkAuthority(NewWarnSummaryActivity.this, "code", "appPesticideResidue:select")) {

                            Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                        } else {
                            ToastUtil.showToast(NewWarnSummaryActivity.this, R.string.not_limits);
                        }


                        break;
                    case 11:
                        if (CommonUtils.checkAuthority(NewWarnSummaryActivity.this, "code", "appSamplingAndWarning:select")) {

                            Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                        } else {
                            ToastUtil.showToast(NewWarnSummaryActivity.this, R.string.not_limits);
                        }


                        break;
                    case 12:
                        if (CommonUtils.checkAuthority(NewWarnSummaryActivity.this, "code", "appPersonnelEarlyWarning:select")) {

                            Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                        } else {
                            ToastUtil.showToast(NewWarnSummaryActivity.this, R.string.not_limits);
                        }

                        break;
                    case 13:
                        if (CommonUtils.checkAuthority(NewWarnSummaryActivity.this, "code", "appRatTrapWarning:select")) {
                            // Same rule as cases 0 and 4: level "1" shows a toast, and anything
                            // else opens the rat-trap warning page, whose URL is built the same
                            // way as the one in case 5.
                            if ("1".equals(list.get(position).getWarningLevel())) {
                                Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                            } else {
                                startActivityForResult(new Intent(nowActivity, NewWebViewActivity.class).

                                        putExtra("url", "https://www.service-host.example/statusweb/h5/supervisionIot/#/mouseBaffleWarning?plaform=supervision&receiveOrgId=" + SharedPrefUtils.getString(nowActivity, "jydId", "-1")
                                        + "&userId=" + SharedPrefUtils.getString(nowActivity, "id", "-1") + "&node=" + SharedPrefUtils.getString(nowActivity, "node", "")), 10001);
                            }
                        } else {
                            ToastUtil.showToast(NewWarnSummaryActivity.this, R.string.not_limits);
                        }

                        break;
                    case 14:
                        // Index 14 is the only case with no permission check. Unless the level is
                        // "1", it opens the hand-disinfection screen tagged isFrom "isWarn".
                        if ("1".equals(list.get(position).getWarningLevel())) {
                            Toast.makeText(nowActivity, "暂无预警消息.", Toast.LENGTH_SHORT).show();
                        } else {
                            startActivityForResult(new Intent(nowActivity, HandDisinfectionWarningActivity.class).putExtra("isFrom", "isWarn").putExtra("jydId", jydId), 10001);
                        }


                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 triggers a reload, and the result code and data are ignored, so
        // backing out of a launched screen also refreshes the grid.
        if (requestCode == 10001) {
            getWarnSummary();
        }
    }
}
