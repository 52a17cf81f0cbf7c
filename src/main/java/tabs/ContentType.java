/*
 * Each constant carries its label. The ordinals follow declaration order, ALL 0, MOST_READ 1 and
 * MOST_SHARED 2, so reordering changes them.
 */
package tabs;

/**
 * The tabs of an author's page, in the order the pager shows them: everything the author wrote,
 * the most read and the most shared.
 */
public enum ContentType {
    ALL("All"),
    MOST_READ("Most Read"),
    MOST_SHARED("Most Shared");

    /** The tab's label (ObserverLambda kind 6 sets it on the author page's tabs). */
    public final String title;

    ContentType(String title) {
        this.title = title;
    }
}
