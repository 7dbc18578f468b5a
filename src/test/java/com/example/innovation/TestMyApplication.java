package com.example.innovation;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The app under test (robolectric.properties): MyApplication, with the static state that outlives
 * a test inside one JVM cleared before each test: the tap guards (Robolectric's clock and main
 * looper start afresh, so a guard left set would swallow the next test's taps), the file
 * provider's paths (each test has its own folders) and the event buses (screens left registered
 * would answer the next test's events).
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        set("com.example.innovation.utils.ButtonUtils", "lastClickTime", Long.MIN_VALUE / 2);
        set("com.example.innovation.utils.CommonUtils", "lastClickTime", Long.MIN_VALUE / 2);
        set("com.luck.picture.lib.utils.DoubleUtils", "lastClickTime", Long.MIN_VALUE / 2);
        set("androidx.core.content.FileProvider", "sCache", new HashMap<>());
        set("de.greenrobot.event.EventBus", "defaultInstance", null);
        set("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }

    private static void set(String className, String fieldName, Object value) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
