/*
 * A Dialog that shows a single image resource at least as wide as the screen and closes when the
 * image or the surrounding layout is tapped. All setup runs in the constructor through init.
 */
package com.example.innovation.widgets;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.innovation.R;

public class RulesDialog extends Dialog {
    private final Context context;
    private final int iamgeId;

    public RulesDialog(Context context,int iamgeId) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.iamgeId = iamgeId;
        init();
    }

    public void init()
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Metrics come from the display that the dialog's window is attached to.
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        View view = getLayoutInflater().inflate(R.layout.view_rules_dialog, (ViewGroup) getWindow().getDecorView(), false);
        // The minimum width makes the content span the full screen width even when the image is
        // narrower.
        view.setMinimumWidth(displayMetrics.widthPixels);
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setContentView(view);
        // Set after setContentView, so these wrap-content params replace the ones the view got
        // from inflation.
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((ImageView)view.findViewById(R.id.img)).setImageResource(iamgeId);
        view.findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A tap anywhere on the layout outside the image closes the dialog as well.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
