/*
 * Shows an organization's departments, returns the tapped one to the caller, and lets users with
 * edit permission add, rename or delete departments. orgId comes from the launching intent.
 * selectAlldept posts it with permission fields and appends the parsed DepartmentBean results to
 * departmentBeanList, which BenmenAdapter displays. After each successful add, rename or delete,
 * the code posts BanzuEvent(980) on the default EventBus, empties the list and reloads it through
 * selectAlldept. progressDialog is shared by loading and deleting, and the two
 * UnlicensedAlertDialog fields hold the add and rename dialogs so onDestroy can dismiss them.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.bean.DepartmentBean;
import com.example.innovation.bumencaozuo.BanzuEvent;
import com.example.innovation.bumencaozuo.BenmenAdapter;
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

public class BumenListActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvSave;
    ListView lv;
    /**
     * The adapter holds this same list instance, so it is only changed in place (addAll, clear,
     * remove) followed by notifyDataSetChanged.
     */
    private final List<DepartmentBean> departmentBeanList = new ArrayList<>();
    private BenmenAdapter benmenAdapter;
    private UnlicensedAlertDialog myAlertDialog;
    ImageButton ibAdd;
    private ProgressDialog progressDialog;
    private UnlicensedAlertDialog myAlertDialog1;
    /**
     * Read once in initView from the appEmployeeManagement:delete authority. It decides whether
     * the add button is visible and whether a long press opens the delete/rename menu.
     */
    private boolean mCanEdit = false;//编辑删除权限
    /**
     * Replaced in initView by the intent's orgId extra. It is sent as organizationId by the list,
     * add and rename requests.
     */
    private String orgId="";//组织id

    @Override
    protected int setContentViewId() {
        return R.layout.activity_bmlist;
    }


    /**
     * Shows the progress dialog and posts orgId with the select permission code, the saved user id
     * (default -1) and the saved organization id. On success the response is parsed as a JSON
     * array of DepartmentBean and appended; on failure the server message is toasted. The dialog
     * is cancelled in both cases.
     */
    private void selectAlldept() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("organizationId",orgId);
        //添加权限
        map.put("permissionCode", "appEmployeeManagement:select");
        map.put("permissionUserId",String.valueOf(SharedPrefUtils.getString(this,"id","-1")));
        map.put("permissionOrgId",SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.company.example/zsagov/app/department/selectOrganizationDepartment", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                progressDialog.cancel();
                Log.i("gsc", "selectAlldept:onSuccess:" + response);
                Gson gson = new Gson();
                List<DepartmentBean> departmentBeans = gson.fromJson(response, new TypeToken<List<DepartmentBean>>() {
                }.getType());
                Log.i("gsc", "onSuccess: "+departmentBeanList.toString());
                // Results are appended, not substituted: two loads returning 3 departments each
                // would show 6 rows. That is why every caller after the first clears the list
                // before reloading.
                departmentBeanList.addAll(departmentBeans);
                benmenAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("部门");
        progressDialog = ShowDialog(R.string.please_wait);
        Intent intent=getIntent();
        // Must be read before selectAlldept runs a few lines later, because that request puts
        // orgId into its form.
        orgId = intent.getStringExtra("orgId");
        lv = findViewById(R.id.lv);
        // The adapter is attached before the first request so that its success callback has an
        // adapter to notify.
        benmenAdapter = new BenmenAdapter(departmentBeanList, this);
        lv.setAdapter(benmenAdapter);
        selectAlldept();
        ibAdd = findViewById(R.id.ib_add);
        // The delete permission code also governs adding and renaming; the add button is hidden
        // entirely when it is missing.
        mCanEdit = CommonUtils.checkAuthority(this, "code", "appEmployeeManagement:delete");
        if (mCanEdit) ibAdd.setVisibility(View.VISIBLE);
        else ibAdd.setVisibility(View.GONE);
        ibAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAlertDialog = new UnlicensedAlertDialog(nowActivity, new UnlicensedAlertDialog.MyOnListener() {
                    @Override
                    public void ok(String content) {
                        // An empty name only triggers a toast; no request is sent.
                        if (Util.isEmpty(content)) {
                            ToastUtil.showToast(nowActivity, "请输入添加部门名称！");
                            return;
                        }
                        // Add request: the new name, orgId, the creating user's saved id and the
                        // delete permission fields.
                        Map<String, String> map = new HashMap<>();
                        map.put("name", content);
                        map.put("organizationId",orgId);
                        map.put("createUser", "" + SharedPrefUtils.getString(nowActivity, "id", "-1"));
                        //添加权限
                        map.put("permissionCode", "appEmployeeManagement:delete");
                        map.put("permissionUserId",String.valueOf(SharedPrefUtils.getString(BumenListActivity.this,"id","-1")));
                        map.put("permissionOrgId",SharedPrefUtils.getString(BumenListActivity.this, "organizationId", ""));
                        loadDataPost("https://www.company.example/zsagov/app/department/insert", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                            @Override
                            public void onSuccess(String response, int total, String msg, int error) {
                                //添加成功
                                ToastUtil.showToast(nowActivity, response);
                                EventBus.getDefault().post(new BanzuEvent(980));
                                //防止重复数据
                                if (departmentBeanList.size() > 0) {
                                    departmentBeanList.clear();
                                    benmenAdapter.notifyDataSetChanged();
                                }
                                selectAlldept();
                                // The add dialog is dismissed only once a response arrives, on
                                // both success and failure.
                                myAlertDialog.dismiss();
                            }

                            @Override
                            public void onFailure(String response, int total, String msg, int error) {
                                ToastUtil.showToast(nowActivity, msg);
                                myAlertDialog.dismiss();
                            }
                        }));
                    }

                    @Override
                    public void cancle() {

                    }
                }).builder();
                myAlertDialog.getTxt_title().setText("添加部门名称");
                myAlertDialog.getTxt_msg().setHint("新增部门");
                myAlertDialog.show();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The chosen DepartmentBean is returned under the extra key bm with result code
                // 1000, and the screen closes.
                intent.putExtra("bm", (Serializable) departmentBeanList.get(position));
                setResult(1000, intent);
                finish();
            }
        });
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Returning true consumes the long press, so no item click (select and finish)
                // follows it, even when permission is lacking.
                if (!mCanEdit) {
                    ToastUtil.showToast(BumenListActivity.this, R.string.not_limits);
                    return true;
                }
                //弹出删除修改对话框
                DialogInterface.OnClickListener onDailoglistener1 = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        progressDialog.show();
                        //删除数据
                        String id = departmentBeanList.get(position).getId();
                        String organizationId = departmentBeanList.get(position).getOrganizationId();
                        if (!Util.isEmpty(organizationId)) {
                            if (Integer.valueOf(organizationId) < 0) {
                                progressDialog.cancel();
                                Toast.makeText(nowActivity, "只允许操作自己添加的部门哦！", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Delete sends the row's own organization id, not the screen's orgId.
                            deletebu(id, organizationId, position);
                        }

                    }
                };
                DialogInterface.OnClickListener onDailoglistener2 = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //修改数据
                        myAlertDialog1 = new UnlicensedAlertDialog(nowActivity, new UnlicensedAlertDialog.MyOnListener() {
                            @Override
                            public void ok(String string) {
                                if (Util.isEmpty(string)) {
                                    ToastUtil.showToast(nowActivity, "请输入修改部门名称！");
                                    return;
                                }
                                Map<String, String> map = new HashMap<>();
                                map.put("name", string);
                                map.put("organizationId",orgId);
                                map.put("updateUser", "" + SharedPrefUtils.getString(nowActivity, "id", "-1"));
                                // The row id comes from departmentBeanList at the captured
                                // position, read at the moment OK is pressed.
                                map.put("id", departmentBeanList.get(position).getId());
                                //添加权限
                                map.put("permissionCode", "appEmployeeManagement:delete");
                                map.put("permissionUserId",String.valueOf(SharedPrefUtils.getString(BumenListActivity.this,"id","-1")));
                                map.put("permissionOrgId",SharedPrefUtils.getString(BumenListActivity.this, "organizationId", ""));
                                loadDataPost("https://www.company.example/zsagov/app/department/update", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                                    @Override
                                    public void onSuccess(String response, int total, String msg, int error) {
                                        ToastUtil.showToast(nowActivity, "修改成功");
                                        EventBus.getDefault().post(new BanzuEvent(980));
                                        benmenAdapter.notifyDataSetChanged();
                                        //防止重复数据
                                        if (departmentBeanList.size() > 0) {
                                            departmentBeanList.clear();
                                            benmenAdapter.notifyDataSetChanged();
                                        }
                                        selectAlldept();
                                        myAlertDialog1.dismiss();
                                    }

                                    @Override
                                    public void onFailure(String response, int total, String msg, int error) {
                                        ToastUtil.showToast(nowActivity, msg);
                                        myAlertDialog1.dismiss();
                                    }
                                }));
                            }

                            @Override
                            public void cancle() {

                            }
                        }).builder();
                        myAlertDialog1.getTxt_msg().setText(departmentBeanList.get(position).getName());
                        myAlertDialog1.show();
                    }
                };
                // The same negative-id check runs before the menu opens, so the menu only appears
                // for rows with a non-empty, non-negative organization id. Rows with an empty id
                // show nothing but the press is still consumed.
                String organizationId = departmentBeanList.get(position).getOrganizationId();
                if (!Util.isEmpty(organizationId)) {
                    if (Integer.valueOf(organizationId) < 0) {
                        Toast.makeText(nowActivity, "只允许操作自己添加的部门哦！", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // The first listener goes with the delete label and the second with the rename
                    // label.
                    DialogUtils.showPromptDialog(nowActivity, "提示", "删除还是修改", "删除", "修改", onDailoglistener1, onDailoglistener2);
                }
                return true;
            }
        });

    }

    /**
     * Posts the row id, the row's organization id, the updating user and the delete permission
     * fields to HttpUrl.DEPARTMENT_Delete. On success the row is removed and the list is then
     * cleared and reloaded, so the screen ends up showing the server's current list.
     * progressDialog is dismissed on both outcomes.
     */
    private void deletebu(final String id, String oitemId, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("organizationId", oitemId);
        map.put("updateUser", "" + SharedPrefUtils.getString(nowActivity, "id", "-1"));
        //添加权限
        map.put("permissionCode", "appEmployeeManagement:delete");
        map.put("permissionUserId",String.valueOf(SharedPrefUtils.getString(this,"id","-1")));
        map.put("permissionOrgId",SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost(HttpUrl.DEPARTMENT_Delete, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                departmentBeanList.remove(departmentBeanList.get(position));
                benmenAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new BanzuEvent(980));
                //防止重复数据
                if (departmentBeanList.size() > 0) {
                    departmentBeanList.clear();
                    benmenAdapter.notifyDataSetChanged();
                }
                selectAlldept();
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
                progressDialog.dismiss();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialogs before super.onDestroy keeps windows from outliving the destroyed
        // activity. Nulling the fields drops the references.
        if (myAlertDialog != null) {
            myAlertDialog.dismiss();
            myAlertDialog = null;
        }
        if (myAlertDialog1 != null) {
            myAlertDialog1.dismiss();
            myAlertDialog1 = null;
        }
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    @Override
    public void setOnListener() {

    }

}
