package indiatimes.android.model.pojo;

/**
 * Marker type with no fields.
 */
public final class Progress {
    public static final int $stable = 0;

    // Always fails; this class cannot be instantiated.
    public Progress() {
        throw null;
    }
}
