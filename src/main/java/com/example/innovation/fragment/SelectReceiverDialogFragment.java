/*
 * Shows a searchable user picker dialog whose selection goes to the host activity, which must
 * implement SelectReceiverListener. parseUserListInfo fills the shown list from a response
 * according to the "from" argument and keeps a full copy; typing refilters the shown list in place
 * from that copy, and tapping a row dismisses the dialog and reports that user.
 */
package com.example.innovation.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.adapter.UserListAdapter;
import com.example.innovation.bean.User;
import com.example.innovation.bean.UserListBean;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.UserListRetrieve;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SelectReceiverDialogFragment extends DialogFragment {
    private EditText etSearch;
    private ListView lvUserList;
    private ProgressBar progressBar;
    private LinearLayout llNoData;
    /**
     * Starts empty so filtering by the current user can append to it; the adapter shows this list.
     */
    private ArrayList<User> users = new ArrayList<>();
    /**
     * Full copy used as the search source; stays null until a response is parsed.
     */
    private ArrayList<User> usersArchive;;
    private SelectReceiverListener mListener;
    private Activity mActivity;
    private UserListAdapter adapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        // Throws ClassCastException if the host activity does not implement the listener.
        mListener = (SelectReceiverListener) activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_select_receiver, null);
        findById(view);
        init();

        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(), R.style.my_dialog_theme));
        builder.setView(view);
        return builder.create();
    }

    private void init() {
        String name  = SharedPrefUtils.getString(getActivity(), "name", "");
        String jydId  = SharedPrefUtils.getString(getActivity(), "jydId", "-1");
        // Missing values only log an error; the dialog still opens.
        if ("".equals(name) || "-1".equals(jydId)){
            Log.e(getClass().getSimpleName(), "用户名或经营点id 有误！！！！！！");
        }
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String keyword = charSequence.toString();
                // Both guards are needed: before parsing there is no archive, and with an empty
                // result no adapter is made.
                if (usersArchive == null || adapter == null) {
                    return;
                }
                UserListRetrieve.search(keyword, usersArchive, users);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        lvUserList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                dismiss();
                // users is the filtered list, so the position maps to the visible row.
                mListener.onSelectReceiver(SelectReceiverDialogFragment.this, users.get(position));
            }
        });

    }

    private void parseUserListInfo(String result) {
        Gson gson = new Gson();
        UserListBean userListBean = gson.fromJson(result, UserListBean.class);
        if (userListBean.isSuccess()){
            ArrayList<User> userList = userListBean.getRows();
            String from = getArguments().getString("from");
            // The fragment needs an arguments bundle. From GoodsChuKuActivity the whole response
            // is used; from ReleaseMessageActivity only users whose id equals the stored "id"
            // (default "0") are appended; any other or missing value leaves users as it was, empty
            // on a first parse.
            if ("GoodsChuKuActivity".equals(from)){
                users = userList;
            }else if ("ReleaseMessageActivity".equals(from)){
                String id = "" + SharedPrefUtils.getString(getActivity(), "id", "0");
                for (User user: userList){
                    String userId = user.getId();
                    if (userId.equals(id)){
                        users.add(user);
                    }
                }
                // Clears the response list once matching users have been copied into users, which
                // holds them on its own.
                userList.clear();
            }
            // A shallow copy: both lists share the User objects, so filtering users never shrinks
            // the archive.
            usersArchive = (ArrayList<User>) users.clone();
            Log.i(getClass().getSimpleName(), "元素个数：" + usersArchive.size());
            if (users.size() != 0){
                adapter = new UserListAdapter(mActivity, users);
                lvUserList.setAdapter(adapter);
            }else {
                llNoData.setVisibility(View.VISIBLE);
            }
        }else {
            Toast.makeText(mActivity, "请求失败！", Toast.LENGTH_SHORT).show();
        }
    }

    private void findById(View view) {
        etSearch = view.findViewById(R.id.et_search);
        lvUserList = view.findViewById(R.id.lv_userList);
        progressBar = view.findViewById(R.id.progressBar);
        llNoData = view.findViewById(R.id.ll_noData);
    }

    //用于选中任意一个用户
    public interface SelectReceiverListener {
        void onSelectReceiver(DialogFragment dialog, User user);
    }

}
