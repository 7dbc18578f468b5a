/*
 * Settings screen for the logged-in user. It asks the server whether a phone number is bound, both
 * on start and whenever a BanzuEvent with code 450 arrives, and shows either a bind or a rebind
 * label. A checkbox turns Umeng push on or off and saves the choice under "btnOnOrOff", where 0
 * means on and 1 means off. Clicks open the about, version, password, privacy, user-agreement,
 * phone-binding and log-off screens. When the exit prompt is confirmed, the activity clears login
 * preferences, logs out of RTM, removes the push alias and restarts at LoginActivity.
 */
package com.example.innovation.activity;

import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.innovation.R;
import com.example.innovation.agora.ChatManager;
import com.example.innovation.bumencaozuo.BanzuEvent;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.HttpUrl;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.fragment.PromptDialogFragment;
import com.example.innovation.utils.CommonUtils;
import com.example.innovation.utils.SharedPrefUtils;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.helper.AgoraHelper;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import de.greenrobot.event.EventBus;

import io.agora.rtm.RtmClient;

import java.util.HashMap;
import java.util.Map;

public class SetActivity extends BaseActivity implements PromptDialogFragment.OnClickListener {


    @BindView(R.id.btn_about)
    RelativeLayout btnAbout;
    @BindView(R.id.btn_version_information)
    RelativeLayout btnVersionInformation;
    @BindView(R.id.btn_on_or_off)
    CheckBox btnOnOrOff;
    @BindView(R.id.btn_exit)
    RelativeLayout btnExit;
    @BindView(R.id.btn_modiy)
    RelativeLayout btnModiy;
    @BindView(R.id.tv_showphone)
    TextView tvShowphone;
    @BindView(R.id.btn_protocol_user)
    RelativeLayout btnProtocolUser;
    @BindView(R.id.btn_bindPhone)
    RelativeLayout btn_bindPhone;
    @BindView(R.id.tv_bind_data)
    TextView bindData;


    private ProgressDialog progressDialog;
    /**
     * While true, the checkbox listener ignores changes, so restoring the saved state in initData
     * does not send a fresh enable or disable to the push SDK.
     */
    private boolean isFirstInit = true;  // 第一次进入设置页面把 按钮状态不作处理
    private PushAgent mPushAgent;

    private RtmClient mRtmClient;
    private ChatManager mChatManager;
    /**
     * Set from the server reply in LoadData; decides which flag is passed to BindPhoneAct.
     */
    private boolean isBindPhpne = false;
    /**
     * Holds the phone number last returned by the bind-status request.
     */
    String bindPhoneStr = "";
    @Override
    public int setContentViewId() {
        return R.layout.activity_set;
    }


    @Override
    void initView() {
        // Kept in a field because switchState and the exit confirmation both call the push agent.
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("设置");
        progressDialog = ShowDialog(R.string.please_wait);
        // The default is 0, which means push is on, so an unset preference shows the box checked;
        // a stored 1 shows it unchecked.
        int btnFlag = SharedPrefUtils.getInt(nowActivity, "btnOnOrOff", 0);
        btnOnOrOff.setChecked(btnFlag == 0);
        isFirstInit = false;
        LoadData();
        EventBus.getDefault().register(this);
        // The RTM client comes from the shared chat manager and is needed later to log out of RTM
        // on exit.
        mChatManager = AgoraHelper.getChatManager();
        mRtmClient = mChatManager.getRtmClient();
    }

    /**
     * Called by EventBus on the main thread for each posted BanzuEvent; only code 450 reloads the
     * bind status, and every other code is ignored.
     */
    public void onEventMainThread(BanzuEvent obj){
        int code = obj.getMsgcode();
        if (code == 450){
            LoadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so this finished activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts the stored loginName to the bind-status endpoint; a reply of "0" means no phone is
     * bound, and any other content is treated as the bound number.
     */
    private void LoadData() {
        Map<String, String> map = new HashMap<>();
        map.put("userName", SharedPrefUtils.getString(this,"loginName",""));
        loadDataPost(HttpUrl.isBindPhone, map, new MyStringCallback(this, new DealCallBacks() {
            @Override
            public void onSuccess(String content, int totalCount,String dataMsg, int dataCode) {
                Log.i("gsc",content);
                // For example, "0" shows the bind label and leaves tvShowphone as it was, while a
                // number shows the rebind label and reveals that number.
                if ("0".equals(content)){
                    isBindPhpne = false;
                    bindData.setText("绑定手机号");
                }else {
                    isBindPhpne = true;
                    bindPhoneStr = content;
                    bindData.setText("更绑手机号");
                    tvShowphone.setVisibility(View.VISIBLE);
                    tvShowphone.setText(content);
                }
            }

            @Override
            public void onFailure(String errorString, int totalCount,String message, int status) {
                // A failed request only shows a toast, so the previous bind state and labels stay
                // unchanged.
                ToastUtil.showToast(SetActivity.this, message);
            }
        }));
    }

    @Override
    void setOnListener() {
        btnOnOrOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // 第一次不会调用
                if (!isFirstInit) {
                    // Checked maps to state 0 (enable push) and unchecked maps to state 1 (disable
                    // push).
                    if (b) {
                        switchState(0);
                    } else {
                        switchState(1);
                    }
                }
            }
        });
    }


    /**
     * A single handler serves every listed id; btn_protocol and btnLogout have no bound field and
     * only route clicks here.
     */
    @OnClick({R.id.btn_exit, R.id.btn_modiy, R.id.btn_about, R.id.btn_version_information, R.id.btn_protocol_user, R.id.btn_bindPhone,R.id.btn_protocol, R.id.btnLogout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_about:
                //关于
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.btn_version_information:
                //版本信息
                startActivity(new Intent(this, VersionInformationActivity.class));
                break;
            case R.id.btn_exit:
                // 提示弹窗
                PromptDialogFragment promptDialogFragment = new PromptDialogFragment();
                Bundle bundle = new Bundle();
                // Both dialog callbacks ignore dialogId, so pressing the right button always runs
                // the logout path.
                bundle.putInt("dialogId", 1);
                bundle.putString("message", "您将退出应用，是否确定？");
                promptDialogFragment.setArguments(bundle);
                promptDialogFragment.show(getFragmentManager(), "PromptDialogFragment");
                break;
            case R.id.btn_modiy:
                startActivity(new Intent(this,InnerModiyPwdActivity.class));
                break;
            case R.id.btn_protocol:
                // 隐私政策
                startActivity(new Intent(nowActivity,NewWebViewActivity.class).putExtra("title_text","隐私政策").putExtra("url", "https://www.app-host.example/statusweb/h5/govAgreement/privacy.html"));
                break;
            case R.id.btn_protocol_user:
                // 用户协议
                startActivity(new Intent(nowActivity, NewWebViewActivity.class).putExtra("title_text", "用户协议").putExtra("url",  "https://www.app-host.example/statusweb/h5/govAgreement/index.html"));
                break;
            case R.id.btn_bindPhone:
                Intent intent = new Intent(this, BindPhoneAct.class);
                // BindPhoneAct receives -1 when a phone is already bound and 200 when none is.
                if (isBindPhpne) {
                    intent.putExtra("flag", -1);
                }else{
                    intent.putExtra("flag", 200);
                }
                startActivity(intent);
                break;
            case R.id.btnLogout:
                LogOffActivity.start(this);
                break;
        }
    }


    /**
     * 保存推送开关并开启(0)或关闭(1)推送，推送SDK回复前显示等待弹窗
     */
    public void switchState(final int switchState) {
        // The preference is saved before the SDK answers, so it keeps the user's choice even if
        // the call fails; the wait dialog closes on success and on failure alike.
        progressDialog.show();
        SharedPrefUtils.setInt(nowActivity, "btnOnOrOff", switchState);
        IUmengCallback callback = new IUmengCallback() {
            @Override
            public void onSuccess() {
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(String s, String s1) {
                progressDialog.dismiss();
            }
        };
        if (switchState == 0) {
            mPushAgent.enable(callback);
        } else {
            mPushAgent.disable(callback);
        }
    }

    @Override
    public void onLeftBtnClick(DialogFragment fragment, int dialogId) {

    }

    @Override
    public void onRightBtnClick(DialogFragment fragment, int dialogId) {
        // Turning off auto-login and clearing "node" makes the next start go through login.
        SharedPrefUtils.setBoolean(this, "isAutoLogin", false);
        SharedPrefUtils.setString(this, "node", "");

        // Ends the RTM session before the local logout and before the activity finishes.
        mRtmClient.logout(null);
        CommonUtils.logout(this);
        // The alias is removed only when MainTabActivity reports the SDK as initialised; it is
        // "zsa-" plus the stored id (for example, id 42 gives "zsa-42") under type "zsagov", and
        // the result is ignored.
        if (MainTabActivity.mainActivity.isAlreadyInitSdk) {
            mPushAgent.deleteAlias("zsa-" + SharedPrefUtils.getString(this, "id", "-1"), "zsagov", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                }
            });
        }

        // Both branches finish the activity; when X5 cannot load, QbSdk.reset runs first.
        if (QbSdk.canLoadX5(this)) {
            this.finish();
        } else {
            QbSdk.reset(this);
            this.finish();
        }


        Intent intent = new Intent(this, LoginActivity.class);
        // These flags clear the existing task, so pressing back on the login screen cannot return
        // to the logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
