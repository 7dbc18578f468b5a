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
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.example.innovation.R;
import com.example.innovation.adapter.SpinnerAdapter;

/**
 * 处理结果弹窗：下拉框选择处理结果，输入框填写说明。
 */
public class MyAlertDialog {

    private final Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private EditText txt_msg;
    private Spinner chose_span;
    private Button btn_neg;
    private Button btn_pos;
    private final DisplayMetrics dm;
    private final MyOnListener onListener;
    private final SpinnerAdapter spinnerAdapter;
    // 下拉框选中的位置，未选择时为 -1
    private int spanerIndex = -1;

    public MyAlertDialog(Context context, MyOnListener onListener, SpinnerAdapter spinnerAdapter) {
        this.context = context;
        this.onListener = onListener;
        this.spinnerAdapter = spinnerAdapter;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
    }

    /**
     * Must run before show(): it creates the dialog and binds its views.
     */
    public MyAlertDialog builder() {
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.view_my_alertdialog,
                (ViewGroup) dialog.getWindow().getDecorView(), false);
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_msg = view.findViewById(R.id.txt_msg);
        chose_span = view.findViewById(R.id.chose_span);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_pos);
        chose_span.setAdapter(spinnerAdapter);
        dialog.setContentView(view);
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

        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onListener.cancle();
            }
        });

        // 确定不关闭对话框，由调用方在 ok 里 dismiss
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListener.ok(spanerIndex, txt_msg.getText().toString().trim());
            }
        });
        return this;
    }

    public void show() {
        if (dialog != null && context != null && dialog.getWindow() != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface MyOnListener {
        void cancle();

        /**
         * @param spanerIndex 下拉框选中的位置
         * @param content     输入的说明
         */
        void ok(int spanerIndex, String content);
    }
}
