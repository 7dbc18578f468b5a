/*
 * Shows one device's paged detail list with warning and usage counts and an optional video,
 * filtered by a date range. initData sets today as both range bounds and makes the first request;
 * the radio group, the confirm button and pull-to-refresh call refresh, and load-more calls
 * loadMore. Both of these funnel into getDetailList, whose callback appends rows to the shared
 * list. The fields page, list, startTime and endTime are shared between those triggers and the
 * asynchronous callback, so each trigger sets them before the request goes out.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.example.innovation.R;
import com.example.innovation.activity.av.IPalyLister;
import com.example.innovation.activity.av.MyJZVideoPlayerStandard;
import com.example.innovation.adapter.SterilizerDetailAdapter;
import com.example.innovation.bean.SterilizerNewDetailBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.GetWantDateUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.TimeComPareUtil;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.widgets.MyAlertDialog;
import com.example.innovation.widgets.newdatapic.NCustomDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements BaseRefreshListener, so the pull-to-refresh layout calls refresh on pull-down and
 * loadMore on pull-up once setOnListener has registered this activity.
 */
public class SterilizerNewDetailActivity extends BaseActivity implements BaseRefreshListener{

    @BindView(R.id.ly_more)
    LinearLayout lyMore;
    @BindView(R.id.videoplayer)
    MyJZVideoPlayerStandard myJZVideoPlayerStandard;
    @BindView(R.id.tv_warning_num)
    TextView tvWarningNum;
    @BindView(R.id.tv_use_num)
    TextView tvUseNum;
    @BindView(R.id.rg_type_date)
    RadioGroup rgTypeDate;
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.rb_week)
    RadioButton rbWeek;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rb_diy)
    RadioButton rbDiy;
    @BindView(R.id.ll_diy)
    LinearLayout llDiy;
    @BindView(R.id.start_date)
    TextView tvStartDate;
    @BindView(R.id.end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.error_refresh)
    ImageView ivEmpty;
    @BindView(R.id.activity_recycler_view)
    PullToRefreshLayout pullToRefreshLayout;
    private ProgressDialog progressDialog;
    private String title = "";
    private String id = "";
    private String jydId;
    /**
     * One-based page number sent with each request. refresh resets it to 1, loadMore increments it
     * before requesting, and onFailure steps it back.
     */
    private int page = 1;
    private MyAlertDialog myAlertDialog;
    /**
     * The same list instance is handed to the adapter, so every clear or addAll here must be
     * followed by notifyDataSetChanged for the rows to update.
     */
    private List<SterilizerNewDetailBean.SterilizerListBean> list;
    private SterilizerDetailAdapter adapter;
    /**
     * Date-only strings sent as startDate and endDate. Picking dates in the pickers changes only
     * the labels; these change only through the radio group or the confirm button.
     */
    private String startTime = "";
    private String endTime = "";
    private SimpleDateFormat sdf;
    /**
     * Formatted once in initData; the day, week and month options reuse this value instead of
     * reading the clock again.
     */
    private String now = "";

    @Override
    public void initView() {
        // Fills every @BindView field, so any code touching those views must run after this call.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    protected int setContentViewId() {
        return R.layout.activity_sterilizer_new_detail;
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        id = getIntent().getStringExtra("id");
        jydId = getIntent().getStringExtra("jydId");
        progressDialog = ShowDialog(R.string.please_wait);
        // The pattern puts a space between date and time, so split(" ")[0] below keeps just the
        // yyyy-MM-dd part, the format the request and date labels use.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        now = sdf.format(new Date());
        tvStartDate.setText(now.split(" ")[0]);
        tvEndDate.setText(now.split(" ")[0]);
        startTime = now.split(" ")[0];
        endTime = now.split(" ")[0];
        list = new ArrayList<>();
        // The adapter is built over the empty list that getDetailList later fills in place.
        adapter = new SterilizerDetailAdapter(nowActivity, list);
        recyclerView.setAdapter(adapter);
        // Nested scrolling is switched off here and the view is marked fixed-size.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        // First load, for today only, because both bounds were just set to today's date.
        getDetailList();
    }

    private void getDetailList() {
        // The dialog is shown for every request, load-more included, and is cancelled in both
        // callbacks.
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("page", String.valueOf(page));
        // Ten rows per page, so page 3 covers rows 21 to 30 of the result.
        map.put("pageSize", String.valueOf(10));
        map.put("startDate", startTime);
        map.put("endDate", endTime);
        // organizationId comes from the saved "jydId" preference with "-1" as its default, not
        // from the jydId intent extra, which is only forwarded to the warning list.
        map.put("organizationId", String.valueOf(SharedPrefUtils.getString(nowActivity,"jydId","-1")));
        loadDataPost("https://api.service.example/zsagov/app/stock/selectDetails8", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String result, int fileCode, String msg, int code) {
                progressDialog.cancel();
                // Only the spinner that the current request belongs to is stopped: page 1 came
                // from a refresh, any later page from a load-more.
                if (page == 1) {
                    pullToRefreshLayout.finishRefresh();
                }
                if (page != 1) {
                    pullToRefreshLayout.finishLoadMore();
                }
                SterilizerNewDetailBean sterilizerDetailBeans = new Gson().fromJson(result, new TypeToken<SterilizerNewDetailBean>() {
                }.getType());
                // The counts are reapplied from every page's response, including load-more pages;
                // the video only from the first page.
                tvWarningNum.setText(sterilizerDetailBeans.getWarnCount());
                tvUseNum.setText(sterilizerDetailBeans.getDayCount());
                // The player is shown only when isVideo is "1" and a video path is present; any
                // other combination hides it.
                if ("1".equals(sterilizerDetailBeans.getIsVideo())) {
                    if (!Util.isEmpty(sterilizerDetailBeans.getStockVideo())) {
                        myJZVideoPlayerStandard.setVisibility(View.VISIBLE);
                    } else {
                        myJZVideoPlayerStandard.setVisibility(View.GONE);
                    }
                } else {
                    myJZVideoPlayerStandard.setVisibility(View.GONE);
                }
                // Playback is set up on the first page whenever a path is present, even if the
                // player view was hidden above. A path containing "http" is used as is.
                if(page == 1 && !Util.isEmpty(sterilizerDetailBeans.getStockVideo())){
                    if(sterilizerDetailBeans.getStockVideo().contains("http")){
                        startPlay(sterilizerDetailBeans.getStockVideo());
                    }else{
                        // relative video paths are served from the media host
                        startPlay("https://media.service.example/" + sterilizerDetailBeans.getStockVideo());
                    }
                }
                List<SterilizerNewDetailBean.SterilizerListBean> sterilizerDetailBeans2 =sterilizerDetailBeans.getList();

                // An empty or missing list on a later page only shows a toast and keeps the rows
                // already loaded, and page keeps its incremented value. On page 1 the list was
                // already cleared by refresh, so the empty image is shown instead.
                if (sterilizerDetailBeans2 == null || sterilizerDetailBeans2.size() == 0) {
                    if (page != 1) {
                        Toast.makeText(nowActivity, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ivEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                ivEmpty.setVisibility(View.GONE);
                pullToRefreshLayout.showView(0);
                // Rows are appended, not replaced: after pages 1 and 2 the list holds 20 rows.
                list.addAll(sterilizerDetailBeans2);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String result, int fileCode, String msg, int code) {
                progressDialog.cancel();
                // After a failure the page counter steps back one page, so the next load-more asks
                // for the failed page again.
                page = Math.max(1, page - 1);
                // Both spinners are stopped because a failure can come from either a refresh or a
                // load-more. Math.max above keeps page at 1 when the first page fails.
                pullToRefreshLayout.finishLoadMore();
                pullToRefreshLayout.finishRefresh();
                Toast.makeText(nowActivity, msg, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Each picker is created on its first tap and then reused. Its upper bound is the time of
     * creation, and its lower bound is fixed at 2010-01-01.
     */
    private NCustomDatePicker startCustomDatePicker;
    private NCustomDatePicker endCustomDatePicker;
    @OnClick({R.id.ly_more, R.id.start_date, R.id.end_date, R.id.tv_sure, R.id.ll_warning_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_date:
                if (startCustomDatePicker == null) {
                    startCustomDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            // Only the label changes; the list is not reloaded until the confirm
                            // button copies the labels into the range.
                            tvStartDate.setText(time.split(" ")[0]);
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    startCustomDatePicker.showSpecificTime(false); // 不显示时和分
                    startCustomDatePicker.setIsLoop(false); // 不允许循环滚动
                }

                // The picker opens at the date currently shown on the label.
                startCustomDatePicker.show(tvStartDate.getText().toString());
                break;
            case R.id.end_date:
                if (endCustomDatePicker == null) {
                    endCustomDatePicker = new NCustomDatePicker(this, new NCustomDatePicker.ResultHandler() {
                        @Override
                        public void handle(String time) { // 回调接口，获得选中的时间
                            try {
                                // The picked end date is accepted only when timeCompare returns
                                // true for the current start label and the picked date. Otherwise
                                // a toast is shown, and on a ParseException the stack trace is
                                // printed; in both cases the label keeps its old value.
                                if(TimeComPareUtil.timeCompare(tvStartDate.getText().toString(),time.split(" ")[0])){
                                    tvEndDate.setText(time.split(" ")[0]);
                                }else{
                                    ToastUtil.showToast(nowActivity,"结束时间需大于开始时间");
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }, "2010-01-01 00:00", sdf.format(new Date()), true);
                    endCustomDatePicker.showSpecificTime(false); // 不显示时和分
                    endCustomDatePicker.setIsLoop(false); // 不允许循环滚动
                }

                endCustomDatePicker.show(tvEndDate.getText().toString());
                break;
            case R.id.tv_sure:
                // Copies both labels into the request range and reloads from page 1.
                startTime = tvStartDate.getText().toString();
                endTime = tvEndDate.getText().toString();
                refresh();
                break;
            case R.id.ll_warning_list:
                // The device id goes out under the key "devId" together with the jydId intent
                // extra.
                startActivity(new Intent(nowActivity, HandDisinfectionWarningActivity.class).putExtra("devId", id).putExtra("jydId", jydId));
                break;
            default:
                break;
        }
    }

    @Override
    public void setOnListener() {
        pullToRefreshLayout.setRefreshListener(this);
        rgTypeDate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // 根据选中的时间范围刷新列表
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.rb_diy:
                        // Choosing the custom option only reveals the date panel. The previous
                        // range stays in effect until the confirm button is pressed.
                        llDiy.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_day:
                        llDiy.setVisibility(View.GONE);
                        // The day option sets both bounds to today's date.
                        startTime = now.split(" ")[0];
                        endTime = now.split(" ")[0];
                        refresh();
                        break;
                    case R.id.rb_month:
                        llDiy.setVisibility(View.GONE);
                        // The month option passes 29 to getPastDate and ends today. The week
                        // option below passes 6.
                        startTime = GetWantDateUtil.getPastDate(29);
                        endTime = now.split(" ")[0];
                        refresh();
                        break;
                    case R.id.rb_week:
                        llDiy.setVisibility(View.GONE);
                        endTime = now.split(" ")[0];
                        startTime = GetWantDateUtil.getPastDate(6);
                        refresh();
                        break;
                    default:
                        break;
                }
            }
        });
    }
    /**
     * 开始播放
     */
    public void startPlay(String vedioUrl) {
        // Releases any player already running before setting up the new URL. This runs again on
        // every first-page load.
        JZVideoPlayer.releaseAllVideos();
        myJZVideoPlayerStandard.setUp(vedioUrl, 0, "");
        // Every callback is empty, so player events cause no change in this screen.
        myJZVideoPlayerStandard.setiPalyLister(new IPalyLister() {
            @Override
            public void onStateError() {
            }

            @Override
            public void onAutoCompletion(long currentEnginePosition) {
            }

            @Override
            public void onCompletion() {
            }

            @Override
            public void onStatePlaying() {
            }

        });
    }
    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause stops playback. The player is set up again only when a later
        // first-page response calls startPlay.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void refresh() {
        // The page is reset and old rows are cleared and redrawn before the request, so results
        // from the previous range never mix with the new ones.
        page = 1;
        list.clear();
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
        getDetailList();
    }

    @Override
    public void loadMore() {
        // The page is incremented before the request so that getDetailList sends the next page
        // number.
        page++;
        getDetailList();
    }
}
