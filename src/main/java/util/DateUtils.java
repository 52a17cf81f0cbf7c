/*
 * Both formats use Locale.US, so month and day names parse and print the same whatever the
 * device's locale.
 */
package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date text conversions. */
public final class DateUtils {
    private DateUtils() {
    }

    /**
     * Rewrites a date from one pattern into another, e.g. ("1990-05-21", "yyyy-MM-dd",
     * "dd/MM/yyyy") gives "21/05/1990". Throws ParseException when the date does not fit the first
     * pattern.
     */
    public static String convertFormat(String date, String fromPattern, String toPattern) throws ParseException {
        // The parser is lenient by default: "1990-13-01" rolls over to January 1991 instead of
        // throwing.
        Date parsed = new SimpleDateFormat(fromPattern, Locale.US).parse(date);
        return new SimpleDateFormat(toPattern, Locale.US).format(parsed);
    }
}
