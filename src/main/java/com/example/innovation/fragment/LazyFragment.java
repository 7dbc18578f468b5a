package com.example.innovation.fragment;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

import com.example.innovation.common.LoadDataPostUtil;
import com.example.innovation.utils.DialogUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

/**
 * Base of the pager fragments that load their data only while the user sees them: each change of
 * visibility of a resumed fragment is reported once through onUserVisible and
 * onVisibleFragment / onInvisibleFragment.
 */
public class LazyFragment extends Fragment {

    private boolean isUserVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchUserVisible(isVisibleToUser);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            dispatchUserVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            dispatchUserVisible(false);
        }
    }

    private void dispatchUserVisible(boolean visible) {
        if (isUserVisible == visible) {
            return;
        }
        isUserVisible = visible;
        onUserVisible(visible);
        if (visible) {
            onVisibleFragment();
        } else {
            onInvisibleFragment();
        }
    }

    protected void onUserVisible(boolean isVisibleToUser) {
    }

    public void onVisibleFragment() {
    }

    public void onInvisibleFragment() {
    }

    public ProgressDialog ShowDialog(int msgId) {
        return DialogUtils.createSpinnerProgressDialog(getActivity(), "", getString(msgId));
    }

    public void loadDataPost(String url, Map<String, String> map, StringCallback callback) {
        LoadDataPostUtil.loadDataPost(getActivity(), url, map, callback);
    }
}
