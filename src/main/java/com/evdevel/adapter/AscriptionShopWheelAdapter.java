/*
 * Shop-style wheel adapter whose row text is each item's name, built on the shop base adapter that
 * holds the list and counts it.
 */
package com.evdevel.adapter;

import android.content.Context;

import com.evdevel.base.BaseShopWheelAdapter;
import com.example.innovation.bean.AscriptionBean;

import java.util.List;

public class AscriptionShopWheelAdapter extends BaseShopWheelAdapter<AscriptionBean> {
    public AscriptionShopWheelAdapter(Context context, List<AscriptionBean> data) {
        super(context, data);
    }


    @Override
    protected CharSequence getItemText(int index) {
        AscriptionBean data = getItemData(index);
        // A null item, as returned for an out-of-range index, yields null text.
        if (data != null) {
            return data.getName();
        }
        return null;
    }


}
