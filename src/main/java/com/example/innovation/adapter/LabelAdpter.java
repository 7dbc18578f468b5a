/*
 * Renders dictionary entries as tappable labels in a flow layout and keeps a list of selected
 * entry ids. Tapping a label toggles its id. In single-select mode, any earlier selection is
 * cleared first. After each tap the selection is passed to the callback and the whole layout is
 * redrawn, so each label's background reflects the new selection.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.widgets.flowlayout.BaseFlowAdapter;

import java.util.ArrayList;
import java.util.List;

public class LabelAdpter extends BaseFlowAdapter {
    private final Context context;
    private final List<DictionaryBean> dictionaryBeanList;
    private final OnClickItem onClickItem;
    /**
     * Ids of the selected entries; this same list instance is what the callback receives.
     */
    private final List<String> selecded;
    private final boolean isCanMultiselect;

    public LabelAdpter(Context context, List<DictionaryBean> dictionaryBeanList, OnClickItem onClickItem, boolean isCanMultiselect) {
        this.context = context;
        this.dictionaryBeanList = dictionaryBeanList;
        this.onClickItem = onClickItem;
        this.isCanMultiselect = isCanMultiselect;
        selecded = new ArrayList<>();
    }

    public interface OnClickItem {
        void onClick(List<String> list);
    }

    @Override
    public int getCount() {
        return dictionaryBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(final int position, ViewGroup parent) {
        // A new view is inflated on every call, with no reuse, so the holder set as the tag is
        // never read back.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_label, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.lable = (TextView) convertView.findViewById(R.id.lable);
        convertView.setTag(viewHolder);
        // A label gets the chosen background exactly when its entry id is in the selection,
        // otherwise the normal one.
        if (selecded != null) {
            if (selecded.contains(dictionaryBeanList.get(position).getId())) {
                viewHolder.lable.setBackgroundResource(R.drawable.label_chosed_background);
            } else {
                viewHolder.lable.setBackgroundResource(R.drawable.label_normal_background);
            }
        } else {
            viewHolder.lable.setBackgroundResource(R.drawable.label_normal_background);
        }
        viewHolder.lable.setText(dictionaryBeanList.get(position).getValue());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In single-select mode, with A selected, tapping B clears A and leaves [B], and
                // tapping B again leaves an empty list; in multi-select mode, other ids are kept.
                if (selecded.contains(dictionaryBeanList.get(position).getId())) {
                    selecded.remove(dictionaryBeanList.get(position).getId());
                } else {
                    if (!isCanMultiselect) {
                        selecded.clear();
                    }
                    selecded.add(dictionaryBeanList.get(position).getId());
                }
                // The callback gets the live internal list rather than a copy, so later taps
                // change what the receiver holds; redrawing afterwards updates every label's
                // background.
                onClickItem.onClick(selecded);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView lable;
    }
}
