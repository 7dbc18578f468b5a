/*
 * Wraps a Dialog with a title, a name text, a phone input and a spinner. Call builder() before
 * show(), since builder inflates the views and sizes the panel to 85% of the screen width read in
 * the constructor. builder first sets the adapter given to the constructor, then replaces it with
 * a fixed two-item list of strings, so the spinner shows those two entries. The positive button
 * calls ok with -1, the trimmed input and the selected string, and the negative button calls
 * cancle. Neither button dismisses, so the listener must.
 */
package com.example.innovation.widgets;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MySendDialog {

    private final Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView tvName;
    private Spinner chose_span;
    private EditText etPhone;
    private View line_horizontal;
    private Button btn_neg;
    private Button btn_pos;
    private ImageView img_line;
    private final DisplayMetrics dm;
    private final MyOnListener onListener;
    private final int spanerIndex = -1;
    private SpinnerAdapter spinnerAdapter;

    public MySendDialog(Context context, final MyOnListener onListener) {
        this.context = context;
        this.onListener = onListener;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
    }


    public MySendDialog(Context context, final MyOnListener onListener, SpinnerAdapter spinnerAdapter) {
        this.context = context;
        this.onListener = onListener;
        this.spinnerAdapter = spinnerAdapter;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
    }

    /**
     * These getters return null until builder() has run.
     */
    public EditText getEtPhone() {
        return etPhone;
    }

    /**
     * Replacing the field does not change the dialog, and builder() overwrites any view set before
     * it.
     */
    public void setEtPhone(EditText etPhone) {
        this.etPhone = etPhone;
    }

    public TextView getTvName() {
        return tvName;
    }

    public void setTvName(TextView tvName) {
        this.tvName = tvName;
    }

    public TextView getTxt_title() {
        return txt_title;
    }

    public void setTxt_title(TextView txt_title) {
        this.txt_title = txt_title;
    }

    /**
     * Returns the same phone input as getEtPhone.
     */
    public EditText getTxt_msg() {
        return etPhone;
    }

    public MySendDialog builder() {
        // 获取Dialog布局
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_my_send_alertdialog,
                (ViewGroup) dialog.getWindow().getDecorView(), false);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        etPhone = (EditText) view.findViewById(R.id.et_phone);
        chose_span =(Spinner) view.findViewById(R.id.chose_span);
        line_horizontal = view.findViewById(R.id.line_horizontal);
        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        img_line = (ImageView) view.findViewById(R.id.img_line);
        // Replaced by the two-item adapter set at the end of builder.
        chose_span.setAdapter(spinnerAdapter);

        // 定义Dialog布局和参数
        dialog.setContentView(view);

        // Button 点击监听
        btn_neg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //通知取消
                onListener.cancle();
            }
        });

        // Button 点击监听
        btn_pos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The first argument is always -1. The String cast holds because the spinner's
                // adapter below holds Strings.
                onListener.ok(-1,etPhone.getText().toString().trim(),(String) chose_span.getSelectedItem());
            }
        });
        // 设置Dialog宽度为屏幕宽度的85%
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (dm.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));

        // The two fixed choices the spinner offers, shown with the platform's simple spinner
        // layouts.
        List<String> datas = new ArrayList<>();
        datas.add("健康证缺失");
        datas.add("未消毒");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, datas);
// 设置下拉列表的风格
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
// 将adapter 添加到spinner中
        chose_span.setAdapter(adapter);
        return this;
    }

    public void show() {
        // Does nothing if builder() has not run.
        if(dialog != null && context != null && dialog.getWindow() != null){
            dialog.show();
        }
    }

    public void dismiss(){
        // Does nothing when the dialog is not built or not showing.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * Both methods are called from the buttons wired in builder().
     */
    public interface MyOnListener{
        void cancle();
        /**
         * @param spanerType  固定为 -1
         * @param content  输入框内容
         * @param type  消毒或缺证
         */
        void ok(int spanerType,String content,String type);

    }

}
