package com.example.innovation.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.innovation.R;

/**
 * 图片验证码输入框：显示服务器给的验证码图片，输入后点确定交给 EditDialogTodo.sure。
 * codeIv is public so the caller can make a tap on the image fetch a new code.
 */
public class CheckImgEditDialog extends Dialog {

    public ImageView codeIv;
    private EditText etCode;
    private final EditDialogTodo editDialogTodo;

    public CheckImgEditDialog(Context context, Bitmap codeBitmap, EditDialogTodo editDialogTodo) {
        super(context, R.style.AlertDialogStyle);
        this.editDialogTodo = editDialogTodo;
        init(codeBitmap);
    }

    private void init(Bitmap codeBitmap) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        View view = getLayoutInflater().inflate(R.layout.dialog_check_img_edit,
                (ViewGroup) getWindow().getDecorView(), false);
        setContentView(view);
        // 宽度为屏幕的85%
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.85),
                ViewGroup.LayoutParams.WRAP_CONTENT));

        codeIv = view.findViewById(R.id.code_iv);
        etCode = view.findViewById(R.id.et_code);
        codeIv.setImageBitmap(codeBitmap);

        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etCode.getText().toString().trim();
                editDialogTodo.sure(content);
                // 没输入时留着对话框，由 sure 提示
                if (!TextUtils.isEmpty(content)) {
                    dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialogTodo.cancle();
                dismiss();
            }
        });
    }

    public interface EditDialogTodo {
        void sure(String content);

        void cancle();
    }
}
