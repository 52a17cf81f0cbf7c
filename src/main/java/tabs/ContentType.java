package tabs;

/**
 * The tabs of an author's page, in the order the pager shows them: everything the author wrote,
 * the most read and the most shared.
 */
public enum ContentType {
    ALL,
    MOST_READ,
    MOST_SHARED
}
