package util;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Fetches and activates remote config at start, so fetched values are in place when read.
 */
public class PreloadManager {
    private static final PreloadManager INSTANCE = new PreloadManager();

    public static PreloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * This runs asynchronously. Reads made before it finishes get the defaults or earlier
     * activated values.
     */
    public void preload() {
        // リモート設定の取得と反映
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }
}
