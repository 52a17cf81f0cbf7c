/*
 * Returns the ICU symbols' ten digit strings exactly as given.
 */
package app.network2;

import android.icu.text.DecimalFormatSymbols;

public final class FormatSymbolsUtil {

    public static String[] getDigitStrings(DecimalFormatSymbols dfs) {
        return dfs.getDigitStrings();
    }
}
