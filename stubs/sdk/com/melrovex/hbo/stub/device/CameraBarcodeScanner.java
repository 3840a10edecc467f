// Stand-in for the camera barcode scanner (a device): the host holds a code in front of it (aimAt), and it hands that code to the screen that is scanning.
package com.melrovex.hbo.stub.device;

import android.os.Handler;
import android.os.Looper;

public final class CameraBarcodeScanner {

    public interface Listener {
        void onBarcode(String code);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String inFront;
    private static Listener scanning;

    private CameraBarcodeScanner() {
    }

    /** Starts scanning; a code already in front of the camera is read at once. */
    public static void start(Listener listener) {
        scanning = listener;
        read();
    }

    public static void stop(Listener listener) {
        if (scanning == listener) scanning = null;
    }

    /** The host (a person, or a test) holds a barcode in front of the camera. */
    public static void aimAt(String code) {
        inFront = code;
        read();
    }

    private static void read() {
        if (scanning == null || inFront == null) return;
        final Listener listener = scanning;
        final String code = inFront;
        scanning = null;
        inFront = null;
        MAIN.post(() -> listener.onBarcode(code));
    }
}
