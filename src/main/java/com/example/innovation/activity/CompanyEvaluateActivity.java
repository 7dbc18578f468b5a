/*
 * Hosts a SellerCommentFragment in fl_content to show the enterprise's comments. The seller name
 * and id come from stored preferences and are passed to the fragment as arguments. The back icon
 * closes the page.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.fragment.SellerCommentFragment;
import com.example.innovation.utils.SharedPrefUtils;

public class CompanyEvaluateActivity extends FragmentActivity {
    @BindView(R.id.iv_back)
    ImageView ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private final String TAG = getClass().getSimpleName();
    private final Activity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parents_evaluate);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tvTitle.setText("企业评价");
        String aerplaceName = SharedPrefUtils.getString(mActivity, "sellerName", "");
        // Defaults to "-1" when no jydId is stored, and the fragment receives that value as
        // sellerId.
        String rplaceId = SharedPrefUtils.getString(mActivity, "jydId", "-1");

        SellerCommentFragment fragment=new SellerCommentFragment();
        Bundle bundle=new Bundle();
        bundle.putString("sellerName",aerplaceName);
        bundle.putString("sellerId",rplaceId);
        fragment.setArguments(bundle);

        // replace, not add, so fl_content holds a single comment fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, fragment)
                .commit();

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
