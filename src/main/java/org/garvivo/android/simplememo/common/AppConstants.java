/*
 * Empty final class with no members or constructors declared.
 */
package org.garvivo.android.simplememo.common;

public final class AppConstants {
}
