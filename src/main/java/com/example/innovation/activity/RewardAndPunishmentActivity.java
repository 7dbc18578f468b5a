/*
 * Hosts two tabs, a reward list and a punishment list, as fragments in one container, and switches
 * between them from two header buttons. initData reads the title, activity id and optional
 * explanation from the launching intent. It shows the add button only when an authority check
 * passes, builds the fragment list in tab order and opens tab 0. currentSelectIndex is shared by
 * switchFragment, the click handler and onActivityResult. It tracks the visible tab, so the add
 * screen and result handling know which list to refresh.
 */
package com.example.innovation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.fragment.FragmentPunishment;
import com.example.innovation.fragment.FragmentReward;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class RewardAndPunishmentActivity extends BaseActivity {


    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;

    private String ActivityId;

    private FragmentReward rewardFragment;
    private FragmentPunishment punishmentFragment;
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    /**
     * -1 means no tab is shown yet, so the first switchFragment call has nothing to hide; after
     * that it is 0 or 1, an index into fragments.
     */
    private int currentSelectIndex = -1;

    @BindView(R.id.btn_shang)
    RelativeLayout btnShang;
    @BindView(R.id.btn_fa)
    RelativeLayout btnFa;
    @BindView(R.id.red_list)
    TextView redList;
    @BindView(R.id.black_list)
    TextView blackList;

    private String activityExplain;//活动说明
    private boolean mCanEdit=true;




    @Override
    public int setContentViewId() {
        return R.layout.activity_reward_and_punishment;
    }


    /**
     * Returns the id read from the launching intent; it stays null until initData has run, or when
     * the extra is absent.
     */
    public String getActivityId() {
        return ActivityId;
    }

    @Override
    void initView() {
        ButterKnife.bind(this);
    }


    @Override
    public void initData() {
        // The add button is shown only when the user holds the appActivity:delete authority.
        mCanEdit= CommonUtils.checkAuthority(this,"code","appActivity:delete");


        String title = getIntent().getStringExtra("title");
        ActivityId = getIntent().getStringExtra("ActivityId");
        activityExplain = getIntent().getStringExtra("activityExplain");

        // When Util.isEmpty reports the extra empty, explain keeps the visibility set by the
        // layout.
        if (!Util.isEmpty(activityExplain)) {
            explain.setVisibility(View.VISIBLE);
            explain.setText(activityExplain);
        }
        tvTitle.setText(title);
        if(mCanEdit){
            ibAdd.setVisibility(View.VISIBLE);
        }else {
            ibAdd.setVisibility(View.GONE);
        }




        // List order fixes the tab indices used elsewhere: reward is 0 and punishment is 1, and
        // onViewClicked and onActivityResult cast by those positions.
        fragments = new ArrayList<>();

        fragmentManager = getSupportFragmentManager();
        rewardFragment = new FragmentReward();
        punishmentFragment = new FragmentPunishment();
        fragments.add(rewardFragment);
        fragments.add(punishmentFragment);

        switchFragment(0);
    }

    /**
     * Fragments are tagged with their class name, so each one is added to my_frame_content once
     * and afterwards only shown or hidden. Example: going from tab 0 to tab 1 the first time finds
     * no punishment tag, so it adds that fragment and hides the reward one; going back finds the
     * reward tag, shows it and hides punishment. Passing the current index would show and then
     * hide the same fragment; onViewClicked returns early in that case.
     */
    private void switchFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(fragments.get(index).getClass().getName());
        if (fragment == null) {
            transaction.add(R.id.my_frame_content, fragments.get(index), fragments.get(index).getClass().getName());
        } else {
            transaction.show(fragment);
        }

        if (currentSelectIndex != -1) {
            transaction.hide(fragments.get(currentSelectIndex));
        }

        if (currentSelectIndex != index) {
            currentSelectIndex = index;
        }
        transaction.commit();
    }

    @Override
    void setOnListener() {


    }

    @OnClick({R.id.btn_shang, R.id.btn_fa, R.id.ib_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_shang:
                // Tapping the tab already shown returns before restyling, so its list is not
                // refreshed again.
                if (currentSelectIndex == 0) {
                    return;
                }
                // The active tab gets the title colour and blue-stroke background, and the other
                // gets black text and a grey background; the btn_fa case mirrors this.
                redList.setTextColor(getResources().getColor(R.color.title_color));
                btnShang.setBackgroundResource(R.drawable.btn_corner_stroke_blue_bg_white_0);
                blackList.setTextColor(getResources().getColor(R.color.black_text));
                btnFa.setBackgroundResource(R.drawable.corner_grey_0);
                //切换
                switchFragment(0);
                ((FragmentReward) fragments.get(0)).refresh();
                break;
            case R.id.btn_fa:
                if (currentSelectIndex == 1) {
                    return;
                }
                redList.setTextColor(getResources().getColor(R.color.black_text));
                btnShang.setBackgroundResource(R.drawable.corner_grey_0);
                blackList.setTextColor(getResources().getColor(R.color.title_color));
                btnFa.setBackgroundResource(R.drawable.btn_corner_stroke_blue_bg_white_0);
                switchFragment(1);
                ((FragmentPunishment) fragments.get(1)).refresh();
                break;
            case R.id.ib_add:
                // The add screen receives the activity id and the current tab index under the key
                // "staus" (0 reward, 1 punishment), with request code 1.
                startActivityForResult(new Intent(nowActivity, EvaluationEnterprisesActivity.class)
                        .putExtra("ActivityId", ActivityId).putExtra("staus", currentSelectIndex), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is compared, so any screen that returns result code 1 refreshes
        // whichever tab is current.
        if (resultCode == 1) {
            if (currentSelectIndex == 0) {
                ((FragmentReward) fragments.get(0)).refresh();
            } else if (currentSelectIndex == 1) {
                ((FragmentPunishment) fragments.get(1)).refresh();
            }
        }
    }


}
