/*
 * Appends the boolean as true or false, then the closing character, and returns the builder's
 * whole text.
 */
package text;

/** Outlined end of the generated toString() for a boolean last value. */
public final class BooleanStringHelper {
    private BooleanStringHelper() {
    }

    public static String appendAndClose(StringBuilder builder, boolean value, char end) {
        return builder.append(value).append(end).toString();
    }
}
