// Stand-in for the analytics SDK's measurement API: while collection is on, each logged event goes to the listeners
// in this process; nothing is uploaded. It keeps the first open time as an internal user property.
package com.google.android.gms.measurement.api;

import android.os.Bundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppMeasurementSdk {

    /** Gets each event that the SDK logs after it was added. */
    public interface EventListener {
        void onEvent(String origin, String name, Bundle params);
    }

    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Object> userProperties = new HashMap<>();
    private volatile boolean collectionEnabled;

    public AppMeasurementSdk(boolean collectionEnabled) {
        this.collectionEnabled = collectionEnabled;
        userProperties.put("_first_open_time", System.currentTimeMillis());
    }

    public void addEventListener(EventListener listener) {
        listeners.add(listener);
    }

    public void logEvent(String origin, String name, Bundle params) {
        if (!collectionEnabled) {
            return;
        }
        for (EventListener listener : listeners) {
            listener.onEvent(origin, name, params);
        }
    }

    /** Internal properties are those whose names start with an underscore. */
    public Map<String, Object> getUserProperties(String origin, String propertyNamePrefix, boolean includeInternal) {
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
            if (includeInternal || !entry.getKey().startsWith("_")) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    /** Turns collection on or off. */
    public void zza(boolean enabled) {
        collectionEnabled = enabled;
    }
}
