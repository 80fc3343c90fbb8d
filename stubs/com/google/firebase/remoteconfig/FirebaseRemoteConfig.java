// Stand-in for the remote config SDK's FirebaseRemoteConfig: no backend can be reached, so a fetch activates
// nothing and each key reads its in-app default, else "".
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, Object> defaults = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Replaces all in-app defaults with the given ones. */
    public synchronized void setDefaultsAsync(Map<String, Object> defaults) {
        // Applied at once; the SDK returns a Task instead.
        this.defaults.clear();
        this.defaults.putAll(defaults);
    }

    /** Returns whether fetched values were activated: never, with no backend. */
    public boolean fetchAndActivate() {
        return false;
    }

    public synchronized String getString(String key) {
        Object value = defaults.get(key);
        return value == null ? "" : value.toString();
    }
}
