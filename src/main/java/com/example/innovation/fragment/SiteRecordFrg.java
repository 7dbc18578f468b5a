/*
 * Shows a searchable, paged list of records fetched by POST and filtered by an organization id
 * from the fragment arguments, by the search text and by a record type picked from a dropdown
 * popup. Pull-to-refresh calls refresh(), which resets the page and the list, and load-more calls
 * loadMore(), which moves to the next page. Both end in getSiteRecordList(), whose success
 * callback parses the "rows" array with Gson and appends it to list_data, the list the adapter
 * also holds. An "update" broadcast and the search button both start a pull refresh, and the add
 * button toggles a panel that opens company selection for a photo or video record.
 */
package com.example.innovation.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.innovation.R;
import com.example.innovation.activity.PunishCompanySelectActivity;
import com.example.innovation.adapter.SiteRecordAdapter;
import com.example.innovation.bean.SiteRecordMo;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.databinding.PopupOfFirstBinding;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.gaoneng.library.AutoScrollBackLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BaseRefreshListener so the pull-to-refresh layout calls refresh() and loadMore() on
 * this fragment.
 */
public class SiteRecordFrg extends MyBaseFragment implements BaseRefreshListener {
    /**
     * Built once per view in onCreateView; each response, success or failure, dismisses it, and
     * refreshList shows it again when the filter changes.
     */
    private  ProgressDialog progressDialog;

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout mScrollLayout;
     @BindView(R.id.condition_layout)
    LinearLayout mConditionLayout;
    @BindView(R.id.tv_condition)
     TextView mTvCondition;
     @BindView(R.id.change_layout)
     LinearLayout mChangeLayout;
     @BindView(R.id.shadow)
    View mShadow;
      @BindView(R.id.iv_add)
      ImageView mIvAdd;
      /**
       * The popup and its binding are created on the first showFirstPopupWindow call and reused
       * after that.
       */
      private PopupWindow mFirstPopup;
      private PopupOfFirstBinding mFirstBinding;
    /**
     * 1-based page number sent to the server; it is reset to 1 on refresh and search, and
     * callbacks compare it with 1 to choose finishRefresh or finishLoadMore.
     */
    private int page = 1;
    /**
     * "-1" means no organization filter and is sent as an empty organizationId.
     */
    private String mSellerId = "-1";
    private SiteRecordAdapter mAdapter;
    /**
     * The adapter is given this same list, so adding or clearing here and then calling
     * notifyDataSetChanged is what updates the screen.
     */
    private final List<SiteRecordMo> list_data = new ArrayList<>();

    Unbinder unbinder;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an arguments bundle; the sellerId value replaces the "-1" default.
        mSellerId = getArguments().getString("sellerId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_site_record, container, false);
        // Binds the annotated fields and click handler; the Unbinder is kept so onDestroyView can
        // release them.
        unbinder = ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressDialog = ShowDialog(R.string.please_wait);
        // Registered per view and paired with the unregister in onDestroyView.
        registerBoradcastReceiver();
        // The add button is shown only if CommonUtils reports the delete permission code for the
        // user.
        if(CommonUtils.checkAuthority(getActivity(), "code", "appLawEnforcement:delete")){
            mIvAdd.setVisibility(View.VISIBLE);

        }else {
            mIvAdd.setVisibility(View.GONE);
        }
        return view;
    }
    /**
     * Any broadcast with action "update" reaches the receiver below while this view exists.
     */
    private void registerBoradcastReceiver(){
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("update");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("update")){
                // Starting the layout's refresh makes it call refresh() through the listener,
                // reloading page 1.
                pullToRefreshLayout.setRefeshing();
                }

        }
    };
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, so no callback may touch them past this
        // point.
        unbinder.unbind();
        if(mBroadcastReceiver!=null){
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist; the first load runs directly, without
        // the pull indicator.
        mAdapter = new SiteRecordAdapter(getActivity(), list_data);
        mRecyclerView.setAdapter(mAdapter);
        mScrollLayout.bindScrollBack();
        pullToRefreshLayout.setRefreshListener(this);
        getSiteRecordList();
    }

    @OnClick({R.id.tv_video, R.id.tv_photo, R.id.condition_layout, R.id.tv_search, R.id.shadow, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Video and photo both hide the panel and open company selection with style "5";
            // typeRecord 2 or 1 matches the values used for mRecordType.
            case R.id.tv_video:
                mChangeLayout.setVisibility(View.GONE);
                Intent intent2 = new Intent(getActivity(), PunishCompanySelectActivity.class);
                intent2.putExtra("style","5");//跳转添加企业选择标记
                intent2.putExtra("titleName","企业选择");
                intent2.putExtra("typeRecord",2);//视频记录
                startActivity(intent2);

                break;
            case R.id.tv_photo:
                mChangeLayout.setVisibility(View.GONE);
                Intent intent3 = new Intent(getActivity(), PunishCompanySelectActivity.class);
                intent3.putExtra("style","5");//跳转添加企业选择标记
                intent3.putExtra("titleName","企业选择");
                intent3.putExtra("typeRecord",1);//照片记录
                startActivity(intent3);

                break;
            case R.id.condition_layout:
                // The arrow turns up only when the popup is not already open; its dismiss listener
                // turns it back down.
                if (mFirstPopup == null || !mFirstPopup.isShowing()) {
                    setDrawableRight(true, mTvCondition);
                }
                showFirstPopupWindow();
                break;
            case R.id.tv_search:
                // The layout's refresh then calls refresh(), which resets again and loads page 1
                // with the current search text.
                page = 1;
                list_data.clear();
                pullToRefreshLayout.setRefeshing();
                break;
            // Having a click listener makes the overlay take taps, which then do nothing.
            case R.id.shadow:
                break;
            case R.id.iv_add:
                if(mChangeLayout.getVisibility() == View.VISIBLE){
                    mChangeLayout.setVisibility(View.GONE);

                }else {
                    mChangeLayout.setVisibility(View.VISIBLE);

                }
                break;
        }
    }

    //刷新
    @Override
    public void refresh() {
        page = 1;
        list_data.clear();
        // The adapter is notified before the request so old rows vanish at once; with page 1 the
        // success callback calls finishRefresh.
        mAdapter.notifyDataSetChanged();
        getSiteRecordList();
    }

    //加载
    @Override
    public void loadMore() {
        // Moved forward before the request; onFailure steps it back one.
        page++;
        getSiteRecordList();
    }

    //类型（-1：全部 1：照片 2：视频）
    private int mRecordType = -1;

    /**
     * Builds the request from current state and routes the response to processSellerList. Example:
     * mSellerId "-1", empty search, page 3 and type 1 send organizationId "", organizationName "",
     * page "3" and type "1", with superviseId and permission ids read from shared preferences.
     */
    private void getSiteRecordList() {
        String s = mEtSearch.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("organizationId", "-1".equals(mSellerId) ? "" : String.valueOf(mSellerId));
        map.put("superviseId", SharedPrefUtils.getString(getActivity(), "organizationId", ""));
        map.put("organizationName", TextUtils.isEmpty(s) ? "" : s);
        // The server is asked for 10 rows per page.
        map.put("pageSize", String.valueOf(10));
        map.put("page", String.valueOf(page));
        map.put("type", mRecordType == -1 ? "" : String.valueOf(mRecordType));
        map.put("permissionCode", "appLawEnforcement:select");
        map.put("permissionUserId", String.valueOf(SharedPrefUtils.getString(getActivity(), "id", "-1")));
        map.put("permissionOrgId", SharedPrefUtils.getString(getActivity(), "organizationId",""));
        loadDataPost("https://www.service-host.example/portal/app/punishLaw/select", map, new MyStringCallback(getActivity(), new DealCallBacks() {

            @Override
            public void onSuccess(String responseString, int requestId, String responseStr, int errorCode) {
                progressDialog.dismiss();
                processSellerList(responseString);
                // Page 1 means a refresh or the first load; any other page means load-more.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(String responseString, int requestId, String responseStr, int errorCode) {
                progressDialog.dismiss();
                // Both are finished because a failure does not know which gesture started the
                // request.
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // A failure steps back one page, so the next load-more asks for the failed page again.
                if (page > 1) {
                    // Example: loadMore moved page from 2 to 3 and the request failed, so page
                    // goes back to 2; page 1 is never lowered.
                    page -= 1;
                }
                ToastUtil.showToast(getActivity(), responseStr);
            }
        }));
    }

    //处理数据
    private void processSellerList(String string) {
        // A missing "rows" key or malformed JSON throws JSONException and ends in the failure
        // toast, with the list unchanged.
        try {
            JSONObject jsonObject = new JSONObject(string);
            String rows = jsonObject.getString("rows");
            Type type = new TypeToken<List<SiteRecordMo>>() {
            }.getType();
            List<SiteRecordMo> sellerDataMos = new Gson().fromJson(rows, type);
            // An empty result on a later page only shows a "no more data" toast; on page 1 it
            // shows the empty view. Otherwise rows are appended, and since refresh cleared the
            // list first, page 1 results replace what was there.
            if (sellerDataMos == null || sellerDataMos.size() == 0) {
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    // 2: empty view
                    pullToRefreshLayout.showView(2);
                }
            } else {
                // 0: content view
                pullToRefreshLayout.showView(0);
                list_data.addAll(sellerDataMos);
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The texts and click listeners are set again on every show; each option sets mRecordType,
     * updates the label and reloads from page 1 with the wait dialog.
     */
    private void showFirstPopupWindow() {
        if (mFirstBinding == null) {
            mFirstBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.popup_of_first, null, false);
        }
        if (mFirstPopup == null) {
            mFirstPopup = new PopupWindow(mFirstBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // The dim overlay stays visible while the popup is open and is hidden in the dismiss
        // listener.
        mShadow.setVisibility(View.VISIBLE);

        mFirstBinding.tvFirstAll.setText("全部记录");
        mFirstBinding.tvCheck.setText("照片记录");
        mFirstBinding.tvSubmit.setText("音像记录");

        mFirstBinding.tvFirstAll.setText("全部记录");
        mFirstBinding.tvFirstAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
                mTvCondition.setText("全部记录");
                mRecordType = -1;
                refreshList();
            }
        });
        mFirstBinding.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
                mTvCondition.setText("照片记录");
                mRecordType = 1;
                refreshList();
            }
        });
        mFirstBinding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirstPopup.dismiss();
                mTvCondition.setText("音像记录");
                mRecordType = 2;
                refreshList();
            }
        });
        // With outside touches enabled, a background drawable lets a tap outside dismiss the
        // popup.
        mFirstPopup.setBackgroundDrawable(new BitmapDrawable());
        mFirstPopup.setOutsideTouchable(true);
        mFirstPopup.setTouchable(true);
        mFirstPopup.showAsDropDown(mConditionLayout);
        // Set after showing, but it still runs on the later dismiss.
        mFirstPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mShadow.setVisibility(View.GONE);
                setDrawableRight(false, mTvCondition);
            }
        });
    }

    private void setDrawableRight(boolean isUp, TextView textView) {
        Drawable drawable;
        if (isUp) {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_up);
        } else {
            drawable = getResources().getDrawable(R.drawable.solid_trigon_down);
        }
        // Bounds are needed because setCompoundDrawables draws with the drawable's own bounds,
        // unlike the intrinsic-bounds variant.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);

    }
    /**
     * Shows the wait dialog, which the response callback dismisses, then reloads from page 1.
     */
    private void refreshList() {
        progressDialog.show();
        refresh();
    }
}
