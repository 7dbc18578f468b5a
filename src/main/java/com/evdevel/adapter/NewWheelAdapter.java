/*
 * Wheel adapter whose rows show each item's region name rather than a plain name field.
 */
package com.evdevel.adapter;

import android.content.Context;

import com.evdevel.base.BaseWheelAdapter;
import com.example.innovation.bean.ChoseCityBean;

import java.util.List;

/**
 * 文件描述：地区选择适配器
 * <p>
 */

public class NewWheelAdapter extends BaseWheelAdapter<ChoseCityBean> {
    public NewWheelAdapter(Context context, List<ChoseCityBean> data) {
        super(context, data);
    }


    @Override
    protected CharSequence getItemText(int index) {
        ChoseCityBean data = getItemData(index);
        // getItemData returns null outside 0..size-1, giving null row text.
        if (data != null) {
            return data.getRegionName();
        }
        return null;
    }


}
