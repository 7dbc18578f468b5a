package com.example.innovation.banzucaozuo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.bean.GroupBean;

import java.util.List;

/**
 * Teams (班组) of a department, one name per row, as the department list does for departments.
 */
public class BanzuAdapter extends BaseAdapter {
    // 上下文
    private final Context ctx;
    // 班组集合
    private final List<GroupBean> groupBeanList;

    /**
     * @param groupBeanList 班组集合
     * @param ctx 上下文
     */
    public BanzuAdapter(List<GroupBean> groupBeanList, Context ctx) {
        this.groupBeanList = groupBeanList;
        this.ctx = ctx;
    }

    @Override
    public int getCount() {
        return groupBeanList == null ? 0 : groupBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return groupBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder myViewHolder;
        View view;
        if (convertView == null) {
            myViewHolder = new MyViewHolder();
            view = LayoutInflater.from(ctx).inflate(android.R.layout.simple_list_item_1, parent, false);
            myViewHolder.tv = view.findViewById(android.R.id.text1);
            view.setTag(myViewHolder);
        } else {
            myViewHolder = (MyViewHolder) convertView.getTag();
            view = convertView;
        }
        myViewHolder.tv.setText(groupBeanList.get(position).getName());
        return view;
    }

    static class MyViewHolder {
        TextView tv;
    }
}
