// Stand-in for the mobile ads SDK's AdError: a plain error value.
package com.google.android.gms.ads;

/**
 * Carries no code or message, unlike the SDK's AdError.
 */
public class AdError {
}
