package app.util.ui;

/**
 * A quote row of a story or video page: the quote, its author, and the page type (1 for the video
 * screen, whose colours the row then takes).
 */
public final class ReviewItem {
    public final String text;
    public final String author;
    public final int type;

    public ReviewItem(String text, String author, int type) {
        this.text = text;
        this.author = author;
        this.type = type;
    }
}
