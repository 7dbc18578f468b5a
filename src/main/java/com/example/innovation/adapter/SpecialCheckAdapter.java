package com.example.innovation.adapter;

import android.content.Context;

import com.example.innovation.activity.SpecialGsCheckDetailNewAct;
import com.example.innovation.bean.ESCFBean;

import java.util.List;

/**
 * Published special checks of an enterprise, in the rows of QuantizationRateAdapter. A tap opens
 * the special check's publicity detail without the check count.
 */
public class SpecialCheckAdapter extends QuantizationRateAdapter {

    public SpecialCheckAdapter(Context context, List<ESCFBean> list) {
        super(context, list, SpecialGsCheckDetailNewAct.class);
    }
}
