package androidx.activity;

/** Outlined start of a StringBuilder that holds one character. */
public final class l_2 {
    private l_2() {
    }

    public static StringBuilder f(char first) {
        return new StringBuilder().append(first);
    }
}
