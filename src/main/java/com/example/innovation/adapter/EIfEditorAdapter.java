/*
 * Shows one titled group of selectable tags for each key in keyList. Each group's tags come from
 * metaDataRows under that key and are laid out by a NewEditorItemAdapter inside a BaseFlowLayout.
 * The key also decides which selection list the group edits and what title it shows, so the
 * selected values collect in lists the caller passed to the constructor and reads back. canEdit is
 * read only while rows are built, so setCanEdit has to be called before the list is drawn.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.widgets.flowlayout.BaseFlowLayout;

import java.util.List;
import java.util.Map;

public class EIfEditorAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> keyList;
    private final Map<String, List<DictionaryBean>> metaDataRows;
    private final List<String> businesstab;
    private final List<String> cooking_type;
    private final List<String> air_type;
    private final List<String> cooking_style;
    /**
     * Defaults to true, so groups accept taps unless setCanEdit(false) is called.
     */
    private boolean canEdit = true;

    public EIfEditorAdapter(Context context,List<String> keyList,Map<String,List<DictionaryBean>> metaDataRows,List<String> businesstab, List<String> cooking_type, List<String> air_type, List<String> cooking_style){
        this.context=context;
        this.keyList=keyList;
        this.metaDataRows=metaDataRows;
        this.businesstab = businesstab;
        this.cooking_type = cooking_type;
        this.air_type = air_type;
        this.cooking_style = cooking_style;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    @Override
    public int getCount() {
        return keyList!=null?keyList.size():0;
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
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_eifeditor, null);
            viewHolder = new ViewHolder();
            viewHolder.labelTypeName = (TextView) convertView.findViewById(R.id.labelTypeName);
            viewHolder.labelGridView = (BaseFlowLayout) convertView.findViewById(R.id.labelGridView);
            convertView.setTag(viewHolder);

        }
        else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A new item adapter is made on every getView, recycled rows included, so each row shows
        // the current map and selection lists.
        NewEditorItemAdapter eIfEditorItemAdapter = null;
        String keyName = keyList.get(position);
        List<DictionaryBean> value = metaDataRows.get(keyName);
        String firstValue = "";
        // Each case pairs a key with the selection list its taps edit and the title shown above
        // it: "sysx" uses businesstab, "yylx" uses cooking_type and "cx" uses cooking_style. All
        // three pass false as the last argument.
        switch (keyName){
            case "sysx":
                eIfEditorItemAdapter = new NewEditorItemAdapter(context,value,businesstab,false);
                firstValue = "标签";
                break;
            case "yylx":
                eIfEditorItemAdapter = new NewEditorItemAdapter(context,value,cooking_type,false);
                firstValue = "企业类型";
                break;
            case "cx":
                eIfEditorItemAdapter = new NewEditorItemAdapter(context,value,cooking_style,false);
                firstValue = "菜系";
                break;
        }
        // Copies the current edit flag into the new item adapter, which then decides whether taps
        // change selections.
        eIfEditorItemAdapter.setCanOnclic(canEdit);
        viewHolder.labelGridView.setAdapter(eIfEditorItemAdapter);
        viewHolder.labelTypeName.setText(firstValue);
        return convertView;
    }


    class ViewHolder{
        //标签的类型
        TextView labelTypeName;
        //标签item的内容
        BaseFlowLayout labelGridView;
    }



}
