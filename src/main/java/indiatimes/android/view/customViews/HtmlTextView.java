package indiatimes.android.view.customViews;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

/**
 * A text view that shows HTML markup; a tap on one of its links goes to the listener set on it.
 */
public class HtmlTextView extends AppCompatTextView {

    /** Set when a tap was taken by a link. */
    protected boolean clickHandled = false;

    private HtmlClickListener listener;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the markup, its links reporting to the listener. */
    public void setHtml(String html) {
        Spanned spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new LinkSpan(span.getURL()), start, end, flags);
        }
        setText(text);
    }

    public void setListener(HtmlClickListener listener) {
        this.listener = listener;
    }

    private final class LinkSpan extends ClickableSpan {
        private final String url;

        LinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            clickHandled = true;
            if (listener != null) {
                listener.onLinkClicked(Uri.parse(url));
            }
        }
    }

    /** Told of a tapped link. */
    public interface HtmlClickListener {
        void onLinkClicked(Uri url);
    }

    public interface ClickListener extends HtmlClickListener {
    }

    public interface LinkClickListener extends ClickListener {
    }
}
