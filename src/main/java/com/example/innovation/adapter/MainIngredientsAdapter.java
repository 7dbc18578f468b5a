/*
 * Shows a single row holding a grey label and a flow layout of selectable ingredient tags. getView
 * builds a NewEIfEditorItemAdapter over all dictionary rows plus the chosen id and name lists, and
 * attaches it to the flow layout. The two chosen lists are handed on as the same objects, so that
 * adapter and the caller share them.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.widgets.flowlayout.BaseFlowLayout;

import java.util.List;

public class MainIngredientsAdapter extends BaseAdapter {
    private final Context context;
    private final List<DictionaryBean> metaDataRows;
    private final List<String> chosedId;
    private final List<String> chosedName;

    public MainIngredientsAdapter(Context context, List<DictionaryBean> metaDataRows, List<String> chosedId, List<String> chosedName) {
        this.context = context;
        this.metaDataRows = metaDataRows;
        this.chosedId = chosedId;
        this.chosedName = chosedName;
    }

    @Override
    public int getCount() {
        // Exactly one row when the rows list exists and none when it is null; an empty non-null
        // list still yields one row.
        return metaDataRows != null ? 1 : 0;
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId carry no data, since the one row is not tied to a single
        // dictionary entry.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_eifeditor, null);
            holder = new ViewHolder();
            holder.labelTypeName = (TextView) convertView.findViewById(R.id.labelTypeName);
            holder.labelGridView = (BaseFlowLayout) convertView.findViewById(R.id.labelGridView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A fresh inner adapter is built on every getView call, so the tags are drawn from the
        // current rows and chosen lists each time.
        NewEIfEditorItemAdapter newEIfEditorItemAdapter = new NewEIfEditorItemAdapter(context, metaDataRows, chosedId, chosedName);

        holder.labelGridView.setAdapter(newEIfEditorItemAdapter);

        holder.labelTypeName.setTextColor(Color.parseColor("#868686"));

        holder.labelTypeName.setText("主要提供食材 : (可多选)");

        return convertView;
    }

    class ViewHolder {
        TextView labelTypeName;
        BaseFlowLayout labelGridView;
    }
}
