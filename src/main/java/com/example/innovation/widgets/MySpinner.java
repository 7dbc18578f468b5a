/*
 * A composite LinearLayout that inflates a tappable row holding a text label and, on each tap,
 * opens a drop-down popup listing the strings given to setDatastrs. Picking an entry closes the
 * popup and passes its position, row view and string to the listener set with setM. The label is
 * not changed by a selection, so callers that want it to show the choice must call setText from
 * that listener.
 */
package com.example.innovation.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.innovation.R;

import java.util.ArrayList;
import java.util.List;

public class MySpinner extends LinearLayout {
    private LinearLayout ll;
    private TextView tv;
    /**
     * Starts empty, so a tap before setDatastrs opens an empty list.
     */
    private List<String> datastrs = new ArrayList<>();
    public MySpinner(Context context) {
        super(context);
        initview();
    }

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    public MySpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview();
    }
    private void initview(){
        // With a null parent the layout's root params are dropped, and addView then gives the row
        // default LinearLayout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item,null);
        ll= ((LinearLayout)view.findViewById(R.id.ll));
        tv=((TextView)view.findViewById(R.id.tv));
        addView(view);
        // The inner row, not the whole widget, takes the tap, and that row becomes the popup's
        // anchor.
        ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopwindow(v);
            }
        });
    }

    public void setText(String text){
        if(tv!=null){
            tv.setText(text);
        }
    }
    public String getText(){
        return  tv.getText().toString().trim();
    }

    public void setDatastrs(List<String> datastrs) {
        // The reference is kept rather than copied, and a fresh adapter is built on every tap, so
        // later edits to the list appear the next time the popup opens.
        this.datastrs = datastrs;
    }

    private void showPopwindow(View view) {

        // A new popup, list and adapter are created on every tap; nothing is reused between
        // openings.
        final PopupWindow popupWindow = new PopupWindow(getContext());
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.white)));
        View viewpop = LayoutInflater.from(getContext()).inflate(R.layout.pop_item1,null);
        ListView lv = ((ListView)viewpop.findViewById(R.id.lv));
        lv.setAdapter(new ArrayAdapter(getContext(),R.layout.pop_item,R.id.tv, datastrs));
        popupWindow.setContentView(viewpop);
        // Because a background drawable is set above, a touch outside the popup closes it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                if (m != null) {
                    // The string is read from the field when the entry is tapped, so it follows
                    // any list set while the popup was open.
                    m.onSelected(position, view, datastrs.get(position));
                }
            }
        });

    }


    /**
     * Optional; when null, a selection only closes the popup.
     */
    SelectionLister m;

    public void setM(SelectionLister m) {
        this.m = m;
    }

    public interface SelectionLister {
        void onSelected(int position, View v, String text);
    }
}
