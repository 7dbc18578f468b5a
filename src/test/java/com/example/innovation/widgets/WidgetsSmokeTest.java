package com.example.innovation.widgets;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.innovation.R;
import com.example.innovation.widgets.flowlayout.BaseFlowAdapter;
import com.example.innovation.widgets.flowlayout.BaseFlowLayout;
import com.example.innovation.widgets.newdatapic.NCustomDatePicker;
import com.evdevel.view.wheelview.MyArrayWheelAdapter;
import com.evdevel.view.wheelview.MyWheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared dialogs and views that many screens rely on: the alert dialog's buttons, the date
 * picker's bounds and result text (the callers split it at the space), the wheel's current item and
 * the flow layout following its adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsSmokeTest {

    private Activity activity() {
        Activity a = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        a.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return a;
    }

    @Test
    public void alertDialog() {
        Activity a = activity();
        final boolean[] clicked = {false};
        AlertDialog d = new AlertDialog(a).builder();
        d.setCancelable(false).setTitle("t").setMsg("m").setPositiveButton("ok", v -> clicked[0] = true);
        d.show();
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        Button pos = shown.findViewById(R.id.btn_pos);
        assertEquals(View.GONE, shown.findViewById(R.id.btn_neg).getVisibility());
        pos.performClick();
        assertTrue(clicked[0]);
        assertFalse(shown.isShowing());
    }

    @Test
    public void datePicker() {
        Activity a = activity();
        final String[] got = {null};
        NCustomDatePicker p = new NCustomDatePicker(a, t -> got[0] = t, "2010-01-01 00:00", "2020-06-15 10:30", true);
        p.showSpecificTime(false);
        p.setIsLoop(false);
        p.show("2020-06-20");
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        NumberPicker day = d.findViewById(R.id.day_pv);
        assertEquals(15, day.getValue());
        assertEquals(15, day.getMaxValue());
        assertEquals(View.GONE, d.findViewById(R.id.hour_pv).getVisibility());
        d.findViewById(R.id.tv_select).performClick();
        assertEquals("2020-06-15 10:30", got[0]);
        p.show("2019-02-10 08:05");
        d.findViewById(R.id.tv_select).performClick();
        assertEquals("2019-02-10 08:05", got[0]);
    }

    @Test
    public void wheelAndFlow() {
        Activity a = activity();
        MyWheelView w = new MyWheelView(a);
        w.setVisibleItems(5);
        w.setViewAdapter(new MyArrayWheelAdapter<>(a, new String[]{"a", "b", "c"}));
        final int[] changed = {-1};
        w.addChangingListener((wheel, o, n) -> changed[0] = n);
        w.setCurrentItem(2);
        assertEquals(2, w.getCurrentItem());
        assertEquals(2, changed[0]);
        FrameLayout host = new FrameLayout(a);
        host.addView(w, new FrameLayout.LayoutParams(300, 500));
        a.setContentView(host);
        w.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        w.layout(0, 0, 300, 500);
        w.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(300, 500, android.graphics.Bitmap.Config.ARGB_8888)));

        BaseFlowLayout flow = new BaseFlowLayout(a);
        final List<String> items = new ArrayList<>();
        items.add("x"); items.add("y");
        BaseFlowAdapter adapter = new BaseFlowAdapter() {
            public int getCount() { return items.size(); }
            public Object getItem(int position) { return items.get(position); }
            public View getView(int position, ViewGroup parent) { TextView t = new TextView(a); t.setText(items.get(position)); return t; }
        };
        flow.setAdapter(adapter);
        assertEquals(2, flow.getChildCount());
        items.add("z");
        adapter.notifyDataSetChanged();
        assertEquals(3, flow.getChildCount());
    }
}
