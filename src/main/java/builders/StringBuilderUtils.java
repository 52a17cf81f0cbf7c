/*
 * Appends the value and then the end character to the builder and returns the whole text; the
 * builder is changed in place.
 */
package builders;

/** Outlined end of the generated toString(): the last value and the closing character. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
