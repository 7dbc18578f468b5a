/*
 * Supplies a BaseAdapter over config entries, showing each entry's name in an item_papers row.
 * When getView receives a convertView it reuses that view and its tagged MyViewHolder, so a row is
 * inflated only when no recycled view is passed in.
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

public class PaperSelectAdapter extends BaseAdapter {
    private final Context context;
    private final List<PaperMo.ConfigsMo> configsMos;
    private final LayoutInflater inflater;

    public PaperSelectAdapter(Context mContext, List<PaperMo.ConfigsMo> dataset) {
        this.context = mContext;
        this.configsMos = dataset;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return configsMos.size();
    }

    @Override
    public PaperMo.ConfigsMo getItem(int i) {
        return configsMos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so an id matches the same entry only while the list
        // order stays fixed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaperMo.ConfigsMo configsMo = getItem(position);
        MyViewHolder holder;
        if (convertView == null) {
            // Inflating against parent with attachToRoot false keeps the layout params from the
            // XML without adding the row to parent. The adapter view attaches the row itself.
            convertView = inflater.inflate(R.layout.item_papers, parent, false);
            holder = new MyViewHolder();
            // The holder is tagged onto the view so that a later call with this view as
            // convertView gets it back.
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }
        holder.labelName = convertView.findViewById(R.id.labelName);
        // The entry's name field is shown as is.
        holder.labelName.setText(configsMo.name);
        return convertView;
    }


    static class MyViewHolder {
        private TextView labelName;
    }
}
