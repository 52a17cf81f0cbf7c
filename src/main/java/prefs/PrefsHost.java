package prefs;

/**
 * Where a PrefValue keeps its value; SharedPrefsStore is the one kind.
 */
public interface PrefsHost {
}
