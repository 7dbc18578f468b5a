/*
 * Shows a printer-search dialog with an animated search image, switches it to a not-found message
 * if five seconds pass while the view exists, and reports a press of the confirm button to an
 * optional listener.
 */
package com.example.innovation.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.innovation.R;

public class SearchPrinterDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView tvTitle;
    private ImageView ivSearch;
    private TextView tvTip;
    private Button btnConfirm;
    private OnClickListener mListener;
    /**
     * The no-argument Handler constructor binds it to the looper of the thread that creates the
     * fragment; message 1 is the search timeout.
     */
    private final Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                tvTitle.setText("未找到打印机设备");
                ivSearch.setVisibility(View.INVISIBLE);
                tvTip.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(), R.style.my_dialog_theme));
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_search_printer, null);
        tvTitle = view.findViewById(R.id.tv_title);
        ivSearch = view.findViewById(R.id.iv_search);
        tvTip = view.findViewById(R.id.tv_tip);
        btnConfirm = view.findViewById(R.id.btn_confirm);

        Glide.with(getActivity()).load(R.mipmap.search_device).into(ivSearch);
        // After 5000 ms message 1 puts the dialog into its not-found state unless the view is
        // destroyed first.
        mHandler.sendEmptyMessageDelayed(1,5000);
        btnConfirm.setOnClickListener(this);

        builder.setView(view);

        return builder.create();
    }

    @Override
    public void onDestroyView() {
        // Removes the pending timeout so it cannot change views of a dismissed dialog.
        mHandler.removeMessages(1);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // The dialog closes on any click; only the confirm button notifies the listener, which may
        // be unset.
        dismiss();
        if (v.getId() == R.id.btn_confirm){
            if (mListener != null){
                mListener.onConfirm(this);
            }
        }
    }

    public interface OnClickListener{

        void onConfirm(DialogFragment dialog);
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }
}
