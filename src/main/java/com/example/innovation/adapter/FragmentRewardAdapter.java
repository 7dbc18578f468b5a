package com.example.innovation.adapter;

import android.content.Context;

import com.example.innovation.bean.RewardAndPunishmentBean;

import java.util.List;

/**
 * Enterprises commended in an activity: the enterprise, the assessment and when it was recorded,
 * in the rows of FragmentPunishmentAdapter. A long press hands the record to the listener (the
 * screen offers to delete it).
 */
public class FragmentRewardAdapter extends FragmentPunishmentAdapter {

    public FragmentRewardAdapter(Context context, List<RewardAndPunishmentBean> list, OnLongClickListener listener) {
        super(context, list, listener);
    }
}
