/*
 * Checks what the application does at start. Robolectric has already run onCreate once before the
 * body, giving launch count 1, a push start time and no alarms; the test then sets a memo alarm
 * and calls onCreate again by hand.
 */
package org.garvivo.android.simplememo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;

import org.garvivo.android.simplememo.common.AppPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class MemoApplicationTest {

    @Test
    public void startCountsLaunchSetsPushStartOnceAndRegistersEnabledMemoAlarm() {
        MemoApplication app = (MemoApplication) RuntimeEnvironment.getApplication();
        AppPreferences pref = AppPreferences.getInstance();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals(1, pref.getLaunchNum());
        assertTrue(pref.getLastLaunchTime() > 0);
        assertTrue(pref.getLocalPushStartTime() > 0);
        // No memo alarm is enabled yet, so the first start schedules nothing.
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // A known value lets the second start show that a push start time already set is kept.
        pref.setLocalPushStartTime(123L);
        pref.setMemoAlarm(0, true);
        pref.setMemoAlarmTime(0, 5_000_000L);
        // A second start: launch count 2 and only memo 0's enabled alarm scheduled, at 5,000,000
        // ms.
        app.onCreate();

        assertEquals(2, pref.getLaunchNum());
        assertEquals(123L, pref.getLocalPushStartTime());
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(5_000_000L, alarms.peekNextScheduledAlarm().getTriggerAtMs());
    }
}
