/*
 * Shows the ledger-registration menu. It passes the id from its own launching intent on to one of
 * three ledger screens: sample, purchase or disinfection. The tapped row decides which screen
 * opens.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;

/**
 * <p>
 * 台账登记
 */
public class AccountRegistrationActivity extends BaseActivity {

    @BindView(R.id.rl_sample_account)
    RelativeLayout rlSample;
    @BindView(R.id.rl_purchase_account)
    RelativeLayout rlPurchase;
    @BindView(R.id.rl_disinfection_account)
    RelativeLayout rlDisinfection;

    /**
     * Starts empty but is replaced in initData by the intent extra. That extra is null when the
     * launcher set none, and the value is forwarded unchanged.
     */
    private String id = "";

    @Override
    public int setContentViewId() {
        return R.layout.activity_account_registration;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);

    }

    @Override
    void initData() {
        tvTitle.setText("台账登记");
        // Read here rather than at click time, so every row forwards the same id.
        id = getIntent().getStringExtra("id");
    }

    @Override
    void setOnListener() {

        
    }

    /**
     * The generated binding attaches debounced click listeners to these three rows and routes them
     * here.
     */
    @OnClick({R.id.rl_sample_account, R.id.rl_purchase_account, R.id.rl_disinfection_account})
    public void onViewClicked(View view) {
        // Each of the three row ids opens its own screen; any other view id starts nothing.
        switch (view.getId()) {
//               留样台账
            case R.id.rl_sample_account:
                startActivity(new Intent(nowActivity, DinnerSampleAccountActivity.class).putExtra("id", id));
                break;
//                   采购台账
            case R.id.rl_purchase_account:
                startActivity(new Intent(nowActivity, DinnerPurchaseLedgerActivity.class).putExtra("id", id));

                break;
//              消毒台账
            case R.id.rl_disinfection_account:
                startActivity(new Intent(nowActivity, DinnerDisinfectionAccountActivity.class).putExtra("id", id));
                break;
        }


    }

}
