// Stand-in for Google Play services' ArrayUtils (only in basement 16+, which can't share a class path with analytics 8.4.0).
package com.google.android.gms.common.util;

public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static Integer[] toWrapperArray(int[] array) {
        if (array == null) {
            return null;
        }
        Integer[] boxed = new Integer[array.length];
        for (int i = 0; i < array.length; i++) {
            boxed[i] = array[i];
        }
        return boxed;
    }
}
