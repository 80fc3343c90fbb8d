/*
 * Tests memo alarms and the daily reminder end to end: an alarm is armed, fired through
 * ShadowAlarmManager, and the posted notification is read by its id. Memo notifications use the
 * memo id as that id, and the reminder uses -1.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Looper;

import org.garvivo.android.simplememo.R;
import org.garvivo.android.simplememo.common.AppPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences pref = AppPreferences.getInstance();
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    // Fires the next alarm and returns the notification it posted under that id.
    private Notification fireNextAlarm(int notificationId) {
        // Firing the alarm sends its broadcast; idling the main looper then runs AlarmReceiver
        // before the notification is looked up.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(notificationId);
    }

    @Test
    public void memoAlarmPostsMemoOnChannelOfItsSoundAndTurnsAlarmOff() {
        pref.setMemoContents(3, "会議の資料");
        pref.setMemoAlarm(3, true);
        pref.setMemoAlarmTime(3, 7_000_000L);
        // Sound off must route the memo onto the silent channel.
        pref.setMemoAlarmSound(3, false);
        MemoAlarmScheduler.schedule(app, 3);

        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(7_000_000L, alarms.peekNextScheduledAlarm().getTriggerAtMs());
        // The notification id is the memo id, 3.
        Notification notification = fireNextAlarm(3);
        assertEquals("会議の資料", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(app.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(NotificationHelper.CHANNEL_MEMO_ALARM_SILENT, notification.getChannelId());
        // The receiver turns memo 3's alarm off after posting it.
        assertFalse(pref.isMemoAlarmEnabled(3));

        // Memo 4 has only its sound set; this checks only that sound on picks the sounding
        // channel.
        pref.setMemoAlarmSound(4, true);
        MemoAlarmScheduler.schedule(app, 4);
        assertEquals(NotificationHelper.CHANNEL_MEMO_ALARM, fireNextAlarm(4).getChannelId());
    }

    @Test
    public void memoAlarmStillFiresOnAndroid13WithExactAlarmsRevoked() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is set to Android 13 by reflection and restored in finally, so other tests see
        // the real value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.TIRAMISU);
        try {
            // With exact alarms refused, the checks below pass only if scheduling still produces
            // an alarm.
            ShadowAlarmManager.setCanScheduleExactAlarms(false);
            pref.setMemoContents(5, "薬");
            pref.setMemoAlarmTime(5, 9_000_000L);
            MemoAlarmScheduler.schedule(app, 5);
            assertEquals(1, alarms.getScheduledAlarms().size());
            assertEquals("薬", fireNextAlarm(5).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void reminderScheduledAtStartPostsAndSchedulesTheNext() {
        pref.setNotificationEnabled(true);
        // A second start with notifications enabled arms the reminder.
        app.onCreate();
        long dayAhead = System.currentTimeMillis() + 24 * 60 * 60 * 1000L;
        // One minute of leeway covers the time between the start and this reading of the clock.
        assertEquals(dayAhead, alarms.peekNextScheduledAlarm().getTriggerAtMs(), 60_000L);

        // -1 is the reminder's notification id.
        Notification notification = fireNextAlarm(-1);
        assertEquals(NotificationHelper.CHANNEL_REMINDER, notification.getChannelId());
        // With notifications still enabled, firing the reminder arms the next one.
        assertNotNull(alarms.peekNextScheduledAlarm());

        pref.setNotificationEnabled(false);
        fireNextAlarm(-1);
        // With notifications disabled, the reminder fires but arms no successor, so nothing
        // remains scheduled.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
