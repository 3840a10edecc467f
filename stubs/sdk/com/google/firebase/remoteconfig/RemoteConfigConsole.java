// Stand-in for the Firebase console's remote config (Google's servers): the values published to every install; the host (tests, the start) sets them.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigConsole {

    private static final Map<String, Object> published = new HashMap<>();

    private RemoteConfigConsole() {
    }

    public static synchronized void publish(String key, Object value) {
        published.put(key, value);
    }

    /** Withdraws every published value and forgets what installs fetched and activated. */
    public static synchronized void clear() {
        published.clear();
        FirebaseRemoteConfig.reset();
    }

    static synchronized Map<String, Object> download() {
        return new HashMap<>(published);
    }
}
