/*
 * Fragment that inflates fragment_main through BaseFragment's initView hook and does no data
 * loading.
 */
package com.example.innovation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.innovation.R;

public class FragmentMain extends BaseFragment {

    private View fragmentView;

    public FragmentMain() {

    }

    /**
     * Arguments go through setArguments so the system can restore them on recreation.
     */
    public static FragmentMain newInstance(Bundle args) {
        FragmentMain fragmentMain = new FragmentMain();
        fragmentMain.setArguments(args);
        return fragmentMain;
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater) {
        fragmentView = layoutInflater.inflate(R.layout.fragment_main, null);
        return fragmentView;
    }

    /**
     * Left empty; the layout needs no data.
     */
    @Override
    public void initData() {

    }
}
