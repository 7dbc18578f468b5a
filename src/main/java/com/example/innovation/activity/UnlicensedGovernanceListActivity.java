/*
 * Hosts three list fragments (submitted, query, assigned) in one container and lets the user
 * switch between them as tabs. The selected tab label gets the title colour and blue-stroke
 * background, and the other two are greyed. initData builds the fragments in the fixed order 0
 * submit, 1 manage, 2 assign. switchFragment adds a fragment the first time it is shown and
 * afterwards only hides and shows, tracking the visible one in currentSelectIndex. A true
 * "isFromNotification" extra opens the assigned tab, both at creation and when a new intent
 * arrives. The add button, shown only with the right authority, opens the creation screen for a
 * result, and result code 1 reloads the submitted list.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.fragment.UnlicensedGovernanceAssignFragment;
import com.example.innovation.fragment.UnlicensedGovernanceManageFragment;
import com.example.innovation.fragment.UnlicensedGovernanceSubmitFragment;
import com.example.innovation.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 无证治理
 */
public class UnlicensedGovernanceListActivity extends BaseActivity {
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.submit_list)
    TextView submitList;  //我提交的
    @BindView(R.id.manager_list)
    TextView managerList; //查询
    @BindView(R.id.assign_list)
    TextView assignList;  //我分配的

    private FragmentManager fragmentManager;
    /**
     * Index into fragments of the visible tab; -1 until the first switchFragment call, which is
     * how that call knows there is nothing to hide yet.
     */
    private int currentSelectIndex = -1;
    /**
     * Order matters: positions 0, 1 and 2 are the submit, manage and assign tabs, matching the
     * indexes used in onViewClicked and onNewIntent.
     */
    private List<Fragment> fragments;
    private UnlicensedGovernanceSubmitFragment ugsFragment;
    private UnlicensedGovernanceManageFragment ugmFragment;
    private UnlicensedGovernanceAssignFragment ugaFragment;
    /**
     * True when the launching intent asks to open straight on the assigned tab (index 2).
     */
    private boolean isFromNotification = false;

    @Override
    public int setContentViewId() {
        return R.layout.activity_unlicensed_governance_list;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        ibAdd.setImageResource(R.mipmap.wuzheng_add);
        // The add button stays VISIBLE only when CommonUtils.checkAuthority passes for the
        // "appUserReport:delete" code; otherwise it is GONE, so it also takes no layout space.
        if (CommonUtils.checkAuthority(UnlicensedGovernanceListActivity.this, "code", "appUserReport:delete")) {
            ibAdd.setVisibility(View.VISIBLE);
        } else {
            ibAdd.setVisibility(View.GONE);
        }
        tvTitle.setText(getString(R.string.unlicensed_governance));
        fragments = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        ugsFragment = new UnlicensedGovernanceSubmitFragment();
        ugmFragment = new UnlicensedGovernanceManageFragment();
        ugaFragment = new UnlicensedGovernanceAssignFragment();
        fragments.add(ugsFragment);
        fragments.add(ugmFragment);
        fragments.add(ugaFragment);
        //判断是否跳转到分配列表界面
        isFromNotification = getIntent().getBooleanExtra("isFromNotification", false);
        // Restyles the labels first so the highlighted tab matches fragment 2 when it is shown.
        if (isFromNotification) {
            submitList.setTextColor(getResources().getColor(R.color.black_text));
            submitList.setBackgroundResource(R.drawable.corner_grey_0);
            managerList.setTextColor(getResources().getColor(R.color.black_text));
            managerList.setBackgroundResource(R.drawable.corner_grey_0);
            assignList.setTextColor(getResources().getColor(R.color.title_color));
            assignList.setBackgroundResource(R.drawable.btn_corner_stroke_blue_bg_white_0);
            switchFragment(2);
        } else {
            switchFragment(0);
        }
    }

    /**
     * Example trace: from -1, switchFragment(0) adds fragment 0 with tag "0". switchFragment(2)
     * then hides 0 and adds 2. A later switchFragment(0) finds 0 already added, hides 2 and shows
     * 0. Hidden fragments are never removed, so their views and state survive tab changes.
     */
    private void switchFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragments.get(position).isAdded()) {
            if (currentSelectIndex != -1) {
                transaction.hide(fragments.get(currentSelectIndex));
            }
            currentSelectIndex = position;
            // The tag is the position as text, e.g. "2" for the assigned list.
            transaction.add(R.id.frame_content, fragments.get(position), position + "");
        } else {
            // Re-selecting the visible tab leaves the transaction empty, so the commit below
            // changes nothing.
            if (currentSelectIndex != position) {
                transaction.hide(fragments.get(currentSelectIndex));
                transaction.show(fragments.get(position));
                currentSelectIndex = position;
            }
        }
        // FragmentTransaction.commit is asynchronous, so the hide, show or add runs on a later
        // pass of the main thread.
        transaction.commit();
    }

    @Override
    void setOnListener() {

    }

    @OnClick(R.id.ib_add)
    public void onViewClicked() {
        // Request code 1 is sent, but onActivityResult only tests the result code.
        startActivityForResult(new Intent(nowActivity, UnlicensedGovernanceActivity.class), 1);
    }

    /**
     * Each case acts only when its tab is not already selected. It restyles all three labels,
     * switches the fragment, then calls mrefresh so the list reloads on every tab change.
     */
    @OnClick({R.id.submit_list, R.id.manager_list, R.id.assign_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_list:
                if (currentSelectIndex != 0) {
                    submitList.setTextColor(getResources().getColor(R.color.title_color));
                    submitList.setBackgroundResource(R.drawable.btn_corner_stroke_blue_bg_white_0);
                    managerList.setTextColor(getResources().getColor(R.color.black_text));
                    managerList.setBackgroundResource(R.drawable.corner_grey_0);
                    assignList.setTextColor(getResources().getColor(R.color.black_text));
                    assignList.setBackgroundResource(R.drawable.corner_grey_0);
                    switchFragment(0);
                    ugsFragment.mrefresh();
                }
                break;
            case R.id.manager_list:
                if (currentSelectIndex != 1) {
                    submitList.setTextColor(getResources().getColor(R.color.black_text));
                    submitList.setBackgroundResource(R.drawable.corner_grey_0);
                    managerList.setTextColor(getResources().getColor(R.color.title_color));
                    managerList.setBackgroundResource(R.drawable.btn_corner_stroke_blue_bg_white_0);
                    assignList.setTextColor(getResources().getColor(R.color.black_text));
                    assignList.setBackgroundResource(R.drawable.corner_grey_0);
                    switchFragment(1);
                    ugmFragment.mrefresh();
                }
                break;
            case R.id.assign_list:
                if (currentSelectIndex != 2) {
                    submitList.setTextColor(getResources().getColor(R.color.black_text));
                    submitList.setBackgroundResource(R.drawable.corner_grey_0);
                    managerList.setTextColor(getResources().getColor(R.color.black_text));
                    managerList.setBackgroundResource(R.drawable.corner_grey_0);
                    assignList.setTextColor(getResources().getColor(R.color.title_color));
                    assignList.setBackgroundResource(R.drawable.btn_corner_stroke_blue_bg_white_0);
                    switchFragment(2);
                    ugaFragment.mrefresh();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the creation screen reloads the submitted list, even if another tab
        // is currently visible.
        if (resultCode == 1) {
            ugsFragment.mrefresh();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the flag from the new intent. Only true moves to the assigned tab; false leaves
        // the current tab and styling as they are.
        isFromNotification = intent.getBooleanExtra("isFromNotification", false);
        if (isFromNotification) {
            submitList.setTextColor(getResources().getColor(R.color.black_text));
            submitList.setBackgroundResource(R.drawable.corner_grey_0);
            managerList.setTextColor(getResources().getColor(R.color.black_text));
            managerList.setBackgroundResource(R.drawable.corner_grey_0);
            assignList.setTextColor(getResources().getColor(R.color.title_color));
            assignList.setBackgroundResource(R.drawable.btn_corner_stroke_blue_bg_white_0);
            switchFragment(2);
        }
    }
}
