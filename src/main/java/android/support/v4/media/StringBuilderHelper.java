/*
 * Helpers for toString code: newBuilder starts the text, and appendAndClose appends one value and
 * one closing char, such as ')', then returns the string.
 */
package android.support.v4.media;

/** Outlined StringBuilder code of the generated toString(). */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
