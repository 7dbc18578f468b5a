/*
 * Fragment that inflates fragment_information through BaseFragment's initView hook, with an empty
 * initData.
 */
package com.example.innovation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.innovation.R;

public class FragmentInformation extends BaseFragment {

    private View fragmentView;

    public FragmentInformation() {

    }

    /**
     * The arguments are set through setArguments, so they are kept when the fragment is recreated.
     */
    public static FragmentInformation newInstance(Bundle args) {
        FragmentInformation fragmentInformation = new FragmentInformation();
        fragmentInformation.setArguments(args);
        return fragmentInformation;
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater) {
        fragmentView = layoutInflater.inflate(R.layout.fragment_information, null);
        return fragmentView;
    }

    /**
     * Left empty; no data is fetched for this screen.
     */
    @Override
    public void initData() {

    }
}
