/*
 * Appends true or false and the closing character, then returns the builder's full text.
 */
package util;

/** Outlined end of the generated toString() for a boolean last value. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendBooleanAndClose(StringBuilder builder, boolean value, char end) {
        return builder.append(value).append(end).toString();
    }
}
