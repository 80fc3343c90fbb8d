/*
 * Answers each widget update broadcast by passing every given widget id to WidgetUpdater, which
 * draws them all from one shared view; MemoWidgetProvider2 inherits this.
 */
package org.garvivo.android.simplememo.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import util.WidgetUpdater;

/**
 * The small home-screen widget showing memo 0's contents.
 */
public class MemoWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetUpdater.update(context, appWidgetManager, appWidgetIds);
    }
}
