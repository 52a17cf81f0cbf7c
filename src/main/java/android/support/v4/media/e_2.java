package android.support.v4.media;

/** Outlined StringBuilder code of the generated toString() and string concatenations. */
public final class e_2 {
    private e_2() {
    }

    public static StringBuilder f(String start) {
        return new StringBuilder(start);
    }

    public static String d(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
