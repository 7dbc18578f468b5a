/*
 * Shows the safety ledger grid for the organization id handed in through start. initData asks the
 * server whether a record exists for that organization and builds the grid adapter from the
 * answer. Only a reply body exactly equal to "true" gives true; any other body, or a failed
 * request, gives false.
 */
package com.example.innovation.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.example.innovation.R;
import com.example.innovation.adapter.SafetyedgerLListAdapter;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.widgets.MyGridView;
import com.util.WfwUrlUtil;

import java.util.HashMap;
import java.util.Map;

public class SafetyedgerLListActivity extends BaseActivity {
    private MyGridView gridView;
    private SafetyedgerLListAdapter safetyedgerLListAdapter;
    private static final String ORGID = "orgId";


    /**
     * Opening the screen this way sets the orgId extra, which initData sends as organizationId.
     */
    public static void start(Context context, String orgId) {
        Intent intent = new Intent(context, SafetyedgerLListActivity.class);
        intent.putExtra(ORGID, orgId);
        context.startActivity(intent);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_safetyedgerl_list;
    }


    @Override
    void initView() {
        gridView = findViewById(R.id.gridView);

    }

    @Override
    void setOnListener() {

    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.safety_ledger));
        Map<String, String> params = new HashMap<>();
        params.put("organizationId", getIntent().getStringExtra(ORGID));
        loadDataPostByAnyToken(WfwUrlUtil.getWfwUrl(this) + "zsaiot/stockwarningstat/api/queryExist", params,
                new MyStringCallback(this, new DealCallBacks() {
                    @Override
                    public void onSuccess(String results, int code, String msg, int count) {
                        parseResp(results);
                    }

                    @Override
                    public void onFailure(String results, int code, String msg, int count) {
                        defaultSafe(false);
                    }
                }));
    }

    private void parseResp(String results) {

        // The comparison is exact, so a body such as "TRUE" or " true" counts as false.
        defaultSafe(TextUtils.equals("true", results));

    }

    /**
     * Each call replaces the grid's adapter with a new one built for the given flag.
     */
    private void defaultSafe(Boolean isWhite) {
        safetyedgerLListAdapter = new SafetyedgerLListAdapter(this, isWhite);
        gridView.setAdapter(safetyedgerLListAdapter);
    }


}
