// Stand-in for the mobile ads SDK's LoadAdError: a plain error value.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
