/*
 * Runs the sign-in screen through a chain of network calls, where each callback starts the next
 * step. It first looks up a server node for the typed account name, then fetches a service host
 * for that node and a signed token from that host. Finally it posts the credentials. Most failures
 * along the way still fall through to the credential post. A successful post spreads the user and
 * organization profile across many shared-preference keys, then loads permission codes and a
 * feature switch before the home tab screen opens and the video account is set up. The fields URL,
 * node and verificationCode carry state between these asynchronous steps, and the video SDK
 * listeners added in initData are removed again in onDestroy.
 */
package com.example.innovation.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.innovation.R;
import com.example.innovation.bean.LoginBeforeBean;
import com.example.innovation.bean.LoginUserBean;
import com.example.innovation.bean.NewTokenBean;
import com.example.innovation.bean.TokenBean;
import com.example.innovation.bean.VersionInfoBean;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.AppManager;
import com.example.innovation.utils.DialogUtils;
import com.example.innovation.utils.MD5;
import com.example.innovation.utils.MacUtils;
import com.example.innovation.utils.PhoneModeUtil;
import com.example.innovation.utils.RSAEncrypt;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.Util;
import com.example.innovation.utils.helper.AgoraHelper;
import com.example.innovation.utils.helper.XMHelper;
import com.example.innovation.video.xm.FunSupport;
import com.example.innovation.video.xm.listener.OnFunLoginListener;
import com.example.innovation.video.xm.listener.OnFunRegisterListener;
import com.example.innovation.widgets.CheckPhoneDialog;
import com.google.gson.Gson;
import com.google.zxing.util.NetWorkUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity handles clicks on its own views and receives FunSupport's user-name check, register
 * and login results; this same instance is what initData registers and onDestroy removes.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, OnFunRegisterListener, OnFunLoginListener {
    /**
     * Login endpoint chosen in onClick before the chain starts; login() posts to whatever it
     * holds, so it must be set before loginBefore("login") can reach the credential post.
     */
    String URL = "";

    private EditText etUserName;
    private EditText etPwd;
    private TextView tvLogin;
    private CheckBox cbRemPwd,cbXy;
    private TextView btnThreadLogin;
    private VersionInfoBean versionInfo;
    private ProgressDialog progressDialog;
    private TextView tvProtocol,tvProtocolUser;
    /**
     * Result of the last successful credential post; startac and goHomePage read it and so depend
     * on login() having filled it.
     */
    private LoginUserBean loginUserBean;

    /**
     * 忘记密码
     */
    public void forgetpwd(View v) {
        // Any argument other than "login" makes loginBefore open the password recovery screen
        // after the node lookup instead of signing in.
        loginBefore("");
    }

    /**
     * 忘记密码
     */
    private void forgetPassword() {
        startActivity(new Intent(this, NextFindPwd.class));
    }


    @Override
    public int setContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    void initView() {
        etUserName = findViewById(R.id.et_userName);
        etPwd = findViewById(R.id.et_pwd);
        tvLogin = findViewById(R.id.tv_login);
        cbRemPwd = findViewById(R.id.cb_remPwd);
        btnThreadLogin = findViewById(R.id.btn_thread_login);
        tvProtocol = findViewById(R.id.tv_protocol);
        cbXy = findViewById(R.id.cb_xy);
        tvProtocolUser = findViewById(R.id.tv_protocol_user);

    }

    @Override
    public void initData() {

        ColorStateList csl = ColorStateList.valueOf(Color.parseColor("#1474FF"));
        SpannableStringBuilder sp = new SpannableStringBuilder("已阅读并同意示例云《用户协议》");
        TextAppearanceSpan tas = new TextAppearanceSpan(null, Typeface.NORMAL, 0, csl, null);
        // The span starts at index 9, the first 《, so only the bracketed agreement title at the
        // end of the sentence is drawn in the blue color; changing the sentence means recounting
        // this offset.
        sp.setSpan(tas, 9, sp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvProtocolUser.setText(sp);

        SpannableStringBuilder sp2 = new SpannableStringBuilder("《隐私政策》");
        TextAppearanceSpan tas2 = new TextAppearanceSpan(null, Typeface.NORMAL, 0, csl, null);
        sp2.setSpan(tas2, 0, sp2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvProtocol.setText(sp2);

        tvProtocol.setOnClickListener(this);
        tvProtocolUser.setOnClickListener(this);
        // Any token list saved by an earlier session is wiped each time the screen is set up; a
        // successful login writes a fresh one.
        SharedPrefUtils.setString(nowActivity,"tokenArray","");
        tvLogin.setOnClickListener(this);

        // This default is overridden just below by the saved isRemPwd flag.
        cbRemPwd.setChecked(true);
        boolean isRemPwd = SharedPrefUtils.getBooelan(this, "isRemPwd", false);
        // The account name is always restored, while the password is filled in only when the
        // remember flag was saved as true.
        etUserName.setText(SharedPrefUtils.getString(this, "account", ""));
        if (isRemPwd) {
            cbRemPwd.setChecked(true);
            etPwd.setText(SharedPrefUtils.getString(this, "pwd", ""));
        } else {
            cbRemPwd.setChecked(false);
        }

        // These two registrations route the callbacks near the end of the class to this activity
        // and are paired with the removals in onDestroy.
        FunSupport.getInstance().registerOnFunRegisterListener(this);
        FunSupport.getInstance().registerOnFunLoginListener(this);
    }

    @Override
    void setOnListener() {
        cbXy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The agreement state is saved on every tap; a successful login also forces it to
                // true.
                SharedPrefUtils.setBoolean(nowActivity,"isReadXy",cbXy.isChecked());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                // The password login cannot start until the agreement box is ticked; the toast
                // asks the user to read and tick both documents.
                if (!cbXy.isChecked()){
                    ToastUtil.showToast(nowActivity,"请阅读并勾选下方《用户协议》和《隐私政策》");
                    return;
                }
                // Both helpers are initialized with the application context on this button's path
                // before the chain starts.
                XMHelper.init(getApplicationContext());
                AgoraHelper.init(getApplicationContext());
                URL="https://www.portal.example/zsagov/app/system/logins";
                loginBefore("login");
                break;
            case R.id.btn_thread_login:
                // This branch uses another login endpoint and goes straight into the chain without
                // the agreement check or helper setup.
                URL="https://www.portal.example/zsagov/app/system/zsLogin";
                loginBefore("login");
                break;
            case R.id.tv_protocol:
                startActivity(new Intent(this,NativeWebViewActivity.class).putExtra("title_text","隐私政策").putExtra("url","https://www.portal.example/statusweb/h5/govAgreement/privacy.html"));
                break;
            case R.id.tv_protocol_user:
                startActivity(new Intent(this,NativeWebViewActivity.class).putExtra("title_text","用户协议").putExtra("url","https://www.portal.example/statusweb/h5/govAgreement/index.html"));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 1.界面loading
     * 2.网络请求获取登录地址
     * 3.利用登录地址进行登录
     */
    private void loginBefore(final String from) {
        // The saved node is cleared first so that, if this lookup yields none, an earlier
        // account's node is not picked up from preferences.
        SharedPrefUtils.setString(nowActivity,"node", "");
        final String userName = etUserName.getText().toString();
        // An empty name stops here, before the progress dialog is shown, so nothing needs to be
        // cancelled.
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(this, "用户名不能为空!", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog = DialogUtils.createSpinnerProgressDialog(this, "", "正在登录...");
        progressDialog.show();

        Map<String,String> map = new HashMap<>();
        map.put("loginName",userName);
        // The node lookup is keyed by the login name alone; the password is not part of this
        // request.
        loadDataPost("https://www.portal.example/zsagov/app/system/getUrl", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int returnVal, String msg, int total) {
                if (!Util.isEmpty(response)) {
                    // When the response is empty or parses to null, loginUrl, httpsUrl and node
                    // keep their previous values.
                    LoginBeforeBean loginBean = new Gson().fromJson(response, LoginBeforeBean.class);
                    if (loginBean != null){
                        loginUrl=loginBean.getUrl();
                        httpsUrl=loginBean.getHttpsUrl();
                        node = loginBean.getNode();
                    }
                }

                // With no node known, node 1 is used; for example, an empty response stores node
                // "1", and getHttpUrl then asks for the host of node 1.
                if (Util.isEmpty(node)){
                    node="1";
                }
                SharedPrefUtils.setString(nowActivity,"loginUrl",loginUrl);
                SharedPrefUtils.setString(nowActivity,"httpsUrl",httpsUrl);
                SharedPrefUtils.setString(nowActivity,"node",node);
                // Only the "login" caller continues the sign-in chain; every other caller goes to
                // password recovery.
                if ("login".equals(from)){
                    getHttpUrl();
                }else{
                    // The recovery path saves the typed account and turns off password
                    // remembering, so returning to this screen shows the name but not the old
                    // password.
                    progressDialog.cancel();
                    forgetPassword();
                    SharedPrefUtils.setString(nowActivity, "account", userName);
                    SharedPrefUtils.setBoolean(nowActivity, "isRemPwd", false);

                }
            }

            @Override
            public void onFailure(String response, int returnVal, String msg, int total) {
                // The error is shown and the dialog closed, yet the flow still goes on: the saved
                // node becomes "1", the node field defaults to "1" when empty, and getHttpUrl
                // shows the dialog again.
                Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                progressDialog.cancel();
                SharedPrefUtils.setString(nowActivity,"node", "1");
                if (Util.isEmpty(node)){
                    node="1";
                }
                if ("login".equals(from)){
                    getHttpUrl();
                }else{
                    forgetPassword();
                }
            }
        }));
    }



    /**
     * State shared between the chained requests; node is sent by getHttpUrl, and funUserName is
     * derived in registerXm for the video account callbacks.
     */
    private String loginUrl="";
    private String httpsUrl="";
    private String node="";
    private String funUserName="";
    /**
     * Filled in by the phone check dialog and sent with the next credential post; an ordinary
     * failure clears it.
     */
    private String verificationCode="";
    private void getHttpUrl() {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("node",node);

        NetWorkUtil.loadPublicUrl(nowActivity, "https://cloud.portal.example/pro-api/zsabasedata/userLogin/loginGetUrlByNode", map, new com.google.zxing.url.MyStringCallback(nowActivity, new com.google.zxing.url.DealCallBacks() {
            @Override
            public void onSuccess(String response, int returnVal, String msg, int total) {
                SharedPrefUtils.setString(nowActivity,"wfwUrl","https://"+response);
                getToken(response);
            }

            @Override
            public void onFailure(String response, int returnVal, String msg, int total) {
                progressDialog.cancel();
                Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                login();
            }
        }));
    }

    private void getToken(String httpUrl) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        // One millisecond timestamp goes both into the request and into the signed text, so the
        // server can rebuild the same string.
        String timestamp=String.valueOf(System.currentTimeMillis());

        map.put("appId", "YOUR_APP_ID");
        map.put("timestamp",timestamp);

        // The signed text joins appId, timestamp and appSecret in this order; the secret is only
        // hashed, and its MD5 hex is sent as accessToken.
        String stringA = "appId=YOUR_APP_ID"+"&timestamp="+timestamp+"&appSecret="+"YOUR_APP_SECRET";
        String sign="";

        try {
            sign = MD5.getMD5(stringA);
            map.put("accessToken", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }


        String httpToke = SharedPrefUtils.getString(nowActivity,"wfwUrl","")+"zsabasedata/systemUser/login/getToken";

        NetWorkUtil.loadPublicUrl(nowActivity, httpToke, map, new com.google.zxing.url.MyStringCallback(nowActivity, new com.google.zxing.url.DealCallBacks() {
            @Override
            public void onSuccess(String response, int returnVal, String msg, int total) {
                // The token and user id are saved only when present; missing parts leave any
                // earlier saved values in place.
                TokenBean tokenBean = new Gson().fromJson(response, TokenBean.class);
                if (tokenBean != null && tokenBean.getUser()!=null){
                    if (tokenBean.getUser().getToken()!=null){
                        SharedPrefUtils.setString(nowActivity,"tokenWfw",tokenBean.getUser().getToken());
                    }
                    if (tokenBean.getUser().getUserId()!=null){
                        SharedPrefUtils.setString(nowActivity,"userId",tokenBean.getUser().getUserId());

                    }
                }

                // Whether or not the token request succeeds, the chain goes on to the credential
                // post.
                login();
            }

            @Override
            public void onFailure(String response, int returnVal, String msg, int total) {
                progressDialog.cancel();
                login();
            }
        }));
    }


    private void login() {
        final String userName = etUserName.getText().toString();
        String userPwd = etPwd.getText().toString();
        // Both fields are checked again here because getHttpUrl and getToken reach this method
        // even after earlier steps fail.
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(this, "用户名不能为空!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(userPwd)) {
            Toast.makeText(this, "密码不能为空!", Toast.LENGTH_SHORT).show();
            return;
        }
        PhoneModeUtil.getDeviceBrand();
        PhoneModeUtil.getSystemModel();
        PhoneModeUtil.getSystemVersion();

        String mobileMAC = MacUtils.getMobileMAC(this);
        String ip = MacUtils.getLocalIpAddress();

        Map<String, String> map = new HashMap<>();
        map.put("loginName", userName);
        try {
            // The password is RSA-encrypted before sending, and encrypt "1" marks that; if
            // encryption throws, no password entry is sent.
            map.put("password", RSAEncrypt.encrypt(userPwd));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty unless the phone check dialog supplied a code for this retry.
        map.put("verificationCode", verificationCode);
        map.put("encrypt", "1");
        map.put("platform", "2");
        // A missing local IP is sent as an empty string rather than left out.
        map.put("ip", Util.isEmpty(ip) ? "" : ip);
        map.put("macId", mobileMAC);

        loadDataPost(URL, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int returnVal, String msg, int total) {
                progressDialog.cancel();
                // A successful retry from the phone check dialog closes that dialog here.
                if (checkPhoneDialog!=null){
                    checkPhoneDialog.dismiss();
                }


                loginUserBean = new Gson().fromJson(response, LoginUserBean.class);
                // A login only counts as complete when both the organization and the role
                // organization are present; otherwise the user is told no enterprise is linked,
                // and nothing is saved.
                if (loginUserBean.getOrganization() != null &&loginUserBean.getRoleOrganization() != null) {
                    // The full raw response is kept, and the app column list is also serialized
                    // again under its own key.
                    SharedPrefUtils.setString(nowActivity, "loginInfo", response);
                    SharedPrefUtils.setString(nowActivity, "appColumnList", new Gson().toJson(loginUserBean.getLoginInfo().appColumnVoList));

                    SharedPrefUtils.setString(nowActivity, "account", userName);
                    // The typed password is saved only when remember is ticked; the remember flag
                    // itself is written later in startac.
                    if (cbRemPwd.isChecked()) {
                        SharedPrefUtils.setString(nowActivity, "pwd", userPwd);
                    }
                    SharedPrefUtils.setBoolean(nowActivity,"isReadXy",true);

                    // Each profile value is copied to its own key; isFrom is fixed to "1",
                    // matching the extra that goHomePage passes.
                    SharedPrefUtils.setString(nowActivity, "id", loginUserBean.getUser().getId());
                    SharedPrefUtils.setString(nowActivity, "roleId", loginUserBean.getLoginInfo().getEnterpriseNature());
                    SharedPrefUtils.setString(nowActivity, "username", loginUserBean.getUser().getZhName());
                    SharedPrefUtils.setString(nowActivity, "chargeArea", loginUserBean.getOrganization().getChargeArea());
                    SharedPrefUtils.setString(nowActivity, "chargeType", loginUserBean.getOrganization().getChargeType());
                    SharedPrefUtils.setString(nowActivity, "titleName", loginUserBean.getOrganization().getAppTitleName());
                    SharedPrefUtils.setString(nowActivity, "fullName", loginUserBean.getOrganization().getFullName());
                    SharedPrefUtils.setString(nowActivity, "organizationId", loginUserBean.getOrganization().getId());
                    SharedPrefUtils.setString(nowActivity, "birth", loginUserBean.getUser().getBirth());
                    SharedPrefUtils.setString(nowActivity, "street", loginUserBean.getOrganization().getStreet());
                    SharedPrefUtils.setString(nowActivity, "area", loginUserBean.getOrganization().getArea());
                    SharedPrefUtils.setString(nowActivity, "city", loginUserBean.getOrganization().getCity());
                    SharedPrefUtils.setString(nowActivity, "province", loginUserBean.getOrganization().getProvince());
                    SharedPrefUtils.setString(nowActivity, "icons", loginUserBean.getUser().getIcons());
                    SharedPrefUtils.setString(nowActivity, "initial", loginUserBean.getUser().getInitial());
                    SharedPrefUtils.setString(nowActivity, "appToken", loginUserBean.getUser().getAppUserToken());
                    SharedPrefUtils.setString(nowActivity, "sysRoleId", loginUserBean.getRoleOrganization().getSysRoleId());
                    SharedPrefUtils.setString(nowActivity, "token", loginUserBean.getUser().getToken());
                    SharedPrefUtils.setString(nowActivity, "userOrId", loginUserBean.getUser().getUserOrganizationId());
                    SharedPrefUtils.setString(nowActivity, "loginName", loginUserBean.getUser().getLoginName());
                    SharedPrefUtils.setString(nowActivity, "commentLevel", loginUserBean.getOrganization().getCommentLevel());
                    SharedPrefUtils.setString(nowActivity, "phone", loginUserBean.getUser().getPhone());
                    SharedPrefUtils.setString(nowActivity, "phoneAll", loginUserBean.getUser().getPhoneAll());
                    SharedPrefUtils.setString(nowActivity, "parentId", loginUserBean.getOrganization().getParentId());
                    SharedPrefUtils.setString(nowActivity, "organizationName", loginUserBean.getOrganization().getName());
                    SharedPrefUtils.setString(nowActivity, "thirdType", loginUserBean.getOrganization().getDsfOrgCheckType());
                    SharedPrefUtils.setString(nowActivity, "userType", loginUserBean.getUser().getUserType());
                    SharedPrefUtils.setString(nowActivity, "isFrom", "1");
                    SharedPrefUtils.setString(nowActivity, "chargeAreaCode", loginUserBean.getChargeAreaCode());

                    // The token list holds a single entry with system code "1", built from the
                    // token header name and value in the response, and replaces the list cleared
                    // in initData.
                    NewTokenBean newTokenBean = new NewTokenBean();
                    newTokenBean.setSystemCode("1");
                    newTokenBean.setTokenName(loginUserBean.getTokenHeader());
                    newTokenBean.setTokenValue(loginUserBean.getToken());
                    List<NewTokenBean> tokenList = new ArrayList<>();
                    tokenList.add(newTokenBean);
                    String tokenArrayJson = new Gson().toJson(tokenList);
                    SharedPrefUtils.setString(nowActivity, "tokenArray", tokenArrayJson);
                    getAllCode();
                } else {
                    ToastUtil.showToast(nowActivity, "尚未关联相关企业");
                }
            }

            @Override
            public void onFailure(String response, int returnVal, String msg, int total) {
                progressDialog.cancel();
                // The failure code arrives in total: 8888 opens the password change screen with
                // the response as user id, 20012 asks for a phone code, and any other code shows
                // the message and drops the entered code.
                if (total==8888){
                    startModiyPwd(response,userName);
                }else if (total==20012){
                    String phoneAll="";

                    try {
                        JSONObject object = new JSONObject(response);
                        // The phone number for the dialog comes from the error body; if it cannot
                        // be parsed, no dialog opens and an error toast appears before the server
                        // message.
                        phoneAll = object.getString("phoneAll");
                        showCheckPhoneDialog(phoneAll);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(nowActivity,"解析数据失败，请稍后再试！",Toast.LENGTH_SHORT).show();
                    }
                    Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                } else{
                    ToastUtil.showToast(LoginActivity.this, msg);
                    verificationCode="";
                }
            }
        }));
    }

    /**
     * The permission codes granted to the user, kept in pref "code" for CommonUtils.checkAuthority.
     */
    private void getAllCode() {
        Map<String, String> map = new HashMap<>();
        // Uses the user id just saved on login success; "-1" is sent if none was saved.
        map.put("userId", SharedPrefUtils.getString(nowActivity, "id", "-1"));
        loadDataPost(HttpUrl.GET_ALL_CODE, map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int returnVal, String msg, int total) {
                // Whether this request succeeds or fails, the chain moves on to the feature switch
                // request.
                SharedPrefUtils.setString(nowActivity, "code", response);
                requestConfig();
            }

            @Override
            public void onFailure(String response, int returnVal, String msg, int total) {
                requestConfig();
            }
        }));
    }

    private void requestConfig() {
        progressDialog.show();
        // The flag is reset to "0" before the request, so a failed request leaves it at "0" rather
        // than at a previous account's value.
        SharedPrefUtils.setString(nowActivity,"isHiddenInspectTab","0");
        Map<String, String> map = new HashMap<>();
        // The node saved by loginBefore picks the server's switch; "1" is used if none was saved.
        map.put("node",SharedPrefUtils.getString(this,"node","1"));
        loadDataPost("https://www.portal.example/zsagov/yqSupervise/getSuperviseSwitch", map, new MyStringCallback(nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int returnVal, String msg, int total) {
                progressDialog.cancel();
                String i = "0";
                // Only the exact body "true" turns the flag on: "true" stores "1", while "false",
                // "TRUE" or an empty body store "0".
                if ("true".equals(response)){
                    i = "1";
                }

                SharedPrefUtils.setString(nowActivity,"isHiddenInspectTab",i);
                startac();
            }

            @Override
            public void onFailure(String response, int returnVal, String msg, int total) {
                progressDialog.cancel();
                startac();
            }
        }));
    }

    private CheckPhoneDialog checkPhoneDialog;
    /**
     * The dialog is kept in a field so that a later successful post can dismiss it. Confirming
     * stores the entered code and repeats the whole credential post; cancelling changes nothing.
     */
    private void showCheckPhoneDialog(String phoneAll) {
        checkPhoneDialog = new CheckPhoneDialog(nowActivity, phoneAll,new CheckPhoneDialog.DialogTodo(){
            @Override
            public void sure(String code) {
                verificationCode=code;
                login();
            }

            @Override
            public void cancle() {

            }
        });
        checkPhoneDialog.show();
    }

    private void startModiyPwd(String response,String account) {
        // The remember flag is cleared, so the old password is not filled in when the user comes
        // back to this screen.
        SharedPrefUtils.setString(nowActivity, "account",account);
        SharedPrefUtils.setBoolean(nowActivity, "isRemPwd", false);

        // The server response from the failed login is passed on as the user id.
        startActivity(new Intent(nowActivity,ModiyPwdActivity.class).putExtra("userId",response));

    }

    private void startac() {
        // The remember and auto-login flags follow the checkbox together, as it stands when the
        // whole chain finishes.
        if (cbRemPwd.isChecked()) {
            // 设置记录密码状态
            SharedPrefUtils.setBoolean(nowActivity, "isRemPwd", true);
            // 设置默认是自动登录状态
            SharedPrefUtils.setBoolean(nowActivity, "isAutoLogin", true);
        } else {
            SharedPrefUtils.setBoolean(nowActivity, "isRemPwd", false);
            // 设置默认是自动登录状态
            SharedPrefUtils.setBoolean(nowActivity, "isAutoLogin", false);
        }
        // initial must parse as an integer, or Integer.valueOf throws before navigation. The video
        // account setup is started before the home screen opens.
        int initial = Integer.valueOf(loginUserBean.getUser().getInitial());
        registerXm();
        goHomePage(initial);
    }

    private void goHomePage(int initial) {
        Intent intent = new Intent(nowActivity, MainTabActivity.class);
        intent.putExtra("title", loginUserBean.getOrganization().getAppTitleName());
        intent.putExtra("initial", initial);
        intent.putExtra("phone", loginUserBean.getUser().getPhone());
        intent.putExtra("isFrom", "1");
        startActivity(intent);
        // Finishing removes the login screen from the back stack once the home screen is started.
        LoginActivity.this.finish();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key exits the whole app through AppManager and consumes the event instead of
        // just closing this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            AppManager.getAppManager().AppExit(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void registerXm() {
        // The video user name is derived from the saved organization id; for example, organization
        // id "42" gives "hzyq-zsa-42", and a missing id gives "hzyq-zsa--1".
        funUserName="hzyq-"+"zsa"+"-"+SharedPrefUtils.getString(nowActivity,"organizationId","-1");
        // The saved XM user name is blanked before the check starts.
        SharedPrefUtils.setString(nowActivity, "funUserName",""); //清空当前XM登录用户名
        // The result arrives in onUserNameFine or onUserNameUnfine, which lead to
        // register-then-login or to login alone.
        FunSupport.getInstance().checkUserName(funUserName);
    }

    @Override
    public void onRequestSendCodeSuccess() {

    }

    @Override
    public void onRequestSendCodeFailed(Integer errCode) {

    }

    @Override
    public void onRegisterNewUserSuccess() {
        // After a new account is registered, it is logged in with the same derived name.
        funLogin();
    }

    @Override
    public void onRegisterNewUserFailed(Integer errCode) {

    }

    @Override
    public void onUserNameFine() {
        // A free name means the account does not exist yet, so it is registered first.
        funRegister();
    }

    @Override
    public void onUserNameUnfine(Integer errCode) {
        // 用户已经注册过，直接登录
        funLogin();
    }

    private void funRegister() {
        // The derived name is passed as the first, second and fourth arguments, with null as the
        // third.
        FunSupport.getInstance().registerByPhone(funUserName, funUserName, null, funUserName);
    }

    private void funLogin() {
        // The same derived name is passed for both arguments, matching what funRegister used.
        FunSupport.getInstance().login(funUserName,funUserName);
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginFailed(Integer errCode) {

    }

    @Override
    public void onLogout() {

    }

    @Override
    protected void onDestroy() {
        // The listeners are removed before super.onDestroy, undoing the registrations made in
        // initData.
        FunSupport.getInstance().removeOnFunRegisterListener(this);
        FunSupport.getInstance().removeOnFunLoginListener(this);
        super.onDestroy();
    }
}
