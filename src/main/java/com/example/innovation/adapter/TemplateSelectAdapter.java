/*
 * Feeds an AdapterView with one item_papers row per PaperMo, each row showing only the item's
 * name. The list given to the constructor is used as is, so later changes to it appear once the
 * widget is refreshed, and getItemId returns the row position itself.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.task.PaperMo;

import java.util.List;

public class TemplateSelectAdapter extends BaseAdapter {
    private final Context context;
    private final List<PaperMo> configsMos;
    private final LayoutInflater inflater;

    public TemplateSelectAdapter(Context context, List<PaperMo> configsMos) {
        this.context = context;
        this.configsMos = configsMos;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return configsMos.size();
    }

    @Override
    public PaperMo getItem(int i) {
        return configsMos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * A recycled row reuses the holder kept in its tag, and a new row stores its holder there. New
     * rows are inflated against the parent without attaching, so the layout's own width and height
     * params apply.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PaperMo item = getItem(position);
        MyViewHolder myViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_papers, parent, false);
            myViewHolder = new MyViewHolder();
            convertView.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
        }
        myViewHolder.labelName = (TextView) convertView.findViewById(R.id.labelName);

        myViewHolder.labelName.setText(item.name);

        return convertView;
    }

    static class MyViewHolder {
        private TextView labelName;
    }
}
