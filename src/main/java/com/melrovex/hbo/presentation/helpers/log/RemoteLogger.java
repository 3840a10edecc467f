package com.melrovex.hbo.presentation.helpers.log;

import android.os.Bundle;

/**
 * Sends app events (screens, API calls, errors) to a remote log.
 */
public interface RemoteLogger {

    enum KEY {SCREEN, TYPE, TAG, ENDPOINT, BODY, LATENCY, STATUS_CODE, OS, VERSION, NETWORK, USER_ID, INSTALL_ID, DEVICE}

    enum TAG {SCREEN, APISUCCESS, ERROR}

    void logScreen(String screenName, KEY key, Bundle bundle);

    void init();

    void log(TAG tag, Bundle bundle);

    void logApiEvent(ApiLog log);

    /**
     * One API call: where it went, how long it took, its status and the error text, if any.
     */
    class ApiLog {
        private final String endpoint;
        private final String stacktrace;
        private final long latency;
        private final int status;

        public ApiLog(String endpoint, String stacktrace, long latency, int status) {
            this.endpoint = endpoint;
            this.stacktrace = stacktrace;
            this.latency = latency;
            this.status = status;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public String getStacktrace() {
            return stacktrace;
        }

        public long getLatency() {
            return latency;
        }

        public int getStatus() {
            return status;
        }
    }
}
