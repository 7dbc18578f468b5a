/*
 * Shows the current user's self-check results in a paged pull-to-refresh list, lets the user
 * delete single results, and lets them tick results in an edit mode and publish them to one or
 * both terminals. getEnterpriseList posts the current page, tab and role-based type, and
 * processSellerList appends the returned rows into list_data and data. refresh, loadMore, the tab
 * buttons and a successful submit all steer paging through the shared page counter. list_data,
 * data and chosedId are shared with MyCheckListAdapter and edited in place, each change followed
 * by notifyDataSetChanged, so initData must run first to create them.
 */
package com.example.innovation.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.adapter.MyCheckListAdapter;
import com.example.innovation.bean.ESCFBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：我的自查表
 */

public class MyChecklistActivity extends BaseActivity implements BaseRefreshListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.my_self)
    TextView mySelf;
    @BindView(R.id.my_commit)
    TextView myCommit;
    @BindView(R.id.ll_my)
    LinearLayout llMy;
    /**
     * 1-based page number sent with each list request; loadMore raises it before the request, a
     * failed request lowers it again, and refresh and a successful submit set it back to 1.
     */
    private int page = 1;
    private MyCheckListAdapter selfheckAdapter;
    private List<ESCFBean> list_data;
    /**
     * Ids of every loaded row, stored as id to id; filled by processSellerList and emptied
     * together with list_data.
     */
    private Map<String, String> data;
    private ImageView iv_selTime;
    private RelativeLayout rl_selected_all;
    private ImageView selectedAll;
    private String userId;
    private boolean isEditStatus;
    private boolean isSelectedAll;
    /**
     * Ids the user has ticked, stored as id to id; its values are joined into the ids sent by
     * submit, and whether it is empty decides what the upload icon does.
     */
    private Map<String, String> chosedId;
    /**
     * Publish targets in dialog order; index 0 is sent as code 1 and index 1 as code 2 through
     * selectItems.
     */
    private final ArrayList<String> items = new ArrayList<>();
    /**
     * Targets ticked in the publish dialog, kept as dialog index plus one; emptied each time the
     * dialog opens.
     */
    private final HashSet<Integer> selectItems = new HashSet<>();
    /**
     * List filter sent as isMy: 1 for the my_commit tab, which is the starting one, and 2 for the
     * my_self tab.
     */
    private int isMy = 1;
    private ProgressDialog progressDialog;
    private String jydId;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    /**
     * Lets layout view state 1 appear only for the very first request, not for later refreshes or
     * pages.
     */
    private boolean isFirst = true;

    @Override
    public int setContentViewId() {
        return R.layout.activity_selfheck;
    }


    @Override
    void initView() {
        ButterKnife.bind(this);
        llMy.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        iv_selTime = findViewById(R.id.iv_selTime);
        iv_selTime.setVisibility(View.VISIBLE);
        iv_selTime.setImageResource(R.mipmap.zicha_btn_upload);
        rl_selected_all = findViewById(R.id.rl_selected_all);
        selectedAll = findViewById(R.id.selectedAll);
    }

    @Override
    void setOnListener() {
        iv_selTime.setOnClickListener(this);
        rl_selected_all.setOnClickListener(this);
        scrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The upload icon has two roles: with nothing ticked it toggles edit mode, showing or
            // hiding the select-all row and the adapter's edit state; with at least one id ticked
            // it opens the publish dialog instead.
            case R.id.iv_selTime:
                if (chosedId.size() == 0) {
                    isEditStatus = !isEditStatus;
                    if (isEditStatus) {
                        rl_selected_all.setVisibility(View.VISIBLE);
                        selfheckAdapter.setEditStatus(isEditStatus);
                        selfheckAdapter.notifyDataSetChanged();
                    } else {
                        chosedId.clear();
                        rl_selected_all.setVisibility(View.GONE);
                        selfheckAdapter.setEditStatus(isEditStatus);
                        selfheckAdapter.notifyDataSetChanged();
                    }
                } else {


                    selectItems.clear();
                    // The initial checked array has two entries, matching the two labels in items.
                    new AlertDialog.Builder(nowActivity)
                            .setTitle("选择您要公示的终端")
                            .setMultiChoiceItems(items.toArray(new String[0]), new boolean[]{false, false}, new DialogInterface.OnMultiChoiceClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                    if (isChecked) {
                                        // Stores 1 for the public terminal and 2 for the
                                        // enterprise terminal, the codes that submit sends as
                                        // isOpen.
                                        selectItems.add(which + 1);
                                    } else {
                                        selectItems.remove(which + 1);
                                    }
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Joins the codes with a trailing comma, so ticking both gives
                                    // a string such as 1,2, and ticking one gives 1,; with none
                                    // ticked only a toast is shown and nothing is sent.
                                    if (selectItems.size() > 0) {
                                        Iterator iter = selectItems.iterator();
                                        StringBuffer sb = new StringBuffer();
                                        while (iter.hasNext()) {
                                            sb.append(iter.next()).append(",");
                                        }
                                        dialog.dismiss();
                                        submit(sb.toString());
                                    } else {
                                        ToastUtil.showToast(nowActivity, "请选择您要公示的终端");
                                        dialog.dismiss();
                                    }
                                }
                            })
                            .create()
                            .show();
                }
                break;
            case R.id.rl_selected_all:
                // Select-all copies every id loaded so far into chosedId, so rows on pages not yet
                // loaded are left out; turning it off empties the whole selection, including rows
                // ticked one by one.
                isSelectedAll = !isSelectedAll;
                if (isSelectedAll) {
                    selectedAll.setImageResource(R.mipmap.zicha_box_sel);
                    for (ESCFBean scfBean : list_data) {
                        chosedId.put(scfBean.getId(), scfBean.getId());
                    }
                } else {
                    chosedId.clear();
                    selectedAll.setImageResource(R.mipmap.zicha_box_def);
                }
                selfheckAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Sets only the select-all flag and icon and leaves chosedId untouched; refresh and submit use
     * it to reset the icon after they clear the selection.
     */
    public void setChoseAllImageStatue(boolean isSelected) {
        isSelectedAll = isSelected;
        if (isSelectedAll)
            selectedAll.setImageResource(R.mipmap.zicha_box_sel);
        else
            selectedAll.setImageResource(R.mipmap.zicha_box_def);
    }

    @Override
    public void initData() {
        tvTitle.setText(getString(R.string.my_self_check_list));
        // The order of these labels fixes the codes sent as isOpen: the first is 1, the second 2.
        items.add("公示至公众端");
        items.add("公示至企业端");
        progressDialog = ShowDialog(R.string.please_wait);

        // Optional organization id; when absent or empty the request sends an empty
        // organizationId.
        jydId=getIntent().getStringExtra("jydId");
        // Falls back to 0 when no user id is stored.
        userId = SharedPrefUtils.getString(this, "id", "0") + "";
        list_data = new ArrayList<>();
        data = new HashMap<>();
        chosedId = new HashMap<>();
        // The adapter gets the same list and maps that the activity later edits in place before
        // each notifyDataSetChanged, so none of them is reassigned after this point.
        selfheckAdapter = new MyCheckListAdapter(MyChecklistActivity.this, list_data, data, chosedId);
        recyclerView.setAdapter(selfheckAdapter);
        getEnterpriseList();
    }

    private void getEnterpriseList() {


        if (isFirst){
            pullToRefreshLayout.showView(1);
            isFirst=false;
        }
        Map<String, String> params = new HashMap<>();
        String userId = SharedPrefUtils.getString(nowActivity, "id", "0");
        params.put("userId", userId + "");
        // Role 13 asks for type 3; role 2 and every other role, including a missing one, ask for
        // type 0.
        if (SharedPrefUtils.getString(nowActivity, "roleId", "").equals("2")) {
            params.put("type", "0");
        } else if (SharedPrefUtils.getString(nowActivity, "roleId", "").equals("13")) {
            params.put("type", "3");
        } else {
            params.put("type", "0");
        }
        params.put("isMy", isMy + "");
        params.put("page", page + "");

        params.put("organizationId",Util.isEmpty(jydId)?"":jydId);
        params.put("pageSize", "10");
        loadDataPost("https://www.app-server.example/app/check/getMyResultList", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int code, String msg, int count) {
                // Page 1 comes from a refresh and later pages from load-more, so only the matching
                // indicator is stopped.
                if (page != 1)
                    pullToRefreshLayout.finishLoadMore();
                processSellerList(result);
                if (page == 1)
                    pullToRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(String result, int code, String msg, int count) {
                // Which indicator is running is not tracked here, so both are stopped. Page is
                // stepped back to the last page that loaded.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (page > 1)
                    page--;
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    private void processSellerList(String result) {
        try {
            JSONObject object = new JSONObject(result);
            // rows is read as a JSON string and parsed again by Gson into beans; a missing rows
            // field throws JSONException and ends in the failure toast.
            String rows = object.getString("rows");
            Gson gson = new Gson();
            List<ESCFBean> list = gson.fromJson(rows, new TypeToken<List<ESCFBean>>() {
            }.getType());
            // An empty first page switches the layout to view state 2, while an empty later page
            // only shows a no-more-data toast.
            if (list == null || list.size() == 0) {
                if (page != 1)
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                // Rows are appended after earlier pages rather than replacing them; refresh and
                // submit empty the collections before asking for page 1.
                pullToRefreshLayout.showView(0);
                if (list != null) {
                    list_data.addAll(list);
                    for (int i = 0; i < list.size(); i++) {
                        data.put(list.get(i).getId(), list.get(i).getId());
                    }
                    selfheckAdapter.notifyDataSetChanged();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for confirmation, then posts the bean's id for deletion; only after the server reports
     * success is the row dropped from list_data and its id from data and chosedId, with page left
     * as it is.
     */
    public void deletItem(final ESCFBean bean) {
        DialogUtils.showAlertDialog(MyChecklistActivity.this, "提示", "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {
            @Override
            public void sure() {
                progressDialog.show();
                Map<String, String> params = new HashMap<>();
                params.put("userId", userId + "");
                params.put("id", bean.getId());
                loadDataPost("https://www.app-server.example/app/check/deleteResult", params, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String result, int code, String msg, int count) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, R.string.del_success);
                        data.remove(bean.getId());
                        chosedId.remove(bean.getId());
                        // Removes by object, so the bean passed in has to match an entry held in
                        // list_data.
                        list_data.remove(bean);
                        selfheckAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String result, int code, String msg, int count) {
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
     * type is the comma-joined target codes from the publish dialog, sent as isOpen; ids carries
     * every ticked id with a trailing comma, for example a,b, for two ticked rows.
     */
    private void submit(String type) {
        progressDialog.show();

        StringBuffer sb = new StringBuffer();
        Iterator<String> iter = chosedId.keySet().iterator();
        while (iter.hasNext()) {
            sb.append(chosedId.get(iter.next())).append(",");
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId + "");
        params.put("isOpen", type);
        params.put("ids", sb.toString());

        loadDataPost("https://www.app-server.example/app/check/publicityResult", params, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int code, String msg, int count) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, R.string.com_success);
                chosedId.clear();

                // Edit mode is flipped rather than set, so it ends only if it was on when the
                // dialog opened.
                isEditStatus = !isEditStatus;

                // The list is emptied and reloaded from page 1 so it matches the server after
                // publishing.
                data.clear();
                list_data.clear();
                page = 1;

                setChoseAllImageStatue(false);
                rl_selected_all.setVisibility(View.GONE);
                selfheckAdapter.setEditStatus(isEditStatus);
                selfheckAdapter.notifyDataSetChanged();

                getEnterpriseList();
            }

            @Override
            public void onFailure(String result, int code, String msg, int count) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, msg);
            }
        }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves edit mode and drops the selection before the default back handling runs; the
        // select-all icon is not reset here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isEditStatus = false;
            chosedId.clear();
            rl_selected_all.setVisibility(View.GONE);
            selfheckAdapter.setEditStatus(isEditStatus);
            selfheckAdapter.notifyDataSetChanged();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void refresh() {
        // Resets paging, rows, selection and the select-all icon before asking for page 1, so rows
        // from the previous tab never mix with the new ones.
        page = 1;
        list_data.clear();
        data.clear();
        chosedId.clear();
        setChoseAllImageStatue(false);
        if (null != selfheckAdapter)
            selfheckAdapter.notifyDataSetChanged();
        getEnterpriseList();
    }

    @Override
    public void loadMore() {
        // Raises page before the request; if the request fails, onFailure lowers it back.
        page++;
        getEnterpriseList();
    }

    @OnClick({R.id.my_self, R.id.my_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_self:
                // Tapping the tab that is already active does nothing; otherwise isMy and the tab
                // colors change and the layout's refresh is started instead of calling
                // getEnterpriseList directly.
                if (isMy==2)
                    return;
                isMy = 2;
                mySelf.setTextColor(getResources().getColor(R.color.title_color));
                mySelf.setBackgroundResource(R.drawable.btn_corner_stroke_blue_bg_white_0);
                myCommit.setTextColor(getResources().getColor(R.color.black_text));
                myCommit.setBackgroundResource(R.drawable.corner_grey_0);
                pullToRefreshLayout.setRefeshing();
                break;
            case R.id.my_commit:
                if (isMy==1)
                    return;
                isMy = 1;
                myCommit.setTextColor(getResources().getColor(R.color.title_color));
                myCommit.setBackgroundResource(R.drawable.btn_corner_stroke_blue_bg_white_0);
                mySelf.setTextColor(getResources().getColor(R.color.black_text));
                mySelf.setBackgroundResource(R.drawable.corner_grey_0);
                pullToRefreshLayout.setRefeshing();
                break;
        }
    }
}
