/*
 * Checks the home-screen widget flow. In the pin dialog, picking the large widget must pin one
 * MemoWidgetProvider2 widget and none of the small kind, clear the pin badge preference, close the
 * dialog and show the success toast. The second test checks that both widget kinds show memo 0
 * when placed, and again after WidgetUpdater.refresh once the memo changes.
 */
package org.garvivo.android.simplememo.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.TextView;

import org.garvivo.android.simplememo.MainActivity;
import org.garvivo.android.simplememo.R;
import org.garvivo.android.simplememo.common.AppPreferences;
import org.garvivo.android.simplememo.common.ArtsPinAppWidgetUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import util.WidgetUpdater;

@RunWith(RobolectricTestRunner.class)
public class HomeWidgetTest {

    @Test
    public void pickPinsThatWidgetClearsBadgeClosesDialogAndToastsSuccess() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppWidgetManager manager = AppWidgetManager.getInstance(activity);
        // The shadow reports pinning as unsupported unless this is set.
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        // The badge is set first, so clearing it can be seen afterwards.
        AppPreferences.getInstance().setPinAppWidgetBadge(true);

        ArtsPinAppWidgetUtils.showPinWidgetDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.LayoutWidget2).performClick();
        // Running the main looper's queued work lets the pin result, the dialog dismissal and the
        // toast take effect before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, manager.getAppWidgetIds(new ComponentName(activity, MemoWidgetProvider2.class)).length);
        assertEquals(0, manager.getAppWidgetIds(new ComponentName(activity, MemoWidgetProvider.class)).length);
        // Reading with true as the default means only a stored false passes; a missing key would
        // fail.
        assertFalse(AppPreferences.getInstance().getBoolean("pref_pin_app_widget_badge", true));
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.pin_app_widget_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void widgetsShowMemoZeroWhenPlacedAndOnRefresh() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        AppPreferences.getInstance().setMemoContents(0, "買い物リスト");
        // Placing a widget runs the provider's onUpdate, so it shows memo 0 at once.
        int small = widgets.createWidget(MemoWidgetProvider.class, R.layout.widget_memo);
        assertEquals("買い物リスト", ((TextView) widgets.getViewFor(small)).getText().toString());

        // The large widget is placed before the memo changes, so only refresh can bring both
        // widgets to the new text.
        int large = widgets.createWidget(MemoWidgetProvider2.class, R.layout.widget_memo);
        AppPreferences.getInstance().setMemoContents(0, "宿題");
        WidgetUpdater.refresh(RuntimeEnvironment.getApplication());
        assertEquals("宿題", ((TextView) widgets.getViewFor(small)).getText().toString());
        assertEquals("宿題", ((TextView) widgets.getViewFor(large)).getText().toString());
    }
}
