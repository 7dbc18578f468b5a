/*
 * Lists the groups of one department, returns the tapped group to the caller, and, for users with
 * the delete permission, adds, renames or deletes groups. initView reads the "orgId" and "bmid"
 * extras, wires the add button and the list listeners, and loads the list through getGroupInfo,
 * which replaces the contents of the list the adapter shows. Each successful add, rename or delete
 * posts BanzuEvent(980) on EventBus and then reloads the list from the server. The add and rename
 * flows share myAlertDialog, which onDestroy dismisses.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.banzucaozuo.BanzuAdapter;
import com.example.innovation.bean.GroupBean;
import com.example.innovation.bumencaozuo.BanzuEvent;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.UnlicensedAlertDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 班组操作界面
 */

public class BanzuListActivity extends BaseActivity {

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.lv)
    ListView lv;

    /**
     * One list instance shared with BanzuAdapter; it is final, so getGroupInfo and deletebz change
     * it in place and the adapter's reference stays valid.
     */
    private final List<GroupBean> groupBeanList = new ArrayList<>();
    TextView tvTitle;
    ImageButton ibAdd;
    private ProgressDialog progressDialog;
    private BanzuAdapter banzuAdapter;
    /**
     * Department id from the "bmid" extra, sent with list, add and rename requests; it is read
     * before the first getGroupInfo call.
     */
    private String departmentId;
    /**
     * Set once in initView from the "appEmployeeManagement:delete" authority; it controls whether
     * the add button is shown and whether a long press opens the delete/rename menu.
     */
    private boolean mCanEdit = false;
    private String orgId = "";

    /**
     * myAlertDialog holds whichever add or rename dialog was built last, so the request callbacks
     * dismiss that one; myAlertDialog1 is only released in onDestroy.
     */
    private UnlicensedAlertDialog myAlertDialog, myAlertDialog1;
    @Override
    public void initView() {
        mCanEdit = CommonUtils.checkAuthority(this, "code", "appEmployeeManagement:delete");
        orgId = getIntent().getStringExtra("orgId");
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("班组");
        lv = findViewById(R.id.lv);
        progressDialog = ShowDialog(R.string.please_wait);
        ibAdd = findViewById(R.id.ib_add);
        // The add button is only ever made visible here, never hidden, so the layout's default
        // visibility decides what users without the permission see.
        if (mCanEdit) {
            ibAdd.setVisibility(View.VISIBLE);
        }
        ibAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                myAlertDialog = new UnlicensedAlertDialog(nowActivity, new UnlicensedAlertDialog.MyOnListener() {
                    @Override
                    public void ok(final String username) {
                        // Blank names are rejected locally with a toast and no request is sent.
                        if (Util.isEmpty(username)) {
                            ToastUtil.showToast(nowActivity, "请输入添加班组名称！");
                        } else {
                            Map<String, String> params2 = new HashMap<>();
                            params2.put("name", username);//名称
                            // Add sends the "orgId" extra as the organization, while rename below
                            // sends the stored "jydId" preference instead.
                            params2.put("organizationId",orgId);
                            params2.put("departmentId", departmentId);//部门
                            params2.put("permissionCode", "appEmployeeManagement:delete");
                            params2.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(BanzuListActivity.this, "id", "-1")));//获取人信息
                            params2.put("permissionOrgId", SharedPrefUtils.getString(BanzuListActivity.this, "organizationId", ""));
                            loadDataPost("https://api.example/gov/app/teamGroup/insert", params2, new MyStringCallback(nowActivity, new DealCallBacks() {
                                @Override
                                public void onSuccess(String msg, int total, String msg1, int success) {
                                    // The new group shows up only through the getGroupInfo reload,
                                    // not by inserting it locally.
                                    EventBus.getDefault().post(new BanzuEvent(980));
                                    myAlertDialog.dismiss();
                                    getGroupInfo();
                                }

                                @Override
                                public void onFailure(String msg, int total, String msg1, int success) {
                                    ToastUtil.showToast(nowActivity, msg1);
                                    // On failure the dialog is closed and the list is not
                                    // reloaded.
                                    myAlertDialog.dismiss();
                                }
                            }));
                        }
                    }

                    @Override
                    public void cancle() {

                    }
                }).builder();
                // The same dialog class serves add and rename; here it gets the add title and an
                // input hint.
                myAlertDialog.getTxt_title().setText("添加班组");
                myAlertDialog.getTxt_msg().setHint("新增班组");
                myAlertDialog.show();

            }
        });
        banzuAdapter = new BanzuAdapter(groupBeanList,BanzuListActivity.this);
        lv.setAdapter(banzuAdapter);
        departmentId = getIntent().getStringExtra("bmid");
        getGroupInfo();

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // The bean is cast to Serializable for the extra, so GroupBean must implement it
                // or the cast throws ClassCastException.
                intent.putExtra("bz", (Serializable) groupBeanList.get(i));
                // Returns the chosen group under "bz" with result code 300 and closes the screen.
                setResult(300, intent);
                finish();
            }
        });
        //长按删除或修改班组
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Both branches return true, which consumes the long press so the item click
                // listener does not also fire and return a group.
                if (mCanEdit) {
                    DialogInterface.OnClickListener leftListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The progress dialog is shown here, and deletebz dismisses it on
                            // either outcome.
                            progressDialog.show();
                            // position is the row index captured at the long press; deletebz uses
                            // it both to read the id and to remove the row locally.
                            deletebz(groupBeanList.get(position).getId(), position);//删除
                        }
                    };
                    DialogInterface.OnClickListener rightListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            myAlertDialog = new UnlicensedAlertDialog(nowActivity, new UnlicensedAlertDialog.MyOnListener() {
                                @Override
                                public void ok(final String username) {
                                    if (Util.isEmpty(username)) {
                                        ToastUtil.showToast(nowActivity, "请输入修改班组名称！");
                                    } else {
                                        Map<String, String> params1 = new HashMap<>();
                                        params1.put("name", username);//名称
                                        // Falls back to "-1" when no "jydId" is stored, the same
                                        // default used for the user id.
                                        params1.put("organizationId",""+SharedPrefUtils.getString(nowActivity, "jydId","-1"));
                                        params1.put("updateUser", ""+SharedPrefUtils.getString(nowActivity, "id", "-1"));
                                        params1.put("departmentId", departmentId);//部门
                                        params1.put("id", groupBeanList.get(position).getId());
                                        params1.put("permissionCode", "appEmployeeManagement:delete");
                                        params1.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(BanzuListActivity.this, "id", "-1")));//获取人信息
                                        params1.put("permissionOrgId", SharedPrefUtils.getString(BanzuListActivity.this, "organizationId", ""));
                                        Log.i("gsc", "班组修改：" + params1);
                                        loadDataPost("https://api.example/gov/app/teamGroup/update", params1, new MyStringCallback(nowActivity, new DealCallBacks() {
                                            @Override
                                            public void onSuccess(String msg, int total, String msg1, int success) {
                                                ToastUtil.showToast(nowActivity, msg);
                                                myAlertDialog.dismiss();
                                                // This only redraws the current rows; the new name
                                                // appears after getGroupInfo refetches.
                                                banzuAdapter.notifyDataSetChanged();
                                                EventBus.getDefault().post(new BanzuEvent(980));
                                                getGroupInfo();
                                            }

                                            @Override
                                            public void onFailure(String msg, int total, String msg1, int success) {
                                                ToastUtil.showToast(nowActivity, msg1);
                                                myAlertDialog.dismiss();
                                            }
                                        }));

                                    }
                                }

                                @Override
                                public void cancle() {

                                }
                            }).builder();
                            // The rename dialog is prefilled with the group's current name and
                            // keeps the dialog's default title.
                            myAlertDialog.getTxt_msg().setText(groupBeanList.get(position).getName());
                            myAlertDialog.show();
                        }
                    };
                    // The left button deletes the group and the right button opens the rename
                    // dialog.
                    DialogUtils.showPromptDialog(nowActivity, "提示", "删除还是修改", "删除", "修改", leftListener, rightListener);

                } else {
                    ToastUtil.showToast(BanzuListActivity.this, R.string.not_limits);
                }
                return true;
            }

        });
    }

    //删除班组
    private void deletebz(String id, final int pos) {
        // Sends the row id with the user's stored ids. On success, the row is first removed
        // locally for immediate feedback, then the event is posted and the list is refetched,
        // which replaces it anyway.
        Map<String, String> params3 = new HashMap<>();
        params3.put("id", id);//id
        params3.put("updateUser", ""+SharedPrefUtils.getString(nowActivity, "id", "-1"));
        params3.put("permissionCode", "appEmployeeManagement:delete");
        params3.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(BanzuListActivity.this, "id", "-1")));//获取人信息
        params3.put("permissionOrgId", SharedPrefUtils.getString(BanzuListActivity.this, "organizationId", ""));
        loadDataPost(HttpUrl.BANZU_Delete, params3, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String msg, int total, String msg1, int success) {
                ToastUtil.showToast(nowActivity, msg);
                // remove(Object) drops the first element equal to the one at pos, not necessarily
                // the index itself.
                groupBeanList.remove(groupBeanList.get(pos));
                banzuAdapter.notifyDataSetChanged();
                progressDialog.dismiss();
                EventBus.getDefault().post(new BanzuEvent(980));
                getGroupInfo();
            }

            @Override
            public void onFailure(String msg, int total, String msg1, int success) {
                progressDialog.dismiss();
                ToastUtil.showToast(nowActivity, msg1);
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Dismissing open dialogs before super.onDestroy avoids leaking a dialog window when the
        // screen closes while one is showing.
        if (myAlertDialog != null){
            myAlertDialog.dismiss();
            myAlertDialog = null;
        }
        if (myAlertDialog1 != null){
            myAlertDialog1.dismiss();
            myAlertDialog1 = null;
        }
        super.onDestroy();
    }

    @Override
    protected int setContentViewId() {
        // Layout that provides lv, the title views and the add button looked up in initView.
        return R.layout.activity_bzlist;
    }

    @Override
    public void setOnListener() {

    }



    //获取班组列表
    private void getGroupInfo() {
        // Shows its own progress dialog, which both callbacks cancel.
        progressDialog.show();
        final Map<String, String> params = new HashMap<>();
        params.put("departmentId", departmentId);
        params.put("organizationId", orgId);
        params.put("permissionCode", "appEmployeeManagement:select");
        params.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));//获取人信息
        params.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.example/gov/app/teamGroup/select", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String msg, int total, String msg1, int success) {
                progressDialog.cancel();
                // On success msg is itself the JSON array of groups; the old rows are cleared
                // first so a reload replaces the list rather than appending to it.
                String json = msg;
                groupBeanList.clear();
                Gson gson = new Gson();
                List<GroupBean> list1 = gson.fromJson(json, new TypeToken<List<GroupBean>>() {
                }.getType());
                // Gson returns null for empty input, so the null check avoids addAll(null).
                if (list1 != null) {
                    groupBeanList.addAll(list1);
                    banzuAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(String msg, int total, String msg1, int success) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg1);
            }
        }));
    }

    @Override
    public void initData() {

    }


    /**
     * Empty handler that the generated binding attaches to lv item clicks; a ListView keeps only
     * one item click listener, so whichever of this and initView's listener is set last is the one
     * that runs.
     */
    @OnClick({R.id.lv})
    public void onClick() {
    }

}
