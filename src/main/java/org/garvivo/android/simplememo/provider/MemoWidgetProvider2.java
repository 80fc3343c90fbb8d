package org.garvivo.android.simplememo.provider;

/**
 * The large home-screen widget; it differs from MemoWidgetProvider only in its provider info.
 */
public class MemoWidgetProvider2 extends MemoWidgetProvider {
}
