// Stand-in for the analytics connector's rules on origins, event names and params.
package com.google.firebase.analytics.connector.internal;

import android.os.Bundle;

import java.util.Set;

public final class b_2 {
    private static final Set<String> ORIGINS = Set.of("fiam", "clx", "fcm");
    private static final String NAME_PATTERN = "[A-Za-z_][A-Za-z0-9_]{0,39}";

    /** Whether the origin is recognised. */
    public static boolean d(String origin) {
        return origin != null && ORIGINS.contains(origin);
    }

    /** Whether the event name and each param key are valid names. */
    public static boolean b(String name, Bundle params) {
        if (name == null || !name.matches(NAME_PATTERN)) {
            return false;
        }
        for (String key : params.keySet()) {
            if (!key.matches(NAME_PATTERN)) {
                return false;
            }
        }
        return true;
    }

    /** Names starting with an underscore are reserved; of those only clx may log _ae. */
    public static boolean a(String origin, String name, Bundle params) {
        return !name.startsWith("_") || ("clx".equals(origin) && "_ae".equals(name));
    }
}
