/*
 * A fragment that inflates a fixed layout with no parent and keeps that view; newInstance attaches
 * the given bundle as its arguments, and initData does nothing.
 */
package com.example.innovation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.example.innovation.R;

public class FragmentBusiness extends BaseFragment {

    private View fragmentView;

    public static FragmentBusiness newInstance(Bundle bundle){
        FragmentBusiness fragment = new FragmentBusiness();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
    }

    @Override
    public View initView(LayoutInflater inflater) {
        fragmentView = inflater.inflate(R.layout.fragment_business,null);
        return fragmentView;
    }
}
