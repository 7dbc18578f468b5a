/*
 * Shows a paged list of enterprises fetched by POST. The user can search by name, narrow the list
 * to their own submissions or all submissions, and filter by audit status through two drop-down
 * popups. A long press deletes an entry, and an item click submits it for audit. Every load goes
 * through getDataList, which builds its request from the shared fields page, mSeachName,
 * submitType and mIsMy, then appends the parsed rows to the list the adapter also holds. Search,
 * filter changes, refresh, deletion, submission and restart reset page to 1 and clear the list
 * first, while loadMore only advances page.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.BusinessManagementAdapter;
import com.example.innovation.bean.BusinessManagementBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.widgets.AlertDialog;
import com.example.innovation.widgets.MyAlertDialog;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业管理（第三方监管）
 */
public class BusinessManagementActivity extends BaseActivity implements BaseRefreshListener, AdapterView.OnItemSelectedListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.tv_selTime)
    TextView tvSelTime;
    @BindView(R.id.iv_selTime)
    ImageView ivSelTime;
    @BindView(R.id.spinner1)
    Spinner spinner1;
    @BindView(R.id.ly_more)
    LinearLayout lyMore;
    @BindView(R.id.pb_small)
    ProgressBar pbSmall;
    @BindView(R.id.sp_audit_status)
    Spinner spAuditStatus;
    @BindView(R.id.ly_root)
    LinearLayout lyRoot;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rltitle)
    RelativeLayout rltitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_condition1)
    TextView tvCondition1;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_condition2)
    TextView tvCondition2;
    @BindView(R.id.second_condition)
    LinearLayout secondCondition;
    @BindView(R.id.first_condition)
    LinearLayout firstCondition;
    @BindView(R.id.shadow)
    View shadow;
    @BindView(R.id.pb_connect)
    ProgressBar pbConnect;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.ib_add)
    ImageButton ibAdd;
    private MyAlertDialog myAlertDialog;
    /**
     * The same list instance is handed to the adapter in initData, so rows added or cleared here
     * show up after notifyDataSetChanged; it stays null until initData runs.
     */
    private List<BusinessManagementBean> list;
    private BusinessManagementAdapter adapter;
    /**
     * Lets getDataList call showView(1) only on the very first request of this activity instance.
     */
    private boolean isFirst = true;
    /**
     * One-based page number sent to the list endpoint; each page holds up to 10 rows.
     */
    private int page = 1;
    /**
     * Current name filter; null until a search is made, and getDataList then sends no name
     * parameter.
     */
    private String mSeachName;
    private ProgressDialog progressDialog;
    private int type;
    private String isWarn;
    /**
     * Both popups are created lazily on first use and then reused for later showings.
     */
    private PopupWindow mFirstPopup;
    private PopupWindow mSecondPopup; // 第二级
    private final String title = "";
    private final String deviceId = "";
    private final String wkcgqnum = "";
    private final String nodeId = "";
    private boolean isSelect = false;
    private boolean mIsMy = true; // 只显示我提交的，默认是
    private int submitType = 0;  // 企业的审核类型，0（全部）；1（未提交）；2（待审核） ；3（已通过）；4（不通过）

    @Override
    protected int setContentViewId() {
        return R.layout.activity_business_management;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        page = 1;
        list.clear();
        getDataList(mSeachName);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        tvTitle.setText("企业管理");

        progressDialog = ShowDialog(R.string.please_wait);
        list = new ArrayList<>();
        adapter = new BusinessManagementAdapter(nowActivity, list, type);
        recyclerView.setAdapter(adapter);
        isSelect = true;
        getDataList(mSeachName);
        // rv的条目长按点击事件
        adapter.setOnLongItemClickListener(new BusinessManagementAdapter.OnLongItemClickListener() {
            @Override
            public void onLongItemClick(final int position, final String markId) {
                showTipsTitleAndBtnDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delItem(position, markId);
                    }
                });
            }
        });
        // An item click asks for confirmation and then submits that organization for audit.
        adapter.setmOnClickItem(new BusinessManagementAdapter.onClickItem() {
            @Override
            public void clickItem(final String organizationId) {
                showDialogSubmit(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitDate(organizationId);
                    }
                });
            }
        });
        //新增
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(nowActivity, NewShopRegisterActivity.class);
                startActivityForResult(intent, 17);
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name drops the filter and reloads the whole list from page 1.
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    mSeachName = etSearch.getText().toString();
                    refresh();
                } else {
                    mSeachName = "";
                    refresh();
                    ToastUtil.showToast(nowActivity, "搜索名称不能为空！");
                }
            }
        });

        firstCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow is flipped upward only when the popup is not already open, so repeated
                // taps don't leave it pointing the wrong way.
                if (mFirstPopup == null || !mFirstPopup.isShowing()) {
                    setDrawableRight(true, tvCondition1);
                }
                showFirstPopupWindow();

            }
        });
        secondCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSecondPopup == null || !mSecondPopup.isShowing()) {
                    setDrawableRight(true, tvCondition2);
                }
                showSecondPopupWindow();

            }
        });
        spinner1.setOnItemSelectedListener(this);
        spAuditStatus.setOnItemSelectedListener(this);
    }


    /**
     * 提交审核
     */
    private void submitDate(String organizationId) {
        // The dialog is cancelled in both callbacks. On success the list is reloaded from page 1
        // so the item's new audit status is shown.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", organizationId);
        // The current user's id is read from shared preferences and falls back to "0" when absent.
        map.put("updateBy", SharedPrefUtils.getString(nowActivity, "id", "0") + "");
        loadDataPost("https://www.supervision.example/gov/app/sysOrganizationDsfxg/submitCheck", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int count, String msg, int code) {
                        ToastUtil.showToast(nowActivity, msg);
                        page = 1;
                        list.clear();
                        getDataList(mSeachName);
                        progressDialog.cancel();
                    }

                    @Override
                    public void onFailure(String response, int count, String msg, int code) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, msg);
                    }
                }));
    }

    /**
     * 确定和取消按钮的dialog
     */
    public void showTipsTitleAndBtnDialog(View.OnClickListener onPosClickListener) {
        // Skipped while the activity is finishing, when a dialog could no longer be attached to a
        // live window.
        if (!isFinishing()) {
            AlertDialog dialog = new AlertDialog(this).builder();
            dialog.setNegativeButton(getResources().getString(R.string.cancel), null);
            dialog.setCancelable(false).setTitle(getResources().getString(R.string.prompt))
                    .setMsg(getResources().getString(R.string.really_want_to_delete))
                    .setPositiveButton(getResources().getString(R.string.ok), onPosClickListener).show();
        }

    }

    /**
     * 提交确定和取消按钮的dialog
     */
    public void showDialogSubmit(View.OnClickListener onPosClickListener) {
        if (!isFinishing()) {
            AlertDialog dialog = new AlertDialog(this).builder();
            dialog.setNegativeButton(getResources().getString(R.string.cancel), null);
            dialog.setCancelable(false).setTitle(getResources().getString(R.string.prompt))
                    .setMsg("确定提交吗？")
                    .setPositiveButton(getResources().getString(R.string.ok), onPosClickListener).show();
        }

    }

    /**
     * Shows the submitter filter under lyRoot and dims the page with the shadow view. Choosing an
     * entry sets mIsMy and reloads from page 1; closing the popup hides the shadow and turns the
     * arrow back down.
     */
    private void showFirstPopupWindow() {

        View contentView = View.inflate(nowActivity, R.layout.popup_of_check_submit, null);
        TextView tv_submit = (TextView) contentView.findViewById(R.id.tv_submit);
        TextView tv_all_submit = (TextView) contentView.findViewById(R.id.tv_all_submit);
        if (mFirstPopup == null) {
            // The fourth argument makes the popup focusable, so it takes touches and key events
            // while it is open.
            mFirstPopup = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // 显示阴影
        shadow.setVisibility(View.VISIBLE);
        // 控制popupwindow的显示与隐藏
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
                tvCondition1.setText("我的提交");
                mIsMy = true;
                refreshList();
            }
        });
        tv_all_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
                tvCondition1.setText("全部提交");
                mIsMy = false;
                refreshList();
            }
        });
        // A background is set so that, together with setOutsideTouchable, touches outside the
        // popup dismiss it.
        mFirstPopup.setBackgroundDrawable(new BitmapDrawable());
        mFirstPopup.setOutsideTouchable(true);
        mFirstPopup.setTouchable(true);
        // 设置位置
        mFirstPopup.showAsDropDown(lyRoot);
        mFirstPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                shadow.setVisibility(View.GONE);
                setDrawableRight(false, tvCondition1);
            }
        });
    }


    /**
     * Shows the audit-status filter. Each entry sets submitType to the code the list request sends
     * as checkStatus, then reloads from page 1.
     */
    private void showSecondPopupWindow() {


        View contentView = View.inflate(nowActivity, R.layout.popup_of_second_check, null);
        TextView tv_second_all = (TextView) contentView.findViewById(R.id.tv_second_all);
        TextView tv_not_submit = (TextView) contentView.findViewById(R.id.tv_not_submit);
        TextView tv_wait_check = (TextView) contentView.findViewById(R.id.tv_wait_check);
        TextView tv_not_pass = (TextView) contentView.findViewById(R.id.tv_not_pass);
        TextView tv_pass = (TextView) contentView.findViewById(R.id.tv_pass);
        if (mSecondPopup == null) {
            mSecondPopup = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // 显示阴影
        shadow.setVisibility(View.VISIBLE);
        // 控制popupwindow的显示与隐藏
        tv_second_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSecondPopup.dismiss();
                tvCondition2.setText("全部");
                // Code 0 means getDataList adds no checkStatus parameter. Like code 1, it leaves
                // mIsMy as it was.
                submitType = 0;
                refreshList();
            }
        });
        tv_not_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSecondPopup.dismiss();
                tvCondition2.setText("未提交");
                submitType = 1;
                refreshList();
            }
        });
        tv_wait_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSecondPopup.dismiss();
                tvCondition2.setText("待审核");
                submitType = 2;
                // The status choices 2, 3 and 4 also switch off the "my submissions" filter, so
                // the request carries no createBy and covers every creator.
                mIsMy = false;
                refreshList();
            }
        });
        tv_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSecondPopup.dismiss();
                tvCondition2.setText("已通过");
                submitType = 3;
                mIsMy = false;
                refreshList();
            }
        });
        tv_not_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSecondPopup.dismiss();
                tvCondition2.setText("不通过");
                submitType = 4;
                mIsMy = false;
                refreshList();
            }
        });
        mSecondPopup.setBackgroundDrawable(new BitmapDrawable());
        mSecondPopup.setOutsideTouchable(true);
        mSecondPopup.setTouchable(true);
        // 设置位置
        mSecondPopup.showAsDropDown(lyRoot);
        mSecondPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                shadow.setVisibility(View.GONE);
                setDrawableRight(false, tvCondition2);
            }
        });
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // The progress dialog shown here is dismissed in getDataList's success and failure
        // callbacks.
        progressDialog.show();
        refresh();
    }

    /**
     * 点击事件展开、关闭更多
     *
     * @param isOpen   打开或关闭
     * @param aTextView 文本控件
     */
    private void setDrawableRight(boolean isOpen, TextView aTextView) {
        Drawable drawable;
        if (isOpen) {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_up);
        } else {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_down);
        }
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        aTextView.setCompoundDrawables(null, null, drawable, null);
    }

    // 长按删除
    private void delItem(int position, String orgId) {
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", orgId);
        // Unlike submitDate, the user id falls back to "-1" when it is not stored.
        map.put("updateBy", SharedPrefUtils.getString(this, "id", "-1") + "");
        loadDataPost("https://www.supervision.example/gov/app/sysOrganizationDsfxg/delete", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int count, String msg, int code) {
                        // A successful delete reloads from page 1 rather than removing the row
                        // locally, so positions and paging stay consistent with the server.
                        page = 1;
                        list.clear();
                        getDataList(mSeachName);
                        Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String response, int count, String msg, int code) {
                        Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Builds and posts one page request from the current filters. For example, page 3 with search
     * "abc", submitType 2 and mIsMy false sends thirdSuperviseId, name=abc, checkStatus=2, page=3
     * and pageSize=10, with no createBy. Results are appended by processSellerList, so callers
     * that want a fresh list must clear it and set page to 1 beforehand.
     */
    private void getDataList(String seachName) {
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }

        Map<String, String> map = new HashMap<>();
        // 第三方id
        map.put("thirdSuperviseId", SharedPrefUtils.getString(BusinessManagementActivity.this, "organizationId", ""));
        // Null and empty both fail TextUtils.isEmpty, so either one sends no name and lists every
        // name.
        if (!TextUtils.isEmpty(seachName) && seachName != null) {
            map.put("name", seachName);
        }
        if (submitType > 0) {
            map.put("checkStatus", submitType + "");
        }
        // Restricts the results to rows created by the logged-in user, whose id falls back to "-1"
        // if it is not stored.
        if (mIsMy) {
            map.put("createBy", SharedPrefUtils.getString(BusinessManagementActivity.this, "id", "-1") + "");
        }
        map.put("page", String.valueOf(this.page));
        map.put("pageSize", String.valueOf(10));
        loadDataPost("https://www.supervision.example/gov/app/sysOrganizationDsfxg/list", map,
                new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String response, int count, String msg, int code) {
                        progressDialog.dismiss();
                        processSellerList(response);
                        // The page value tells which pull gesture started this request: page 1
                        // ends a refresh, and any later page ends a load-more.
                        if (page == 1) {
                            pullToRefreshLayout.finishRefresh();
                        }
                        if (page != 1) {
                            pullToRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(String response, int count, String msg, int code) {
                        // Both gestures are finished here because the failure path doesn't check
                        // which one started the request.
                        pullToRefreshLayout.finishRefresh();
                        pullToRefreshLayout.finishLoadMore();
                        progressDialog.dismiss();
                        // Steps paging back after a failure, so the next loadMore asks for the
                        // same page again. Rows already in the list are kept.
                        if (page > 1) {
                            page -= 1;
                        }
                        Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Parses the "rows" array from the response with Gson into a local list that shadows the
     * field, then appends it to the adapter's list. A non-empty page switches the layout to view
     * 0. An empty page 1 switches it to view 2, while an empty later page only shows a
     * no-more-data toast and leaves the rows already shown.
     */
    private void processSellerList(String string) {
        Log.e("response", string);
        try {
            JSONObject jsonObject = new JSONObject(string);
            // getString throws JSONException when the response has no "rows" key, which ends in
            // the failure toast below.
            String rows = jsonObject.getString("rows");
            Gson gson = new Gson();
            List<BusinessManagementBean> list = gson.fromJson(rows, new TypeToken<List<BusinessManagementBean>>() {
            }.getType());
            if (list != null && list.size() != 0) {
                pullToRefreshLayout.showView(0);
                this.list.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setOnListener() {
        // Routes pull-down to refresh() and pull-up to loadMore().
        pullToRefreshLayout.setRefreshListener(this);
        scrollLayout.bindScrollBack();
    }

    @Override
    public void refresh() {
        // Resets the paging state and clears the old rows before the request, so the results
        // replace the list instead of being appended.
        page = 1;
        list.clear();
        // The adapter is null until initData has run, hence the check before notifying it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getDataList(mSeachName);
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request. If the request fails, getDataList steps it
        // back.
        page += 1;
        getDataList(mSeachName);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        list.clear();
        page = 1;
        getDataList(mSeachName);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
