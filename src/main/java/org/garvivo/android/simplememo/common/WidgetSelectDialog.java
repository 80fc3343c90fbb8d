/*
 * A plain AlertDialog bound to the given activity; its constructor adds no views or buttons.
 */
package org.garvivo.android.simplememo.common;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * ピン登録するウィジェットを選ぶダイアログ
 */
public class WidgetSelectDialog extends AlertDialog {

    public WidgetSelectDialog(Activity activity) {
        super(activity);
    }
}
