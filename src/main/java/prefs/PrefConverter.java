package prefs;

/**
 * Converts values to and from their stored string form.
 */
public interface PrefConverter<T> {
    /**
     * Produces the string that PrefValue stores under its key.
     */
    String serialize(T value);

    T deserialize(String text);
}
