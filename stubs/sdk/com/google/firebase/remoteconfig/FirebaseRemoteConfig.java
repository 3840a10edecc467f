// Stand-in for Firebase Remote Config (not served; needs Google's servers): defaults, fetch from RemoteConfigConsole, activate, read.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private Map<String, Object> active = new HashMap<>();
    private Map<String, Object> fetched;
    private long lastFetchMillis = -1;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    static synchronized void reset() {
        instance = null;
    }

    public synchronized void setDefaults(Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
    }

    /** Fetches the published values unless the last fetch is younger than cacheExpirationSeconds. */
    public synchronized Task<Void> fetch(long cacheExpirationSeconds) {
        long now = System.currentTimeMillis();
        if (lastFetchMillis < 0 || now - lastFetchMillis >= cacheExpirationSeconds * 1000) {
            fetched = RemoteConfigConsole.download();
            lastFetchMillis = now;
        }
        return new Task<>(true);
    }

    /** Makes the last fetched values the ones read; false when nothing new was fetched. */
    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    private Object value(String key) {
        return active.containsKey(key) ? active.get(key) : defaults.get(key);
    }

    public synchronized boolean getBoolean(String key) {
        Object value = value(key);
        return value != null && Boolean.parseBoolean(String.valueOf(value));
    }

    public synchronized String getString(String key) {
        Object value = value(key);
        return value == null ? "" : String.valueOf(value);
    }
}
