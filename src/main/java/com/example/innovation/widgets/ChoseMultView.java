/*
 * A bottom popup for picking several items from a list. Each entry appears in a flow layout with a
 * selected or normal marker, and tapping an entry toggles its membership in the selection list.
 * The caller provides the items, the starting selection, a SetTiemView that fills each entry's
 * label, and an OnChangeListener. Showing the popup dims the host window to 0.6 alpha, and every
 * dismissal restores full alpha. Confirm passes the selection list to the listener; cancel closes
 * without calling it.
 */
package com.example.innovation.widgets;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevel.utils.Utils;
import com.evdevel.view.listener.OnChangeListener;
import com.example.innovation.R;
import com.example.innovation.widgets.flowlayout.BaseFlowAdapter;
import com.example.innovation.widgets.flowlayout.BaseFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ChoseMultView<T> {

    private final Activity context;
    private final List<T> data;
    private final List<T> choseData;
    @BindView(R.id.labelGridView)
    BaseFlowLayout labelGridView;
    @BindView(R.id.cancel_button)
    TextView cancelButton;
    @BindView(R.id.confirm_button)
    TextView confirmButton;

    /**
     * Lets the caller set the text of the entry at a given position, so the item type T needs no
     * display method here.
     */
    public interface SetTiemView{
         void setItemTextView(int position, TextView tv);
    }

    private OnChangeListener onChangeListener = null;// 点击事件监听对象


    private View parentView;// 条目盛放list

    private PopupWindow popupWindow = null;
    private WindowManager.LayoutParams layoutParams = null;// 影响背景灰度
    private LayoutInflater layoutInflater = null;
    private final SetTiemView setTiemView;

    public ChoseMultView(Activity context,List<T> data,List<T> chosedata,SetTiemView setTiemView,OnChangeListener onChangeListener) {
        this.context = context;
        this.onChangeListener = onChangeListener;
        this.setTiemView = setTiemView;
        // Stored as given (a new empty list for null). Toggles edit the caller's list in place, and
        // cancelling does not undo them.
        this.choseData = chosedata != null ? chosedata : new ArrayList<>();
        this.data = data;
        init();
    }

    private void init() {
        // The same attributes object is kept so that show and the dismiss listener can change its
        // alpha and write it back.
        layoutParams = this.context.getWindow().getAttributes();
        layoutInflater = this.context.getLayoutInflater();
        initView();
        initPopupWindow();
    }

    private void initView() {
        parentView = layoutInflater.inflate(R.layout.view_my_mult, null);
        // Binding must come after inflation and before the adapter is set, because it fills
        // labelGridView and wires both buttons to onViewClicked.
        ButterKnife.bind(this, parentView);
        labelGridView.setAdapter(new NewEditorItemAdapter());
    }

    private void initPopupWindow() {
        // The popup spans the full width and is 40% of the screen height, e.g. 768 px on a 1920 px
        // tall screen.
        int height = (int) (Utils.getScreenHeight(context) * 0.4);
        popupWindow = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        // 设置键盘弹出模式
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.anim_push_bottom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // This runs on every dismissal, including confirm and cancel, so the dimming applied in
        // show is always undone.
        popupWindow.setOnDismissListener((PopupWindow.OnDismissListener) () -> {
            layoutParams.alpha = 1.0f;
            context.getWindow().setAttributes(layoutParams);
            popupWindow.dismiss();
        });
    }


    public void show(View v) {
        layoutParams.alpha = 0.6f;
        context.getWindow().setAttributes(layoutParams);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }


    class NewEditorItemAdapter extends BaseFlowAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public View getView(int position, ViewGroup parent) {
            // Each call inflates a fresh row and reuses no views; the holder is only attached as a
            // tag.
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_eife_gridview, null);
            ViewHolder holder = new ViewHolder();
            holder.img = convertView.findViewById(R.id.img);
            holder.labelName = convertView.findViewById(R.id.labelName);
            convertView.setTag(holder);
            if (choseData != null) {
                // Selection is tested with contains, so it relies on T's equals: any item equal to
                // one in the selection shows as selected.
                if (choseData.contains(data.get(position))) {
                    holder.img.setBackgroundResource(R.mipmap.messages_btn_selected);
                } else {
                    holder.img.setBackgroundResource(R.mipmap.btn_normal);
                }
            } else {
                holder.img.setBackgroundResource(R.mipmap.btn_normal);
            }
            setTiemView.setItemTextView(position, holder.labelName);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the item if it is present and adds it otherwise, then refreshes so
                    // every row redraws its marker.
                    if (choseData.contains(data.get(position))) {
                        choseData.remove(data.get(position));
                    } else {
                        choseData.add(data.get(position));
                    }
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        class ViewHolder {
            ImageView img;
            TextView labelName;
        }
    }


    @OnClick({R.id.cancel_button, R.id.confirm_button})
    public void onViewClicked(View view) {
        // Both buttons dismiss the popup; only confirm reports the selection, and only when a
        // listener was given.
        switch (view.getId()) {
            case R.id.cancel_button:
                popupWindow.dismiss();
                break;
            case R.id.confirm_button:
                if (onChangeListener != null) {
                    onChangeListener.onChange(choseData);
                }
                popupWindow.dismiss();
                break;
        }
    }

}
