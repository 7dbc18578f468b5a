/*
 * Hosts a seller page with a tab group that swaps fragments in fl_content. The detail fragment is
 * shown at start, and the detail and comment tabs each replace the content with a new fragment
 * built from the intent extras. The cookbook tab opens CookbookActivity for a result instead. On
 * return from it, the detail tab is checked again, which reloads the detail fragment. The small
 * progress bar is exposed through public show and hide methods.
 */
package com.example.innovation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.example.innovation.R;
import com.example.innovation.bean.Seller;
import com.example.innovation.fragment.SellerCommentFragment;
import com.example.innovation.fragment.SellerDetailFragment;

public class SellerDetailActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Marks the cookbook launch so onActivityResult can recognise its return.
     */
    private static final int REQUEST_CODE_TAB = 10001;
    private String TAG;
    private Activity mActivity;

    private TextView tvTitle;
    private ImageView ivBack;
    private ProgressBar pbSmall;

    private RadioGroup rgTab;
    private RadioButton rbComment;
    private RadioButton rbDetail;
    private RadioButton rbCookbook;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_detail);

        TAG = getClass().getSimpleName();
        mActivity = SellerDetailActivity.this;

        // findView must run before init, because init uses the views it looks up.
        findView();
        init();
    }


    private void init() {
        // Kept final so the tab listener below can read them.
        final String sellerId = getIntent().getStringExtra("sellerId");
        final String sellerName = getIntent().getStringExtra("sellerName");
        final Seller seller = (Seller) getIntent().getSerializableExtra("seller");
        tvTitle.setText(sellerName);
        ivBack.setOnClickListener(this);

        // 加载详情页
        fragmentManager = getSupportFragmentManager();
        // The detail fragment is placed once at start, before any tab change, with the same
        // arguments the detail tab uses later.
        SellerDetailFragment sellerDetailFragment = new SellerDetailFragment();
        Bundle args = new Bundle();
        args.putString("sellerId", sellerId);
        args.putSerializable("seller", seller);
        sellerDetailFragment.setArguments(args);
        fragmentManager.beginTransaction()
                .replace(R.id.fl_content, sellerDetailFragment)
                .commit();

        // Every tab change builds a new fragment and replaces fl_content without adding to the
        // back stack, so back closes the activity rather than returning to an earlier tab.
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_comment:
                        // 加载评论
                        SellerCommentFragment sellerCommentFragment = new SellerCommentFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("sellerName", sellerName);
                        bundle.putString("sellerId", sellerId);
                        sellerCommentFragment.setArguments(bundle);
                        fragmentManager.beginTransaction()
                                .replace(R.id.fl_content, sellerCommentFragment)
                                .commit();
                        break;
                    // Rebuilds the detail fragment with the same seller id and Seller as the first
                    // one.
                    case R.id.rb_detail:
                        // 详情页
                        SellerDetailFragment sellerDetailFragment = new SellerDetailFragment();
                        Bundle args = new Bundle();
                        args.putString("sellerId", sellerId);
                        args.putSerializable("seller", seller);
                        sellerDetailFragment.setArguments(args);
                        fragmentManager.beginTransaction()
                                .replace(R.id.fl_content, sellerDetailFragment)
                                .commit();
                        break;
                    case R.id.rb_cookbook:
                        // 食谱
                        Intent intent = new Intent(mActivity, CookbookActivity.class);
                        // The cookbook tab leaves fl_content untouched and opens a separate
                        // activity, with isFromMain false.
                        intent.putExtra("isFromMain", false);
                        intent.putExtra("sellerId", sellerId);
                        startActivityForResult(intent, REQUEST_CODE_TAB);
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the cookbook, whatever the result code, checks the detail tab. Because
        // the cookbook tab was checked, this fires the listener and reloads a fresh detail
        // fragment, and it also lets the cookbook tab be tapped again.
        if (requestCode == REQUEST_CODE_TAB) {
            // 显示详情
            rbDetail.setChecked(true);
        }

    }

    private void findView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        pbSmall = (ProgressBar) findViewById(R.id.pb_small);
        rgTab = (RadioGroup) findViewById(R.id.rg_tab);
        rbComment = (RadioButton) findViewById(R.id.rb_comment);
        rbDetail = (RadioButton) findViewById(R.id.rb_detail);
        rbCookbook = (RadioButton) findViewById(R.id.rb_cookbook);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; other clicks are ignored.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Public so code outside this class can show the small progress bar.
     */
    public void showSmallProgressBar() {
        pbSmall.setVisibility(View.VISIBLE);
    }

    public void hideSmallProgressBar() {
        pbSmall.setVisibility(View.GONE);
    }

}
