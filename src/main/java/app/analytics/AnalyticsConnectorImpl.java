/*
 * Bridges the AnalyticsConnector calls onto one process-wide AppMeasurementSdk. getInstance builds
 * that SDK once under a class lock. For the default app it also subscribes to
 * DataCollectionDefaultChange events and passes each new enabled flag to the shared instance.
 * registerListener keeps at most one listener per origin in a concurrent map. logEvent runs three
 * b_2 checks before forwarding an event, so an event that fails any of them is dropped without
 * notice.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.internal.b_2;
import com.google.firebase.analytics.connector.internal.d_2;
import com.google.firebase.analytics.connector.internal.f_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import core.AppInstance;
import core.DataCollectionDefaultChange;

import events.Subscriber;

/**
 * Implementation for {@link AnalyticsConnector}.
 */
public class AnalyticsConnectorImpl implements AnalyticsConnector {
    /**
     * Volatile so that the unlocked first null check in getInstance sees a fully built connector
     * published by another thread.
     */
    private static volatile AnalyticsConnector instance;

    final AppMeasurementSdk appMeasurement;
    /**
     * Map from origin to listener object; registerListener keeps at most one entry per origin.
     */
    final Map<String, Object> listeners;

    AnalyticsConnectorImpl(AppMeasurementSdk appMeasurement) {
        Preconditions.checkNotNull(appMeasurement);
        this.appMeasurement = appMeasurement;
        // ConcurrentHashMap allows access from several threads without an outside lock, and it
        // rejects null keys and null values.
        this.listeners = new ConcurrentHashMap<>();
    }

    /** Initializes and returns the analytics connector. */
    @KeepForSdk
    public static AnalyticsConnector getInstance(
            AppInstance firebaseApp, Context context, Subscriber subscriber) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(context.getApplicationContext());
        // Double-checked locking: once instance is set, every later call returns it without
        // locking and ignores which app, context or subscriber it was given, though all of them
        // are still null-checked above.
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    // Only the default app subscribes and passes its data-collection default; for
                    // any other app the SDK is built with an empty bundle.
                    if (firebaseApp.isDefaultApp()) {
                        subscriber.subscribe(
                            DataCollectionDefaultChange.class,
                            Runnable::run,
                            event -> {
                                // Runs on the publishing thread because of Runnable::run, and it
                                // needs instance already assigned, since checkNotNull throws
                                // otherwise.
                                boolean enabled = event.getPayload().enabled;
                                synchronized (AnalyticsConnectorImpl.class) {
                                    AnalyticsConnectorImpl connectorImpl =
                                            (AnalyticsConnectorImpl) Preconditions.checkNotNull(instance);
                                    connectorImpl.appMeasurement.zza(enabled);
                                }
                            });

                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
                    }
                    instance =
                            new AnalyticsConnectorImpl(zzef.zzg(context, null, null, null, bundle).zzd());
                }
            }
        }
        return instance;
    }

    private boolean hasListener(String origin) {
        return !origin.isEmpty() && this.listeners.containsKey(origin) && this.listeners.get(origin) != null;
    }

    @Override
    @KeepForSdk
    public Map<String, Object> getUserProperties(boolean includeInternal) {
        return appMeasurement.getUserProperties(null, null, includeInternal);
    }

    @KeepForSdk
    @Override
    public AnalyticsConnector.ListenerHandle registerListener(
            String origin,
            AnalyticsConnector.MessageListener listener) {
        Object eventListener = null;
        Preconditions.checkNotNull(listener);
        // Order matters: the b_2.d check runs first and the one-per-origin rule second, so a
        // second registration for "fiam" returns null and leaves the first listener in place.
        if (!b_2.d(origin)) {
            return null;
        }
        if (this.hasListener(origin)) {
            return null;
        }
        if ("fiam".equals(origin)) {
            eventListener =
                    new d_2(this.appMeasurement, listener);
        } else if ("clx".equals(origin)) {
            eventListener = new f_2(this.appMeasurement, listener);
        }

        // An origin that passes b_2.d but is neither "fiam" nor "clx" gets no wrapper and returns
        // null without touching the map.
        if (eventListener != null) {
            this.listeners.put(origin, eventListener);
            return new ListenerHandle() {};
        }

        return null;
    }

    @KeepForSdk
    @Override
    public void logEvent(String origin, String name, Bundle params) {
        // Substituting an empty Bundle means the b_2 checks and the SDK call below always receive
        // a non-null Bundle.
        if (params == null) {
           params = new Bundle();
        }
        if (!b_2.d(origin)) {
            return;
        }
        if (!b_2.b(name, params)) {
            return;
        }
        if (!b_2.a(origin, name, params)) {
            return;
        }
        // For origin "clx" with event "_ae", "_r" is set to 1 in params, so a Bundle passed in by
        // the caller is changed in place.
        if ("clx".equals(origin) && "_ae".equals(name)) {
            params.putLong("_r", 1L);
        }

        this.appMeasurement.logEvent(origin, name, params);
    }
}
