/*
 * Holds two fixed int resource identifiers as compile-time constants.
 */
package app.resources;

public final class DimenIds {
    public static final int dimenFirst = 2131165697;
    public static final int dimenSecond = 2131165740;
}
