package com.example.innovation.adapter;

import android.content.Context;

import com.example.innovation.bean.ESCFBean;

import java.util.List;

/**
 * Special check records: enterprise, check time, recorder, result and where the record is
 * published, in the rows of LhpjListAdapter. In publicity mode each row shows a check box. Taps,
 * long presses and box taps go to the listener.
 */
public class SpecialCheckListAdapter extends LhpjListAdapter {

    public SpecialCheckListAdapter(Context context, List<ESCFBean> list) {
        super(context, list);
    }
}
