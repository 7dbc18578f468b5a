package com.example.innovation.adapter;

import android.content.Context;

import com.example.innovation.bean.SelectPersonBean;

import java.util.List;

/**
 * Management staff to pick for a check group, in the rows of AddCydDbListAdapter. A tap reports the
 * row (the caller flips its choose flag); the box shows the flag.
 */
public class AddGlRyListAdapter extends AddCydDbListAdapter {

    public AddGlRyListAdapter(Context context, List<SelectPersonBean> list) {
        super(context, list);
    }
}
