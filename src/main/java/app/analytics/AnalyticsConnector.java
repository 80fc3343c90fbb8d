package app.analytics;

import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Map;

/**
 * Logs events and registers per-origin listeners. Unknown or already registered origins yield null
 * or a no-op rather than an exception; only a null listener throws.
 */
public interface AnalyticsConnector {

    /** Callback for messages delivered to a registered listener. */
    @KeepForSdk
    interface MessageListener {
        /**
         * Called with the message code and bundle for each message delivered to the registered
         * listener.
         */
        @KeepForSdk
        void onMessageTriggered(int messageCode, Bundle messageBundle);
    }

    /** Defines a marker interface for handles returned by {@link #registerListener}. */
    @KeepForSdk
    interface ListenerHandle {}

    /**
     * Registers a listener for {@code origin}.
     *
     * <p>If there is already a listener registered for {@code origin}, this will return {@code null}.
     *
     * <p>If {@code origin} isn't recognized, this will return {@code null}.
     *
     * @param origin Only {@code "fiam"} and {@code "clx"} get a listener.
     * @param listener Must be a valid non-null listener.
     * @throws NullPointerException if listener is {@code null}.
     */
    @KeepForSdk
    ListenerHandle registerListener(
            String origin, MessageListener listener);

    /**
     * Logs an event for the given origin.
     *
     * <p>If {@code origin} is not a recognized origin, this will result in a no-op.
     *
     * <p>If {@code params} is {@code null}, it will be replaced with an empty Bundle.
     */
    @KeepForSdk
    void logEvent(String origin, String name, Bundle params);

    /**
     * Gets a map of the user properties.
     *
     * @param includeInternal Whether internal user properties are included.
     */
    @KeepForSdk
    Map<String, Object> getUserProperties(boolean includeInternal);
}
