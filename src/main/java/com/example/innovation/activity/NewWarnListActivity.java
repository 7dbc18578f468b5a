/*
 * Shows the current user's health-certificate warnings in a list. initData creates an empty list
 * and attaches its adapter first, then calls getJKZ, which posts organization and permission ids
 * read from shared preferences. The success callback parses the response's "list" field with Gson,
 * appends the records to the same list the adapter holds, and refreshes the view.
 */
package com.example.innovation.activity;

import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.NewWarnListAdapter;
import com.example.innovation.bean.WarnBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewWarnListActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;
    /**
     * Shared with newWarnListAdapter and changed in place rather than replaced, so the adapter
     * sees every appended row.
     */
    private List<WarnBean.Warnlist> list;
    private NewWarnListAdapter newWarnListAdapter;

    @Override
    public int setContentViewId() {
        return R.layout.activity_new_warn_list;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.health_certificate_warning));
        list = new ArrayList();
        // The adapter must be created and set before getJKZ runs, because the success callback
        // calls notifyDataSetChanged on it.
        newWarnListAdapter = new NewWarnListAdapter(nowActivity, list);
        listView.setAdapter(newWarnListAdapter);
        getJKZ();
    }

    @Override
    void setOnListener() {

    }

    private void getJKZ() {
        Map<String, String> params = new HashMap();
        // If a preference is missing, the organization and user ids fall back to "-1" and
        // permissionOrgId falls back to an empty string.
        params.put("organizationId", String.valueOf(SharedPrefUtils.getString(this, "jydId", "-1")));
        params.put("permissionCode", "appCertificateWarning:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.service-host.example/zsagov/app/kitchen/employeeDataNew", params,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int totalCount, String responseText, int codeStatu) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The payload must be a JSON object whose "list" member holds the
                            // array; if that member is absent, getString throws JSONException,
                            // which lands in the catch below.
                            String list2 = jsonObject.getString("list");
                            Gson gson = new Gson();
                            List<WarnBean.Warnlist> data = gson.fromJson(list2, new TypeToken<List<WarnBean.Warnlist>>() {
                            }.getType());
                            // A null or empty result leaves the list untouched and skips the
                            // refresh; nothing clears the list, so each call appends.
                            if (data != null) {
                                if (data.size() > 0) {
                                    list.addAll(data);
                                    newWarnListAdapter.notifyDataSetChanged();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // JSON parse failures show a generic load-failed toast.
                            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String response, int totalCount, String responseText, int codeStatu) {
                        // Failures reported by the callback show its responseText as a toast.
                        Toast.makeText(nowActivity, responseText, Toast.LENGTH_SHORT).show();
                    }
                })
        );
    }
}
