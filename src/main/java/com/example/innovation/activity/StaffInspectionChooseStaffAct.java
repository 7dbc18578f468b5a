/*
 * Shows a paged, filterable list of staff to assess, lets the user pick one, and then opens the
 * assessment preparation screen with a chosen exam paper. initView wires the list, adapter and
 * refresh listener, and initData shows the progress dialog and starts the staff and duty requests.
 * The search button, the duty wheel, the status filter screen and the status popup each change a
 * filter field and call refreshList, which resets to page 1 and reloads. Tapping a staff row
 * fetches that person's paper configs: a single config opens the prepare screen at once, several
 * open a picker dialog. A successful result from the prepare screen is passed back to this
 * screen's caller, and this screen closes.
 */
package com.example.innovation.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.base.BaseWheelAdapter;
import com.evdevel.utils.Utils;
import com.evdevel.view.ChooseWheel;
import com.evdevel.view.listener.OnChangeListener;
import com.example.innovation.R;
import com.example.innovation.adapter.OnItemClickListener;
import com.example.innovation.adapter.PaperSelectAdapter;
import com.example.innovation.adapter.StaffInspectionStaffAdapter;
import com.example.innovation.bean.DutyMo;
import com.example.innovation.bean.StaffInspectionMo;
import com.example.innovation.bean.task.PaperMo;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.databinding.PopupOfSecondBinding;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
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
 * 人员考核 人员选择
 */
public class StaffInspectionChooseStaffAct extends BaseActivity implements BaseRefreshListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout mScrollLayout;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_condition)
    TextView mTvCondition;
    @BindView(R.id.tv_duty)
    TextView mTvDuty;
    @BindView(R.id.shadow)
    View mShadow;//阴影
    @BindView(R.id.condition_layout)
    LinearLayout mConditionLayout;
    /**
     * Read from the "orgId" intent extra and sent as organizationId for the staff query only; the
     * duty query takes its organization id from shared preferences.
     */
    private String mSellerId;//机构id
    /**
     * The adapter holds this same list object, so refresh clears it in place and processList
     * appends pages to it, each followed by notifyDataSetChanged.
     */
    private List<StaffInspectionMo> mList;
    private StaffInspectionStaffAdapter mAdapter;
    /**
     * getStaffList leaves out checkStatus when this is "-2", so the server gets no status filter.
     */
    private String mCondition = "-2";//-2全部-1 未考核 1 合格 0 不合格
    /**
     * The "全部" entry that getDutyList adds also has dutyId "", so choosing it on the wheel clears
     * the duty filter.
     */
    private String mDutyId = "";//职务id 空字符串-全部

    /**
     * Created on first use in showConditionPopupWindow and reused after that; the option click
     * listeners are set again on every show.
     */
    private PopupWindow mConditionPopup;
    private PopupOfSecondBinding mConditionBinding;

    /**
     * Built on the first duty click and kept; it reads its item texts from mDutyList.
     */
    private ChooseWheel mDutyChooseView;
    private List<DutyMo> mDutyList;

    /**
     * One-based page index sent with a fixed pageSize of 10; refresh sets it to 1 and loadMore
     * raises it.
     */
    private int page = 1;

    /**
     * Shown by initData and refreshList; cancelled in the staff and paper request callbacks, but
     * not in the duty request callbacks.
     */
    private ProgressDialog progressDialog;//等待Dialog

    @Override
    void initView() {
        mSellerId = getIntent().getStringExtra("orgId");
        // Created before the views are bound, so initData and refreshList can show it.
        progressDialog = ShowDialog(R.string.please_wait);

        // Must run before any bound view field is used below.
        ButterKnife.bind(this);
        mTvTitle.setText("人员选择");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mList = new ArrayList<>();
        mAdapter = new StaffInspectionStaffAdapter(this, mList);
        mAdapter.setListener(new OnItemClickListener<StaffInspectionMo>() {
            @Override
            public void onItemClick(StaffInspectionMo data) {//点击某个人员进行考核
                // The paper request does not show the progress dialog, but its callbacks still
                // cancel it.
                getPapersList(data.sysUserId, data.organizationId, data.userOrganizationId);//获取试题列表
            }

            @Override
            public void onItemLongClick(StaffInspectionMo data) {

            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // 滑动返回
        mScrollLayout.bindScrollBack();

        // This activity receives the pull-down refresh and pull-up loadMore callbacks.
        pullToRefreshLayout.setRefreshListener(this);

        // Starts empty; getDutyList puts the "全部" entry first and then adds the server's duties.
        mDutyList = new ArrayList<>();
    }

    @Override
    void initData() {
        // The dialog stays up until the staff request answers; the duty request never cancels it.
        progressDialog.show();
        getStaffList();
        getDutyList();
    }

    @Override
    void setOnListener() {

    }

    /**
     * 获取人员列表
     */
    private void getStaffList() {
        Map<String, String> map = new HashMap<>();
        // Trimmed, so a search of only spaces is sent as an empty name.
        String name = mEtSearch.getText().toString().trim();
        map.put("organizationId", mSellerId + "");
        map.put("name", TextUtils.isEmpty(name) ? "" : name);
        // Example: with mCondition "1", the request carries checkStatus=1; with "-2", no
        // checkStatus key is sent.
        if (!"-2".equals(mCondition)) {
            map.put("checkStatus", mCondition);
        }
        // An empty dutyId means no duty filter.
        map.put("dutyId", !TextUtils.isEmpty(mDutyId) ? mDutyId : "");
        map.put("page", page + "");
        map.put("pageSize", "10");

        loadDataPost("https://www.server.example/zsagov/app/userCheck/selectUsers", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String page, int count) {
                Log.i("getStaffList", result);
                progressDialog.cancel();
                // The callback's page parameter is a String that hides the field, so the field is
                // read through the outer instance. Page 1 closes the pull-down refresh, and later
                // pages close the pull-up load.
                if (StaffInspectionChooseStaffAct.this.page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                if (StaffInspectionChooseStaffAct.this.page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                processList(result);
            }

            @Override
            public void onFailure(String code, int dataCode, String msg, int dataLength) {
                progressDialog.cancel();
                // The failing call may have come from either gesture, so both indicators are
                // closed.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // After a failure, page steps back by one, so the next loadMore asks for the failed
                // page again.
                if (page > 1) page--;
                ToastUtil.showToast(StaffInspectionChooseStaffAct.this, msg);
            }
        }));
    }

    /**
     * Reads the "rows" field of the response as JSON text and parses it with Gson into staff
     * items. An empty or null result on page 1 switches the layout to view 2, and on a later page
     * only shows a "no more data" toast. Rows that are present make the layout show view 0 and are
     * added after the rows already shown.
     */
    private void processList(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Throws JSONException when "rows" is missing, which falls into the load-failure toast
            // below.
            String list = jsonObject.getString("rows");
            Gson gson = new Gson();
            List<StaffInspectionMo> listT = gson.fromJson(list, new TypeToken<List<StaffInspectionMo>>() {
            }.getType());
            // Gson returns null when rows is a JSON null, so null is handled the same as an empty
            // array.
            if (listT == null || listT.size() == 0) {
                if (page != 1) {
                    Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                pullToRefreshLayout.showView(0);
                mList.addAll(listT);
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(nowActivity, "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick({R.id.tv_condition, R.id.tv_duty, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_duty://职务
                // getDutyList adds the "全部" entry before it sends its request, so this guard only
                // applies before getDutyList has run.
                if (mDutyList == null || mDutyList.size() == 0) {
                    ToastUtil.showToast(this, "暂无数据");
                    return;
                }
                if (mDutyChooseView == null) {
                    mDutyChooseView = new ChooseWheel<DutyMo>(nowActivity, new BaseWheelAdapter<DutyMo>(nowActivity, mDutyList) {

                        @Override
                        protected CharSequence getItemText(int index) {
                            // Reads the activity's list by index, so the wheel shows the same list
                            // that bindData was given.
                            DutyMo hrbean = mDutyList.get(index);
                            if (hrbean != null) {
                                return hrbean.dutyName;
                            }
                            return null;
                        }
                    }, new OnChangeListener<DutyMo>() {
                        @Override
                        public void onChange(DutyMo dutyMo) {//职务选择
                            // Picking a duty stores its id and name and reloads from page 1.
                            mDutyId = dutyMo.dutyId;
                            mTvDuty.setText(dutyMo.dutyName);
                            refreshList();
                        }
                    });
                    mDutyChooseView.bindData(mDutyList);
                }
                // Hides the search field's soft keyboard before the wheel is shown against the
                // tapped view.
                Utils.hideKeyBoard(nowActivity);
                mDutyChooseView.show(view);
                break;
            case R.id.tv_condition://考核状态
                // filtrate 0 selects the assessment-status filter on the filter screen, and the
                // current code is passed so it can be marked as selected. The answer comes back
                // under request code 67.
                Intent intent = new Intent(this, ChooseStaffFiltrateAct.class);
                intent.putExtra("filtrate", 0);
                intent.putExtra("selected", mCondition);
                startActivityForResult(intent, 67);
                break;
            case R.id.tv_search://搜索
                refreshList();
                break;
        }
    }

    /**
     * Request code 67 is the status filter screen; 77 is the prepare screen opened from
     * getPapersList or showPapersList.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen leaves the current condition and list as they are.
        if (requestCode == 67 && resultCode == RESULT_OK) {
            if (data != null) {
                int filtrate = data.getIntExtra("filtrate", 0);
                // Only a result for filter type 0 changes mCondition; other types are ignored.
                if (filtrate == 0) {
                    // The returned code replaces mCondition directly, and filtrateStr becomes the
                    // label shown for it.
                    mCondition = data.getStringExtra("selected");
                    String filtrateStr = data.getStringExtra("filtrateStr");
                    mTvCondition.setText(filtrateStr);
                    refreshList();
                }
            }
        } else if (requestCode == 77) {
            if (resultCode == RESULT_OK) {
                setResult(resultCode, data);
                finish();
            }
        }
    }

    /**
     * 显示考核状态
     */
    private void showConditionPopupWindow() {
        // Inflates the popup layout once, then sets each visible option to store its status code
        // (-2, -1, 1 or 0), update the label and reload. The popup is shown below the condition
        // bar, with the shadow view behind it.
        if (mConditionBinding == null) {
            mConditionBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_of_second, null, false);
        }
        if (mConditionPopup == null) {
            mConditionPopup = new PopupWindow(mConditionBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mShadow.setVisibility(View.VISIBLE);
        mConditionBinding.tvSecondAll.setText("全部");
        mConditionBinding.tvSecondAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConditionPopup.dismiss();
                mTvCondition.setText("全部");
                mCondition = "-2";
                refreshList();
            }
        });
        mConditionBinding.tvNotFeedback.setText("未考核");
        mConditionBinding.tvNotFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConditionPopup.dismiss();
                mTvCondition.setText("未考核");
                mCondition = "-1";
                refreshList();
            }
        });
        mConditionBinding.tvWaitCheck.setText("合格");
        mConditionBinding.tvWaitCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConditionPopup.dismiss();
                mTvCondition.setText("合格");
                mCondition = "1";
                refreshList();
            }
        });
        mConditionBinding.tvNotPass.setText("不合格");
        mConditionBinding.tvNotPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mConditionPopup.dismiss();
                mTvCondition.setText("不合格");
                mCondition = "0";
                refreshList();
            }
        });
        // Hides the tvPass option and its divider, so only four choices are shown.
        mConditionBinding.lineView3.setVisibility(View.GONE);
        mConditionBinding.tvPass.setVisibility(View.GONE);
        // Gives the popup a background drawable and makes it touchable outside, so that a tap
        // outside it closes it.
        mConditionPopup.setBackgroundDrawable(new BitmapDrawable());
        mConditionPopup.setOutsideTouchable(true);
        mConditionPopup.setTouchable(true);
        mConditionPopup.showAsDropDown(mConditionLayout);
        // Closing the popup in any way hides the shadow and turns the label's arrow back to
        // pointing down.
        mConditionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mShadow.setVisibility(View.GONE);
                setDrawableRight(false, mTvCondition);
            }
        });
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // Used by the filters and the search button; a pull-down gesture calls refresh directly,
        // so no progress dialog is shown for it.
        progressDialog.show();
        refresh();
    }

    private void setDrawableRight(boolean isOpen, TextView textView) {
        Drawable drawable;
        if (isOpen) {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_up);
        } else {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_down);
        }
        // setCompoundDrawables uses the drawable's bounds, so they are set to its minimum size
        // first; without them the icon would have no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }


    //下拉刷新
    @Override
    public void refresh() {
        // Clearing the list and notifying the adapter before the request removes old rows at once;
        // page 1 results are then added to an empty list.
        page = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getStaffList();
    }

    //上拉加载
    @Override
    public void loadMore() {
        // The page is advanced before the request. If the request fails, onFailure steps it back.
        page++;
        // The page is advanced before the request. If the request fails, onFailure steps it back.
        getStaffList();
    }


    /**
     * 获取职务列表
     */
    private void getDutyList() {
        // This entry with an empty id comes first, so the wheel's first item means all duties.
        DutyMo all = new DutyMo();
        all.dutyId = "";
        all.dutyName = "全部";
        mDutyList.add(all);
        Map<String, String> map = new HashMap<>();
        // Uses the organizationId kept in shared preferences, not the orgId from the intent.
        map.put("organizationId", SharedPrefUtils.getString(this, "organizationId", ""));
        loadDataPost("https://www.server.example/zsagov/app/userCheck/selectUserDutyList", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String page, int count) {
                Log.i("getDutyList", result);
                Gson gson = new Gson();
                // This response is parsed as a bare JSON array, unlike the staff list, which is
                // wrapped under "rows".
                List<DutyMo> list = gson.fromJson(result, new TypeToken<List<DutyMo>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    mDutyList.addAll(list);
                }
            }

            @Override
            public void onFailure(String code, int dataCode, String msg, int dataLength) {
                // On failure the wheel offers only the "全部" entry.
                ToastUtil.showToast(StaffInspectionChooseStaffAct.this, msg);
            }
        }));
    }

    /**
     * 获取试卷列表
     */
    private void getPapersList(final String staffId, final String organizationId, final String userOrganizationId) {
        Map<String, String> map = new HashMap<>();
        // Uses the ids of the tapped staff row, not mSellerId.
        map.put("organizationId", organizationId);
        map.put("userOrganizationId", userOrganizationId);
        loadDataPost("https://www.server.example/zsagov/app/userCheck/selectUserCheckConfig", map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int total, String page, int count) {
                Log.i("getPapersList", result);
                progressDialog.cancel();

                Gson gson = new Gson();
                // A null result or a missing or empty configs list each lead to the "no paper"
                // toast.
                PaperMo paperMo = gson.fromJson(result, PaperMo.class);
                if (paperMo == null) {
                    ToastUtil.showToast(StaffInspectionChooseStaffAct.this, "暂无试题信息");
                } else {
                    List<PaperMo.ConfigsMo> list = paperMo.configs;
                    if (list == null || list.size() <= 0) {
                        ToastUtil.showToast(StaffInspectionChooseStaffAct.this, "暂无试题信息");
                    } else {
                        // Example: two configs open the picker dialog, while one config opens the
                        // prepare screen with configs[0].checkConfigId.
                        if (list.size() > 1) {//多份试卷 弹窗选择试卷
                            showPapersList(list, staffId, organizationId, userOrganizationId);
                        } else {
                            Intent prepareIntent = new Intent(StaffInspectionChooseStaffAct.this, StaffInspectionPrepareAct.class);
                            prepareIntent.putExtra("orgId", organizationId);
                            prepareIntent.putExtra("staffId", staffId);
                            prepareIntent.putExtra("userOrganizationId", userOrganizationId);
                            prepareIntent.putExtra("configId", list.get(0).checkConfigId);
                            // Started for request code 77, so a successful result closes this
                            // screen as well (see onActivityResult).
                            startActivityForResult(prepareIntent, 77);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String code, int dataCode, String msg, int dataLength) {
                progressDialog.cancel();
                ToastUtil.showToast(StaffInspectionChooseStaffAct.this, msg);
            }
        }));
    }

    /**
     * Lists the paper configs in a dialog with a custom layout, sized to 83% of the screen width
     * and 50% of its height; on a 1080×1920 display that gives 896×960 pixels. Tapping a paper
     * closes the dialog and opens the prepare screen for that config.
     */
    private void showPapersList(final List<PaperMo.ConfigsMo> list, final String sysUserId, final String organizationId, final String userOrganizationId) {
        // 1. 创建一个AlertDialog.Builder对象 ：
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 2.得到LayoutInflater对象 ：
        LayoutInflater inflater = LayoutInflater.from(this);
        // 3.调用inflate方法来导入布局 ：
        View layout = inflater.inflate(R.layout.papers_list, null);
        ListView lv = (ListView) layout.findViewById(R.id.lv);
        PaperSelectAdapter adapter = new PaperSelectAdapter(this, list);
        lv.setAdapter(adapter);

        // The dialog is shown before its window size and content view are changed, so those
        // settings apply to the window it has created.
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        //设置弹框大小
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.5); // 高度设置为屏幕的0.5
        p.width = (int) (d.getWidth() * 0.83); // 宽度设置为屏幕的0.83
        alertDialog.getWindow().setAttributes(p); // 设置生效
        // 4.把弹出框布局 与 对话框 相关联
        alertDialog.getWindow().setContentView(layout);
        // 5.设置点击弹框周围是否有响应
        alertDialog.setCanceledOnTouchOutside(true);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                alertDialog.dismiss();
                // The position indexes the same list the adapter was built from, so it picks the
                // tapped paper.
                PaperMo.ConfigsMo item = list.get(i);
                Intent prepareIntent = new Intent(StaffInspectionChooseStaffAct.this, StaffInspectionPrepareAct.class);
                prepareIntent.putExtra("orgId", organizationId);
                prepareIntent.putExtra("staffId", sysUserId);
                prepareIntent.putExtra("userOrganizationId", userOrganizationId);
                prepareIntent.putExtra("configId", item.checkConfigId);
                startActivityForResult(prepareIntent, 77);
            }
        });
    }


    @Override
    public int setContentViewId() {
        // Layout that holds the bound title, search field, filter bar, shadow and pull-to-refresh
        // list.
        return R.layout.ac_staff_inspection_choose_staff;
    }

}
