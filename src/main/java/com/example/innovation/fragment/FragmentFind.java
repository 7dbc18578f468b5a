/*
 * Fragment that inflates fragment_find through BaseFragment's initView hook and loads no data.
 */
package com.example.innovation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.innovation.R;

public class FragmentFind extends BaseFragment {

    private View fragmentView;

    /**
     * setArguments stores the bundle so the system can restore it when it recreates the fragment.
     */
    public static FragmentFind newInstance(Bundle args) {
        FragmentFind fragmentFind = new FragmentFind();
        fragmentFind.setArguments(args);
        return fragmentFind;
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater) {
        fragmentView = layoutInflater.inflate(R.layout.fragment_find, null);
        return fragmentView;
    }

    /**
     * Nothing to load; the inflated view is static.
     */
    @Override
    public void initData() {

    }
}
