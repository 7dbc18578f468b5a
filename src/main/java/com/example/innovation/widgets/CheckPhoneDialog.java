/*
 * A dialog for confirming a phone number by SMS code: it shows the given number in an editable
 * field, requests a code from a server, and hands the entered code back to the caller. The caller
 * supplies a DialogTodo, whose sure receives a non-empty code and whose cancle runs just before
 * the dialog closes. Tapping the get-code text validates the number and posts it; on success a
 * 60-second countdown starts on that text view. The context must be an Activity, because the
 * network call casts it.
 */
package com.example.innovation.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.common.DealCallBacks;
import com.example.innovation.common.MyStringCallback;
import com.example.innovation.utils.CheckPhoneCountDownTimerUtil;
import com.example.innovation.utils.NetWorkUtil;
import com.example.innovation.utils.ToastUtil;
import com.example.innovation.utils.ValidatorUtil;

import java.util.HashMap;

public class CheckPhoneDialog extends Dialog {

    private ImageView title;
    private ImageView btnCancle;
    private ImageView btnSure;
    private TextView tvGetcode;
    private EditText etPhone;
    private EditText etCode;
    /**
     * 数据
     */
    private Context nowActivity;
    private String mPhone;
    private DialogTodo editDialogTodo;
    /**
     * The whole view is built in init during construction, so the dialog is ready to show as soon
     * as it is created.
     */
    public CheckPhoneDialog(Context context, String phone,DialogTodo editDialogTodo) {
        super(context, R.style.ActionSheetDialogStyle);
        this.editDialogTodo = editDialogTodo;
        nowActivity = context;
        this.mPhone = phone;
        init();
    }

    public  void init(){
        DisplayMetrics displayMetrics = new DisplayMetrics();

        //获取window的管理器
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        //得到view
        View view = getLayoutInflater().inflate(R.layout.view_check_phone_dialog, (ViewGroup) getWindow().getDecorView(), false);
        //设置控件最小宽度为屏幕宽度
        view.setMinimumWidth(displayMetrics.widthPixels);

        //设置布局并居中显示
        setContentView(view);

        //重新设置大小
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int)(displayMetrics.widthPixels*0.85), ViewGroup.LayoutParams.WRAP_CONTENT);

        // The width is 85% of the screen, e.g. 918 px on a 1080 px wide display, and the height
        // wraps the content.
        view.setLayoutParams(layoutParams);

        title=view.findViewById(R.id.title);
        btnCancle=view.findViewById(R.id.btnCancle);
        btnSure=view.findViewById(R.id.btnSure);
        tvGetcode=view.findViewById(R.id.tv_getcode);
        etPhone=view.findViewById(R.id.et_phone);
        etCode=view.findViewById(R.id.et_code);
        etPhone.setText(mPhone);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code=etCode.getText().toString();
                if(!TextUtils.isEmpty(code)){
                    // Unlike cancel, this handler does not dismiss the dialog; only a non-empty
                    // code reaches the callback.
                    editDialogTodo.sure(code);
                }else{
                    ToastUtil.showToast(nowActivity,"验证码不能为空");
                }
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editDialogTodo.cancle();
                dismiss();
            }
        });
        tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty number and a malformed number each get their own toast, and both stop
                // before any request is sent.
                String phone=etPhone.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    ToastUtil.showToast(nowActivity,"请输入手机号");
                    return;
                }else if(!ValidatorUtil.isPhone(phone)){
                    ToastUtil.showToast(nowActivity,"请输入正确的手机号");
                    return;
                }
                getCode(etPhone.getText().toString().trim());
            }
        });
    }
    private void getCode(String phone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // The cast requires nowActivity to be an Activity; the phone number is the only posted
        // parameter.
        NetWorkUtil.loadDataPost((Activity) nowActivity, "https://service.example/app/system/getPhoneCode", params, new MyStringCallback((Activity) nowActivity, new DealCallBacks() {
            @Override
            public void onSuccess(String response, int total, String msg, int code) {
                // 60000 ms in total with 1000 ms ticks gives a 60-second countdown on the get-code
                // view, and each successful request creates a new timer.
                CheckPhoneCountDownTimerUtil timerUtil = new CheckPhoneCountDownTimerUtil(tvGetcode, 60000, 1000);
                timerUtil.start();
            }
            @Override
            public void onFailure(String response, int total, String msg, int code) {
                // On failure the server's message is shown as a toast.
                ToastUtil.showToast(nowActivity,msg);
            }
        }));
    }

    /**
     * Callback contract for the dialog's confirm and cancel buttons.
     */
    public interface DialogTodo{

        public void sure(String code);
        public void cancle();
    }
}
