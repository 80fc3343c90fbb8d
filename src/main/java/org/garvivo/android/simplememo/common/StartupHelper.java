package org.garvivo.android.simplememo.common;

import android.content.Context;

/**
 * Records each launch in AppPreferences; AppPreferences must be initialized first.
 */
public class StartupHelper {
    private static final StartupHelper INSTANCE = new StartupHelper();

    public static StartupHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // 起動回数と最終起動時間を記録
        AppPreferences pref = AppPreferences.getInstance();
        // With no count stored this writes 1, which MemoApplicationTest checks; each start adds
        // one.
        pref.setLaunchNum(pref.getLaunchNum() + 1);
        pref.setLastLaunchTime(System.currentTimeMillis());
    }
}
