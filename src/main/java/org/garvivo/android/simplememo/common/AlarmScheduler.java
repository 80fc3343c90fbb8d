/*
 * Wraps AlarmManager so that callers can schedule one-shot alarms without branching on API level
 * or exact-alarm permission.
 */
package org.garvivo.android.simplememo.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * アラームスケジュール設定の共通ヘルパ。
 * - Android 12 以降の「正確なアラーム」権限に対応
 */
public class AlarmScheduler {

    private AlarmManager alarmManager;

    public AlarmScheduler(Context context) {
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * 正確なアラームをスケジュール可能か判定
     */
    public static boolean canScheduleExact(AlarmManager alarmManager) {
        // Android 14 以降は常に可とする
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return true;
        }
        // Android 12 以降は権限状態をチェック
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // canScheduleExactAlarms exists only from API 31, which is why this call sits behind
            // the version check.
            return alarmManager.canScheduleExactAlarms();
        }
        // 11以下は権限不要
        return true;
    }

    /**
     * 通知設定解除処理（保留中処理にある場合はアラームから削除される）
     */
    public void cancel(PendingIntent pendingIntent) {
        // Removes any alarm whose PendingIntent matches this one; an intent with no matching alarm
        // changes nothing.
        alarmManager.cancel(pendingIntent);
    }

    /**
     * 指定した時刻に、ブロードキャストインテント（PendingIntent）が発行される。
     */
    public void schedule(int type, long triggerAtMillis, PendingIntent operation) {
        //正確なアラームを設定しても良いかどうかの判定を行う。
        if (!canScheduleExact(alarmManager)) {
            // Without permission an inexact alarm is set instead, so the alarm still fires.
            alarmManager.setAndAllowWhileIdle(type, triggerAtMillis, operation);
            // Returning here keeps the exact branches below for allowed cases. Example: on API 33
            // with permission denied, the alarm goes through setAndAllowWhileIdle; with permission
            // granted, through setExactAndAllowWhileIdle; on API 34 the check always passes and
            // set is used.
            return;
        }

        //バージョンの判定を行う。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14（API 34）以降は通常のアラームで設定する
            alarmManager.set(type, triggerAtMillis, operation);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6.0（API 23）以降の正確なアプローチでスケジュールする
            alarmManager.setExactAndAllowWhileIdle(type, triggerAtMillis, operation);
        } else {
            // Android 6.0未満の正確なアプローチでスケジュールする
            alarmManager.setExact(type, triggerAtMillis, operation);
        }
    }
}
