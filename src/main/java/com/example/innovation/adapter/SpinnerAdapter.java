package com.example.innovation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.bean.DictionaryBean;
import com.example.innovation.R;

import java.util.List;

/**
 * Dictionary entries for a Spinner. What each row's text shows is left to the caller through
 * SetSpinnerData, for the closed spinner and its drop-down alike.
 */
public class SpinnerAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<DictionaryBean> mList;
    private final SetSpinnerData mSetSpinnerData;

    public SpinnerAdapter(Context context, List<DictionaryBean> list, SetSpinnerData setSpinnerData) {
        mContext = context;
        mList = list;
        mSetSpinnerData = setSpinnerData;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_spinner, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.tv_spinner);
        if (mSetSpinnerData != null) {
            mSetSpinnerData.setSpinnerData(textView, position);
        }
        return convertView;
    }

    public interface SetSpinnerData {
        void setSpinnerData(TextView textView, int position);
    }
}
