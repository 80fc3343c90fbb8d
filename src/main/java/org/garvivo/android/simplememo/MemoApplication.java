/*
 * Runs the app's start-up sequence once per process: ad SDK start, preference store setup,
 * notification channels with optional scheduling, config and preload, memo alarm re-registration,
 * SDK setup, a first-run timestamp, a widget refresh and app-open ad wiring. The order matters
 * because the later steps read AppPreferences, which has no backing store until its init call.
 */
package org.garvivo.android.simplememo;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import util.MemoAlarmScheduler;
import util.NotificationHelper;
import util.PreloadManager;
import util.SdkInitializer;
import util.WidgetUpdater;

import org.garvivo.android.simplememo.common.AppPreferences;
import org.garvivo.android.simplememo.common.ArtsOpenAdManager;
import org.garvivo.android.simplememo.common.ConfigHelper;
import org.garvivo.android.simplememo.common.StartupHelper;

public class MemoApplication extends Application {

    private static MemoApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // 設定の初期化
        AppPreferences pref = AppPreferences.getInstance();
        // Must come before every AppPreferences read below, including the one inside
        // scheduleMemoAlarms.
        pref.init(getApplicationContext());

        StartupHelper.getInstance().init(getApplicationContext());

        NotificationHelper.createChannels(getApplicationContext());
        if (pref.isNotificationEnabled()) {
            NotificationHelper.scheduleNotification(getApplicationContext());
        }

        // プリロードなど起動時にやりたいことを一括で実行
        ConfigHelper.getInstance().init(getApplicationContext());
        PreloadManager.getInstance().preload();
        scheduleMemoAlarms();
        initSdk();
        // Zero is the getter's default, so the current time is stored only on the first launch and
        // kept unchanged afterwards.
        if (pref.getLocalPushStartTime() == 0) {
            pref.setLocalPushStartTime(System.currentTimeMillis());
        }
        WidgetUpdater.refresh(getApplicationContext());
        ArtsOpenAdManager.getInstance().init(this);
    }

    // メモアラームを再登録する
    private void scheduleMemoAlarms() {
        // Only memo cell 0 is checked and rescheduled here.
        if (AppPreferences.getInstance().isMemoAlarmEnabled(0)) {
            MemoAlarmScheduler.schedule(this, 0);
        }
    }

    // 各種 SDK の初期化を行う
    private void initSdk() {
        SdkInitializer.init(this);
    }
}
