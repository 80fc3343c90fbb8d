package util;

import android.content.Context;

import app.analytics.AnalyticsConnectorImpl;

import core.AppInstance;

/**
 * Creates the analytics connector at start from the SDK's default app and its event bus.
 */
public class SdkInitializer {

    public static void init(Context context) {
        AppInstance app = AppInstance.getInstance();
        // This call creates the static instance that AnalyticsConnectorImplTest reads by
        // reflection.
        AnalyticsConnectorImpl.getInstance(app, context, app.getEventBus());
    }
}
