/*
 * Creates the app's three notification channels and posts two kinds of notification from one
 * receiver: a reminder one day ahead and per-memo alarms. scheduleNotification arms the reminder
 * through AlarmScheduler, and MemoAlarmScheduler arms memo alarms carrying EXTRA_MEMO_ID.
 * AlarmReceiver tells the two apart by the reminder action and posts through post. It re-arms the
 * reminder only while notifications are enabled, so reminders repeat daily until turned off. A
 * memo alarm is posted once and then marked off in AppPreferences.
 */
package util;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

import org.garvivo.android.simplememo.R;
import org.garvivo.android.simplememo.common.AlarmScheduler;
import org.garvivo.android.simplememo.common.AppPreferences;

/**
 * Notification channels, the daily reminder and the memo alarm notifications.
 */
public class NotificationHelper {
    public static final String CHANNEL_MEMO_ALARM = "memo_alarm";
    public static final String CHANNEL_MEMO_ALARM_SILENT = "memo_alarm_silent";
    public static final String CHANNEL_REMINDER = "reminder";
    /**
     * Package-private so that MemoAlarmScheduler, in the same package, can put the memo id under
     * this key.
     */
    static final String EXTRA_MEMO_ID = "memo_id";
    private static final String ACTION_REMINDER = "org.garvivo.android.simplememo.ACTION_REMINDER";
    // Memo notifications use the memo id, which is never negative.
    private static final int REMINDER_ID = -1;
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;

    public static void createChannels(Context context) {
        NotificationChannel silent = new NotificationChannel(CHANNEL_MEMO_ALARM_SILENT,
                context.getString(R.string.channel_memo_alarm_silent), NotificationManager.IMPORTANCE_LOW);
        // With no sound set, memo alarms whose sound is off are posted on this channel and play
        // nothing.
        silent.setSound(null, null);
        context.getSystemService(NotificationManager.class).createNotificationChannels(Arrays.asList(
                new NotificationChannel(CHANNEL_MEMO_ALARM,
                        context.getString(R.string.channel_memo_alarm), NotificationManager.IMPORTANCE_HIGH),
                silent,
                new NotificationChannel(CHANNEL_REMINDER,
                        context.getString(R.string.channel_reminder), NotificationManager.IMPORTANCE_DEFAULT)));
    }

    /**
     * リマインダー通知を1日後に設定する
     */
    public static void scheduleNotification(Context context) {
        Intent intent = new Intent(context, AlarmReceiver.class).setAction(ACTION_REMINDER);
        // Request code 0 is also memo 0's alarm code, but the reminder action makes the two
        // intents unequal, so their PendingIntents stay separate.
        PendingIntent operation = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // Fires one day after this call; called at 1,000 ms, it fires at 86,401,000 ms.
        new AlarmScheduler(context).schedule(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + ONE_DAY, operation);
    }

    private static void post(Context context, int id, String channelId, String text) {
        Notification notification = new Notification.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setAutoCancel(true)
                .build();
        // Posting again with the same id replaces the shown notification, so each memo and the
        // reminder show at most one notification each.
        context.getSystemService(NotificationManager.class).notify(id, notification);
    }

    // メモアラームとリマインダーのレシーバ
    public static class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            AppPreferences pref = AppPreferences.getInstance();
            if (ACTION_REMINDER.equals(intent.getAction())) {
                post(context, REMINDER_ID, CHANNEL_REMINDER, context.getString(R.string.reminder_text));
                // The reminder is posted even if notifications were disabled after it was armed;
                // the setting only decides whether the next one is armed.
                if (pref.isNotificationEnabled()) {
                    scheduleNotification(context);
                }
                return;
            }
            // An intent with no memo id extra is read as memo 0.
            int memoId = intent.getIntExtra(EXTRA_MEMO_ID, 0);
            String channelId = pref.isMemoAlarmSoundEnabled(memoId) ? CHANNEL_MEMO_ALARM : CHANNEL_MEMO_ALARM_SILENT;
            post(context, memoId, channelId, pref.getMemoContents(memoId));
            // 通知済みのアラームは次回起動時に再登録しない
            pref.setMemoAlarm(memoId, false);
        }
    }
}
