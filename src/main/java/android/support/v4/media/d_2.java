package android.support.v4.media;

/** Outlined end of the generated toString(): the last value and the closing character. */
public final class d_2 {
    private d_2() {
    }

    public static String f(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
