package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.util.SparseBooleanArray;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.innovation.R;
import com.example.innovation.bean.CheckContentListBean;

import java.util.ArrayList;

/**
 * Check contents to tick as reasons for failing, one check box per content (named by the content).
 * The screen reads the boxes back by row position when confirming.
 */
public class CheckContentListAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<CheckContentListBean.CheckContent> mList;
    private final SparseBooleanArray mChecked = new SparseBooleanArray();

    public CheckContentListAdapter(Context context, ArrayList<CheckContentListBean.CheckContent> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_check_content, parent, false);
        }
        CheckBox checkBox = convertView.findViewById(R.id.cb_checkContent);
        checkBox.setText(mList.get(position).getName());
        final int pos = position;
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(mChecked.get(pos));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mChecked.put(pos, isChecked);
            }
        });
        return convertView;
    }
}
