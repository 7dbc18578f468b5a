package com.example.innovation.activity;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Library state that outlives a test in the shared test JVM and would make a later test depend on
 * an earlier one.
 */
final class StaleState {

    private StaleState() {
    }

    /**
     * ButterKnife ignores a click until the main looper runs the runnable its previous click posted;
     * a test that ends right after a click leaves that runnable unrun (the looper is reset), and all
     * later ButterKnife clicks in the JVM would be ignored.
     */
    static void enableButterKnifeClicks() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * FileProvider keeps the roots it read once per authority, and each test has its own files
     * folder, so a root cached by an earlier test would refuse this test's files.
     */
    static void forgetFileProviderRoots() {
        try {
            Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            synchronized (cache.get(null)) {
                ((Map<?, ?>) cache.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * PictureSelector opens only when 600 ms have passed on the clock since its last opening, kept
     * in a static; the test clock starts near 0 in every test.
     */
    static void allowPictureSelectorToOpen() {
        try {
            Field last = Class.forName("com.luck.picture.lib.utils.DoubleUtils").getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, android.os.SystemClock.elapsedRealtime() - 1000);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
