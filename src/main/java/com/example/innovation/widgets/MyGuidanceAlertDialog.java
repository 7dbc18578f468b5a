/*
 * Wraps a Dialog with a title, a free-text box and a spinner filled from the adapter given to the
 * constructor. Call builder() before show(): builder inflates and wires the views and sets the
 * panel to 85% of the screen width read in the constructor. The positive button passes the last
 * selected spinner position, -1 before any selection, and the trimmed text to MyOnListener.ok
 * without dismissing. The negative button only dismisses.
 */
package com.example.innovation.widgets;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.adapter.SpinnerAdapter;

/**
 * 导诊dialog
 */
public class MyGuidanceAlertDialog {

    private final Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private EditText txt_msg;
    private Spinner chose_span;
    private View line_horizontal;
    private Button btn_neg;
    private Button btn_pos;
    private ImageView img_line;
    /**
     * Screen metrics read once in the constructor and used by builder for the panel width.
     */
    private final DisplayMetrics dm;
    private final MyOnListener onListener;
    /**
     * Last position reported by the spinner; stays -1 until onItemSelected runs.
     */
    private int spanerIndex = -1;
    /**
     * Stays null with the two-argument constructor, so the spinner then gets a null adapter.
     */
    private SpinnerAdapter spinnerAdapter;

    public MyGuidanceAlertDialog(Context context, final MyOnListener onListener) {
        this.context = context;
        this.onListener = onListener;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
    }


    public MyGuidanceAlertDialog(Context context,  final MyOnListener onListener,  SpinnerAdapter spinnerAdapter) {
        this.context = context;
        this.onListener = onListener;
        this.spinnerAdapter = spinnerAdapter;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
    }
    /**
     * The view getters return null until builder() has run.
     */
    public TextView getTxt_title() {
        return txt_title;
    }

    /**
     * Only replaces the field: a view set before builder() is overwritten, and one set after it is
     * not part of the dialog.
     */
    public void setTxt_title(TextView txt_title) {
        this.txt_title = txt_title;
    }

    public EditText getTxt_msg() {
        return txt_msg;
    }

    public MyGuidanceAlertDialog builder() {
        // 获取Dialog布局
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // The decor view is passed only for layout params; false leaves the attaching to
        // setContentView below.
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_my_guidance_alertdialog,
                (ViewGroup) dialog.getWindow().getDecorView(), false);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_msg = (EditText) view.findViewById(R.id.txt_msg);
        chose_span =(Spinner) view.findViewById(R.id.chose_span);
        line_horizontal = view.findViewById(R.id.line_horizontal);
        btn_neg = (Button) view.findViewById(R.id.btn_neg);
        btn_pos = (Button) view.findViewById(R.id.btn_pos);
        img_line = (ImageView) view.findViewById(R.id.img_line);
        chose_span.setAdapter(spinnerAdapter);

        // 定义Dialog布局和参数
        dialog.setContentView(view);

        // Button 点击监听
        btn_neg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Dismisses without calling the listener's cancle.
                dismiss();
            }
        });

        // Button 点击监听
        btn_pos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog stays open; the listener decides whether to dismiss it.
                onListener.ok(spanerIndex,txt_msg.getText().toString().trim());
            }
        });

        // 设置Dialog宽度为屏幕宽度的85%
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (dm.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
        chose_span.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spanerIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Returns this so that calls chain, e.g. builder().show().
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

    public interface MyOnListener{
        /**
         * This class never calls it.
         */
        void cancle();
        /**
         * @param spanerType  下拉框选中的位置，未选择时为 -1
         * @param content  补充输入
         */
        void ok(int spanerType,String content);

    }

}
