package com.example.innovation.activity;

/**
 * 企业自查公示 (enterprise self-check publicity) from the sunshine-publicity page: the self-check
 * publicity list, for the enterprise in extra "sellerId" or, when the caller names none, the one
 * the user has chosen.
 */
public class QyzcgsActivity extends CompanyPublicityListActivity {

    @Override
    public void initData() {
        if (getIntent().getStringExtra("sellerId") == null) {
            // "-1" makes the list take the stored enterprise id.
            getIntent().putExtra("sellerId", "-1");
        }
        super.initData();
    }
}
