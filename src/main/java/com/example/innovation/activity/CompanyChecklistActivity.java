/*
 * Shows a paged, pull-to-refresh list of enterprise spot-check results fetched by POST, and lets
 * the user delete a row or pick rows to publish. initData creates the shared collections, hands
 * the same instances to the adapter and loads page 1. refresh() and loadMore() reset or advance
 * the page and call getEnterpriseList(), whose callback appends parsed rows. The upload icon
 * toggles edit mode while nothing is chosen; once chosedId has entries it opens a dialog whose
 * confirmation posts every chosen id, then clears all state and reloads. The back key leaves edit
 * mode and drops the choices.
 */
package com.example.innovation.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.innovation.R;
import com.example.innovation.adapter.CompanyCheckListAdapter;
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
 * Implements BaseRefreshListener so the pull-to-refresh layout drives paging through refresh() and
 * loadMore().
 */
public class CompanyChecklistActivity extends  BaseActivity implements BaseRefreshListener {


    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    private ImageView iv_selTime;
    /**
     * True while the adapter shows selection controls; the upload icon and a successful publish
     * flip it, and the back key forces it to false.
     */
    private boolean isEditStatus;
    private boolean isSelectedAll;
    /**
     * Rows from every page loaded so far; the adapter holds this same instance, so it is mutated
     * in place and never reassigned.
     */
    private List<ESCFBean> list_data;
    private CompanyCheckListAdapter selfheckAdapter;


    /**
     * Maps each loaded row's id to itself; it is filled and cleared together with list_data so
     * both describe the same rows.
     */
    private Map<String, String> data;
    /**
     * 1-based page number, sent with a fixed pageSize of 10.
     */
    private int page = 1;
    private String jydId = "";
    private String userId;

    private ProgressDialog progressDialog;
    private RelativeLayout rl_selected_all;
    private ImageView selectedAll;
    /**
     * Ids chosen for publishing, each key equal to its value; its size decides what the upload
     * icon does. It must stay a HashMap because initData casts it when building the adapter.
     */
    private Map<String, String> chosedId;
    /**
     * Labels for the publish dialog; initData adds the single entry it holds.
     */
    private final ArrayList<String> items = new ArrayList<>();
    /**
     * Dialog choices stored as index plus one, so ticking the first label stores 1.
     */
    private final HashSet<Integer> selectItems = new HashSet<>();
    /**
     * Only the first load shows loading view 1; later loads rely on the pull-to-refresh
     * indicators.
     */
    private boolean isFirst=true;

    @Override
    void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        iv_selTime=findViewById(R.id.iv_selTime);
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
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.iv_selTime:

                // With nothing chosen the icon only toggles edit mode; with any choice it opens
                // the publish dialog instead.
                if (chosedId.size() == 0) {
                    isEditStatus =!isEditStatus;
                    if (isEditStatus == true) {
                        //弹出全选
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
                    // Choices from an earlier dialog are dropped so each dialog starts empty.
                    selectItems.clear();
                    //是否公示  选择单位
                    AlertDialog alertDialog3 = new AlertDialog.Builder(nowActivity)
                            .setTitle("选择您要公示的终端")
                            .setMultiChoiceItems(items.toArray(new String[0]), new boolean[]{false}, new DialogInterface.OnMultiChoiceClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which, boolean b) {
                                    if (b) {
                                        selectItems.add(which + 1);
                                    } else {
                                        selectItems.remove(which + 1);
                                    }
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Joins the stored choices with a trailing comma, e.g. {1}
                                    // gives "1,", in HashSet iteration order; with no choice a
                                    // toast is shown and nothing is sent.
                                    if(selectItems.size()>0){
                                        Iterator<Integer> iterator = selectItems.iterator();
                                        StringBuffer stringBuffer=new StringBuffer();
                                        while (iterator.hasNext()){
                                            stringBuffer.append(iterator.next() +",");

                                        }
                                        dialog.dismiss();
                                        submit(stringBuffer.toString());

                                    }else{
                                        ToastUtil.showToast(nowActivity,"请选择您要公示的终端");
                                        dialog.dismiss();
                                    }
                                }
                            })
                            .create();
                    alertDialog3.show();
                }
                break;
            case  R.id.rl_selected_all:
                // Selecting all copies the id of every row loaded so far into chosedId; rows
                // loaded by a later page are not added.
                isSelectedAll = !isSelectedAll;
                if(isSelectedAll){
                    selectedAll.setImageResource(R.mipmap.zicha_box_sel);
                    for(ESCFBean bean:list_data){
                        chosedId.put(bean.getId(),bean.getId());
                    }
                }else{
                    chosedId.clear();
                    selectedAll.setImageResource(R.mipmap.zicha_box_def);
                }
                selfheckAdapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * 设置全选图标
     */
    public void setChoseAllImageStatue(boolean isSelect){
        // Keeps the flag in step with the icon, so the next tap on rl_selected_all toggles from
        // the state the user sees.
        isSelectedAll=isSelect;
        if(isSelect){
            selectedAll.setImageResource(R.mipmap.zicha_box_sel);
        }else{
            selectedAll.setImageResource(R.mipmap.zicha_box_def);
        }
    }
    @Override
    public void initData() {
        // Order matters: the collections must exist before the adapter is built and before
        // getEnterpriseList(), whose callback writes into them, and onClick reads chosedId.
        tvTitle.setText(getString(R.string.enterprise_spot_check_list));
        items.add("公示至企业端");

        // One progress dialog is shared by delete and publish; each shows it before its request
        // and cancels it in both callbacks.
        progressDialog = ShowDialog(R.string.please_wait);
        jydId = getIntent().getStringExtra("jydId");
        userId = "" + SharedPrefUtils.getString(this, "id", "0");

        list_data = new ArrayList<>();
        data = new HashMap<>();
        chosedId = new HashMap<>();
        selfheckAdapter = new CompanyCheckListAdapter(this, list_data, data, (HashMap<String, String>) chosedId);
        recyclerView.setAdapter(selfheckAdapter);

        getEnterpriseList();

    }
    /**
     * 获取企业抽查列表
     */
    private void getEnterpriseList() {
        if(isFirst){
            pullToRefreshLayout.showView(1);
        }
        String area = SharedPrefUtils.getString(nowActivity, "chargeArea", "");
        Map<String, String> map = new HashMap<>();
        // Missing jydId extra is sent as an empty string.
        map.put("organizationId", Util.isEmpty(jydId) ? "" : jydId);
        map.put("userId", "" + SharedPrefUtils.getString(nowActivity,"id","0"));
        map.put("type","0");
        map.put("page", page + "");
        map.put("pageSize", 10 + "");
        map.put("regionId", area);
        map.put("govId", SharedPrefUtils.getString(nowActivity,"organizationId",""));

        // Request fields: organization and user ids, type "0", page, page size, the stored charge
        // area and the stored organizationId as govId.
        Log.i("gsc", "企业抽查表："+map);
        String url = "https://www.inspection-platform.example/gov/app/check/getResultList";
        loadDataPost(url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String bodyStr, int code, String desc, int error) {
                processSellerList(bodyStr);

                // Page 1 came from refresh(), so only the refresh indicator is ended; any later
                // page ends the load-more indicator.
                if(page==1)
                    pullToRefreshLayout.finishRefresh();
                if(page!=1)
                    pullToRefreshLayout.finishLoadMore();
                isFirst=false;
            }

            @Override
            public void onFailure(String bodyStr, int code, String desc, int error) {
                // Either indicator may be running, so both are ended, and a failed load-more steps page back.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                if (page > 1) page--;
                ToastUtil.showToast(nowActivity, desc);
            }
        }));
    }

    /**
     * @param bodyStr 处理数据
     */
    private void processSellerList(String bodyStr) {
        try {
            JSONObject jsonObject = new JSONObject(bodyStr);
            // The "rows" field is read as a string and then parsed by Gson into beans; a body that
            // is not JSON or lacks "rows" throws JSONException and shows the failure toast.
            String rows= jsonObject.getString("rows");
            Gson gson = new Gson();
            List<ESCFBean> beanList = gson.fromJson(rows,  new TypeToken<List<ESCFBean>>() {}.getType());

            // Non-empty result: show content view 0 and append. Empty result after page 1: "no
            // more data" toast. Empty first page: empty view 2.
            if (beanList != null && beanList.size() != 0) {
                pullToRefreshLayout.showView(0);
                if (beanList != null) {
                    list_data.addAll(beanList);
                    for (int i = 0; i < beanList.size(); i++) {
                        // Each row's id is added to data so it stays aligned with list_data.
                        data.put(beanList.get(i).getId(), beanList.get(i).getId());
                    }
                    selfheckAdapter.notifyDataSetChanged();
                }
            } else if (page != 1) {
                Toast.makeText(CompanyChecklistActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
            } else {
                pullToRefreshLayout.showView(2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for confirmation, then posts the row's id with the user id; only on success is the row
     * removed from data, chosedId and list_data, so a failed delete leaves the list unchanged.
     */
    public void deletItem(final ESCFBean escfBean) {
        DialogUtils.showAlertDialog(this, "提示", "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {
            @Override
            public void sure() {
                progressDialog.show();
                Map<String, String> map = new HashMap<>();
                map.put("userId", "" + userId);
                map.put("id", escfBean.getId());
                String url = "https://www.inspection-platform.example/gov/app/check/deleteResult";
                loadDataPost(url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
                    @Override
                    public void onSuccess(String bodyStr, int code, String desc, int error) {
                        progressDialog.cancel();
                        data.remove(escfBean.getId());
                        chosedId.remove(escfBean.getId());
                        ToastUtil.showToast(nowActivity, R.string.del_success);
                        // Removal from list_data relies on ESCFBean equality, matching the
                        // instance passed in by the caller.
                        list_data.remove(escfBean);
                        selfheckAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String bodyStr, int code, String desc, int error) {
                        progressDialog.cancel();
                        ToastUtil.showToast(nowActivity, desc);
                    }
                }));
            }

            @Override
            public void cancle() {

            }
        });
    }

    //公示
    private void submit(String jybIds) {
        progressDialog.show();
        StringBuffer sBuffer = new StringBuffer();
        Iterator<String> iter = chosedId.keySet().iterator();
        while (iter.hasNext()) {
            String str = chosedId.get(iter.next());
            sBuffer.append(str + ",");
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + userId);
        map.put("isOpen", 2 + "");
        map.put("ids", sBuffer.toString());
        String url = "https://www.inspection-platform.example/gov/app/check/publicityResult";
        loadDataPost(url, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String bodyStr, int code, String desc, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, R.string.com_success);
                chosedId.clear();
                // Flipping the flag leaves edit mode; the select-all bar and icon are reset to
                // match.
                isEditStatus = !isEditStatus;
                data.clear();

                // Rows, maps and page are reset here, before the layout is told to refresh, so the
                // reload starts again from page 1 with empty collections.
                list_data.clear();
                page = 1;
                isSelectedAll = false;
                selectedAll.setImageResource(R.mipmap.zicha_box_def);
                rl_selected_all.setVisibility(View.GONE);
                selfheckAdapter.setEditStatus(isEditStatus);
                selfheckAdapter.notifyDataSetChanged();
                pullToRefreshLayout.setRefeshing();

            }

            @Override
            public void onFailure(String bodyStr, int code, String desc, int error) {
                progressDialog.cancel();
                ToastUtil.showToast(nowActivity, desc);
            }
        }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Leaves edit mode and clears choices, then still passes the key to the superclass for its
        // default handling.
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
    public int setContentViewId() {
        // The layout must contain every id bound or looked up above, including the select-all bar
        // and the upload icon.
        return R.layout.activity_selfheck;
    }

    @Override
    public void refresh() {
        // Resets to page 1 and empties all three collections before reloading, so stale rows and
        // choices are never mixed with fresh ones; the adapter check covers a refresh before
        // initData has built it.
        page=1;
        list_data.clear();
        data.clear();
        chosedId.clear();
        if(selfheckAdapter!=null)
            selfheckAdapter.notifyDataSetChanged();
        getEnterpriseList();
    }

    @Override
    public void loadMore() {
        // Page is advanced before the request; a failed request steps it back.
        page++;
        getEnterpriseList();
    }
}
