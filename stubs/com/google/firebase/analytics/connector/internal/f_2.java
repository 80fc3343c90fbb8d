// Stand-in for the analytics connector's clx listener: as the fiam one, with its own message code.
package com.google.firebase.analytics.connector.internal;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import app.analytics.AnalyticsConnector;

public class f_2 extends d_2 {

    public f_2(AppMeasurementSdk sdk, AnalyticsConnector.MessageListener listener) {
        super(sdk, listener, 2);
    }
}
