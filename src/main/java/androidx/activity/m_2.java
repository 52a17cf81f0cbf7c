package androidx.activity;

/** Outlined step of the generated hashCode(): adds a String's hash and multiplies. */
public final class m_2 {
    private m_2() {
    }

    public static int i(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
