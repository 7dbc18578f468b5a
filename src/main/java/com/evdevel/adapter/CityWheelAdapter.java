/*
 * Wheel adapter labelling each address row with its name, using the same lookup as the area and
 * province adapters.
 */
package com.evdevel.adapter;

import android.content.Context;

import com.evdevel.base.BaseWheelAdapter;
import com.example.innovation.bean.AddressBean;

import java.util.List;

/**
 * 文件描述：城市选择适配器
 * <p>
 */

public class CityWheelAdapter extends BaseWheelAdapter<AddressBean> {
    public CityWheelAdapter(Context context, List<AddressBean> data) {
        super(context, data);
    }


    @Override
    protected CharSequence getItemText(int index) {
        AddressBean data = getItemData(index);
        // An index outside the list gives a null item and therefore null text.
        if (data != null) {
            return data.getName();
        }
        return null;
    }


}
