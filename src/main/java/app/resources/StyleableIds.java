/*
 * Holds fixed int arrays of resource identifiers, plus small int constants meant as positions into
 * such arrays. The arrays range from two entries (styleableEta, styleableLambda) to twelve
 * (styleableKappa).
 */
package app.resources;

public final class StyleableIds {
    public static final int[] styleableAlpha = {
            16843173, 16843551, 2130837507
    };

    public static final int[] styleableBeta = {
            2130837513, 2130837514, 2130837515, 2130837516,
            2130837517, 2130837518, 2130837519
    };

    public static final int[] styleableGamma = {
            16844082, 16844083, 16844095, 16844143,
            16844144, 2130837512, 2130837520, 2130837521,
            2130837522, 2130837537
    };

    public static final int[] styleableDelta = {
            16842755, 16842960, 16842961
    };

    public static final int[] styleableEta = {
            16842755, 16842961
    };

    public static final int[] styleableKappa = {
            16843165, 16843166, 16843169, 16843170,
            16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
    };

    public static final int[] styleableLambda = {
            16843173, 16844052
    };
    /**
     * indexFirst to indexThird are positions 0 to 2, and the Alt pair repeats 0 and 1. Each index
     * is valid only for arrays long enough: for example, indexThird needs at least three entries,
     * as in styleableAlpha, and would be out of range for styleableEta.
     */
    public static final int indexFirst = 0;
    public static final int indexSecond = 1;
    public static final int indexThird = 2;
    public static final int indexFirstAlt = 0;
    public static final int indexSecondAlt = 1;
}
