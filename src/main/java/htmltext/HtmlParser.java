/*
 * Converts HTML story text into a Spanned with the legacy mode's block spacing.
 */
package htmltext;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * Parses story markup into styled text.
 */
public final class HtmlParser {

    private HtmlParser() {
    }

    public static Spanned fromHtml(String html) {
        // Legacy mode separates block elements such as paragraphs with blank lines.
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
