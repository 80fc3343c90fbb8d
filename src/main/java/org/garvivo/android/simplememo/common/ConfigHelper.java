package org.garvivo.android.simplememo.common;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;

/**
 * Gives remote config the app's own defaults for the keys the app reads.
 */
public class ConfigHelper {
    private static final ConfigHelper INSTANCE = new ConfigHelper();

    public static ConfigHelper getInstance() {
        return INSTANCE;
    }

    /**
     * This is only a default. A value that is fetched and activated wins over it, and a later
     * setDefaultsAsync call replaces it.
     */
    public void init(Context context) {
        // アプリ起動広告は既定で毎回表示（none のときだけ止まる）
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                Collections.<String, Object>singletonMap("app_open_ads_freq", "always"));
    }
}
