package com.example.innovation.adapter;

import android.content.Context;

import com.example.innovation.bean.SelectPersonBean;

import java.util.List;

/**
 * Shops of the market by name, in the rows of AddCydDbListAdapter without the box; a tap reports
 * the chosen shop.
 */
public class ChooseDpListAdapter extends AddCydDbListAdapter {

    public ChooseDpListAdapter(Context context, List<SelectPersonBean> list) {
        super(context, list, false);
    }
}
