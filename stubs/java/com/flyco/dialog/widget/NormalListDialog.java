// Small working replacement for FlycoDialog (com.flyco.dialog), written from this app's calls.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;

import java.util.ArrayList;

/** A dialog with a title bar over a list of items (icon and text); a tap goes to the listener. */
public class NormalListDialog extends Dialog {
    private final ArrayList<DialogMenuItem> mItems;
    private OnOperItemClickL mOnOperItemClickL;
    private String mTitle = "";
    private float mTitleTextSizeSp = 16.5f;
    private int mTitleBgColor = Color.parseColor("#303030");
    private int mItemPressColor = Color.parseColor("#ffcccccc");
    private int mItemTextColor = Color.parseColor("#303030");
    private float mItemTextSizeSp = 15f;
    private float mCornerRadiusDp = 3f;
    private float mWidthScale = 0.88f;

    public NormalListDialog(Context context, ArrayList<DialogMenuItem> items) {
        super(context);
        mItems = items != null ? items : new ArrayList<DialogMenuItem>();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public NormalListDialog title(String title) {
        mTitle = title;
        return this;
    }

    public NormalListDialog titleTextSize_SP(float sp) {
        mTitleTextSizeSp = sp;
        return this;
    }

    public NormalListDialog titleBgColor(int color) {
        mTitleBgColor = color;
        return this;
    }

    public NormalListDialog itemPressColor(int color) {
        mItemPressColor = color;
        return this;
    }

    public NormalListDialog itemTextColor(int color) {
        mItemTextColor = color;
        return this;
    }

    public NormalListDialog itemTextSize(float sp) {
        mItemTextSizeSp = sp;
        return this;
    }

    public NormalListDialog cornerRadius(float dp) {
        mCornerRadiusDp = dp;
        return this;
    }

    /** The dialog's width as a share of the screen width. */
    public NormalListDialog widthScale(float scale) {
        mWidthScale = scale;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        mOnOperItemClickL = listener;
    }

    /** Shows the dialog with the given window animation style. */
    public void show(int animStyle) {
        getWindow().setWindowAnimations(animStyle);
        show();
    }

    @Override
    public void show() {
        build();
        super.show();
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * mWidthScale);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(float dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private void build() {
        Context context = getContext();
        float radius = dp(mCornerRadiusDp);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable rootBg = new GradientDrawable();
        rootBg.setColor(Color.WHITE);
        rootBg.setCornerRadius(radius);
        root.setBackground(rootBg);

        TextView title = new TextView(context);
        title.setText(mTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSizeSp);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setPadding(dp(18), dp(10), 0, dp(10));
        GradientDrawable titleBg = new GradientDrawable();
        titleBg.setColor(mTitleBgColor);
        titleBg.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        title.setBackground(titleBg);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView list = new ListView(context);
        list.setDivider(new ColorDrawable(Color.LTGRAY));
        list.setDividerHeight(1);
        list.setAdapter(new ItemAdapter());
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(root);
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView item = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            DialogMenuItem menuItem = mItems.get(position);
            item.setText(menuItem.operName);
            item.setTextColor(mItemTextColor);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, mItemTextSizeSp);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(dp(18), dp(10), dp(18), dp(10));
            item.setCompoundDrawablePadding(dp(10));
            item.setCompoundDrawablesWithIntrinsicBounds(menuItem.resId, 0, 0, 0);
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(mItemPressColor));
            bg.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
            item.setBackground(bg);
            return item;
        }
    }
}
