package com.example.innovation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.bean.GetPeopleListBean;

import java.util.List;

/**
 * Staff assessed during an enterprise check, each with the score of the assessment.
 */
public class GetPeopleListBeansAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<GetPeopleListBean> mList;

    public GetPeopleListBeansAdapter(Context context, List<GetPeopleListBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_people_list, parent, false);
        }
        GetPeopleListBean bean = mList.get(position);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvScore = convertView.findViewById(R.id.tv_score);
        tvName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        tvScore.setText(TextUtils.isEmpty(bean.getScore()) ? "" : bean.getScore() + "分");
        return convertView;
    }
}
