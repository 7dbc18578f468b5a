/*
 * Lists the public reviews of one seller page by page, with counts per rating level and a button
 * that opens the evaluate screen. onCreateView binds the views and reads sellerName and sellerId
 * from the arguments. getTotal then fetches the four counts for the radio labels, and initData
 * loads the first page and sets up level switching. Paging state lives in page, commentLevel and
 * commentList: refresh() resets to page 1 and clears the list, while loadMore() advances one page
 * and appends, and each also fetches the counts again. A failed or unparsable page steps page
 * back, so the same page is requested again.
 */
package com.example.innovation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.innovation.R;
import com.example.innovation.activity.SellerEvaluateActivity;
import com.example.innovation.adapter.CommentListAdapter;
import com.example.innovation.bean.SellerComment;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.Util;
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

public class SellerCommentFragment extends MyBaseFragment implements View.OnClickListener, BaseRefreshListener {

    Unbinder unbinder;
    @BindView(R.id.rg_commentType)
    RadioGroup rgCommentType;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.scroll_layout)
    AutoScrollBackLayout scrollLayout;
    @BindView(R.id.ib_evaluate)
    ImageButton ibEvaluate;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_positive)
    RadioButton rbPositive;
    @BindView(R.id.rb_neutral)
    RadioButton rbNeutral;
    @BindView(R.id.rb_negative)
    RadioButton rbNegative;

    /**
     * Built in initData over commentList; processSellerList appends to that list and then notifies
     * this adapter.
     */
    private CommentListAdapter mAdapter;

    private String sellerName;//保存被评价的商户的名字，用于在活动中显示
    private String sellerId;//保存被评价的商户的ID

    /**
     * Set to false when the first comment request is sent; getTotal and loadCommentList call
     * showView(1) only while it is still true.
     */
    private boolean isFirst = true;
    /**
     * One-based page of the current request; loadMore raises it before loading, and failures lower
     * it again but never below 1.
     */
    private int page = 1;
    private final List<SellerComment> commentList = new ArrayList<>();//保存评价列表。
    /**
     * Level filter sent to the server: empty for all levels, or "1", "2" or "3" as chosen by the
     * radio buttons.
     */
    private String commentLevel = "";

    /**
     * The binding class wires this to ib_evaluate, but the listener set in onCreateView replaces
     * that wiring on the same button.
     */
    @OnClick({R.id.ib_evaluate})
    public void onViewClicked() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_seller_comment, null);

        // Fills every @BindView field; these views are usable only from this call until unbind()
        // runs in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Bundle args = getArguments();
        sellerName = args.getString("sellerName");
        sellerId = args.getString("sellerId");
        // Replaces the click listener set during binding, so taps on the evaluate button are
        // handled by onClick below.
        ibEvaluate.setOnClickListener(this);
        //获取各类评价数量
        getTotal();
        // Sends the first comment request, then attaches the level switch and creates the adapter.
        initData();
        setOnListener();
        return view;
    }

    private void getTotal() {
        Map<String, String> map = new HashMap<String, String>();//用于存储请求参数
        // The seller's id is sent as organizationId; the "" + prefix turns a null sellerId into
        // the text "null" instead of failing.
        map.put("organizationId", "" + sellerId);
        String url = "https://www.platform.example/govapp/app/publicJudge/countJudgeLevel";
        loadDataPost(url, map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                if (isFirst) {
                    pullToRefreshLayout.showView(1);
                }
                try {
                    // An empty response leaves the labels unchanged, and getInt throws if any of
                    // the four level keys is missing, which lands in the catch block.
                    if (!Util.isEmpty(response)) {
                        JSONObject jsonObject = new JSONObject(response);
                        int all = jsonObject.getInt("level0");
                        int positive = jsonObject.getInt("level1");
                        int neutral = jsonObject.getInt("level2");
                        int negative = jsonObject.getInt("level3");

                        // For example, level1 = 12 gives the label 好评(12).
                        rbAll.setText("全部(" + all + ")");
                        rbPositive.setText("好评(" + positive + ")");
                        rbNeutral.setText("中评(" + neutral + ")");
                        rbNegative.setText("差评(" + negative + ")");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String response, int total, String msg, int error) {
            }
        }));
    }

    public void initData() {
        loadCommentList();
        //进行全部、好评、中评、差评的切换
        rgCommentType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Only commentLevel changes here; nothing in this handler resets page or clears
                // commentList, because refresh() does both.
                switch (checkedId) {
                    case R.id.rb_all:
                        commentLevel = "";
                        break;
                    case R.id.rb_positive:
                        commentLevel = "1";
                        break;
                    case R.id.rb_neutral:
                        commentLevel = "2";
                        break;
                    case R.id.rb_negative:
                        commentLevel = "3";
                        break;
                    default:
                        break;
                }
                pullToRefreshLayout.setRefeshing();//重新加载
            }
        });

        mAdapter = new CommentListAdapter(getActivity(), commentList);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Registers this fragment as the layout's refresh listener, so the layout calls refresh() and
     * loadMore() below.
     */
    void setOnListener() {
        //返回顶部
        scrollLayout.bindScrollBack();
        //bind on refresh
        pullToRefreshLayout.setRefreshListener(this);
    }

    private void loadCommentList() {
        // A sellerId of "-1" is refused before any request is sent; the user sees an error toast
        // and nothing is loaded.
        if ("-1".equals(sellerId)) {
            Toast.makeText(getActivity(), "数据错误！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isFirst) {
            pullToRefreshLayout.showView(1);
            isFirst = false;
        }

        // For example, page 3 on the negative tab sends level "3", page "3" and pageSize "10".
        Map<String, String> map = new HashMap<String, String>();//用于存储请求参数
        map.put("organizationId", "" + sellerId);
        //当点击某个按钮时，发送不同的请求参数
        map.put("level", commentLevel);
        map.put("page", "" + page);//页码
        map.put("pageSize", "10");//每页显示的数量
        // govId comes from the organizationId value saved in shared preferences, or is empty if
        // none is saved; it is separate from the seller id sent as organizationId above.
        map.put("govId", SharedPrefUtils.getString(getActivity(),"organizationId", ""));
        String url = "https://www.platform.example/govapp/app/publicJudge/getJudgeList";
        loadDataPost(url, map, new MyStringCallback(getActivity(), new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int error) {
                // Page 1 means this request came from refresh(), and any later page means it came
                // from loadMore(), so only the matching gesture is ended.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();//结束下拉刷新
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();//结束上拉加载
                }
                processSellerList(response);
            }
            @Override
            public void onFailure(String response, int total, String msg, int error) {
                pullToRefreshLayout.showView(3);
                pullToRefreshLayout.finishRefresh();
                pullToRefreshLayout.finishLoadMore();
                // commentList keeps its rows, so page steps back one and the next load-more asks
                // for the failed page again.
                if (page > 1) {
                    page -= 1;
                }
            }
        }));
    }

    /**
     * 解析评价列表并添加到已有列表中
     */
    private void processSellerList(String sellListSrt) {
        // Expects a JSON object whose "rows" field holds the comment array; rows are only ever
        // appended, so refresh() clears commentList first.
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(sellListSrt);
            String sellListStr = jsonObject.getString("rows");
            List<SellerComment> list_temp = gson.fromJson(sellListStr, new TypeToken<List<SellerComment>>() {
            }.getType());
            // An empty first page calls showView(2), while an empty later page only shows a toast
            // and leaves page unchanged.
            if (list_temp == null || list_temp.size() == 0) {
                if (page != 1) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                } else {
                    pullToRefreshLayout.showView(2);
                }
            } else {
                // Rows arrived, so the layout switches to showView(0) before the list grows.
                pullToRefreshLayout.showView(0);
                //添加新内容
                commentList.addAll(list_temp);
                mAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            pullToRefreshLayout.finishRefresh();
            pullToRefreshLayout.finishLoadMore();
            if (page > 1) {
                page -= 1;
            }
            Toast.makeText(getActivity(), "加载失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passed to startActivityForResult when the evaluate screen is opened.
     */
    private final static int REQUEST_CODE_EVALUATE = 1001;//进行评价的请求码

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_evaluate:
                // The evaluate screen receives the same seller name and id this fragment was
                // opened with.
                Intent intent = new Intent(getActivity(), SellerEvaluateActivity.class);
                intent.putExtra("sellerName", sellerName);
                intent.putExtra("sellerId", sellerId);
                startActivityForResult(intent, REQUEST_CODE_EVALUATE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void refresh() {
        // Starting again at page 1 with an empty list keeps rows from an earlier level or page out
        // of the new results.
        page = 1;
        commentList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        loadCommentList();
        getTotal();
    }

    @Override
    public void loadMore() {
        // For example, after pages 1 and 2 are shown, this requests page 3 and appends its rows,
        // and the counts are fetched again too.
        page++;
        loadCommentList();
        getTotal();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field through the binding; calling unbind a second time throws.
        unbinder.unbind();
    }
}
