// Stand-in for the SDK's Preconditions: hands on to java.util.Objects.
package com.google.android.gms.common.internal;

import java.util.Objects;

public final class Preconditions {

    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }
}
