// Stand-in for the analytics SDK's measurement client: zzg makes one, zzd gives its AppMeasurementSdk.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public class zzef {
    private final AppMeasurementSdk sdk;

    private zzef(AppMeasurementSdk sdk) {
        this.sdk = sdk;
    }

    /** The bundle's dataCollectionDefaultEnabled, true when absent, sets whether the client collects at first. */
    public static zzef zzg(Context context, String origin, String name, String appId, Bundle bundle) {
        return new zzef(new AppMeasurementSdk(bundle.getBoolean("dataCollectionDefaultEnabled", true)));
    }

    public AppMeasurementSdk zzd() {
        return sdk;
    }
}
