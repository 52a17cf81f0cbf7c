/*
 * A row can compare a payload with these values to redraw only that part.
 */
package app.payload;

/**
 * The partial updates a list row can be notified of (the payload of notifyItemChanged).
 */
public enum PayloadType {
    BOOKMARK,
    FOLLOW_AUTHOR,
    FOLLOW_CATEGORY
}
