/*
 * Shows a Dialog with a title, a description field and a photo list, sized to 85% of the screen
 * width, and passes the trimmed description to a listener from either button. builder() must run
 * before show(), because it creates the Dialog and looks up the views, so the view getters return
 * null before then. Neither button dismisses the dialog. Instead, the listener learns which one
 * was pressed (ok or cancle) along with the text and decides what happens next. A photo adapter
 * and a list of network paths are held here for callers to read and replace.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.innovation.R;
import com.example.innovation.adapter.PhotoAdapter;
import com.example.innovation.question.QuestionBtnItem;

import java.util.ArrayList;
import java.util.List;

public class WtSmDialog {

    private final Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private EditText etWtSm;
    private RecyclerView ryPhoto;
    private Button btn_neg;
    private Button btn_pos;
    private final MyOnListener onListener;
    private final DisplayMetrics dm;
    private PhotoAdapter photoAdapter;
    private final QuestionBtnItem questionBtnItem;
    private final List<String> mPhoto = new ArrayList<>();
    /**
     * The setter replaces the whole list, so a caller that kept the list from the getter will not
     * see the new one.
     */
    private ArrayList<String> networkListPath = new ArrayList<>();


    public WtSmDialog(Context context, MyOnListener onListener, QuestionBtnItem questionBtnItem) {
        this.context = context;
        this.onListener = onListener;
        this.questionBtnItem = questionBtnItem;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);

    }

    public EditText getEtWtSm() {
        return etWtSm;
    }

    /**
     * Replacing the reference does not change the inflated layout, and the next builder() call
     * overwrites it.
     */
    public void setEtWtSm(EditText etWtSm) {
        this.etWtSm = etWtSm;
    }

    public RecyclerView getRyPhoto() {
        return ryPhoto;
    }

    /**
     * Like setEtWtSm, this only swaps the stored reference; builder() reassigns it from the
     * layout.
     */
    public void setRyPhoto(RecyclerView ryPhoto) {
        this.ryPhoto = ryPhoto;
    }

    public ArrayList<String> getNetworkListPath() {
        return networkListPath;
    }

    public void setNetworkListPath(ArrayList<String> networkListPath) {
        this.networkListPath = networkListPath;
    }

    public PhotoAdapter getPhotoAdapter() {
        return photoAdapter;
    }

    public void setPhotoAdapter(PhotoAdapter photoAdapter) {
        this.photoAdapter = photoAdapter;
    }

    public TextView getTxt_title() {
        return txt_title;
    }

    public void setTxt_title(TextView txt_title) {
        this.txt_title = txt_title;
    }


    /**
     * Each call builds a new Dialog and rebinds every view field, discarding anything set earlier
     * through setEtWtSm, setRyPhoto or setTxt_title.
     */
    public WtSmDialog builder() {

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.wt_sm_dialog, (ViewGroup) (dialog.getWindow().getDecorView()), false);
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        txt_title = view.findViewById(R.id.txt_title);
        etWtSm = view.findViewById(R.id.et_wt_sm);
        ryPhoto = view.findViewById(R.id.photo_recycler_view);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_enter);
        // After attaching, the background is resized: a 1080-pixel-wide display gives (int)(1080 ×
        // 0.85) = 918 pixels, with the height wrapping the content.
        dialog.setContentView(view);
        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (dm.widthPixels * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));

        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons pass the same trimmed text; only the callback that is called tells
                // them apart.
                onListener.cancle(etWtSm.getText().toString().trim());
            }
        });

        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListener.ok(etWtSm.getText().toString().trim());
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
     * Both callbacks receive the description text with surrounding whitespace removed.
     */
    public interface MyOnListener {
        void ok(String smText);

        void cancle(String smText);
    }

}
