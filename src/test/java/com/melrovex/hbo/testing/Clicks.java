package com.melrovex.hbo.testing;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Test helper: ButterKnife's click debounce is one static flag that a runnable posted on the main
 * looper sets again; a test that ends before that runnable runs leaves later tests' clicks dead.
 */
public final class Clicks {
    private Clicks() {
    }

    public static void rearm() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
