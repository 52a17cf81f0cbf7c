/*
 * Lists the string preference keys, each with a default value and a mutable current value that
 * starts at that default.
 */
package app.localstore;

public enum PrefKey {
    ONBOARDING_VISITED("false"),
    CONTENT_USER_DATA(null),
    RECENT_SEARCH(null),
    DYNAMIC_WIDGET_DATA(null),
    BOOK_MARK_IDS(null),
    IMAGE_CLEAR_TIME("0"),
    FOLLOWED_AUTHOR_IDS(null),
    FOLLOWED_CATEGORIES_IDS(null),

    LANGUAGE_SELECTED("false"),
    LANGUAGE(null),
    INSTALL_REFERRER_PROCESSED("false"),
    SOFT_UPDATE_DENIED_VERSION(null);


    public final String defaultValue;
    /**
     * Each constant is a single shared instance, so a change to value is seen by every reader in
     * the process.
     */
    public String value;


    PrefKey(String defaultValue) {
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

}
