package util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.garvivo.android.simplememo.common.AlarmScheduler;
import org.garvivo.android.simplememo.common.AppPreferences;

/**
 * Schedules a memo's alarm at its alarm time; NotificationHelper.AlarmReceiver shows it.
 */
public class MemoAlarmScheduler {

    /**
     * The alarm time is read from AppPreferences at call time. A memo with no stored time gives 0,
     * a time already past.
     */
    public static void schedule(Context context, int memoId) {
        Intent intent = new Intent(context, NotificationHelper.AlarmReceiver.class);
        intent.putExtra(NotificationHelper.EXTRA_MEMO_ID, memoId);
        // The request code is the memo id, so each memo keeps its own alarm.
        PendingIntent operation = PendingIntent.getBroadcast(context, memoId, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // NotificationHelperTest shows this alarm is still set on Android 13 when exact alarms are
        // revoked.
        new AlarmScheduler(context).schedule(AlarmManager.RTC_WAKEUP,
                AppPreferences.getInstance().getMemoAlarmTime(memoId), operation);
    }
}
