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
import com.example.innovation.bean.GroupByType;

import java.util.List;

public class PopEnterpriseRealShow implements View.OnClickListener {

    private final View view;
    private final Context context;
    private final PopupWindow popupWindow;
    private final MyListView chose_listView;
    private final ListViewAdapter listViewAdapter;
    private final View toolsPopupwindow;
    private final View bgView;
    /**
     * Null until setAdapter is called, which the outer adapter treats as zero rows.
     */
    private List<GroupByType> metaDataRows;

    /**
     * Set on each item tap to 1 or 6, just before it is passed to the click callback.
     */
    private int upMaxNum;
    /**
     * Id of the last tapped grid item, shared by every group's grid so only one item is
     * highlighted.
     */
    private String onClickItemId = "";
    private final toDoClickItem mtoDoClickItem;


    public PopEnterpriseRealShow(View view, Context context, final toDoWhenPopDimiss mToDoWhenPopDimiss, toDoClickItem mtoDoClickItem) {
        this.view = view;
        this.context = context;
        this.mtoDoClickItem = mtoDoClickItem;


        toolsPopupwindow = LayoutInflater.from(context).inflate(R.layout.view_enterprise_show, null);
        popupWindow = new PopupWindow(toolsPopupwindow,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With the background drawable set below, a touch outside the popup closes it.
        popupWindow.setOutsideTouchable(true);
        // 设置键盘不覆盖
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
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
        bgView = toolsPopupwindow.findViewById(R.id.bgView);
        bgView.setOnClickListener(this);

        chose_listView = toolsPopupwindow.findViewById(R.id.chose_listView);


        listViewAdapter = new ListViewAdapter();
        chose_listView.setAdapter(listViewAdapter);
    }

    public void setAdapter( List<GroupByType> metaDataRows){
        this.metaDataRows = metaDataRows;
        // Only the reference is stored; the notify rebinds the rows so they show the new groups.
        listViewAdapter.notifyDataSetChanged();
    }

    public void showPopu() {
        popupWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * Whatever view is clicked, the popup is closed by the unconditional dismiss after the switch.
     */
    @Override
    public void onClick(View v) {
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
            return metaDataRows != null ? metaDataRows.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.view_grid_view, null);
                holder = new ViewHolder();
                holder.labelTypeName = convertView.findViewById(R.id.labelTypeName);
                holder.ts = convertView.findViewById(R.id.ts);
                holder.myGridView = convertView.findViewById(R.id.myGridView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final GroupByType mMetaDataRows = metaDataRows.get(position);
            holder.labelTypeName.setText(mMetaDataRows.getValue());
            // INVISIBLE hides the view but keeps its space in the row layout.
            holder.ts.setVisibility(View.INVISIBLE);
            // A new grid adapter is made on every bind, so each rebind reads the current
            // onClickItemId for the highlight.
            holder.myGridView.setAdapter(new GridViewAdapter(mMetaDataRows.getItem()));
            return convertView;
        }

        class ViewHolder {
            TextView labelTypeName;
            TextView ts;
            MyGridView myGridView;
        }
    }

    class GridViewAdapter extends BaseAdapter {
        List<GroupByType.GroupByTypeItem> gridMetaDataRows;
        /**
         * Set only by the int constructor, which leaves gridMetaDataRows null, so a grid built
         * that way shows no cells.
         */
        int itemPosition;

        public GridViewAdapter(List<GroupByType.GroupByTypeItem> mMetaDataRows) {
            this.gridMetaDataRows = mMetaDataRows;
        }

        public GridViewAdapter(int itemPosition) {
            this.itemPosition = itemPosition;
        }

        @Override
        public int getCount() {
            return gridMetaDataRows != null ? gridMetaDataRows.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_lable, null);
                holder = new ViewHolder();
                holder.label = convertView.findViewById(R.id.label);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final GroupByType.GroupByTypeItem mMetaDataRows = gridMetaDataRows.get(position);

            holder.label.setText(mMetaDataRows.getKeyValue());

            // Items whose id equals the last tapped id are drawn in the highlight colour; all
            // others use the default colour.
            if (onClickItemId != null && onClickItemId.equals(mMetaDataRows.getId())){
                holder.label.setTextColor(context.getResources().getColor(R.color.blue_item_text));
            }else {
                holder.label.setTextColor(context.getResources().getColor(R.color.viewfinder_frame));
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing at all when no click callback was given.
                    if (mtoDoClickItem!=null){
                        // The "门店照片" (store photo) item allows 1 upload; every other item allows
                        // 6.
                        if ("门店照片".equals(mMetaDataRows.getKeyValue())){
                            upMaxNum = 1;
                        }else {
                            upMaxNum = 6;
                        }
                        popupWindow.dismiss();
                        // The notify refreshes the outer list, and its rows, with their new grid
                        // adapters, pick up onClickItemId when they are next bound.
                        listViewAdapter.notifyDataSetChanged();
                        onClickItemId = mMetaDataRows.getId();
                        mtoDoClickItem.toDo(mMetaDataRows.getId(), mMetaDataRows.getKeyValue(), upMaxNum);
                    }
                }
            });

            return convertView;
        }


        class ViewHolder {
            TextView label;

        }
    }

    public interface toDoWhenPopDimiss {
        void toDo();
    }

    public interface toDoClickItem {
        void toDo(String id, String value, int maxNum);
    }
}
