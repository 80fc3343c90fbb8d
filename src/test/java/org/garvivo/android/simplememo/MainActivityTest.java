/*
 * Launches the manifest's launcher activity through StartApp.launch and checks both things
 * MainActivity sets up. The pin-widget button must open a shown WidgetSelectDialog whose
 * LayoutWidget1 entry is visible. The banner container must hold an AdView and be exactly as tall
 * as the ad size.
 */
package org.garvivo.android.simplememo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.garvivo.android.simplememo.common.AdBannerLoader;
import org.garvivo.android.simplememo.common.WidgetSelectDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherButtonOpensPinWidgetDialog() throws Exception {
        Activity activity = StartApp.launch();
        activity.findViewById(R.id.button_pin_widget).performClick();

        // The most recently shown dialog is the one the click opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WidgetSelectDialog);
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.LayoutWidget1).isShown());
    }

    @Test
    public void bannerContainerIsShownWithAdViewAtAdHeight() throws Exception {
        Activity activity = StartApp.launch();
        LinearLayout container = activity.findViewById(R.id.adView_container);

        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(container.getChildAt(0) instanceof AdView);
        int height = AdBannerLoader.getAdSize(activity).getHeightInPixels(activity);
        // Checking for a positive height keeps the next assertion from passing on two zeros.
        assertTrue(height > 0);
        assertEquals(height, container.getLayoutParams().height);
    }
}
