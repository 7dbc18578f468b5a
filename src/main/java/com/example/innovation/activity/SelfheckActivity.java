/*
 * Shows a pull-to-refresh list of check records and lets the user pick records and publish them to
 * chosen terminals. The "type" intent extra sets the title and decides which loader runs: 0 for
 * enterprise spot checks, 1 for the user's own self-checks. The list, the data map and the
 * chosen-id map are created in initData and passed to SelfheckAdapter, so they must exist before
 * the adapter is built. The upload button toggles edit mode while nothing is chosen. Once at least
 * one record is chosen, it opens a multi-choice dialog whose ticked rows are joined into a
 * comma-separated string and passed to submit. Refresh, load-more and the back key each reset or
 * advance this state before the adapter is told to redraw.
 */
package com.example.innovation.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.example.innovation.R;
import com.example.innovation.adapter.SelfheckAdapter;
import com.example.innovation.bean.SelfheckList;
import com.example.innovation.custom.PullToRefreshListView;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SelfheckActivity extends BaseActivity {
    /**
     * Read from shared preferences in initData, falling back to "-1" when absent.
     */
    private String jydId;
    private ProgressBar pb_sellers;
    private ProgressDialog progressDialog;
    /**
     * Page index: set back to 0 by a refresh and increased by one on each load-more.
     */
    private int page = 0;
    private List<SelfheckList> list_data;
    private Map<String, String> data;
    private SelfheckAdapter selfheckAdapter;
    /**
     * Ids of the chosen records, with each id used as both key and value, so choosing the same
     * record twice keeps one entry.
     */
    private Map<String, String> chosedId;
    private PullToRefreshListView pullToRefreshListView;
    /**
     * Edit mode flag: toggled by the upload button only while nothing is chosen, and forced off by
     * the back key.
     */
    private boolean isEditStatus;
    /**
     * Taken from the "isCanEdit" intent extra (default false) and passed to the adapter.
     */
    private boolean isCanEdit;


    @Override
    void initView() {
        iv_selTime = findViewById(R.id.iv_selTime);
        // The title-bar image slot is reused as the batch upload button: it is made visible and
        // given the upload icon.
        iv_selTime.setVisibility(View.VISIBLE);
        iv_selTime.setImageResource(R.mipmap.zicha_btn_upload);
        ll_noData = findViewById(R.id.ll_noData);
        rl_selected_all = findViewById(R.id.rl_selected_all);
        selectedAll = findViewById(R.id.selectedAll);
        pullToRefreshListView = findViewById(R.id.pullToRefreshListView);
        pb_sellers = findViewById(R.id.pb_sellers);
        // The layout is shared with screens that list in scroll_layout; this one uses the list view.
        findViewById(R.id.scroll_layout).setVisibility(View.GONE);
        pullToRefreshListView.setVisibility(View.VISIBLE);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_selfheck;
    }

    @Override
    void setOnListener() {
        iv_selTime.setOnClickListener(this);
        rl_selected_all.setOnClickListener(this);
    }

    private ImageView selectedAll;

    @Override
    public void onClick(View v) {
        // Base-class click handling runs first; only this screen's own view ids are handled below.
        super.onClick(v);

        switch (v.getId()) {
            // With an empty selection the button only toggles edit mode; once any record is
            // chosen, the same button opens the publish dialog instead.
            case R.id.iv_selTime:
                //批量上传内容
                if (chosedId.size() == 0) {
                    isEditStatus = !isEditStatus;
                    if (isEditStatus) {
                        //表示可以编辑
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
                    //批量上传
                    selectItems.clear();
                    // The dialog rows come from items, filled in initData, and selection starts
                    // from an empty selectItems.
                    new AlertDialog.Builder(this).setTitle("选择您要公示的终端")
                            .setMultiChoiceItems(items.toArray(new String[0]), new boolean[]{false, false}, new DialogInterface.OnMultiChoiceClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                    if (isChecked) {
                                        // Positions are stored one-based: ticking the first row
                                        // (which 0) stores 1 and the second stores 2, and
                                        // unticking removes the same shifted value.
                                        selectItems.add(which + 1);
                                    } else {
                                        selectItems.remove(which + 1);
                                    }
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (selectItems.size() > 0) {
                                        // Joins the stored positions with a trailing comma, e.g.
                                        // rows 1 and 2 give "1,2," or "2,1,", since a HashSet does
                                        // not fix the iteration order.
                                        Iterator<Integer> itr = selectItems.iterator();
                                        StringBuffer buffer = new StringBuffer();
                                        while (itr.hasNext()) {
                                            buffer.append(itr.next()).append(",");
                                        }
                                        dialog.dismiss();
                                        submit(buffer.toString());
                                    } else {
                                        // Pressing confirm with no row ticked only shows a hint
                                        // and closes the dialog; submit is not called.
                                        ToastUtil.showToast(SelfheckActivity.this, "请选择您要公示的终端");
                                        dialog.dismiss();
                                    }
                                }
                            })
                            .create()
                            .show();


                }
                break;
            case R.id.rl_selected_all:
                // Each tap flips the select-all state; checking adds records, and unchecking
                // clears every chosen id, including ones picked one by one.
                isSelectedAll = !isSelectedAll;
                if (isSelectedAll) {
                    //选择了全选
                    selectedAll.setImageResource(R.mipmap.zicha_box_sel);
                    for (SelfheckList item : list_data
                    ) {
                        // Records whose getToOpen is "1" are skipped, so select-all picks only the
                        // others; a null getToOpen would throw here.
                        if (!item.getToOpen().equals("1")) {
                            chosedId.put(item.getId(), item.getId());
                        }
                    }
                } else {
                    //没有全选
                    chosedId.clear();
                    selectedAll.setImageResource(R.mipmap.zicha_box_def);
                }
                selfheckAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }

    private boolean isSelectedAll = false;

    /**
     * Sets the select-all flag and icon without touching chosedId, so the next tap on the
     * select-all row toggles from the state given here.
     */
    public void setChoseAllImageStatue(boolean isSelected) {
        isSelectedAll = isSelected;
        if (isSelected) {
            selectedAll.setImageResource(R.mipmap.zicha_box_sel);
        } else {
            selectedAll.setImageResource(R.mipmap.zicha_box_def);
        }

    }


    private int type;

    @Override
    public void initData() {
        // Defaults to 0; a value other than 0 or 1 leaves the title unchanged and starts no load.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                tvTitle.setText(getString(R.string.enterprise_spot_check_list));
                break;
            case 1:
                tvTitle.setText(getString(R.string.my_self_check_list));
                break;
        }
        // These two labels are the dialog rows, stored as positions 1 and 2 once the one-based
        // shift is applied.
        items.add("公示至公众端");
        items.add("公示至企业端");
        isCanEdit = getIntent().getBooleanExtra("isCanEdit", false);
        progressDialog = ShowDialog(R.string.please_wait);
        jydId = SharedPrefUtils.getString(this, "jydId", "-1");
        // Falls back to "0" when no user id is stored.
        userId = SharedPrefUtils.getString(nowActivity, "id", "0") + "";
        list_data = new ArrayList<>();
        data = new HashMap<>();
        chosedId = new HashMap<>();
        // Built only after the list and both maps exist, since they are handed to the adapter
        // here.
        selfheckAdapter = new SelfheckAdapter(this, list_data, data, chosedId, isCanEdit, type);
        pullToRefreshListView.setAdapter(selfheckAdapter);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from page 0 and empties the records, the data map and the
                // current selection before reloading.
                page = 0;
                list_data.clear();
                data.clear();
                chosedId.clear();

                if (selfheckAdapter != null) {
                    selfheckAdapter.notifyDataSetChanged();
                }
                switch (type) {
                    case 0:
                        getEnterpriseList();
                        break;
                    case 1:
                        getSelfCheckList();
                        break;
                }
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the loader runs, so the loader sees the next page
                // number.
                page++;
                switch (type) {
                    case 0:
                        getEnterpriseList();
                        break;
                    case 1:
                        getSelfCheckList();
                        break;
                }
            }
        });
        // Initial load for the chosen type, run once when the screen starts.
        switch (type) {
            case 0:
                getEnterpriseList();
                break;
            case 1:
                getSelfCheckList();
                break;
        }
    }

    private boolean isFirst = true;
    private String userId;

    private void getSelfCheckList() {
        // Shows the progress bar while the self-check list loads.
        pb_sellers.setVisibility(View.VISIBLE);
    }

    private void getEnterpriseList() {
        pb_sellers.setVisibility(View.VISIBLE);
    }

    /**
     * Asks for confirmation first; confirming shows the progress dialog, and cancelling does
     * nothing.
     */
    public void deletItem(final String id, final SelfheckList item) {
        DialogUtils.showAlertDialog(this, "提示", "是否要删除？", new DialogUtils.DialogOnClickSureOrCancle() {
            @Override
            public void sure() {
                progressDialog.show();
            }

            @Override
            public void cancle() {

            }
        });
    }

    /**
     * Shows the progress dialog, then joins the values of chosedId with trailing commas, e.g. ids
     * a and b give "a,b," in the map's own iteration order.
     */
    private void submit(String strINgId) {
        progressDialog.show();
        StringBuffer buffer = new StringBuffer();
        Iterator<String> itr = chosedId.keySet().iterator();
        while (itr.hasNext()) {
            buffer.append(chosedId.get(itr.next())).append(",");
        }
    }

    private ImageView iv_selTime;
    private LinearLayout ll_noData;
    private RelativeLayout rl_selected_all;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves edit mode, hides the select-all row and drops the selection before the
        // normal back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isEditStatus = false;
            chosedId.clear();
            rl_selected_all.setVisibility(View.GONE);
            selfheckAdapter.setEditStatus(isEditStatus);
            selfheckAdapter.notifyDataSetChanged();
        }
        // Returns the superclass result, so back still behaves as it does elsewhere.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Labels of the publish dialog rows, in row order.
     */
    private final ArrayList<String> items = new ArrayList<>();
    /**
     * One-based positions of the rows ticked in the publish dialog.
     */
    private final HashSet<Integer> selectItems = new HashSet<>();
}
