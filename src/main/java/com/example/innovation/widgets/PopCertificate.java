package com.example.innovation.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.PopCertificateBean;
import com.example.innovation.utils.ToastUtil;

import java.util.List;

public class PopCertificate implements View.OnClickListener {

    private final MyGridView chose_gridview;
    private final Context context;
    private final View view;
    private final View toolsPopupwindow;
    private final View bgView;
    private final PopupWindow popupWindow;
    private final List<PopCertificateBean> metaDataRows;
    private final ListViewAdapter listViewAdapter;
    /**
     * Changed in place by a tap, so the caller's list sees the new selection; after such a tap it
     * holds exactly one key.
     */
    private final List<String> chosedKey;
    private final List<String> chosed;
    private int upMaxNum;
    private final toDoClickItem  mtoDoClickItem;


    public PopCertificate(View view, Context context, List<String>  chosed, final toDoWhenPopDimiss mToDoWhenPopDimiss, List<PopCertificateBean> metaDataRows, List<String> chosedKey, toDoClickItem mtoDoClickItem) {
        this.view = view;
        this.context = context;
        this.chosed = chosed;
        this.mtoDoClickItem = mtoDoClickItem;
        this.metaDataRows = metaDataRows;
        this.chosedKey = chosedKey;


        toolsPopupwindow = LayoutInflater.from(context).inflate(R.layout.view_show, null);
        // Focusable popup, so it takes key and touch focus while shown.
        popupWindow = new PopupWindow(toolsPopupwindow,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // 设置键盘不覆盖
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A background drawable must be set for outside touches to close the popup; transparent
        // keeps the layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.TopBarAnim);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mToDoWhenPopDimiss != null){
                    mToDoWhenPopDimiss.toDo();
                }
            }
        });
        // A tap on this view closes the popup through onClick below.
        bgView = toolsPopupwindow.findViewById(R.id.bgView);
        bgView.setOnClickListener(this);

        chose_gridview = toolsPopupwindow.findViewById(R.id.chose_gridview);


        listViewAdapter = new ListViewAdapter();
        // The adapter reads metaDataRows, chosed and chosedKey whenever cells are bound, so
        // changes the caller makes before cells are bound show up in the grid.
        chose_gridview.setAdapter(listViewAdapter);
    }

    public void showPopu() {
        // Anchored at the anchor view's bottom-left corner with no offset.
        popupWindow.showAsDropDown(view, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Whatever view is clicked, the popup is closed by the unconditional dismiss after the
        // switch.
        switch (v.getId()) {

            case R.id.bgView:
                if (this.popupWindow!=null)
                    this.popupWindow.dismiss();
                break;
        }
        this.popupWindow.dismiss();
    }

    class ListViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list gives an empty grid rather than an exception.
            return metaDataRows != null ? metaDataRows.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Cells look up their bean in metaDataRows directly, so these placeholder values are
            // never used by getView.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled cells keep their holder in the tag, so findViewById runs only once per
            // cell.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_view_grid, null);
                holder = new ViewHolder();
                holder.labelTypeName = convertView.findViewById(R.id.labelTypeName);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final PopCertificateBean metaDataRowsData = metaDataRows.get(position);
            // Drops the "号码" suffix from the title, e.g. "营业执照号码" becomes "营业执照".
            holder.labelTypeName.setText(metaDataRowsData.getNoTitle().replace("号码",""));
            if (chosedKey.contains(metaDataRowsData.getKeyValue())){
                holder.labelTypeName.setTextColor(context.getResources().getColor(R.color.blue_item_text));
            }else {
                holder.labelTypeName.setTextColor(context.getResources().getColor(R.color.viewfinder_frame));
            }
            // The listener is set again on every bind because a recycled cell still has the
            // previous row's listener. Membership in chosed is checked first, so a key in both
            // lists shows the toast.
            if (chosed.contains(metaDataRowsData.getKeyValue())) {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tells the user this certificate is already added and should be edited
                        // instead.
                        ToastUtil.showToast(context,"该证照已经添加请编辑");
                        popupWindow.dismiss();
                    }
                });
            } else{
                if (chosedKey.contains(metaDataRowsData.getKeyValue())) {
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                } else {
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing before adding keeps the selection to a single key.
                            chosedKey.clear();
                            chosedKey.add(metaDataRowsData.getKeyValue());
                            mtoDoClickItem.toDo(metaDataRowsData);
                            popupWindow.dismiss();
                        }
                    });
                }
            }
            return convertView;
        }

        class ViewHolder {
            TextView  labelTypeName;
        }
    }

    public interface toDoWhenPopDimiss{
        void toDo();
    }
    public interface  toDoClickItem{
        void toDo(PopCertificateBean bean);
    }
}
