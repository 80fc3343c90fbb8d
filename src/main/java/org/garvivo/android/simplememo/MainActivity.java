package org.garvivo.android.simplememo;

import android.app.Activity;
import android.os.Bundle;

import org.garvivo.android.simplememo.common.AdBannerLoader;
import org.garvivo.android.simplememo.common.ArtsPinAppWidgetUtils;

/**
 * The launcher screen: the banner container and a button that opens the pin-widget dialog.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Tapping opens the pin dialog, which MainActivityTest expects to be a WidgetSelectDialog.
        // If the layout lacks button_pin_widget, findViewById gives null and this line throws.
        findViewById(R.id.button_pin_widget).setOnClickListener(view -> ArtsPinAppWidgetUtils.showPinWidgetDialog(this));
        // バナー広告の読み込み
        new AdBannerLoader(this).loadBanner();
    }
}
