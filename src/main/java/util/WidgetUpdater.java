/*
 * Draws memo 0's contents on the memo widgets. refresh collects the placed ids of both widget
 * providers, and update builds one RemoteViews from the widget_memo layout and applies it to a
 * whole array of ids at once.
 */
package util;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import org.garvivo.android.simplememo.R;
import org.garvivo.android.simplememo.common.AppPreferences;
import org.garvivo.android.simplememo.provider.MemoWidgetProvider;
import org.garvivo.android.simplememo.provider.MemoWidgetProvider2;

/**
 * Draws memo 0's contents on the home-screen widgets.
 */
public class WidgetUpdater {

    /**
     * 配置済みの全ウィジェットを更新する
     */
    public static void refresh(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Each provider class keeps its own id list, so both lists are fetched and updated one
        // after the other.
        update(context, manager, manager.getAppWidgetIds(new ComponentName(context, MemoWidgetProvider.class)));
        update(context, manager, manager.getAppWidgetIds(new ComponentName(context, MemoWidgetProvider2.class)));
    }

    public static void update(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_memo);
        // Every widget shows memo 0, whatever its id or size.
        views.setTextViewText(R.id.widget_text, AppPreferences.getInstance().getMemoContents(0));
        manager.updateAppWidget(appWidgetIds, views);
    }
}
