package com.example.innovation.adapter;

import android.content.Context;

import com.example.innovation.activity.CompanyChecklistActivity;
import com.example.innovation.bean.ESCFBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Enterprise spot-check records: the rows of MyCheckListAdapter, whose selection and delete
 * requests go to CompanyChecklistActivity.
 */
public class CompanyCheckListAdapter extends MyCheckListAdapter {

    public CompanyCheckListAdapter(Context context, List<ESCFBean> list_data, Map<String, String> data, HashMap<String, String> chosedId) {
        super(context, list_data, data, chosedId);
    }

    @Override
    protected void setChoseAllImageStatue(boolean isSelected) {
        ((CompanyChecklistActivity) context).setChoseAllImageStatue(isSelected);
    }

    @Override
    protected void deletItem(ESCFBean bean) {
        ((CompanyChecklistActivity) context).deletItem(bean);
    }
}
