/*
 * Runs the app's main tab screen: a bottom FragmentTabHost kept in step with a ViewPager, plus a
 * sliding side menu built from the person-center layout. onCreate sends push-notification extras
 * to detail screens and builds the tabs through init. If the runtime permissions are already
 * granted, it also starts periodic location and the third-party SDK setup, and it starts an hourly
 * unread-information poll on mHandler. Each onResume logs the RTM client in again and installs
 * call listeners, which open a video call or post a notification; it also checks transfer records
 * and phone binding. The location handler reopens the isUpdateLocation gate every 30 seconds, so
 * onGetLocationSuccess uploads at most one position per cycle.
 */
package com.example.innovation.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.innovation.R;
import com.example.innovation.agora.ChatManager;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.bean.MyLngLat;
import com.example.innovation.bean.TransferRecordBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.LoadDataPostUtil;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.common.ResponseUtil;
import com.example.innovation.fragment.CheckFragment;
import com.example.innovation.fragment.ComprehensiveFragement;
import com.example.innovation.fragment.EnterpriseStatisticsFragment;
import com.example.innovation.fragment.PromptDialogFragment;
import com.example.innovation.fragment.UpdateDialogFragment;
import com.example.innovation.fragment.WebViewFragment;
import com.example.innovation.location.CustomLocationListener;
import com.example.innovation.service.AgoraNotificationBroadcast;
import com.example.innovation.service.MyDownloadManager;
import com.example.innovation.utils.ApkVersionUtil;
import com.example.innovation.utils.AppIsAliveUtil;
import com.example.innovation.utils.AppManager;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.NetWorkUtil;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.utils.helper.AgoraHelper;
import com.example.innovation.utils.helper.BaiduHelper;
import com.example.innovation.utils.helper.PushHelper;
import com.example.innovation.utils.helper.TbsHelper;
import com.example.innovation.utils.system_bar.ImmersionStatus;
import com.example.innovation.widgets.TransferAlertDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.activity.CaptureActivity;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmCallManager;
import io.agora.rtm.RtmClient;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the sliding-menu fragment activity so setBehindContentView can hold the person center.
 * It is the click listener for views in both layouts, the callback target of the prompt and update
 * dialog fragments, and the receiver of location results.
 */
public class MainTabActivity extends SlidingFragmentActivity implements View.OnClickListener, PromptDialogFragment.OnClickListener, UpdateDialogFragment.OnClickListener, CustomLocationListener.GetLocationListener {

    /**
     * Fragment classes passed to FragmentTabHost.addTab, indexed like mTitles and mImages. The
     * three-tab layouts in init overwrite slots 0 to 2, and the loops stop before slot 3, so the
     * last entry is shown only in the four-tab layout.
     */
    private final Class[] mClass = {CheckFragment.class, ComprehensiveFragement.class, WebViewFragment.class, EnterpriseStatisticsFragment.class};
    /**
     * Instances returned by the ViewPager adapter through mFragmentList. The tab host builds its
     * own tab content from mClass, so these objects are what the pager pages show.
     */
    private final Fragment[] mFragment = {
            new ComprehensiveFragement(),
            new CheckFragment(),
            new WebViewFragment(),
            new EnterpriseStatisticsFragment()};
    /**
     * Labels that are also tab ids: newTabSpec uses them, and changeTableView compares the id
     * against these exact strings. Renaming one here needs the matching change there.
     */
    private final String[] mTitles = {
            "首页",
            "检查",
            "资讯",
            "统计"};
    /**
     * Drawable ids read by getTabView at the same index as mTitles.
     */
    private final int[] mImages = {
            R.drawable.tab_check,
            R.drawable.tab_comprehensive,
            R.drawable.tab_information,
            R.drawable.tab_statistics};
    /**
     * Static handle set in onCreate; onGetLocationFail uses it as the toast context.
     */
    public static MainTabActivity mainActivity;
    /**
     * Backing list for the ViewPager adapter, filled once in init. Its size is the page count, so
     * pages and tabs share the indices 0 to 2 or 0 to 3.
     */
    private List<Fragment> mFragmentList;
    private SlidingMenu slidingMenu;
    @BindView(android.R.id.tabhost)
    FragmentTabHost tabhost;
    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;
    @BindView(android.R.id.tabs)
    TabWidget tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_root_title)
    RelativeLayout rlRootTitle;
    @BindView(R.id.rl_title) RelativeLayout rlTitle;
    @BindView(R.id.ib_personCenter)
    ImageButton ibPersonCenter;
    @BindView(R.id.ib_message)
    ImageButton ibMessage;
    private String minMatchVersion;
    private RelativeLayout rlHeadIcon;
    private ImageView ivHeadIcon;
    private TextView tvName;
    private LinearLayout lalyouCheckForm,llEscf,llActivityP,llSet;
    private PushAgent mPushAgent;
    private String companyName;
    /**
     * Shares the value 0 with the PersonalInfoActivity request in onClick. onActivityResult tells
     * them apart by result code: RESULT_OK with this request code is read as a scan, and result
     * code 1 as a profile update.
     */
    private static final int REQUEST_SCAN = 0;
    private Intent updataService;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.iv_redPoint)
    TextView ivRedPoint;
    private TextView tvMsgNumP;
    private LinearLayout llMsg;
    /**
     * Count taken from the launch intent; onConfirm shows the unread rapid-warning prompt only
     * when it is above zero.
     */
    private int num;
    private LinearLayout ll_enterprise_spot_check_list;
    private TransferAlertDialog myAlertDialog;
    private RtmCallManager mRtmCallManager;
    private RtmClient mRtmClient;
    private String mMyUid;
    private ChatManager mChatManager;
    /**
     * Request code with its own case in onRequestPermissionsResult; that case breaks out of the
     * switch and goes on to the all-granted check.
     */
    private static final int MY_PERMISSIONS_REQUEST = 10101;
    /**
     * Newest transfer record loaded by getNewTransfer. showTransferDialog reads it, and the
     * dialog's cancle callback reads it again to send its id to sure.
     */
    private TransferRecordBean bean;
    /**
     * Read from preferences before super.onCreate; the value "1" makes initDate show the
     * initial-password prompt.
     */
    private String isFrom;
    private OtherEquipmentLoginReceiver receiver;
    /**
     * Set to "5" only when the comma-separated role ids contain "5". Otherwise it keeps its
     * default, and onCreate stores whatever value it has under "third".
     */
    private String isThird;

    /**
     * Posts the organization and user ids to the information-config endpoint; on success it
     * refreshes the unread badges through getMsgCount, without reading the response body. Each
     * call also queues message 3 on mHandler one hour later, and handling message 3 calls this
     * method again, so the poll repeats from onCreate onward.
     */
    public void findInformation(){

        Map<String,String> params = new HashMap();
        params.put("organizationId", SharedPrefUtils.getString(this,"organizationId", ""));
        // The user id defaults to "-1" when none is stored, so the request always carries a userId
        // field.
        params.put("userId", String.valueOf(SharedPrefUtils.getString(this,"id", "-1")));

        LoadDataPostUtil.loadDataPost(this, "https://www.service-host.example/zsagov/app/informationConfig/findInformationOrg", params, new MyStringCallback(this, new DealCallBacks() {

            @Override
            public void onSuccess(String response, int radomKey, String responseString, int total) {
                getMsgCount();

            }

            @Override
            public void onFailure(String response, int radomKey, String responseString, int total) {

            }
        }));
        //1小时请求一次 资讯数据
        mHandler.sendEmptyMessageDelayed(3, 60 * 60 * 1000);
    }

    /**
     * Fetches the unread count as a plain numeric string and mirrors it on both badges: tvMsgNum
     * in the title bar and tvMsgNumP in the side menu. Examples: "150" shows "99+" on both and
     * returns early; "0" hides both but still sets the text; "7" shows "7"; an empty body hides
     * both.
     */
    private void getMsgCount() {

        Map<String,String> params = new HashMap();
        params.put("organizationId", SharedPrefUtils.getString(this,"organizationId", ""));
        params.put("userId", String.valueOf(SharedPrefUtils.getString(this,"id", "-1")));

        LoadDataPostUtil.loadDataPost(this, "https://www.service-host.example/zsagov/app/informationConfig/selectUnread", params, new MyStringCallback(this, new DealCallBacks() {

            @Override
            public void onSuccess(String response, int radomKey, String responseString, int total) {
                if (!Util.isEmpty(response)) {
                    tvMsgNum.setVisibility(View.VISIBLE);
                    tvMsgNumP.setVisibility(View.VISIBLE);
                    // The body must be a decimal integer here; any other text makes
                    // Integer.valueOf throw inside this callback.
                    if (Integer.valueOf(response) > 99) {
                        tvMsgNum.setText("99+");
                        tvMsgNumP.setText("99+");
                        return;
                    }
                    if ("0".equals(response)) {
                        tvMsgNum.setVisibility(View.GONE);
                        tvMsgNumP.setVisibility(View.GONE);
                    }
                    tvMsgNum.setText(response);
                    tvMsgNumP.setText(response);
                }else{
                    tvMsgNum.setVisibility(View.GONE);
                    tvMsgNumP.setVisibility(View.GONE);
                }



            }

            @Override
            public void onFailure(String response, int radomKey, String responseString, int total) {

            }
        }));
    }

    private final boolean isLogin = false;
    /**
     * Looked up again with findViewById in init and pointing at the same views as the ButterKnife
     * fields tabhost and viewPager; the tab and pager logic uses these two.
     */
    private FragmentTabHost mTabHost;
    private ViewPager mViewPager;
    /**
     * Index of the tab that changeTableView returns to when it refuses a tab. It is set to 0 on
     * the home tab, 1 on the check tab, and the current index when the information tab is allowed.
     */
    int last = 0;

    /**
     * Listens only for the action "isFromNotification", handled by mBroadcastReceiver, which
     * onDestroy unregisters.
     */
    private void registerBoradcastReceiver() {
        // 动态注册广播接收者,目的是为了当应用在前台时,来推送消息可以调转到指定页面
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("isFromNotification");
        // 注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
    /**
     * The order matters: the intent routing and receivers come first, then both layouts and the
     * view binding, then init, and only after that the permission-gated location and SDK start,
     * which needs the flag that init loads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so it is already set when initDate, called from init, tests
        // it.
        isFrom = SharedPrefUtils.getString(MainTabActivity.this, "isFrom", "");
        super.onCreate(savedInstanceState);
        // Stored for the search listeners set up in init, which hide the soft keyboard after a
        // search.
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //判断是否是通知栏跳转
        Bundle bundleExtra = getIntent().getBundleExtra("args");
        // Launches opened from a push carry an "args" bundle whose "type" picks a screen. "10"
        // opens task dispatch. "11" opens the message list with request code 9, so returning
        // refreshes the badges. "20" opens check detail with the pushed id. "21" opens patrol
        // detail with the stored jydId, not the pushed one. "107" and "66" open the warning
        // screens. Any other type starts nothing, and setup continues either way.
        if(null!=bundleExtra) {
            String type = bundleExtra.getString("type");
            String fid = bundleExtra.getString("id");
            String testCheckType = bundleExtra.getString("testCheckType");
            String fjydId = bundleExtra.getString("jydId");

            if("10".equals(type)){
                Intent intent = new Intent(this, NewTaskDispatchAct.class);
                intent.putExtra("isFromPush", true);
                startActivity(intent);
            }else if("11".equals(type)){
                Intent intent = new Intent(this, MsgListActivity.class);
                intent.putExtra("isFromPush", true);
                startActivityForResult(intent,9);
            }else if("20".equals(type)){
                Intent intent = new Intent(this, CheckDetailActivity.class);
                intent.putExtra("isFromPush", true);
                intent.putExtra("type", "20");
                intent.putExtra("id", fid);
                intent.putExtra("testCheckType", testCheckType);
                startActivity(intent);
            }else if("21".equals(type)){
                Intent intent = new Intent(this, ZJPatrolDetailNewActivity.class);
                intent.putExtra("isFromPush", true);
                intent.putExtra("type", "21");
                intent.putExtra("id", fid);
                intent.putExtra("orgId", "" + SharedPrefUtils.getString(this,"jydId", "-1"));
                startActivity(intent);
            }else if("107".equals(type)){
                startActivity(new Intent(this, RapidWarningListActivity.class));
            }
            else if("66".equals(type)){
                Intent intent = new Intent(this, NewWarnSummaryActivity.class);
                intent.putExtra("type", "66");
                intent.putExtra("jydId", fjydId);
                startActivity(intent);
            }
        }
        // Assigned before anything can report a location failure, since onGetLocationFail toasts
        // through this static.
        mainActivity=this;
        registerBoradcastReceiver();
        //内容延伸到系统栏下方
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        // Registers this activity with the app-wide tracker; onDestroy removes it with
        // finishActivity.
        AppManager.getAppManager().addActivity(this);

        // Both the main content and the behind (side menu) content are set before
        // ButterKnife.bind, so the annotated fields resolve. The findViewById calls in init for
        // side menu views also depend on the behind layout already being attached.
        setContentView(R.layout.activity_main_tab);
        setBehindContentView(R.layout.person_center);
        ButterKnife.bind(this);

        //沉浸式状态栏
        ImmersionStatus.getInstance().setStateColor(MainTabActivity.this, R.color.title_color);

        //抽屉效果
        slidingMenu = getSlidingMenu();
        //设置这个抽屉的阴影
        slidingMenu.setShadowDrawable(R.drawable.shadow);
        //设置这个抽屉背景渐变的宽度
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        //设置手指滑动的模式， 全屏 边界 不用
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        //设置滑动的百分比= 0-1 抽屉完全透明到不透明彻底显示
        slidingMenu.setFadeDegree(0.35f);
        //设置内容页偏移量[将内容页向右拉，一定距离，显示个人中心页面]
        //手机的宽度-偏移量，手机的宽度-150，
        slidingMenu.setBehindOffset(150);

        // Defaults to 0 when the launch intent has no "num" extra, which suppresses the warning
        // prompt in onConfirm.
        num = getIntent().getIntExtra("num", 0);

        // Comma-separated role ids; the default "-1" matches none of the role checks in this
        // class.
        String fusrRoleIds = SharedPrefUtils.getString(this, "roleId", "-1");
        // Uses the stored title when present; with an empty or missing value, both branches end
        // with the same default title.
        if (SharedPrefUtils.getString(this, "titleName", "").equals("")) {
            tvTitle.setText("食安监管");
        } else {
            tvTitle.setText(SharedPrefUtils.getString(this, "titleName", "食安监管"));
        }
        //存储第三方协管角色权限 角色id
        if(!TextUtils.isEmpty(fusrRoleIds)) {
            // Matches whole items, not substrings. Example: "3,5,8" splits to [3, 5, 8], which
            // contains "5", so isThird becomes "5"; "15" does not match.
            List<String> stringList = Arrays.asList(fusrRoleIds.split(","));
            if(stringList.contains("5")){
                isThird = "5";
            }
        }
        SharedPrefUtils.setString(MainTabActivity.this,"third",isThird);


        // Runs before the permission check below because init loads isAlreadyInitSdk from
        // preferences and installs the tab listener that asks for permissions later.
        init();


        // Location and SDK setup start here only when every permission that
        // checkPermissionIsGranted tests is already granted. Otherwise they wait for
        // onRequestPermissionsResult or for the grant path in the tab-change listener.
        if(checkPermissionIsGranted()){
            //权限已获取，刷新界面
            startLocation();
            // Once initThirdSdk has saved "isSdkInited", later launches skip re-initialization on
            // this path.
            if(!isAlreadyInitSdk) {
                initThirdSdk();
            }
        }

        //检查资讯
        SharedPrefUtils.getBooelan(this, "isHasNotRead", false);

        // First call of the hourly information poll; later calls come from mHandler message 3.
        findInformation();

        //注册不同设备退出广播
        registerLogOutBoradcastReceiver();
        //获取上传图片地址
        NetWorkUtil.getUpLoadPicUrl(this);
    }
    /**
     * Creates the location listener once and requests a position, then queues handler message 0
     * for 30 seconds. The handler requests again and queues itself again, so positions are
     * requested about every 30 seconds until onDestroy clears that handler. Each call here adds
     * one more pending message 0.
     */
    public void startLocation() {
        if (locationListner == null) {
            locationListner = new CustomLocationListener(MainTabActivity.this, MainTabActivity.this);
        }
        handler.sendEmptyMessageDelayed(0, 30 * 1000);
        locationListner.getMyLocation();

    }

    /**
     * Runs the push, BaiduHelper and TbsHelper setups, then saves "isSdkInited" so init reads true
     * on the next launch and onCreate skips this call.
     */
    public void initThirdSdk() {

        PushHelper.init(this);
        PushAgent.getInstance(this).onAppStart();

        BaiduHelper.init(getApplicationContext());

        TbsHelper.init(getApplicationContext());

        SharedPrefUtils.setBoolean(this, "isSdkInited",true);
        isAlreadyInitSdk = true;
    }
    /**
     * 检查权限是否全部授权
     */
    public boolean checkPermissionIsGranted() {

        List<String> lackPermissionList = new ArrayList<String>();
        if (!checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            lackPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            lackPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!checkPermission(Manifest.permission.READ_PHONE_STATE)) {
            lackPermissionList.add(Manifest.permission.READ_PHONE_STATE);
        }

        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if(!checkPermission(Manifest.permission.POST_NOTIFICATIONS)){
                lackPermissionList.add(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
        if(lackPermissionList.size() == 0){
            return true;
        }

        return false;
    }
    /**
     * 判断一项权限是否打开
     * @param permission
     * @return
     */
    private boolean checkPermission(String permission){
        // Compares against PERMISSION_DENIED instead of GRANTED; checkSelfPermission returns one
        // of those two values, so both forms give the same answer.
        return ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_DENIED;
    }
    /**
     * 显示提示对话框
     *
     */
    private void openAppDetails() {
        // Shown from onRequestPermissionsResult when any requested permission was denied. The
        // positive button opens this app's system settings page; the negative button only closes
        // the dialog.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage("“权限不足，将无法访问”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // The settings screen expects a "package:" URI naming the app. NEW_TASK,
                // NO_HISTORY and EXCLUDE_FROM_RECENTS open it in its own task, keep it out of the
                // back stack and keep it out of recents.
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }


    /**
     * Runs on every onResume, and also when mHandler handles message 4. The RTM user id is "zsa"
     * plus the stored user id, which defaults to "0". agoraLogin must run first because
     * initRtmCallManager reads the mRtmClient that it assigns.
     */
    private void initAgora() {
        Log.e("agora", "initAgora");
        mMyUid = "zsa" + SharedPrefUtils.getString(this,"id", "0");

        agoraLogin();

        initRtmCallManager();
    }

    /**
     * Takes the shared client from AgoraHelper and logs out first, ending any earlier session on
     * that client, then logs in as mMyUid with a null token. Both callbacks are empty, so a failed
     * login leaves no visible trace here.
     */
    private void agoraLogin() {
        mChatManager = AgoraHelper.getChatManager();

        mRtmClient = mChatManager.getRtmClient();

        mRtmClient.logout(null);
        mRtmClient.login(null, mMyUid, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void responseInfo) {

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {

            }
        });
    }

    /**
     * Installs the call-event listener on the client's call manager. Only the incoming-invitation
     * callbacks and the local-cancel toast do any work.
     */
    private void initRtmCallManager() {
        mRtmCallManager = mRtmClient.getRtmCallManager();

        mRtmCallManager.setEventListener(new RtmCallEventListener() {
            @Override
            public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {

            }

            @Override
            public void onLocalInvitationAccepted(LocalInvitation localInvitation, String response) {

            }

            @Override
            public void onLocalInvitationRefused(LocalInvitation localInvitation, String response) {

            }

            @Override
            public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
                ToastUtil.showToast(MainTabActivity.this, "呼叫邀请已被取消");
            }

            @Override
            public void onLocalInvitationFailure(LocalInvitation localInvitation, int errorCode) {

            }

            // The invitation is saved in the shared engine config, where code outside this class
            // can read it; onRemoteInvitationCanceled clears it again. The UI work is moved to the
            // main thread with runOnUiThread.
            @Override
            public void onRemoteInvitationReceived(final RemoteInvitation remoteInvitation) {
                AgoraHelper.getEngineConfig().mRemoteInvitation = remoteInvitation;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // If the app is in the background, the user gets a notification instead of
                        // an activity start. In the foreground, VideoCallActivity opens with this
                        // user's id, the caller id, and the invitation content as the channel
                        // name.
                        if(!AppIsAliveUtil.isAppOnForeground(MainTabActivity.this)){
                            showNotification(remoteInvitation);
                        } else{
                            Intent i = new Intent(MainTabActivity.this, VideoCallActivity.class);
                            i.putExtra("uid",mMyUid);
                            i.putExtra("callerId",remoteInvitation.getCallerId());
                            i.putExtra("channelName",remoteInvitation.getContent());
                            startActivity(i);
                        }
                    }
                });
            }

            @Override
            public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {

            }

            @Override
            public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {

            }

            @Override
            public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
                // Clears the saved invitation so nothing later finds a call that has already been
                // cancelled.
                AgoraHelper.getEngineConfig().mRemoteInvitation = null;
            }

            @Override
            public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int errorCode) {

            }
        });
    }

    /**
     * Posts the incoming-call notification with a custom RemoteViews layout on the high-importance
     * channel. The notification id is a random int seeded from nanoTime, so two calls do not share
     * an id.
     */
    private void showNotification(RemoteInvitation remoteInvitation){
        //应用不在前台时，显示来电通知
        int id = new Random(System.nanoTime()).nextInt();
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Notification channels exist from API 26; creating a channel with an id that already
        // exists does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel =
                    new NotificationChannel("com.example.innovation_cj", "众食安监管端",
                            NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(channel);
        }
        // Removes every notification this app has posted, including earlier call notifications, so
        // only the newest call stays visible.
        mNotificationManager.cancelAll();
        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(),
                R.layout.notification_view);
        remoteViews.setTextViewText(R.id.notification_title, "众食安监管端");
        remoteViews.setTextViewText(R.id.notification_text, "来电...");
        Notification notification =
                new NotificationCompat.Builder(this, "com.example.innovation_cj")
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setContent(remoteViews)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setVisibility(Notification.VISIBILITY_PUBLIC)
                        .setAutoCancel(true)
                        .setWhen(System.currentTimeMillis())
                        .build();
        // Tapping the notification sends a broadcast to AgoraNotificationBroadcast with the click
        // action, instead of opening an activity directly; auto-cancel removes the notification on
        // tap.
        notification.contentIntent = getClickPendingIntent(this, remoteInvitation); mNotificationManager.notify(id, notification);
    }

    /**
     * Builds the broadcast intent carrying this user's id, the caller id, the channel name and
     * ACTION_CLICK. The request code is the current time cast to int, which keeps only the low 32
     * bits, so each call gets a different code. FLAG_CANCEL_CURRENT replaces any matching
     * PendingIntent, so the newest extras are delivered.
     */
    public PendingIntent getClickPendingIntent(Context context, RemoteInvitation remoteInvitation) {
        Intent rejectIntent = new Intent();
        rejectIntent.setClass(context, AgoraNotificationBroadcast.class);
        rejectIntent.putExtra("uid",mMyUid);
        rejectIntent.putExtra("callerId",remoteInvitation.getCallerId());
        rejectIntent.putExtra("channelName",remoteInvitation.getContent());
        rejectIntent.putExtra(AgoraNotificationBroadcast.EXTRA_KEY_ACTION, AgoraNotificationBroadcast.ACTION_CLICK);
        PendingIntent pendingIntentReject = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), rejectIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntentReject;
    }

    /**
     * Same broadcast as the click intent, but with ACTION_DISMISS. The request code is the time
     * plus one, so it differs from a click intent built in the same millisecond.
     */
    public PendingIntent getDismissPendingIntent(Context context, RemoteInvitation remoteInvitation) {
        Intent rejectIntent = new Intent();
        rejectIntent.setClass(context, AgoraNotificationBroadcast.class);
        rejectIntent.putExtra("uid",mMyUid);
        rejectIntent.putExtra("callerId",remoteInvitation.getCallerId());
        rejectIntent.putExtra("channelName",remoteInvitation.getContent());
        rejectIntent.putExtra(AgoraNotificationBroadcast.EXTRA_KEY_ACTION, AgoraNotificationBroadcast.ACTION_DISMISS);
        PendingIntent pendingIntentReject = PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() + 1), rejectIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntentReject;
    }

    /**
     * 注册广播接收器，用于接收其他设备登录时发送的信息
     */
    private void registerLogOutBoradcastReceiver() {
        // Kept in a field so onDestroy can unregister it; it listens only for the action
        // "LoginOut".
        receiver = new OtherEquipmentLoginReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LoginOut");
        registerReceiver(receiver, intentFilter);
    }
    /**
     * Guard for otherEquipmentLogin: the dialog is created only while this field is null. Nothing
     * resets it, so later calls show nothing.
     */
    private PromptDialogFragment fragment;
    /**
     * Uses dialogId 3. The left button goes to onLeftBtnClick case 3, which exits the app; the
     * right button goes to onRightBtnClick case 3, which opens LoginActivity.
     */
    private void otherEquipmentLogin(String msg) {
        if(fragment == null){
            fragment = new PromptDialogFragment();
            Bundle b = new Bundle();
            b.putInt("dialogId", 3);
            b.putString("message",msg);
            b.putString("leftBtn","退出");
            b.putString("rightBtn","重新登录");
            fragment.setArguments(b);
            fragment.show(getFragmentManager(), "PromptDialogFragment");
        }
    }
    /**
     * For each "type" extra from "0" to "3", shows its own toast, opens LoginActivity and finishes
     * this activity. Any other value, or a missing extra, does nothing.
     */
    public class OtherEquipmentLoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context mContext, Intent mIntent) {
            String intentAction = "LoginOut";
            if (intentAction.equals(mIntent.getAction())) {
                if("0".equals(mIntent.getStringExtra("type"))){
                    ToastUtil.showToast(MainTabActivity.this, "登录超时，请重新登录!");
                    Intent intent1 = new Intent(MainTabActivity.this, LoginActivity.class);
                    startActivity(intent1);
                    MainTabActivity.this.finish();
                }else if("1".equals(mIntent.getStringExtra("type"))){
                    ToastUtil.showToast(MainTabActivity.this, "您的账号已在其他设备登录,请重新登录!");
                    Intent intent1 = new Intent(MainTabActivity.this, LoginActivity.class);
                    startActivity(intent1);
                    MainTabActivity.this.finish();
                }else if("2".equals(mIntent.getStringExtra("type"))){
                    ToastUtil.showToast(MainTabActivity.this, "账号不存在");
                    Intent intent1 = new Intent(MainTabActivity.this, LoginActivity.class);
                    startActivity(intent1);
                    MainTabActivity.this.finish();
                }else if("3".equals(mIntent.getStringExtra("type"))){
                    ToastUtil.showToast(MainTabActivity.this, "token已失效，请重新登录!");
                    Intent intent1 = new Intent(MainTabActivity.this, LoginActivity.class);
                    startActivity(intent1);
                    MainTabActivity.this.finish();
                }

            }
        }

    }
    /**
     * Refreshed from preferences on every onResume; sure reads it to choose between the sys3 and
     * sys2 flags.
     */
    private String userType = "";
    /**
     * Requests one row (page 1, size 1) of transfer records with isPass -2 and type 0. Type "4"
     * adds sys3=2 and "5" adds sys2=2. newType is the passed type when the stored userType is 4 or
     * 5, otherwise "1". If a row comes back it becomes bean and the dialog opens; an empty list
     * shows nothing.
     */
    private void getNewTransfer(String type) {
        Map<String,String> params = new HashMap();
        params.put("isPass", "-2");
        params.put("type", "0");
        if("4".equals(type)){
            params.put("sys3","2");
        }else if ("5".equals(type)){
            params.put("sys2", "2");
        }
        if("4".equals(SharedPrefUtils.getString(this,"userType", ""))||"5".equals(SharedPrefUtils.getString(this,"userType", ""))) {
            params.put("newType", type);
        }else{
            params.put("newType", "1");
        }
        params.put("page","1");
        params.put("pageSize","1");
        params.put("orgId",SharedPrefUtils.getString(this,"organizationId",""));
        LoadDataPostUtil.loadDataPost(this, "https://www.service-host.example/zsagov/app/checkDsf/getTransferList", params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int i, String s, int i1) {
                if (!Util.isEmpty(response)) {
                    try {
                        JSONObject res = new JSONObject(response);
                        String rows = res.getString("rows");
                        // Parses the "rows" array into records. A body without "rows" throws
                        // JSONException, which is caught, and no dialog appears.
                        List<TransferRecordBean> list1 = new Gson().fromJson(rows, new TypeToken<List<TransferRecordBean>>() {}.getType());
                        if (list1 != null&&list1.size()>0) {
                            bean = list1.get(0);
                            showTransferDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String response, int i, String s, int i1) {

            }
        }));
    }

    /**
     * Fills the transfer dialog from bean. Its cancle callback marks the record through sure, and
     * ok opens TransferRecordActivity. It needs bean to be non-null, which getNewTransfer ensures
     * before calling it.
     */
    private void showTransferDialog() {

        myAlertDialog = new TransferAlertDialog(MainTabActivity.this, new TransferAlertDialog.MyOnListener() {
            @Override
            public void cancle() {

                sure(bean.getId());

            }

            @Override
            public void ok() {
                startActivity(new Intent(MainTabActivity.this, TransferRecordActivity.class));
            }
        }).builder();

        myAlertDialog.getTxt_title().setText("第三方协管移交处理记录");
        myAlertDialog.getTvOrgName().setText(bean.getOrganizationName());
        myAlertDialog.getTvTransferDate().setText(bean.getDateTime());
        myAlertDialog.getTransferPerson().setText(bean.getUserName());
        myAlertDialog.getTvConclusion().setText(bean.getIsQualifiedName());
        // Joins the transfer items one per line with no trailing newline: ["a", "b"] becomes
        // "a\nb".
        StringBuffer bf = new StringBuffer();
        if (bean.getTransfer() != null && bean.getTransfer().size() > 0) {
            for (int i = 0; i < bean.getTransfer().size(); i++) {
                bf.append(bean.getTransfer().get(i));
                if (i != bean.getTransfer().size() - 1) {
                    bf.append("\n");
                }
            }
        }
        // Only the first two notes get a newline, and only when present. Example: mod1 "x", mod2
        // empty and mod3 "z" give "x\nz".
        String mod1 = "";
        if(!Util.isEmpty(bean.getMod1())){
            mod1 = bean.getMod1()+"\n";
        }

        String mod2 = "";
        if(!Util.isEmpty(bean.getMod2())){
            mod2 = bean.getMod2()+"\n";
        }

        String mod3 = "";
        if(!Util.isEmpty(bean.getMod3())){
            mod3 = bean.getMod3();
        }

        String conclusion = "";
        if(!Util.isEmpty(bf.toString())){
            conclusion = bf.toString();
        }
        myAlertDialog.getTvTransferContent().setText(conclusion);
        myAlertDialog.getTvTransferExplain().setText(mod1+mod2+mod3);
        myAlertDialog.show();

    }

    /**
     * Posts the record id with sys3=1 when userType is "4" or sys2=1 when it is "5"; for any other
     * type only the id is sent. The response is ignored.
     */
    private void sure(String id) {

        Map<String,String> params = new HashMap();
        params.put("id",id);
        if("4".equals(userType)){
            params.put("sys3", "1");
        }else if ("5".equals(userType)){
            params.put("sys2", "1");
        }
        LoadDataPostUtil.loadDataPost(this, "https://www.service-host.example/zsagov/app/checkDsf/updateCheck", params, new MyStringCallback(this, new DealCallBacks() {

            @Override
            public void onSuccess(String response, int radomKey, String responseString, int total) {

            }

            @Override
            public void onFailure(String response, int radomKey, String responseString, int total) {

            }
        }));
    }

    /**
     * Loads isAlreadyInitSdk, then builds the tabs in one of three layouts, the pager adapter, and
     * the side-menu and search listeners. mTabHost.setup must run before any addTab so the tab
     * host knows its fragment manager and content container.
     */
    private void init() {
        isAlreadyInitSdk = SharedPrefUtils.getBooelan(this, "isSdkInited", false);
        Log.i("TAG", "init: isAlreadyInitSdk ==="+ isAlreadyInitSdk);
        mTabHost = findViewById(android.R.id.tabhost);
        mViewPager = findViewById(R.id.view_pager);
        mFragmentList = new ArrayList<>();
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        mTabHost.getTabWidget().setDividerDrawable(null);


        //自定义页面头部
        rlHeadIcon = (RelativeLayout) findViewById(R.id.rl_headIcon);
        ll_enterprise_spot_check_list = (LinearLayout) findViewById(R.id.ll_enterprise_spot_check_list);
        lalyouCheckForm = (LinearLayout) findViewById(R.id.ll_mycheckform);
        llSet = (LinearLayout) findViewById(R.id.ll_set);
        llEscf = (LinearLayout) findViewById(R.id.ll_escf);
        llActivityP = (LinearLayout) findViewById(R.id.ll_activity_p);
        llMsg = (LinearLayout) findViewById(R.id.ll_activity_msg);
        tvMsgNumP = (TextView) findViewById(R.id.tv_msg_num_person);
        ivHeadIcon = (ImageView) findViewById(R.id.iv_headIcon);
        tvName = (TextView) findViewById(R.id.tv_name);
        ibMessage.setOnClickListener(this);
        String fusrRoleIds = SharedPrefUtils.getString(this, "roleId", "-1");
        //指定用户只显示首页、检查、统计三个标签
        if ("435189".equals(SharedPrefUtils.getString(this,"id", "-1"))) {
            mClass[0] = CheckFragment.class;
            mClass[1] = ComprehensiveFragement.class;
            mClass[2] = EnterpriseStatisticsFragment.class;

            mFragment[0] = new ComprehensiveFragement();
            mFragment[1] = new CheckFragment();
            mFragment[2] = new EnterpriseStatisticsFragment();

            mTitles[0] = "首页";
            mTitles[1] = "检查";
            mTitles[2] = "统计";

            mImages[0] = R.drawable.tab_check;
            mImages[1] = R.drawable.tab_comprehensive;

            mImages[2] = R.drawable.tab_statistics;

            // Pages and tab widgets use the same indices 0 to 2, so onPageSelected's
            // setCurrentTab(i) and changeTableView's setCurrentItem(currentTab) match one to one.
            for (int i = 0; i < 3; i++) {
                mFragmentList.add(mFragment[i]);
            }

            //设置FragmentTabHost
            for (int i = 0; i < 3; i++) {
                TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTitles[i]).setIndicator(getTabView(i));
                mTabHost.addTab(tabSpec, mClass[i], null);
                // getChildAt(i) is valid because addTab has just created the child widget at index
                // i.
                mTabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.WHITE); // 设置底部菜单栏背景色
            }
            mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return mFragmentList.get(position);
                }

                @Override
                public int getCount() {
                    return mFragmentList.size();
                }
            });
        } else
            if (!"1".equals(SharedPrefUtils.getString(MainTabActivity.this,"isHiddenInspectTab","0")))
        {

            // Both loops run over length-4 arrays, so four pages and four tabs are created.
            for (int i = 0; i < mFragment.length; i++) {
                mFragmentList.add(mFragment[i]);
            }
            for (int i = 0; i < mTitles.length; i++) {
                TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTitles[i]).setIndicator(getTabView(i));
                mTabHost.addTab(tabSpec, mClass[i], null);
                mTabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.WHITE); // 设置底部菜单栏背景色

            }
            mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return mFragmentList.get(position);
                }

                @Override
                public int getCount() {
                    return mFragmentList.size();
                }
            });
        } else {
            // With the inspect tab hidden, the layout is 首页, 资讯 and 统计. The 检查 id then never
            // reaches changeTableView.
            mClass[0] = CheckFragment.class;
            mClass[1] = WebViewFragment.class;
            mClass[2] = EnterpriseStatisticsFragment.class;

            mFragment[0] = new ComprehensiveFragement();
            mFragment[1] = new WebViewFragment();
            mFragment[2] = new EnterpriseStatisticsFragment();

            mTitles[0] = "首页";
            mTitles[1] = "资讯";
            mTitles[2] = "统计";

            mImages[0] = R.drawable.tab_check;
            mImages[1] = R.drawable.tab_information;

            mImages[2] = R.drawable.tab_statistics;

            for (int i = 0; i < 3; i++) {
                mFragmentList.add(mFragment[i]);
            }

            //设置FragmentTabHost
            for (int i = 0; i < 3; i++) {
                TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTitles[i]).setIndicator(getTabView(i));
                mTabHost.addTab(tabSpec, mClass[i], null);
                mTabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.WHITE); // 设置底部菜单栏背景色
            }
            mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return mFragmentList.get(position);
                }

                @Override
                public int getCount() {
                    return mFragmentList.size();
                }
            });
        }

        //默认 首页
        // 初始化 布局和功能
        initDate();

        // The tab and page listeners are attached only after every tab and the adapter exist, so
        // building the tabs does not trigger the permission flow.
        initEvent();
        // Posts the Integer 666 on the default EventBus; any subscriber for Integer events
        // receives it. Then the keyboard is hidden for the focused window.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            //搜索相应
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(666);
                manager.hideSoftInputFromWindow(MainTabActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }


        });
        // Treats both the IME search action and a hardware Enter key as a search. event is null
        // for IME actions, which is why it is checked before use. Returning true consumes the
        // action.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是搜索键或回车键
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 发送获取数据请求

                    EventBus.getDefault().post(666);

                    manager.hideSoftInputFromWindow(MainTabActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //隐藏软键盘
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The null initializer runs when the object is constructed; onCreate assigns the real service
     * afterwards.
     */
    private InputMethodManager manager = null;

    /**
     * 初始化布局
     */
    private void initDate() {

        mPushAgent = PushAgent.getInstance(this);
        //应用开始
        mPushAgent.onAppStart();
        mPushAgent.setResourcePackageName("com.example.innovation_cj");
        mPushAgent.addAlias("zsa-"+SharedPrefUtils.getString(this,"id", "-1"), "zsagov", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {

            }
        });

        //设置点击监听器
        ibPersonCenter.setOnClickListener(this);
        ibMessage.setOnClickListener(this);

        //设置头像
        photo = SharedPrefUtils.getString(this,"icons", "");
        String photoUrl = "https://www.image-host.example/" + photo;

        RequestOptions myOptions = new RequestOptions()

                .centerCrop()
                .placeholder(R.mipmap.bitmap)
                .error(R.mipmap.bitmap)
                .priority(Priority.HIGH);

        if (!Util.isEmpty(photo)) {
            if (photo.contains(".")) {
                // Inserts "zoom" before the last dot: "a/b.jpg" becomes "a/bzoom.jpg". The zoomed
                // image is tried first; if it fails, the original path loads into ivHeadIcon with
                // the same placeholder and error image. A path without a dot is not loaded at all.
                zoomPhoto = new StringBuilder(photo).insert(photo.lastIndexOf("."), "zoom").toString();

                Glide.with(this).load("https://www.image-host.example/" + zoomPhoto).apply(myOptions).into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        ivHeadIcon.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Glide.with(MainTabActivity.this)
                                .load(photoUrl)
                                .apply(myOptions)
                                .into(ivHeadIcon);
                    }
                });
            }
        }

        String userName = SharedPrefUtils.getString(this,"username", "");
        tvName.setText(userName);


        //个人中心点击事件
        rlHeadIcon.setOnClickListener(this);
        lalyouCheckForm.setOnClickListener(this);
        llSet.setOnClickListener(this);
        llEscf.setOnClickListener(this);
        llActivityP.setOnClickListener(this);

        ll_enterprise_spot_check_list.setOnClickListener(this);
        llMsg.setOnClickListener(this);
        //后台获取版本号
        getVersionCode();


        Log.e("isfrom", isFrom);// 0,不是修改密码，1，是修改密码
        // The initial-password prompt appears only when the launch came with isFrom "1"; modiyPwd
        // itself also requires the "initial" flag.
        if ("1".equals(isFrom)) {
            modiyPwd();
        }
    }

    /**
     * Runs on every return to this screen, so the transfer dialog, the phone-binding dialog and
     * the RTM login can all repeat each time. The transfer check applies only to userType 4 or 5.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        userType = SharedPrefUtils.getString(MainTabActivity.this, "userType", "");
        if ("4".equals(userType) || "5".equals(userType)) {
            getNewTransfer(userType);
        }
        initAgora();
        bindPhone();

        ResponseUtil.getTokenByAPPID(this,"1");
    }

    /**
     * Reads dictionary type "isPhone" and passes each "zsaGov" entry's keyValue to
     * showBindPhoneDialog. A body without "items" throws JSONException, which is caught.
     */
    private void bindPhone() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "isPhone");

        LoadDataPostUtil.loadDataPublic(this, "https://www.service-host.example/zsagov/app/dictionary/getDictionaryByType", params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int id, String radomKey, int total) {
                try {
                    JSONObject json = new JSONObject(response);
                    String items = json.getString("items");
                    List<DictionaryBean> list = new Gson().fromJson(items, new TypeToken<List<DictionaryBean>>() {
                    }.getType());
                    for (DictionaryBean bean : list) {
                        if ("zsaGov".equals(bean.getKeyName())) {
                            showBindPhoneDialog(bean.getKeyValue());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response, int id, String radomKey, int total) {

            }
        }));
    }

    /**
     * Acts only when both stored phone values are empty. A keyValue of "1" makes binding
     * mandatory: the dialog cannot be cancelled and has no cancel button. Otherwise, cancelling
     * clears "isAutoLogin". Confirm opens BindPhoneAct with flag 90.
     */
    private void showBindPhoneDialog(String keyValue) {
        boolean isMustBind = "1".equals(keyValue);

        String phone = SharedPrefUtils.getString(this, "phone", "");
        String phoneAll = SharedPrefUtils.getString(this,"phoneAll", "");
        if(Util.isEmpty(phone)&&Util.isEmpty(phoneAll)) {

            TextView textView = new TextView(this);
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER);
            textView.setText("为了提高账户安全性，\n请尽快绑定手机号");

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("注意！").setView(textView);
            builder.setCancelable(!isMustBind);
            if (!isMustBind) {
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        SharedPrefUtils.setBoolean(MainTabActivity.this, "isAutoLogin", false);

                    }
                });
            }
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    Intent intent = new Intent(MainTabActivity.this, BindPhoneAct.class);
                    intent.putExtra("flag", 90);
                    startActivity(intent);
                }
            }).create().show();
        }
    }

    /**
     * Shown only when the "initial" preference is "1". Back and outside taps are disabled,
     * cancelling clears "isAutoLogin", and confirm opens BindPhoneAndUpdatePwd. onActivityResult
     * runs it again for request code 1009.
     */
    private void modiyPwd() {

        String initial = SharedPrefUtils.getString(this,"initial", "");
        if (initial.equals("1")) {
            TextView textView = new TextView(this);
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER);
            textView.setText("为了您的账号安全，\n请尽快修改初始密码");

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false).setTitle("温馨提示！").setView(textView)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            SharedPrefUtils.setBoolean(MainTabActivity.this, "isAutoLogin", false);

                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(MainTabActivity.this, BindPhoneAndUpdatePwd.class);
                            startActivity(intent);
                        }
                    }).create().show();
        }
    }

    /**
     * Update-dialog confirm: starts the download service with downloadAddress, which
     * getVersionCode set before the dialog could appear. If num is above zero, the rapid-warning
     * prompt follows 500 ms later.
     */
    @Override
    public void onConfirm(android.app.DialogFragment dialog) {
        dialog.dismiss();
        upData(downloadAddress);
        if(num >0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DialogUtils.showAlertDialog(MainTabActivity.this, "示警提示", "您有未读快速示警", "前往", "忽略", new DialogUtils.DialogOnClickSureOrCancle() {
                        @Override
                        public void sure() {
                            Intent intent = new Intent(MainTabActivity.this, RapidWarningListActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void cancle() {

                        }
                    });
                }
            }, 500);
        }
    }

    /**
     * Keeps the service intent in updataService and starts MyDownloadManager with the URL in the
     * "downloadurl" extra.
     */
    public void upData(String downloadUrl) {
        updataService = new Intent(MainTabActivity.this, MyDownloadManager.class);
        updataService.putExtra("downloadurl", downloadUrl);
        ToastUtil.showToast(MainTabActivity.this, "正在下载中");
        startService(updataService);
    }
    /**
     * Code 1 is the camera path: a granted first result opens the scanner, otherwise a toast
     * appears. MY_PERMISSIONS_REQUEST only breaks out of the switch. Any other code returns before
     * the check below. For both handled codes, any denied entry opens openAppDetails; if all are
     * granted, location and SDK setup start. Example: [GRANTED, DENIED] stops at index 1 and opens
     * the settings dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        boolean isAllGranted = true;


        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST: {
                break;
            }
            case 1: {

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    jumpScanPage();
                } else {
                    // Permission Denied
                    Toast.makeText(MainTabActivity.this, "拒绝", Toast.LENGTH_LONG)
                            .show();
                }
                break;
            }
            default:
                return;
        }

        for(int i = 0; i < grantResults.length;i++){
            if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                //只要有一个权限被拒绝，就返回false,并且跳出循环
                isAllGranted = false;
                break;
            }
        }

        if(!isAllGranted){
            openAppDetails();
        }
        else{
            startLocation();
            initThirdSdk();

        }
    }

    @Override
    public void onCancel(android.app.DialogFragment dialog) {
        dialog.dismiss();
    }

    /**
     * Filled by getVersionCode from "fdownloadaddress" and "isforceupdate"; isNeedUpdate may
     * change isforceupdate to "1".
     */
    private String downloadAddress = "";
    private String isforceupdate = "";
    private String zoomPhoto = "";
    private String photo = "";


    /**
     * Both stay 0.0 until the first location fix; the scanner intent and the scan-result JSON read
     * them.
     */
    private double lat = 0.0;
    private double lng = 0.0;

    /**
     * Sends the installed versionName and versionCode and reads code, versionInfo, versionNum,
     * fdownloadaddress and isforceupdate. Any missing key throws JSONException, which is caught,
     * and no dialog is shown.
     */
    private void getVersionCode() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("organizationId", "");
        params.put("versionName", ApkVersionUtil.getVerName(this));
        params.put("versionCode", String.valueOf(ApkVersionUtil.getVersionCode(this)));

        LoadDataPostUtil.loadDataPublic(this, "https://www.service-host.example/zsagov/app/version/getLastVersion", params, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onFailure(String response, int id, String radomKey, int total) {
            }

            @Override
            public void onSuccess(String response, int id, String radomKey, int total) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String versionInfo = jsonObject.getString("versionInfo");
                    String versionNum = jsonObject.getString("versionNum");
                    downloadAddress = jsonObject.getString("fdownloadaddress");
                    isforceupdate = jsonObject.getString("isforceupdate");

                    if (!Util.isEmpty(String.valueOf(code))) {
                        // isNeedUpdate runs before the bundle is filled, so a forced-update value
                        // it sets reaches the dialog.
                        boolean needUpdate = isNeedUpdate(code);

                        if (needUpdate) {
                            UpdateDialogFragment dialogFragment = new UpdateDialogFragment();
                            Bundle bundle = new Bundle();

                            bundle.putSerializable("versionName", versionNum);
                            bundle.putSerializable("versionContent", versionInfo);
                            bundle.putSerializable("isforceupdate", isforceupdate);
                            dialogFragment.setArguments(bundle);
                            dialogFragment.show(getFragmentManager(), "UpdateDialogFragment");
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }));

    }

    /**
     * The installed versionCode comes from PackageManager and is 0 if the lookup fails. Example:
     * server 42 and installed 40 give true, and a minMatchVersion of "41" also forces
     * isforceupdate to "1". Server 40 and installed 40 give false.
     */
    private boolean isNeedUpdate(int code) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //判断 versionCode 与  code
        if (code > versionCode) {

            if (!Util.isEmpty(minMatchVersion)) {
                if (Integer.valueOf(minMatchVersion) > versionCode) {
                    isforceupdate = "1";
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Request code 1009 re-runs the password prompt, and 9 (the message list) refreshes the
     * badges. After that, the result code decides: RESULT_OK with REQUEST_SCAN handles a barcode,
     * and 1 refreshes the profile.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 页面返回刷新状态
        if(requestCode == 1009){
            modiyPwd();
        }
        if(requestCode ==9){
            getMsgCount();
        }

        // 扫码返回 / 个人信息返回
        switch (resultCode) {
            case RESULT_OK:
                if(requestCode==REQUEST_SCAN) {
                    String msg = data.getStringExtra("barCode");
                    if(msg.contains(",")){
                        // A barcode with a comma is read as a login code. "uuid=abc,type=1" gives
                        // uuid "abc" and type "1". The -1 limit keeps empty parts, so message[1]
                        // exists whenever a comma exists.
                        String[] message = msg.split(",", -1);
                        String uuid = message[0].replace("uuid=","");
                        String type = message[1].replace("type=","");
                        CodeLogin(uuid,type);
                    }else{
                        // Any other barcode is treated as a URL. It gets "&jsonStr=" plus the
                        // Base64 of a JSON object with the user id, type "2", the last position
                        // and the organization id. NO_WRAP keeps the Base64 on one line. If
                        // opening the URL throws, the raw code is shown in a toast instead.
                        try {
                            Map<String,String> params = new HashMap<>();
                            params.put("userId",String.valueOf(SharedPrefUtils.getString(this, "id", "-1")));
                            params.put("type","2");
                            params.put("lon",String.valueOf(lng));
                            params.put("lat",String.valueOf(lat));
                            params.put("organizationId",SharedPrefUtils.getString(this,"organizationId",""));

                            JSONObject jsonObject = new JSONObject(params);
                            String s = jsonObject.toString();
                            String jsonStr = Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8),Base64.NO_WRAP);
                            Uri uri = Uri.parse(msg + "&jsonStr=" + jsonStr);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }catch (Exception e){
                            ToastUtil.showToast(this,"二维码为 : "+msg);
                        }


                    }

                }


                break;
            // Result code 1 comes back from the profile screen. The name and avatar are reloaded
            // with the same zoom-first, original-fallback order as initDate.
            case 1:
                tvName.setText(SharedPrefUtils.getString(this,"username", ""));

                RequestOptions myOptions = new RequestOptions()

                        .centerCrop()
                        .placeholder(R.mipmap.bitmap)
                        .error(R.mipmap.bitmap)
                        .priority(Priority.HIGH);
                if (!Util.isEmpty(SharedPrefUtils.getString(this,"icons", "")) && SharedPrefUtils.getString(this,"icons", "").contains(".")) {
                    zoomPhoto = new StringBuilder(SharedPrefUtils.getString(this,"icons", "")).insert(SharedPrefUtils.getString(this,"icons", "").lastIndexOf("."), "zoom").toString();


                    Glide.with(this).load("https://www.image-host.example/" + zoomPhoto).apply(myOptions).into(new SimpleTarget<Drawable>() {

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            ivHeadIcon.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            Glide.with(MainTabActivity.this)
                                    .load("https://www.image-host.example/" + SharedPrefUtils.getString(MainTabActivity.this,"icons", ""))
                                    .apply(myOptions)
                                    .into(ivHeadIcon);
                        }
                    });

                }
                break;
            default:
                break;
        }
    }
    /**
     * Opens CodeLogin with the uuid and type taken from the scanned code.
     */
    private void CodeLogin(String uuid,String type) {
        Intent intent = new Intent(this,CodeLogin.class);
        intent.putExtra("uuid",uuid);
        intent.putExtra("type",type);
        startActivity(intent);
    }

    /**
     * Handles only the push types "10", "107" and "66" for an activity that is already running;
     * the other types routed in onCreate are ignored here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundleExtra = intent.getBundleExtra("args");
        if(null!=bundleExtra) {
            String type = bundleExtra.getString("type");
            String fjydId = bundleExtra.getString("jydId");
            if("10".equals(type)){
                Intent intent1 = new Intent(this, NewTaskDispatchAct.class);
                intent1.putExtra("isFromPush", true);
                startActivity(intent1);
            }else if("107".equals(type)){
                startActivity(new Intent(this, RapidWarningListActivity.class));
            }
            else if("66".equals(type)){
                Intent intent1 = new Intent(this, NewWarnSummaryActivity.class);
                intent1.putExtra("type", "66");
                intent1.putExtra("jydId", fjydId);
                startActivity(intent1);
            }
        }
    }

    //自定义tab
    private View getTabView(int position) {

        View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        ImageView tabImg = (ImageView) view.findViewById(R.id.image);
        TextView tabTitle = (TextView) view.findViewById(R.id.title);
        tabImg.setImageResource(mImages[position]);

        tabTitle.setText(mTitles[position]);

        return view;
    }

    private void initEvent() {
        //1:通过前端的tab来控制后端 页面展示
        //tab切换监听
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {

                // A tab change takes effect only with permissions granted. Otherwise PermissionX
                // explains and then requests location, phone state and, on API 33 and above,
                // notifications. Once all are granted, location and SDK setup start and the change
                // is applied. On denial only a toast appears, so the pager and title bar keep
                // their previous state.
                if(checkPermissionIsGranted()){
                    //权限已获取，刷新界面
                    changeTableView(tabId);
                }else{

                    List<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    permissions.add(Manifest.permission.READ_PHONE_STATE);
                    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                        permissions.add(Manifest.permission.POST_NOTIFICATIONS);
                    }
                    String[] mPermission = new String[permissions.size()];
                    PermissionX.init(MainTabActivity.this)
                            .permissions(permissions.toArray(mPermission))
                            .explainReasonBeforeRequest()
                            .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                                @Override
                                public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList, boolean beforeRequest) {
                                    scope.showRequestReasonDialog(deniedList, "即将申请以下权限用于获取当前位置", "我已明白","取消");
                                }
                            }).request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                            if (allGranted) {

                                startLocation();

                                initThirdSdk();
                                changeTableView(tabId);
                            } else {
                                ToastUtil.showToast(MainTabActivity.this, "请打开软件运行需要的权限,否则系统部分功能将因权限原因无法正常使用。");
                            }
                        }
                    });
                }
            }
        });


        //2:通过后端来控制前端 tab的改变
        //ViewPager页面切换事件
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                //通过设置， 页面变化， 联动设置导航条的变化
                mTabHost.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // A limit of 4 keeps every page (at most four) alive, so switching tabs does not recreate
        // fragments.
        mViewPager.setOffscreenPageLimit(4);


    }

    private void changeTableView(String tabId) {
        String fusrRoleIds = SharedPrefUtils.getString(this, "roleId", "-1");
        // Moves the pager to the selected tab before the title bar is adjusted. Home shows the
        // title and hides search; the check tab does the reverse.
        mViewPager.setCurrentItem(mTabHost.getCurrentTab());

        if (tabId.equals("首页")) {  //判断切换的tabHost 是哪一个Tab
            //切换到第一个Tab
            rlTitle.setVisibility(View.VISIBLE);

            llSearch.setVisibility(View.GONE);
            rlRootTitle.setVisibility(View.VISIBLE);

            last = 0;

        } else if (tabId.equals("检查")) {
            rlTitle.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);

            rlRootTitle.setVisibility(View.VISIBLE);

            last = 1;
        } else if (tabId.equals("资讯")) {

            // Role "7" on the information tab reverts both the pager and the tab host to last.
            // Example: "2,7" contains "7" and reverts. Otherwise last takes the current index and
            // the root title hides. An empty role string changes nothing.
            if(!TextUtils.isEmpty(fusrRoleIds)) {
                List<String> stringList = Arrays.asList(fusrRoleIds.split(","));
                if(stringList.contains("7")){//角色7无权查看资讯，退回上一个Tab
                    ToastUtil.showToast(this, "无权限操作");
                    mViewPager.setCurrentItem(last);
                    mTabHost.setCurrentTab(last);
                } else {
                    last = mTabHost.getCurrentTab();
                    rlRootTitle.setVisibility(View.GONE);
                }
            }

        } else if (tabId.equals("统计")) {
            // Roles "5", "10" or "7" are sent back to last. last is not updated when the
            // statistics tab is allowed, so a later refusal returns to the tab used before it.
            if(!TextUtils.isEmpty(fusrRoleIds)) {
                List<String> stringList = Arrays.asList(fusrRoleIds.split(","));
                //角色5、10、7无权查看统计，退回上一个Tab
                if(stringList.contains("5")||stringList.contains("10")||stringList.contains("7")){
                    ToastUtil.showToast(this, "无权限操作");
                    mViewPager.setCurrentItem(last);
                    mTabHost.setCurrentTab(last);
                } else {
                    rlRootTitle.setVisibility(View.GONE);
                }
            }

        }
    }


    /**
     * Unregisters both receivers and stops location. isDestory prevents mHandler messages 3 and 4
     * from being queued again. The activity is removed from the tracker, the RTM client is logged
     * out, and the location handler's queue is cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(mBroadcastReceiver!=null){
            unregisterReceiver(mBroadcastReceiver);
        }

        if(locationListner!=null){
            locationListner.destroyLocation();
        }

        isDestory = true;
        AppManager.getAppManager().finishActivity(this);
        mRtmClient.logout(null);
        if(receiver != null){
            unregisterReceiver(receiver);
        }
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    private boolean isDestory = false;
    /**
     * Uses the main looper. Message 2 starts the Intent carried in msg.obj, message 3 runs the
     * hourly information poll, and message 4 re-runs initAgora every five minutes while the
     * activity is alive.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    Intent intent = (Intent)msg.obj;
                    startActivity(intent);
                    break;
                case 3:
                    findInformation();
                    // Ordering: findInformation has just queued a new message 3, removeMessages
                    // drops it, and one message is queued again only if the activity is not
                    // destroyed, so exactly one poll stays pending.
                    removeMessages(3);
                    if(!isDestory) {
                        mHandler.sendEmptyMessageDelayed(3, 60 * 60 * 1000);
                    }
                    break;

                case 4:
                    initAgora();//初始化声网
                    // Message 4 follows the same pattern as message 3, keeping one pending
                    // re-login every five minutes.
                    removeMessages(4);
                    if(!isDestory) {
                            mHandler.sendEmptyMessageDelayed(4, 5 * 60 * 1000);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * The person-center button toggles the side menu and refreshes the badges when the menu ends
     * up open. ib_message starts the camera-permission and scan flow. The activity-publicity entry
     * needs the "appActivity:select" authority. The avatar area opens the profile with request
     * code 0.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 点击显示或隐藏个人中心页面
            case R.id.ib_personCenter:
                Log.i("", "-------jydId: " + SharedPrefUtils.getString(this, "jydId","-1"));
                slidingMenu.toggle();
                if (slidingMenu.isMenuShowing()) {
                    getMsgCount();
                }
                break;

            //扫一扫
            case R.id.ib_message:
                getRuntimeRight();
                break;

            //消息页面
            case R.id.ll_activity_msg:
                startActivityForResult(new Intent(this, MsgListActivity.class), 9);
                break;

            //活动宣传
            case R.id.ll_activity_p:
                if(CommonUtils.checkAuthority(this, "code", "appActivity:select")) {
                    Intent intentSetP = new Intent(this, ActivityPublicityActivity.class);
                    intentSetP.putExtra("jydId", "");
                    startActivity(intentSetP);
                }else{
                    ToastUtil.showToast(this, R.string.not_limits);
                }
                break;

            //设置
            case R.id.ll_set:
                Intent intentSet = new Intent(this, SetActivity.class);
                startActivity(intentSet);
                break;

            //头像
            case R.id.rl_headIcon:
                startActivityForResult(new Intent(this, PersonalInfoActivity.class), 0);
                break;
            default:
                break;
        }
    }
    //扫描二维码
    private void getRuntimeRight() {
        PermissionX.init(this).permissions(Manifest.permission.CAMERA)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList, boolean beforeRequest) {
                        scope.showRequestReasonDialog(deniedList, "即将申请以下权限用于扫码", "我已明白","取消");
                    }
                }).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                if (allGranted) {
                    jumpScanPage();
                } else {
                    Toast.makeText(MainTabActivity.this, "拒绝授予权限无法使用此功能", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * 跳转到扫描页面
     */
    private void jumpScanPage() {
        // Passes the last known position, which is 0.0 before any fix, and waits for the barcode
        // under REQUEST_SCAN.
        Intent intent1 = new Intent(this, CaptureActivity.class);
        intent1.putExtra("lng",lng);
        intent1.putExtra("lat",lat);
        startActivityForResult(intent1, REQUEST_SCAN);
    }

    /**
     * Android设备的物理按键逻辑主要在这个方法中实现
     * @param keyCode 物理按键对应的keyCode
     * @param event 按键事件
     * @return true：拦截处理事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. With the side menu closed it shows the exit prompt
        // (dialogId 1); with the menu open, back does nothing here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!slidingMenu.isMenuShowing()) {
                PromptDialogFragment dialogFragment = new PromptDialogFragment();
                Bundle b = new Bundle();
                b.putInt("dialogId", 1);//1为退出应用
                b.putString("message","您将退出应用，是否确定？");
                dialogFragment.setArguments(b);
                dialogFragment.show(getFragmentManager(), "PromptDialogFragment");
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only dialogId 3 (the other-device login prompt) is handled: the app exits through
     * AppManager, this activity finishes, and RTM logs out. A left click on dialog 1 does nothing.
     */
    @Override
    public void onLeftBtnClick(DialogFragment dialog, int dialogId) {
        switch (dialogId) {
            case 3:
                AppManager.getAppManager().AppExit(this);
                finish();
                mRtmClient.logout(null);
                break;
        }
    }

    @Override
    public void onRightBtnClick(final DialogFragment dialog, int dialogId) {
        // Dialog 1 confirms exit. It clears auto-login and "node" and logs out. The push alias is
        // deleted only if the SDKs were initialized. RTM is logged out, QbSdk.reset runs only when
        // X5 cannot load, and the activity finishes in both cases. Dialog 3 opens LoginActivity.
        switch (dialogId) {
            case 1:
                SharedPrefUtils.setBoolean(this, "isAutoLogin", false);
                SharedPrefUtils.setString(this, "node", "");
                CommonUtils.logout(this);
                if(isAlreadyInitSdk) {
                    mPushAgent.deleteAlias("zsa-" + SharedPrefUtils.getString(this, "id", "-1"), "zsagov", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean b, String s) {

                        }
                    });
                }
                mRtmClient.logout(null);
                if (QbSdk.canLoadX5(this)) {
                    finish();
                } else {
                    QbSdk.reset(this);

                    finish();
                }
                break;
            case 3://不同设备登录
                startActivity(new Intent(this,LoginActivity.class));
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Registered only for "isFromNotification", so the action compared here is always that string;
     * it opens UnlicensedGovernanceListActivity.
     */
    private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("isFromNotification")) {
                Intent i = new Intent(context, UnlicensedGovernanceListActivity.class);
                i.putExtra("isFromNotification", true);
                startActivity(i);
            }
        }
    };
    /**
     * One-shot gate for uploads: true at first and after each 30-second tick. The first successful
     * fix after that flips it to false, so at most one position is uploaded per tick.
     */
    private boolean isUpdateLocation = true;
    private CustomLocationListener locationListner = null; //定位监听器
    /**
     * Ignores null results and results that arrive while the activity is finishing. It uploads the
     * coordinate and keeps it in lng and lat for the scanner.
     */
    @Override
    public void onGetLocationSuccess(AMapLocation amapLocation, MyLngLat coord) {
        if (null != amapLocation) {
            if (!isFinishing()) {
                if (isUpdateLocation) {
                    Log.d("MainActivity","上传地址");
                    isUpdateLocation = false;
                    setLngAndLat(coord);
                    double latitude = coord.getLatitude();
                    double longitude = coord.getLongitude();
                    this.lng = longitude;
                    this.lat = latitude;
                }
            }
        }
    }

    /**
     * Posts the longitude, latitude and user id (default "0"); the response is only logged.
     */
    private void setLngAndLat(MyLngLat myLngLat) {
        Map<String,String> params = new HashMap();
        params.put("lng",myLngLat.getLongitude()+"");
        params.put("lat",myLngLat.getLatitude()+"");
        params.put("sysUserId",SharedPrefUtils.getString(this,"id","0")+"");
        LoadDataPostUtil.loadDataPost(MainTabActivity.this, "https://www.service-host.example/zsagov/app/user/updateIngByUserId", params, new MyStringCallback(MainTabActivity.this, new DealCallBacks() {

            @Override
            public void onSuccess(String response, int radomKey, String responseString, int total) {

                Log.d("MainActivity","上传地址成功");

            }

            @Override
            public void onFailure(String response, int radomKey, String responseString, int total) {

            }
        }));
    }

    @Override
    public void onGetLocationFail(String msg) {
        // Shows the failure text using the static activity handle.
        ToastUtil.showToast(mainActivity,msg);
    }

    //处理定时定位
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick reopens the upload gate, requests a fix, and queues itself again for 30
            // seconds. The no-argument Handler binds to the looper of the thread that constructs
            // the activity, which is the main thread.
            isUpdateLocation = true;
            locationListner.getMyLocation();
            handler.sendEmptyMessageDelayed(0, 30 * 1000);
            //延时三十秒定位

        }
    };

    /**
     * Loaded from preferences in init and set to true by initThirdSdk. onCreate reads it to skip
     * repeated SDK setup, and onRightBtnClick reads it before removing the push alias.
     */
    public boolean isAlreadyInitSdk = false;
}
