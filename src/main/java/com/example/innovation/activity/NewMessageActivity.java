/*
 * Shows a message screen with three tab buttons, each backed by one fragment placed in
 * R.id.frame_content, plus an add button that opens ReleaseMessageActivity. initData fills the
 * fragment list and the button list in the same order, so index 0, 1 and 2 name the same tab in
 * both, then opens tab 0. switchFragment adds or re-shows the chosen fragment, hides the previous
 * one and restyles the buttons in one transaction. onViewClicked calls it only when the tapped tab
 * differs from currentSelectIndex, then calls mRush on that tab's fragment.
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
import com.example.innovation.fragment.FragmentMyNews;
import com.example.innovation.fragment.FragmentPlatformBulletin;
import com.example.innovation.fragment.FragmentSchedulingMessage;

import java.util.ArrayList;
import java.util.List;

public class NewMessageActivity extends BaseActivity {

    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.btn_platform_bulletin)
    TextView btnPlatformBulletin;
    @BindView(R.id.btn_scheduling_message)
    TextView btnSchedulingMessage;
    @BindView(R.id.btn_my_news)
    TextView btnMyNews;


    /**
     * Fragments in tab order; an entry can be replaced by the instance the FragmentManager already
     * holds under the same class-name tag.
     */
    private List<Fragment> fragments;/*页面集合*/

    private FragmentManager fragmentManager;//fragment管理器

    private FragmentPlatformBulletin fragmentPlatformBulletin;//平台公告

    private FragmentSchedulingMessage fragmentSchedulingMessage;//调度消息

    private FragmentMyNews fragmentMyNews;//我的消息

    /**
     * Index of the tab on screen; -1 until the first switchFragment call, so that call has nothing
     * to hide.
     */
    private int currentSelectIndex = -1;

    /**
     * Tab buttons in the same order as fragments, so the loop index i styles the button that
     * belongs to fragment i.
     */
    private final List<TextView> viewList = new ArrayList<>();

    @Override
    void initView() {
        // Fills the @BindView fields and wires onViewClicked, and initData reads those fields, so
        // this binding has to be in place before initData runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

        // This order must match the fragments order below, or a tab would highlight the wrong
        // button.
        viewList.add(btnPlatformBulletin);
        viewList.add(btnSchedulingMessage);
        viewList.add(btnMyNews);
        tvTitle.setText(getString(R.string.message_list));
        /*页面集合为fragments*/
        fragments = new ArrayList<>();
        /*初始化Fragment管理器*/
        fragmentManager = getSupportFragmentManager();
        /*实例化Fragment*/
        fragmentPlatformBulletin = new FragmentPlatformBulletin();
        fragmentSchedulingMessage = new FragmentSchedulingMessage();
        fragmentMyNews = new FragmentMyNews();
        fragments.add(fragmentPlatformBulletin);
        fragments.add(fragmentSchedulingMessage);
        fragments.add(fragmentMyNews);

        // Opens the platform bulletin tab; currentSelectIndex is still -1, so no hide step runs.
        switchFragment(0);
    }

    @Override
    void setOnListener() {

    }

    private void switchFragment(int position) {
        /*判断Fragment是否已经添加了*/
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Each fragment is tagged with its class name when added, so this lookup finds an instance
        // the manager already holds for that tab.
        Fragment fragment = fragmentManager.findFragmentByTag(fragments.get(position).getClass().getName());

        if (fragment == null) {
            /*如果没有添加fragment，就从集合中取出*/

            fragmentTransaction.add(R.id.frame_content, fragments.get(position), fragments.get(position).getClass().getName());
        } else {
            // Puts the attached instance into the list so that later hide calls act on the
            // fragment actually in the container, not on the unattached one created in initData.
            fragments.set(position, fragment);
            fragmentTransaction.show(fragment);
        }
        //隐藏掉上一个fragment
        if (currentSelectIndex != -1) {
            // For example, going from tab 0 to tab 2 hides fragments.get(0) in the same
            // transaction that adds or shows tab 2.
            fragmentTransaction.hide(fragments.get(currentSelectIndex));
        }

        // Restyles only on a real change; for position 1, button 1 gets title_color text on the
        // blue-stroke background and buttons 0 and 2 get black text on grey.
        if (currentSelectIndex != position) {
            currentSelectIndex = position;
            for (int i = 0; i < viewList.size(); i++) {

                if (currentSelectIndex == i) {
                    viewList.get(i).setTextColor(getResources().getColor(R.color.title_color));
                    viewList.get(i).setBackgroundResource(R.drawable.btn_corner_stroke_blue_bg_white_0);

                } else {
                    viewList.get(i).setTextColor(getResources().getColor(R.color.black_text));
                    viewList.get(i).setBackgroundResource(R.drawable.corner_grey_0);

                }
            }
        }
        // None of the add, show or hide steps above take effect until this commit.
        fragmentTransaction.commit();/*一定要记得提交事务*/
    }


    @Override
    public int setContentViewId() {
        return R.layout.activity_new_message;
    }

    @OnClick({R.id.btn_my_news, R.id.btn_platform_bulletin, R.id.btn_scheduling_message, R.id.ib_add})
    public void onViewClicked(View view) {
        // Each tab case compares against its own index, so tapping the tab already shown neither
        // switches nor calls mRush.
        switch (view.getId()) {
            case R.id.btn_my_news:
                if (currentSelectIndex != 2) {
                    switchFragment(2);
                    fragmentMyNews.mRush();
                }
                break;
            case R.id.btn_platform_bulletin:
                if (currentSelectIndex != 0) {
                    switchFragment(0);
                    fragmentPlatformBulletin.mRush();
                }
                break;
            case R.id.btn_scheduling_message:
                if (currentSelectIndex != 1) {
                    switchFragment(1);
                    fragmentSchedulingMessage.mRush();
                }
                break;
            case R.id.ib_add:
                // The add button only opens the release screen; no result is read back here.
                startActivity(new Intent(NewMessageActivity.this, ReleaseMessageActivity.class));
                break;
            default:
                break;
        }
    }
}
