/*
 * Loads and shows app-open ads through one process-wide object. init stores the application,
 * registers for activity callbacks to track the foreground activity, and observes the process
 * lifecycle. Each time the app comes to the foreground, onStart shows a cached ad unless remote
 * config turns ads off. A cached ad counts as usable for four hours after loading, and each
 * dismissal or show failure clears it and starts a new load.
 */
package org.garvivo.android.simplememo.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Date;

import org.garvivo.android.simplememo.MemoApplication;

public class ArtsOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    @SuppressLint("StaticFieldLeak")
    private static final ArtsOpenAdManager INSTANCE = new ArtsOpenAdManager();

    /**
     * Shared between the load callback and showAdIfAvailable; null means no ad is cached.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Set only once the ad is actually on screen, and cleared on dismissal. A second onStart while
     * an ad is visible therefore goes to loadAd, which returns at once because the shown ad still
     * counts as available.
     */
    private boolean isShowingAd = false;
    private long loadTime = 0;

    private Activity currentActivity;
    private MemoApplication application;
    private String getAdUnitId() {
        return "YOUR_APP_OPEN_AD_UNIT_ID";
    }

    protected ArtsOpenAdManager() {
    }

    public static synchronized ArtsOpenAdManager getInstance() {
        return INSTANCE;
    }

    private boolean isLoadTimeWithinHours(long numHours) {
        // Example: numHours 4 allows 4 × 3600000 = 14400000 ms, so an ad loaded 14400001 ms ago is
        // treated as expired.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        AppOpenAd.AppOpenAdLoadCallback loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                    }
                };

        AdRequest request = createAdRequest();
        // Uses the application as context, so init must have run first.
        AppOpenAd.load(application, getAdUnitId(), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public AdRequest createAdRequest() {
        return new AdRequest.Builder()
                .build();
    }
    /**
     * Must run once before any load or show, because loadAd needs application and showing needs
     * the currentActivity these callbacks set.
     */
    public void init(MemoApplication application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that is not the current one.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both start and resume set the current activity, so the most recently started or resumed
        // one receives the ad.
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Only the exact value "none" disables ads; any other value lets the show path run.
        if (!TextUtils.equals(FirebaseRemoteConfig.getInstance().getString("app_open_ads_freq"), "none")) {
            showAdIfAvailable();
        }
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && isLoadTimeWithinHours(4);
    }

    public void showAdIfAvailable() {
        if (isShowingAd || !isAdAvailable()) {
            loadAd();
            return;
        }

        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clearing the ad before loading matters, because loadAd returns early
                        // while a usable ad is cached.
                        appOpenAd = null;
                        isShowingAd = false;
                        loadAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // The ad that failed is dropped, so a new one loads in its place.
                        appOpenAd = null;
                        loadAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        isShowingAd = true;
                    }
                };
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(currentActivity);
    }
}
