package com.example.innovation.fragment;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

import com.example.innovation.common.LoadDataPostUtil;
import com.example.innovation.utils.DialogUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

/**
 * Base of the app's fragments: posts forms like the screens do, and tells a subclass once when it
 * is first shown to the user.
 */
public class MyBaseFragment extends Fragment {

    private boolean isFirstVisible = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            dispatchFirstVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            dispatchFirstVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            dispatchFirstVisible();
        }
    }

    private void dispatchFirstVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
    }

    /**
     * Called once, the first time the fragment is visible to the user.
     */
    protected void onFragmentFirstVisible() {
    }

    public ProgressDialog ShowDialog(int msgId) {
        return DialogUtils.createSpinnerProgressDialog(getActivity(), "", getString(msgId));
    }

    public void loadDataPost(String url, Map<String, String> map, StringCallback callback) {
        LoadDataPostUtil.loadDataPost(getActivity(), url, map, callback);
    }
}
