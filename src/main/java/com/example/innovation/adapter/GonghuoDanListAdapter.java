/*
 * Shows one row per GonghuoDan in list_gonghuo_dan_item, filling in the id, the person from
 * getCgrkperson and the date from getCgdate. getView inflates a row only when no recycled view is
 * passed in, and stores the row's three TextViews in a ViewHolder set as the row's tag. Later
 * binds read the holder back from the tag and only replace the texts.
 */
package com.example.innovation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.GonghuoDan;

import java.util.ArrayList;

public class GonghuoDanListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference, so items the caller adds or removes show up once notifyDataSetChanged
     * runs; getCount and getItem read it directly.
     */
    private final ArrayList<GonghuoDan> lldjs;

    @Override
    public int getCount() {
        return lldjs.size();
    }

    public GonghuoDanListAdapter(Context context, ArrayList<GonghuoDan> lldjs) {
        this.context = context;
        this.lldjs = lldjs;
    }

    @Override
    public GonghuoDan getItem(int position) {
        return lldjs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_gonghuo_dan_item, null);
            holder = new ViewHolder();
            holder.gonghuo_num = (TextView) convertView.findViewById(R.id.gonghuo_num);
            holder.gonghuo_person = (TextView) convertView.findViewById(R.id.gonghuo_person);
            holder.gonghuo_date = (TextView) convertView.findViewById(R.id.gonghuo_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GonghuoDan item = getItem(position);
        // Appending "" turns each value into a String, so a null shows as the text null and a
        // number is never passed to the setText overload that expects a string resource id.
        holder.gonghuo_num.setText(item.getId()+"");
        holder.gonghuo_person.setText(item.getCgrkperson()+"");
        holder.gonghuo_date.setText(item.getCgdate()+"");
        return convertView;
    }

    private class ViewHolder {
        private TextView gonghuo_num;
        private TextView gonghuo_person;
        private TextView gonghuo_date;
    }
}
