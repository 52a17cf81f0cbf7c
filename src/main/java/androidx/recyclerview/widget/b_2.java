package androidx.recyclerview.widget;

/** Outlined steps of the generated hashCode() and toString(). */
public final class b_2 {
    private b_2() {
    }

    public static int g(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static String i(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
