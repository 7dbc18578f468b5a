/*
 * Presents a non-cancellable agreement Dialog whose body text holds two clickable spans, each
 * opening NativeWebViewActivity with a title and a page address. builder() must run before show(),
 * because it inflates the layout, sizes it to 85% of the screen width, builds the spanned text and
 * wires the buttons. Each button stores the user's choice under the preference key isReadXyDialog,
 * dismisses the dialog and only then notifies the listener, so the stored flag is already written
 * when ok or cancle runs.
 */
package com.example.innovation.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.innovation.R;
import com.example.innovation.activity.NativeWebViewActivity;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.utils.SharedPrefUtils;

public class YhXyDialog {

    private final Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView tvContent1;
    private EditText etWtSm;
    private Button btn_neg;
    private Button btn_pos;
    private final MyOnListener onListener;
    private final DisplayMetrics dm;
    private PhotoAdapter photoAdapter;

    public EditText getEtWtSm() {
        return etWtSm;
    }

    public void setEtWtSm(EditText etWtSm) {
        this.etWtSm = etWtSm;
    }

    public PhotoAdapter getPhotoAdapter() {
        return photoAdapter;
    }

    public void setPhotoAdapter(PhotoAdapter photoAdapter) {
        this.photoAdapter = photoAdapter;
    }

    public YhXyDialog(Context context, MyOnListener onListener) {
        this.context = context;
        this.onListener = onListener;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);

    }

    public TextView getTxt_title() {
        return txt_title;
    }

    public void setTxt_title(TextView txt_title) {
        this.txt_title = txt_title;
    }


    /**
     * Each call creates a new Dialog and rebinds the views; call it once and then show().
     */
    public YhXyDialog builder() {

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.yh_xy_dialog, (ViewGroup) (dialog.getWindow().getDecorView()), false);
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_title);

        tvContent1 = view.findViewById(R.id.tv_content1);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_enter);
        dialog.setContentView(view);
        // The back key and outside taps cannot close the dialog, so the user can leave it only
        // through the two buttons.
        dialog.setCancelable(false);
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (dm.widthPixels * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));

        // 《隐私政策》和《用户协议》可点击
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("感谢您信任并使用示例云监管端！\n我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，我们将严格按照经您同意的条款使用您的个人信息，以便为您提供更好的服务。");
        // Opens the privacy page in NativeWebViewActivity, which receives the page title and
        // address as the title_text and url extras.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                context.startActivity(new Intent(context, NativeWebViewActivity.class)
                        .putExtra("title_text", "隐私政策")
                        .putExtra("url", "https://www.app-vendor.example/statusweb/h5/govAgreement/privacy.html"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Calling super first applies the default link styling, which the next two lines
                // then override with the title colour and no underline.
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.title_color));    //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
            }
        };
        // The span covers characters 65 up to, but not including, 71 of the text appended above.
        // These offsets are fixed numbers and are not derived from that text, so any edit to the
        // text means recomputing them.
        builder.setSpan(clickableSpan, 65, 71, 0);

        // Opens the user agreement page the same way as the first span, with its own title and
        // address.
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                context.startActivity(new Intent(context, NativeWebViewActivity.class)
                        .putExtra("title_text", "用户协议")
                        .putExtra("url", "https://www.app-vendor.example/statusweb/h5/govAgreement/index.html"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.title_color));    //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
            }
        };
        // Second span covers characters 72 to 78, end exclusive, which are also fixed offsets into
        // the same text.
        builder.setSpan(clickableSpan2, 72, 78, 0);

        // LinkMovementMethod routes taps on the spans to their onClick; without it the spans would
        // only be coloured.
        tvContent1.setMovementMethod(LinkMovementMethod.getInstance());
        // BufferType.SPANNABLE keeps the clickable spans when the view stores the text.
        tvContent1.setText(builder, TextView.BufferType.SPANNABLE);

        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false is written before the dialog closes and before cancle runs, so a later
                // read of isReadXyDialog sees the refusal.
                SharedPrefUtils.setBoolean(context, "isReadXyDialog", false);
                dismiss();
                onListener.cancle();
            }
        });

        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true is stored before ok runs, so code reached from ok already sees the
                // acceptance.
                SharedPrefUtils.setBoolean(context, "isReadXyDialog", true);
                dismiss();
                onListener.ok();
            }
        });


        return this;
    }

    public void show() {
        // Does nothing until builder() has created the dialog.
        if (dialog != null && context != null && dialog.getWindow() != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Both callbacks take no arguments, because the choice is already saved in preferences when
     * they are called.
     */
    public interface MyOnListener {
        void ok();

        void cancle();
    }

}
