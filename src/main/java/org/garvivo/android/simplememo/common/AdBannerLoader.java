/*
 * Creates an adaptive anchored banner sized to the screen width and loads it into the activity's
 * ad container.
 */
package org.garvivo.android.simplememo.common;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.garvivo.android.simplememo.R;

public class AdBannerLoader {
    private final Activity activity;

    public AdBannerLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * The width is converted from pixels to whole dp: for example, 1080 px at density 2.625 gives
     * 411.43, which is truncated to 411.
     */
    public static AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * バナー広告を読み込む
     */
    public void loadBanner() {
        // The layout must contain a LinearLayout with this id whose layout params are
        // MarginLayoutParams, or the cast below fails.
        LinearLayout adLayout = activity.findViewById(R.id.adView_container);

        AdView adView = new AdView(activity);
        adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adLayout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize(activity);

        adLayout.setVisibility(View.VISIBLE);
        // The container's height is set to the ad's pixel height before loading, so the space is
        // reserved while the request runs.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) adLayout.getLayoutParams();
        layoutParams.height = adSize.getHeightInPixels(activity.getApplicationContext());
        adLayout.setLayoutParams(layoutParams);

        // AdView needs its size set before loadAd is called.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
}
