package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.User;

import java.util.ArrayList;

/**
 * Users to pick as the receiver, by nickname. The screen filters the list in place and handles
 * the taps.
 */
public class UserListAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<User> mList;

    public UserListAdapter(Context context, ArrayList<User> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public User getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_list, parent, false);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        User user = mList.get(position);
        holder.tvName.setText(user.getNickname());
        return convertView;
    }

    static class ViewHolder {
        TextView tvName;
    }
}
