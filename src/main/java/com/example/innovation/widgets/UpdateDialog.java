/*
 * Builds an update-prompt Dialog that shows a version name and its change notes, and reports taps
 * on its two buttons to a SetOnClickListener. The texts and the force flag are fixed at
 * construction. builder() inflates the layout, sizes it to 90% of the screen width, fills the
 * texts and returns the Dialog itself, so the caller shows and dismisses it directly.
 */
package com.example.innovation.widgets;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.utils.Util;

/**
 * 升级弹窗
 */
public class UpdateDialog {

    private final Context context;
    private Dialog dialog;
    private RelativeLayout lLayout_bg;
    private TextView wait;
    private TextView update;
    private TextView version;
    private TextView version_content;
    private final DisplayMetrics dm;
    private final SetOnClickListener setOnClickListener;
    private final String versionContent;
    private final String versionName;
    /**
     * Only the exact string "1" forces the update by hiding the wait button; a null, empty or any
     * other value leaves it visible.
     */
    private final String isforceupdate;

    //点击事件
    public interface SetOnClickListener {

        /**
         * Neither handler is followed by a dismiss here, so the implementation must close the
         * dialog itself if needed.
         */
        void btnUpdate();

        void btnWait();
    }

    public UpdateDialog(Context context, String versionName, String versionContent, String isforceupdate,
                        SetOnClickListener setOnClickListener) {
        this.context = context;

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        this.setOnClickListener = setOnClickListener;
        this.versionContent = versionContent;
        this.versionName = versionName;
        this.isforceupdate = isforceupdate;
    }


    /**
     * Each call makes a fresh Dialog; the returned instance is the only handle to it, since this
     * class has no show or dismiss method.
     */
    public Dialog  builder() {
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_update_dialog, (ViewGroup) (dialog.getWindow().getDecorView()), false);
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        dialog.setContentView(view);
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (this.dm.widthPixels * 0.9), LinearLayout.LayoutParams.WRAP_CONTENT));

        // With a 720-pixel-wide display, the background sized above is (int)(720 × 0.9) = 648
        // pixels wide.
        wait = view.findViewById(R.id.wait);
        update = view.findViewById(R.id.update);
        version = view.findViewById(R.id.version);
        version_content = view.findViewById(R.id.version_content);
        if (!Util.isEmpty(isforceupdate) && isforceupdate.equals("1")) {
            wait.setVisibility(View.GONE);
        }
        version.setText(versionName);
        // The notes appear under a fixed heading followed by a blank line.
        version_content.setText("更新内容:\n\n" + versionContent);
        wait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnClickListener.btnWait();
            }
        });

        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnClickListener.btnUpdate();
            }
        });

        return dialog;
    }


}
