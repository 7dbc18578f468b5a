/*
 * Builds a confirmation dialog that shows transfer details with cancel and confirm buttons. The
 * constructor only captures the screen metrics. builder() creates the Dialog, inflates and binds
 * its views, sizes the background to 85% of the screen width and wires both buttons to
 * MyOnListener followed by dismiss. Callers must call builder() before show() and before using the
 * getters, which return the TextViews to fill with text.
 */
package com.example.innovation.widgets;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.innovation.R;

/**
 * 移交确认弹出框
 */

public class TransferAlertDialog {
    private final Context context;
    private Dialog dialog;
    /**
     * Root background layout whose width builder() sets from the screen width.
     */
    private LinearLayout lLayout_bg;
    private TextView tvOrgName ;//原负责人
    private TextView tvTransferDate ;//移交时间

    private TextView tvTransferPerson;//移交人
    private TextView tvConclusion;//结论

    private TextView tvTransferContent;//移交内容

    private TextView tvTransferExplain;//移交说明

    /**
     * This getter and the TextView getters below return null until builder() has run.
     */
    public TextView getTxt_title() {
        return txt_title;
    }

    public void setTxt_title(TextView txt_title) {
        this.txt_title = txt_title;
    }

    private TextView txt_title;

    public TextView getTvOrgName() {
        return tvOrgName;
    }

    public TextView getTvTransferDate() {
        return tvTransferDate;
    }


    public TextView getTransferPerson() {
        return tvTransferPerson;
    }

    public TextView getTvConclusion() {
        return tvConclusion;
    }

    public TextView getTvTransferContent() {
        return tvTransferContent;
    }

    public TextView getTvTransferExplain() {
        return tvTransferExplain;
    }


    private Button btn_neg;
    private Button btn_pos;
    private ImageView img_line;
    private final MyOnListener onListener;
    /**
     * Screen size, read once in the constructor and used for the dialog width.
     */
    private final DisplayMetrics dm;

    public TransferAlertDialog(Context context, MyOnListener myOnListener) {
        this.context = context;
        this.onListener = myOnListener;

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

    }

    /**
     * Each call creates a new Dialog and rebinds every view field, replacing any earlier one, then
     * returns this for chaining.
     */
    public  TransferAlertDialog builder(){
        dialog = new Dialog(context, R.style.AlertDialogStyle);


        // Inflating against the decor view with attachToRoot false lets the root's layout
        // attributes resolve without attaching it yet.
        View view = LayoutInflater.from(context).inflate(R.layout.view_transfer_alertdialog, (ViewGroup) dialog.getWindow().getDecorView() , false);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout)view.findViewById(R.id.lLayout_bg);
        txt_title = (TextView)view.findViewById(R.id.txt_title);
        tvOrgName = (TextView)view.findViewById(R.id.tv_org_name);
        tvTransferDate = (TextView)view.findViewById(R.id.tv_transfer_date);
        tvTransferPerson = (TextView)view.findViewById(R.id.tv_transfer_person);
        tvConclusion = (TextView)view.findViewById(R.id.tv_conclusion);
        tvTransferContent = (TextView)view.findViewById(R.id.tv_transfer_content);
        tvTransferExplain = (TextView)view.findViewById(R.id.tv_transfer_explain);

        btn_neg = (Button) view.findViewById(R.id.btn_neg);

        btn_pos = (Button)view.findViewById(R.id.btn_pos);
        img_line = (ImageView)view.findViewById(R.id.img_line);

        dialog.setContentView(view);
        // Touching outside does not close the dialog, so it ends only through a button or another
        // dismiss call.
        dialog.setCanceledOnTouchOutside(false);
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (dm.widthPixels * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));

        // 设置按钮
        btn_neg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener runs before the dialog closes, so its callback can still read the
                // dialog's views.
                onListener.cancle();
                dismiss();
            }
        });
        btn_pos.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onListener.ok();
                dismiss();

            }
        });
        return this;
    }

    /**
     * Does nothing unless builder() has created the dialog.
     */
    public void show(){
        if(dialog!=null&&context!=null&&dialog.getWindow()!=null) {
            dialog.show();
        }
    }

    /**
     * Does nothing if the dialog was never built or is already hidden, so both buttons can call it
     * unconditionally.
     */
    public void dismiss(){
        if(dialog!=null&&dialog.isShowing()) {
            dialog.dismiss();
        }
    }



    public interface MyOnListener
    {
        void ok();
        void cancle();
    }


}
