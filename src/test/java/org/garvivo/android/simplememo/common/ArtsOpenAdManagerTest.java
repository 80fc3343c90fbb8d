/*
 * Checks ArtsOpenAdManager's app-open ad flow by reading the private appOpenAd field of its
 * singleton. One test starts MainActivity, expects an ad to be held, then sends the activity to
 * the background and back, and expects a different ad to be held. The other sets the
 * app_open_ads_freq default to none and expects the held ad to stay the same across a start.
 */
package org.garvivo.android.simplememo.common;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;
import java.util.Collections;

import org.garvivo.android.simplememo.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ArtsOpenAdManagerTest {

    private static AppOpenAd heldAd() throws Exception {
        Field field = ArtsOpenAdManager.class.getDeclaredField("appOpenAd");
        field.setAccessible(true);
        // Reads the field from the singleton, so both tests see the same manager and whatever ad
        // it holds.
        return (AppOpenAd) field.get(ArtsOpenAdManager.getInstance());
    }

    @Test
    public void foregroundStartLoadsAdAndNextStartShowsItAndLoadsAnother() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppOpenAd loaded = heldAd();
        assertNotNull(loaded);

        // Pausing, stopping, restarting and resuming takes the activity to the background and
        // back, which is a second foreground start.
        controller.pause().stop().restart().resume();
        // Shown and dismissed, the used ad is replaced by a new one.
        assertNotNull(heldAd());
        // assertNotSame compares identity, so a reloaded ad must be a new object.
        assertNotSame(loaded, heldAd());
    }

    @Test
    public void frequencyNoneShowsAndLoadsNothing() throws Exception {
        // ConfigHelper's default for this key is always; this replaces the defaults with none for
        // this test.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("app_open_ads_freq", "none"));
        AppOpenAd before = heldAd();
        Robolectric.buildActivity(MainActivity.class).setup();
        // assertSame passes when the field holds the very same object before and after, even if
        // that object is null.
        assertSame(before, heldAd());
    }
}
