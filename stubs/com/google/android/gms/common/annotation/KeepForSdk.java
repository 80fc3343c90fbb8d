// Stand-in for the SDK's KeepForSdk marker: it only tells shrinkers to keep what it marks.
package com.google.android.gms.common.annotation;

public @interface KeepForSdk {
}
