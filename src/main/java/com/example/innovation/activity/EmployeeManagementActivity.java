/*
 * Shows one organization's employees and lets the user filter them by name, department and team
 * group, delete them, or add new ones. initData works out orgId, wires the adapter to a shared
 * list, starts the employee query and fetches the department list. Choosing a department reloads
 * employees and fetches that department's groups. Every employee response goes through
 * processSellerList, which rebuilds the adapter's list as two sections with a placeholder row at
 * the head of each. Adding runs either by manual entry or by a camera-permission-gated QR scan,
 * and onActivityResult reloads the list when a child screen returns result code 1.
 */
package com.example.innovation.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.listener.OnChangeListener;
import com.evdevel.view.wheelview.MyChoseView;
import com.example.innovation.R;
import com.example.innovation.adapter.EmployeeManagementAdapter;
import com.example.innovation.bean.DepartmentBean;
import com.example.innovation.bean.EmployeeManagement;
import com.example.innovation.bean.GroupBean;
import com.example.innovation.bean.JkzMo;
import com.example.innovation.common.DealCallBackError;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.CircularColorView;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.activity.CaptureActivity;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements BaseRefreshListener so the pull layout can call refresh and loadMore, and both of
 * those re-run loadSellerList with the current filters.
 */
public class EmployeeManagementActivity extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.allCount)
    CircularColorView allCount;

    @BindView(R.id.shouldCount)
    CircularColorView shouldCount;

    @BindView(R.id.actualCount)
    CircularColorView actualCount;
    private LinearLayout ll_xzbm;
    private LinearLayout ll_xzbz;
    private TextView tv_bm;
    private TextView tv_bz;


    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    /**
     * True until the first successful employee load, and set back to true when a child screen
     * returns result code 1, so only that first load calls showView from the success callback.
     */
    private boolean isFirst = true;
    /**
     * Set to 1 by refresh and by onActivityResult, and incremented by loadMore.
     */
    private int page = 1;
    private EmployeeManagementAdapter adapter;
    /**
     * The list instance handed to the adapter. It is only cleared and refilled in place, so the
     * adapter keeps seeing its contents; assigning a new list here would leave the adapter on the
     * old one.
     */
    private List<EmployeeManagement.UserInfo> employeeManagements;
    private ProgressDialog progressDialog;
    /**
     * The three filters sent with every employee query. An empty string is sent as is, and the
     * "全部" picker entries set department or teamGroup to "". ssName changes only when the search
     * button is tapped.
     */
    private String ssName = "";
    private String department = "";
    private String teamGroup = "";

    @BindView(R.id.tv_employ_search)
    TextView tvSerach;
    private EditText et_sousuoyg_name;

    /**
     * Keeps the last response's two lists, each with its placeholder row, and is filled again on
     * every processSellerList call.
     */
    private final EmployeeManagement employeeManagement = new EmployeeManagement();

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    private ImageView iv_ss;

    private MyChoseView bzChoseView;
    private MyChoseView departmentVhoseView;
    /**
     * Set from the "isFrom" extra; the value "1" means the caller supplies the organization id.
     */
    private String isFrom = "";

    /**
     * Organization id sent with every department, group and employee request.
     */
    private String orgId = "";

    @Override
    public void initData() {


        tvTitle.setText(getString(R.string.staff_management));


        // The add button appears only when the user holds the "appEmployeeManagement:delete"
        // authority code.
        if (CommonUtils.checkAuthority(this, "code", "appEmployeeManagement:delete")) {
            ibAdd.setVisibility(View.VISIBLE);
        } else {
            ibAdd.setVisibility(View.GONE);
        }

        isFrom = getIntent().getStringExtra("isFrom");
        if ("1".equals(isFrom)) {
            // String.valueOf turns a missing extra into the text "null", so orgId is never a Java
            // null.
            orgId = String.valueOf(getIntent().getStringExtra("orgId"));
        } else {
            // Without a caller-supplied id, the id comes from shared preferences under "jydId",
            // with "0" as the default.
            orgId = String.valueOf(SharedPrefUtils.getString(getApplicationContext(), "jydId", "0"));

        }


        // One progress dialog is shared by all requests; each callback dismisses or cancels it.
        progressDialog = ShowDialog(R.string.please_wait);

        iv_ss = findViewById(R.id.iv_ss);
        et_sousuoyg_name = findViewById(R.id.et_sousuoyg_name);
        ll_xzbm = findViewById(R.id.ll_xzbm);
        ll_xzbz = findViewById(R.id.ll_xzbz);
        tv_bm = findViewById(R.id.tv_bm);
        tv_bz = findViewById(R.id.tv_bz);


        // Search reads and trims the name field, then queries with the department and group
        // already chosen.
        tvSerach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ssName = et_sousuoyg_name.getText().toString().trim();
                loadSellerList(ssName, department, teamGroup);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are switched off, so the list reloads only through
        // explicit loadSellerList calls.
        pullToRefreshLayout.setCanRefresh(false);
        pullToRefreshLayout.setCanLoadMore(false);
        employeeManagements = new ArrayList<>();
        // The adapter gets the same list object that processSellerList and refresh mutate.
        adapter = new EmployeeManagementAdapter(nowActivity, employeeManagements);
        recyclerView.setAdapter(adapter);
        // 请求并处理员工数据
        loadSellerList(ssName, department, teamGroup);
        // Departments load alongside the first employee query and fill departmentBeanList, which
        // the department picker reads.
        getbm();
        ll_xzbm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The department picker is built only on the first tap and reused afterwards,
                // always over departmentBeanList.
                if (departmentVhoseView == null) {
                    departmentVhoseView = new MyChoseView<>(nowActivity,
                            new BaseWheelAdapter<DepartmentBean>(nowActivity, departmentBeanList) {
                                @Override
                                protected CharSequence getItemText(int position) {
                                    DepartmentBean item = departmentBeanList.get(position);
                                    if (item != null) {
                                        return item.getName();
                                    }
                                    return null;
                                }
                            }, new OnChangeListener<DepartmentBean>() {
                        @Override
                        public void onChange(DepartmentBean data) {
                            // A new department resets the group to "全部" with id "", reloads
                            // employees for that department, and then fetches its groups. A reload
                            // keeps the typed name only if search was tapped before.
                            department = data.getId();
                            tv_bm.setText(data.getName());
                            tv_bz.setText("全部");
                            teamGroup = "";
                            loadSellerList(ssName, department, teamGroup);
                            getGroupInfo(department);
                        }
                    });

                    departmentVhoseView.bindData(departmentBeanList);
                }


                Utils.hideKeyBoard(nowActivity);
                departmentVhoseView.show(v);

            }
        });


        ll_xzbz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A group can be chosen only after a department is set; otherwise a prompt is
                // shown and no picker opens.
                if (Util.isEmpty(department)) {
                    ToastUtil.showToast(nowActivity, "请先选择部门");
                    return;
                }

                // Unlike the department picker, the group picker is rebuilt on every tap, so it
                // reflects the groupBeanList of the latest department.
                bzChoseView = new MyChoseView<>(nowActivity,
                        new BaseWheelAdapter<GroupBean>(nowActivity, groupBeanList) {
                            @Override
                            protected CharSequence getItemText(int position) {
                                GroupBean item = groupBeanList.get(position);
                                if (item != null) {
                                    return item.getName();
                                }
                                return null;
                            }
                        }, new OnChangeListener<GroupBean>() {
                    @Override
                    public void onChange(GroupBean data) {
                        teamGroup = data.getId();
                        tv_bz.setText(data.getName());
                        loadSellerList(ssName, department, teamGroup);
                    }
                });

                bzChoseView.bindData(groupBeanList);
                Utils.hideKeyBoard(nowActivity);
                bzChoseView.show(v);

            }
        });


    }


    /**
     * Both lists are filled by network callbacks. When a response parses to a list, index 0 holds
     * a synthetic "全部" entry whose id is "", so choosing it clears that filter.
     */
    private List<GroupBean> groupBeanList = new ArrayList<>();
    private List<DepartmentBean> departmentBeanList = new ArrayList<>();


    /**
     * function: 获取 groupID
     */
    private void getGroupInfo(String departmentId) {

        // Posts the department, the organization and the permission fields; the user and org ids
        // come from shared preferences.
        Map<String, String> map = new HashMap<>();
        progressDialog.show();
        map.put("departmentId", departmentId);
        map.put("organizationId", orgId);// orgId
        map.put("permissionCode", "appEmployeeManagement:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.example/app/teamGroup/select", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String items, int total, String msg, int error) {
                progressDialog.cancel();
                System.out.println("---获取班组信息》》》》---" + items);
                Type type = new TypeToken<List<GroupBean>>() {
                }.getType();
                List<GroupBean> positions = new Gson().fromJson(items, type);
                // The old groups are cleared before parsing is checked, so a null parse leaves the
                // list empty, with no "全部" entry.
                groupBeanList.clear();
                if (positions != null) {

                    groupBeanList.addAll(positions);
                    GroupBean groupBean = new GroupBean();
                    groupBean.setName("全部");
                    groupBean.setId("");
                    groupBeanList.add(0, groupBean);
                }
            }

            @Override
            public void onFailure(String items, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    /**
     * Fetches the organization's departments. It appends without clearing and is called once from
     * initData; it never shows the progress dialog, though its failure path cancels it.
     */
    private void getbm() {

        Map<String, String> map = new HashMap<>();
        map.put("organizationId", orgId);// orgId
        map.put("permissionCode", "appEmployeeManagement:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://api.example/app/department/selectOrganizationDepartment", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String items, int total, String msg, int error) {
                Type type = new TypeToken<List<DepartmentBean>>() {
                }.getType();
                List<DepartmentBean> positions = new Gson().fromJson(items, type);
                if (positions != null) {
                    departmentBeanList.addAll(positions);
                    DepartmentBean departmentBean = new DepartmentBean();
                    departmentBean.setId("");
                    departmentBean.setName("全部");
                    departmentBeanList.add(0, departmentBean);
                }
            }

            @Override
            public void onFailure(String items, int total, String msg, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    public void setOnListener() {
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }


    @OnClick(R.id.ib_add)
    public void onViewClicked() {
        showDialog();

    }


    /**
     * Every call shows the progress dialog and sends all three filters plus the permission fields,
     * then logs the request map.
     */
    private void loadSellerList(String ssName, String department, String teamGroup) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", orgId);
        map.put("name", ssName);
        map.put("department", department);
        map.put("teamGroup", teamGroup);
        map.put("permissionCode", "appEmployeeManagement:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(this, "organizationId", ""));
        Log.i("gsc", map.toString());
        loadDataPost("https://api.example/app/kitchen/appEmployeeData", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String items, int total, String msg, int error) {
                // A success clears isFirst whether or not it was set, so later loads skip showView
                // here.
                if (isFirst) {
                    pullToRefreshLayout.showView(PullToRefreshLayout.SUCCEED);
                }
                isFirst = false;
                progressDialog.dismiss();
                // The response is applied to the list before the refresh indicator is stopped.
                processSellerList(items);
                pullToRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(String items, int total, String msg, int error) {
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                pullToRefreshLayout.finishRefresh();
                // Failure ends both the refresh and load-more indicators; success ends only the
                // refresh indicator.
                pullToRefreshLayout.finishLoadMore();
            }
        }));
    }

    /**
     * Turns one employee response into the adapter's flat list. For example, list [a, b] and
     * sysList [c] become [row(-1), a, b, row(-2), c]. An empty or null section gets no placeholder
     * row.
     */
    private void processSellerList(String items) {
        Gson gson = new Gson();
        EmployeeManagement management = gson.fromJson(items, new TypeToken<EmployeeManagement>() {
        }.getType());

        // The first circle shows the response's totalPage value, the second needNum and the third
        // realNum.
        allCount.setTextContent(management.getTotalPage() + "");
        shouldCount.setTextContent(management.getNeedNum() + "");
        actualCount.setTextContent(management.getRealNum() + "");

        pullToRefreshLayout.showView(PullToRefreshLayout.SUCCEED);

        // Clears the previous response's list object before replacing it. employeeManagements
        // copied that list's rows with addAll, so this does not empty the adapter's list.
        if (employeeManagement.getList() != null) {
            employeeManagement.getList().clear();
        }
        employeeManagement.setList(management.getList());
        if (management.getList() != null && management.getList().size() > 0) {
            // The -1 row is built through a throwaway outer instance, because UserInfo is an inner
            // class and needs one.
            employeeManagement.getList().add(0, new EmployeeManagement().new UserInfo(-1));
        }

        if (employeeManagement.getSysList() != null) {
            employeeManagement.getSysList().clear();
        }
        employeeManagement.setSysList(management.getSysList());
        if (management.getSysList() != null && management.getSysList().size() > 0) {
            employeeManagement.getSysList().add(0, new EmployeeManagement().new UserInfo(-2));
        }


        // Clear-then-addAll keeps the same list instance the adapter holds.
        employeeManagements.clear();

        if (employeeManagement.getList() != null) {
            employeeManagements.addAll(employeeManagement.getList());
        }

        if (employeeManagement.getSysList() != null) {
            employeeManagements.addAll(employeeManagement.getSysList());
        }


        adapter.notifyDataSetChanged();
    }


    /**
     * Asks for confirmation, then posts the record id with the user id. On success it shows a
     * toast, notifies the adapter and calls setRefeshing on the pull layout; cancel does nothing.
     */
    public void deletItem(final String id, final EmployeeManagement.UserInfo s) {
        DialogUtils.showAlertDialog(EmployeeManagementActivity.this, "提示", "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {
            @Override
            public void sure() {
                progressDialog.show();
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                // The userId default here is "0", while permissionUserId falls back to "-1".
                map.put("userId", "" + SharedPrefUtils.getString(nowActivity, "id", "0"));
                map.put("permissionCode", "appEmployeeManagement:delete");
                map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(EmployeeManagementActivity.this, "id", "-1")));
                map.put("permissionOrgId", SharedPrefUtils.getString(EmployeeManagementActivity.this, "organizationId", ""));
                loadDataPost("https://api.example/app/userOrganization/deleteById", map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String items, int total, String msg, int error) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, R.string.del_success);
                        adapter.notifyDataSetChanged();
                        pullToRefreshLayout.setRefeshing();
                    }

                    @Override
                    public void onFailure(String items, int total, String msg, int error) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);

                    }
                }));
            }

            @Override
            public void cancle() {

            }
        });

    }


    /**
     * Sets isHandle to true so that returning with result code 1 reloads the list without
     * reopening the scanner.
     */
    public void toDetailActivity(String id) {

        isHandle = true;
        Intent intent = new Intent(nowActivity, AddEmployeeActivity.class);
        intent.putExtra("zhid", id);


        startActivityForResult(intent, 1);

    }

    @Override
    public void refresh() {
        // The list is emptied and the adapter notified before the request starts, so rows vanish
        // until the new response arrives.
        page = 1;
        employeeManagements.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadSellerList(ssName, department, teamGroup);
    }

    @Override
    public void loadMore() {
        page = page + 1;
        loadSellerList(ssName, department, teamGroup);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_employee_management_list;
    }


    /**
     * Request code for the scanner; it differs from the code 1 used to start AddEmployeeActivity.
     */
    private static final int REQUEST_SCAN = 0;

    /**
     * function: 跳转到扫码页面
     */
    private void jumpScanPage() {
        Intent intent = new Intent(this, CaptureActivity.class);
        // The capture screen receives the scan endpoint URL as the "scanUrl" extra.
        intent.putExtra("scanUrl", "https://api.example/app/QRCode/scanQRCode");
        startActivityForResult(intent, REQUEST_SCAN);
    }

    /**
     * Asks for the camera permission and shows a reason dialog before the system prompt. The
     * scanner opens only when every requested permission is granted; otherwise a long toast
     * explains why it cannot.
     */
    private void getRuntimeRight() {
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.CAMERA)
                .explainReasonBeforeRequest() //在申请权限前先调用一个回调，再向用户申请权限
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    scope.showRequestReasonDialog(deniedList, "即将申请以下权限用于扫码", "我已明白", "取消");
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {

                        if (allGranted) {
                            jumpScanPage();

                        } else {
                            Toast.makeText(EmployeeManagementActivity.this, "拒绝授予权限无法使用此功能", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }


    private AlertDialog mAlertDialog;

    /**
     * Builds the add-method dialog once and reuses it, attaching both click listeners again on
     * every show.
     */
    public void showDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this)
                    .setView(R.layout.dialog_choose_add_method)
                    .setCancelable(true)
                    .create();
        }
        mAlertDialog.setCanceledOnTouchOutside(true);
        // show must come before getWindow layout and findViewById, since the dialog's views from
        // setView exist only once it is shown.
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Width is 253 dp converted to pixels; height wraps its content.
        window.setLayout(CommonUtils.dip2px(nowActivity, 253), WindowManager.LayoutParams.WRAP_CONTENT);
        mAlertDialog.findViewById(R.id.tv_hand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
                // Manual entry: isHandle is true, and the child receives this screen's orgId with
                // isFrom "1".
                isHandle = true;
                intent = new Intent(nowActivity, AddEmployeeActivity.class);
                intent.putExtra("is",true);
                intent.putExtra("isFrom","1");
                intent.putExtra("orgId",orgId);
                startActivityForResult(intent, 1);
            }
        });
        mAlertDialog.findViewById(R.id.tv_capacity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
                // Scan path: isHandle false makes a result code 1 return open the scanner again,
                // which lets the user add the next employee by scanning.
                isHandle = false;

                getRuntimeRight();

            }
        });

    }

    /**
     * Records the last add path: true for manual entry or detail, false for scan.
     */
    private boolean isHandle;

    /**
     * Holds the manual-entry intent built in the add dialog.
     */
    private Intent intent;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts on result code 1 from any request code. It resets isFirst and page, empties the
        // list and reloads. Example: scan, then AddEmployeeActivity returns 1, then the list
        // reloads and the scanner opens again because isHandle is false.
        if (resultCode == 1) {
            isFirst = true;
            page = 1;
            employeeManagements.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            loadSellerList(ssName, department, teamGroup);
            if (!isHandle) {
                jumpScanPage();
            }

        }

        // A scan result with data posts its "barCode" extra as "url". On success the parsed JkzMo
        // opens AddEmployeeActivity with an empty "zhid" under request code 1, which brings the
        // flow back to the result-code-1 branch above.
        if (requestCode == REQUEST_SCAN) {
            if (null != data) {
                String barCode = data.getStringExtra("barCode");
                Map<String, String> map = new HashMap<>();
                map.put("url", barCode);
                loadDataPost("https://api.example/app/QRCode/scanQRCode", map, new MyStringCallback(this, new DealCallBackError() {
                    @Override
                    public void onSuccess(String items, int total, String msg, int error) {
                        Log.e("getUsableRoom", items);
                        JkzMo jkzMo = new Gson().fromJson(items, new TypeToken<JkzMo>() {
                        }.getType());
                        startActivityForResult(new Intent(nowActivity, AddEmployeeActivity.class).putExtra("zhid", "").putExtra("jkzMo", jkzMo), 1);
                    }

                    @Override
                    public void onFailure(String items, int total, String msg,int error) {
                        // Only a non-null failure message is shown; network errors are ignored.
                        if (msg != null) {
                            ToastUtil.showToast(nowActivity, msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                }));
            }
        }
    }
}
