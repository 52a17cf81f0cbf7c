/*
 * setHtml parses the HTML and swaps each link span for an inner LinkSpan that reads the listener
 * field when it is clicked, so a listener set after the text still applies. onTouchEvent does its
 * own hit test instead of calling the text view's handling, and clickHandled records whether the
 * current gesture has touched a link.
 */
package indiatimes.android.view.customViews;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.Layout;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

/**
 * A text view that shows a piece of HTML (story titles, captions, descriptions). Links in it open
 * as usual, or go to the listener when one is set. A touch that lands on a link is handled here (the
 * link opens when the finger lifts) and sets clickHandled; a touch anywhere else is not consumed, so
 * it reaches the views behind the text.
 */
public class HtmlTextView extends AppCompatTextView {

    /** Told of a tapped link. */
    public interface HtmlClickListener {
        void onLinkClicked(Uri url);
    }

    /** The story adapter's name for the same listener. */
    public interface ClickListener extends HtmlClickListener {
    }

    /** The detail page's name for the same listener. */
    public interface LinkClickListener extends ClickListener {
    }

    private HtmlClickListener listener;

    public boolean clickHandled;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(HtmlClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the HTML as styled text; each link is routed to the listener if there is one when it
     * is tapped.
     */
    public void setHtml(String html) {
        Spanned spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            // The new span keeps the removed span's range; exclusive-exclusive means text inserted
            // at either edge does not join the link.
            text.setSpan(new LinkSpan(span.getURL()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Reset only on a new gesture: once a touch has landed on a link, the rest of that
            // gesture is consumed even if the finger slides off.
            clickHandled = false;
        }
        CharSequence text = getText();
        Layout layout = getLayout();
        if (!(text instanceof Spanned) || layout == null) {
            // Before layout, or with plain text, no hit test is possible.
            return clickHandled;
        }
        // Turns the touch point into layout coordinates by removing padding and adding scroll. For
        // example, a tap at x=50 with 16 px of left padding and no scroll tests x=34.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        // Asking for ClickableSpan also finds link spans that setHtml did not create, as long as
        // they are in the text.
        ClickableSpan[] links = ((Spanned) text).getSpans(offset, offset, ClickableSpan.class);
        if (links.length > 0) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                // The link opens only on lift, and only if the lift point is still over a link.
                links[0].onClick(this);
            }
            clickHandled = true;
        }
        return clickHandled;
    }

    private final class LinkSpan extends URLSpan {
        LinkSpan(String url) {
            super(url);
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onLinkClicked(Uri.parse(getURL()));
            } else {
                super.onClick(widget);
            }
        }
    }
}
