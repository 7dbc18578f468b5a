/*
 * Builds a Dialog with a title, an editable message field and a span picker, sized to 85% of the
 * screen width. The constructor captures the listener and the display metrics. builder() must run
 * before show(), because it creates the Dialog, inflates the layout, attaches the optional spinner
 * adapter and wires the buttons. The positive button hands the trimmed message text to the
 * listener's ok, while the negative button only dismisses the dialog. The picker's latest selected
 * position is kept in a field.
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
 * 未取证弹窗
 */
public class UnlicensedAlertDialog {

    private final Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private EditText txt_msg;
    private Button btn_neg;
    private Button btn_pos;
    private final MyOnListener onListener;
    /**
     * Filled once in the constructor from the default display; builder() reads its widthPixels to
     * size the dialog background.
     */
    private final DisplayMetrics dm;
    // 跨度选择器
    private Spinner chose_span;
    // 跨度选择适配器
    private SpinnerAdapter spinnerAdapter;
    private View line_horizontal;
    private ImageView img_line;
    // 跨度选择器索引
    private int spanerIndex = -1;

    public UnlicensedAlertDialog(Context context, MyOnListener onListener) {
        this.context = context;
        this.onListener = onListener;
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

    }

    /**
     * Works like the two-argument constructor but also keeps the adapter that builder() attaches
     * to the span picker; the other constructor leaves it null.
     */
    public UnlicensedAlertDialog(Context context, MyOnListener onListener, SpinnerAdapter spinnerAdapter) {
        this.context = context;
        this.onListener = onListener;
        this.spinnerAdapter = spinnerAdapter;
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

    }

    public TextView getTxt_title() {
        return txt_title;
    }

    public void setTxt_title(TextView txt_title) {
        this.txt_title = txt_title;
    }


    public EditText getTxt_msg() {
        return txt_msg;
    }

    /**
     * Each call creates a new Dialog and rebinds every view field, so the getters return null
     * until the first call and refer to the newest views afterwards.
     */
    public UnlicensedAlertDialog builder() {

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(context);

        // Passing the decor view as parent with attachToRoot false lets the root's layout
        // attributes resolve without attaching it; setContentView attaches it below.
        View view = inflater.inflate(R.layout.view_my_alertdialog, (ViewGroup) (dialog.getWindow().getDecorView()), false);
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_title);
        txt_msg = view.findViewById(R.id.txt_msg);
        chose_span = view.findViewById(R.id.chose_span);
        line_horizontal = view.findViewById(R.id.line_horizontal);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_pos);
        img_line = view.findViewById(R.id.img_line);
        chose_span.setAdapter(spinnerAdapter);
        // Once attached, the background is resized: on a 1080-pixel-wide display it becomes
        // (int)(1080 × 0.85) = 918 pixels wide, with its height wrapping the content.
        dialog.setContentView(view);
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (dm.widthPixels * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));

        chose_span.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Records the zero-based position of the chosen item.
                spanerIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

            }
        });

        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is not dismissed here, so the listener decides whether to close it
                // after receiving the text.
                onListener.ok(txt_msg.getText().toString().trim());

            }
        });

        return this;
    }

    public void show() {
        // Does nothing until builder() has run, because dialog is still null then.
        if (dialog != null && context != null && dialog.getWindow() != null) {
            dialog.show();
        }


    }

    public void dismiss() {
        // The isShowing check turns repeated or early calls into no-ops.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    /**
     * Callback for the dialog's result; ok receives the trimmed message text.
     */
    public interface MyOnListener {
        void ok(String msg);

        void cancle();
    }

}
