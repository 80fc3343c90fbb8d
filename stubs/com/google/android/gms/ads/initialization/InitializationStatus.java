// Stand-in for the mobile ads SDK's InitializationStatus: a plain marker, no adapter states.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
