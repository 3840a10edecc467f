// Stand-in for the Logentries Android logger (not served; a remote log service): writes each entry to the device log.
package com.logentries.logger;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

public class AndroidLogger {

    private static final String TAG = "Logentries";

    private AndroidLogger() {
    }

    public static synchronized AndroidLogger createInstance(Context context, boolean useHttpPost, boolean useSsl,
                                                            boolean isUsingDataHub, String dataHubAddr, int dataHubPort,
                                                            String token, boolean logHostName) throws IOException {
        return new AndroidLogger();
    }

    public void log(String message) {
        Log.i(TAG, message);
    }
}
