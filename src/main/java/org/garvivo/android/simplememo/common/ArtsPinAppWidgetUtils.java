/*
 * Lets the user pick one of two home-screen memo widgets and asks the launcher to pin it.
 * showPinWidgetDialog wires each choice to requestPinAppWidget. That method registers a fresh
 * receiver for a package-specific action and hands the launcher a PendingIntent for it, so a toast
 * appears once pinning succeeds.
 */
package org.garvivo.android.simplememo.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import org.garvivo.android.simplememo.R;
import org.garvivo.android.simplememo.provider.MemoWidgetProvider;
import org.garvivo.android.simplememo.provider.MemoWidgetProvider2;

/**
 * AppWidgetのピン登録用のコード
 */
public class ArtsPinAppWidgetUtils {

    /**
     * The receiver registered by the last pin request; one at a time stays registered.
     */
    private static PinWidgetReceiver pinWidgetReceiver;

    // ウィジェット追加処理（Android 8.0以上対応）
    private static void requestPinAppWidget(Context context, Class<? extends AppWidgetProvider> clazz) {
        // When the manager is missing or pinning is unsupported, the method returns without making
        // a request or giving any feedback.
        AppWidgetManager appWidgetManager = context.getSystemService(AppWidgetManager.class);

        if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
            ComponentName provider = new ComponentName(context, clazz);
            String action = context.getPackageName() + ".ACTION_PIN_APP_WIDGET";
            // 前回登録したレシーバは解除して差し替える
            if (pinWidgetReceiver != null) {
                // Both the registering and unregistering calls receive the application context
                // from the dialog, so the receiver is removed from the same context it was
                // registered on.
                context.unregisterReceiver(pinWidgetReceiver);
            }
            pinWidgetReceiver = new PinWidgetReceiver();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33, a receiver registered at run time must state whether it is
                // exported; NOT_EXPORTED keeps other apps from sending this action to it.
                context.registerReceiver(pinWidgetReceiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(pinWidgetReceiver, new IntentFilter(action));
            }

            Intent intent = new Intent(context, PinWidgetReceiver.class);
            intent.setAction(action);
            // Request code 0 with an equal intent returns the same PendingIntent each time, and
            // FLAG_IMMUTABLE means the launcher cannot alter it.
            PendingIntent pendingIntent = PendingIntent
                    .getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            appWidgetManager.requestPinAppWidget(provider, null, pendingIntent);
        }
    }

    /**
     * ピン登録するウィジェットを選ぶダイアログを表示する
     */
    public static void showPinWidgetDialog(final Activity activity) {
        // 選択用のレイアウトを読み込み
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_pin_app_widget, null);

        final WidgetSelectDialog dialog = new WidgetSelectDialog(activity);

        dialog.setView(view);

        view.findViewById(R.id.LayoutWidget1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPinAppWidget(activity.getApplicationContext(), MemoWidgetProvider.class);
                // The pin badge is cleared as soon as a widget is chosen, before the launcher
                // confirms anything.
                AppPreferences.getInstance().setPinAppWidgetBadge(false);
                dialog.cancel();
            }
        });
        view.findViewById(R.id.LayoutWidget2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPinAppWidget(activity.getApplicationContext(), MemoWidgetProvider2.class);
                AppPreferences.getInstance().setPinAppWidgetBadge(false);
                dialog.cancel();
            }
        });
        dialog.show();
    }

    // PinAppWidgetのためのレシーバ
    public static class PinWidgetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Shows a long toast on the context the broadcast arrives with.
            Toast.makeText(context, R.string.pin_app_widget_success, Toast.LENGTH_LONG).show();
        }
    }

}
