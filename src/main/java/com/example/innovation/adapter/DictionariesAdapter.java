/*
 * Builds a ListView of label groups. Each row takes the child list of one MetaDataRows entry and
 * shows it as tappable labels in a BaseFlowLayout through a new EIfEditorItemAdapter. Every group
 * shares the one chosed list, so a selection in any row is recorded in that single list of ids,
 * which the caller reads back. setCanOnclic only changes what later getView calls copy into the
 * item adapters, so it must come before rows are built.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.MetaDataRows;
import com.example.innovation.widgets.flowlayout.BaseFlowLayout;

import java.util.List;

public class DictionariesAdapter extends BaseAdapter {
    private final Context context;
    private final List<MetaDataRows> metaDataRows;
    private final List<String> chosed;
    /**
     * Defaults to false, so labels ignore taps until setCanOnclic(true) is called.
     */
    private boolean isCanOnclic;

    public void setCanOnclic(boolean canOnclic) {
        isCanOnclic = canOnclic;
    }

    public DictionariesAdapter(Context context, List<MetaDataRows> metaDataRows,List<String> chose){
        this.context=context;
        this.metaDataRows=metaDataRows;
        this.chosed=chose;
    }

    @Override
    public int getCount() {
        return metaDataRows!=null?metaDataRows.size():0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_eifeditor, null);
            viewHolder = new ViewHolder();
            viewHolder.labelTypeName = (TextView) convertView.findViewById(R.id.labelTypeName);
            viewHolder.labelGridView = (BaseFlowLayout) convertView.findViewById(R.id.labelGridView);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        List<MetaDataRows> lits = metaDataRows.get(position).getLits();
        // A new item adapter is made on every getView, recycled rows included, so each row
        // reflects the current chosed contents.
        EIfEditorItemAdapter eIfEditorItemAdapter = new EIfEditorItemAdapter(context, lits, chosed);
        eIfEditorItemAdapter.setCanOnclic(isCanOnclic);
        viewHolder.labelGridView.setAdapter(eIfEditorItemAdapter);
        // The group title is always hidden here.
        viewHolder.labelTypeName.setVisibility(View.GONE);
        return convertView;
    }

    class ViewHolder {
        //标签的类型
        TextView labelTypeName;
        //标签item的内容
        BaseFlowLayout labelGridView;
    }
}
