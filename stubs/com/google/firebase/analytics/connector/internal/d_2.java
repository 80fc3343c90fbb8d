// Stand-in for the analytics connector's fiam listener: hands each event the SDK logs afterwards to the
// MessageListener, as a bundle with the event's name and params.
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import app.analytics.AnalyticsConnector;

public class d_2 implements AppMeasurementSdk.EventListener {
    private final AnalyticsConnector.MessageListener listener;
    private final int messageCode;

    public d_2(AppMeasurementSdk sdk, AnalyticsConnector.MessageListener listener) {
        this(sdk, listener, 1);
    }

    d_2(AppMeasurementSdk sdk, AnalyticsConnector.MessageListener listener, int messageCode) {
        this.listener = listener;
        this.messageCode = messageCode;
        sdk.addEventListener(this);
    }

    @Override
    public void onEvent(String origin, String name, Bundle params) {
        Bundle message = new Bundle();
        message.putString("name", name);
        message.putBundle("params", params);
        listener.onMessageTriggered(messageCode, message);
    }
}
