package com.example.innovation;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's own TabHost shadow adds each tab's indicator to the TabHost instead of its
 * TabWidget; this one (with its TabSpec) lets Android's code run, so the app's tab bar has its
 * tabs as on a device.
 */
@Implements(TabHost.class)
public class RealTabHostShadow extends ShadowViewGroup {

    @RealObject
    private TabHost realTabHost;

    @Implementation
    protected void addTab(TabHost.TabSpec tabSpec) {
        reflector(TabHostReflector.class, realTabHost).addTab(tabSpec);
    }

    /** Replaces Robolectric's TabSpec shadow, which keeps the indicator to itself. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpecShadow {
    }

    @ForType(TabHost.class)
    interface TabHostReflector {
        @Direct
        void addTab(TabHost.TabSpec tabSpec);
    }
}
