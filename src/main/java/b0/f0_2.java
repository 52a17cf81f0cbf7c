package b0;

/** Outlined end of the generated toString() for a boolean last value. */
public final class f0_2 {
    private f0_2() {
    }

    public static String g(StringBuilder builder, boolean value, char end) {
        return builder.append(value).append(end).toString();
    }
}
