package android.support.v4.media;

/** Outlined string concatenation of three strings. */
public final class c_2 {
    private c_2() {
    }

    public static String f(String first, String second, String third) {
        return first + second + third;
    }
}
