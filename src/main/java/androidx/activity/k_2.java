package androidx.activity;

import java.util.Map;

/** Outlined string concatenation and map filling of the image and request parameter code. */
public final class k_2 {
    public static String r(String first, int second, String third, int fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static void s(int value, Map<String, Object> params, String key) {
        params.put(key, value);
    }
}
