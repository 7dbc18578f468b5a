package com.example.innovation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.innovation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * C5 Licence check (and the other screens that show pictures full size): the detail screens open
 * the viewer with the pictures joined by commas and the tapped position; an empty picture keeps
 * its place.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowPicDetailActivityTest {

    @Test
    public void opensAtTheTappedPictureAndKeepsEmptyPlaces() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPicDetailActivity.class)
                .putExtra("pics", "licence/a.jpg,,LocalMIG/sdcard/b.png")
                .putExtra("position", 1);
        ShowPicDetailActivity activity = Robolectric.buildActivity(ShowPicDetailActivity.class, intent).setup().get();

        ViewPager pager = activity.findViewById(R.id.vp_pics);
        TextView indicator = activity.findViewById(R.id.tv_indicator);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", indicator.getText().toString());

        pager.setCurrentItem(2);
        assertEquals("3/3", indicator.getText().toString());
    }

    @Test
    public void aSinglePictureHasNoIndicatorAndATapCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPicDetailActivity.class)
                .putExtra("pics", "stock/lamp.jpg")
                .putExtra("position", 0);
        ShowPicDetailActivity activity = Robolectric.buildActivity(ShowPicDetailActivity.class, intent).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.tv_indicator).getVisibility());
        ViewPager pager = activity.findViewById(R.id.vp_pics);
        pager.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    // E10 Fuel ledger detail: the ledger pictures open through ShowPhotoActivity.start.
    @Test
    public void showPhotoStartsWithTheListOfPictures() {
        ShowPhotoActivity.start(RuntimeEnvironment.getApplication(), Arrays.asList("a.jpg", "b.jpg"), 1);
        Intent started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShowPhotoActivity activity = Robolectric.buildActivity(ShowPhotoActivity.class, started).setup().get();
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.tv_indicator)).getText().toString());
    }
}
