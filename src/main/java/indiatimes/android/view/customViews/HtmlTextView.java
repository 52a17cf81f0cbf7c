package indiatimes.android.view.customViews;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

/**
 * A text view that shows HTML (story text, captions, credits) and hands taps on its links to a
 * listener instead of opening them itself.
 */
public class HtmlTextView extends AppCompatTextView {

    /** Told of a tapped link. */
    public interface HtmlClickListener {
        void onLinkClicked(Uri url);
    }

    /** The link listener under the name the story adapter takes it by. */
    public interface ClickListener extends HtmlClickListener {}

    /** The link listener under the name the story page implements it by. */
    public interface LinkClickListener extends ClickListener {}

    /** Set when a tap went to a link, so that the subclass does not treat it as a plain press. */
    public boolean clickHandled;

    private HtmlClickListener listener;
    private String html;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(HtmlClickListener listener) {
        this.listener = listener;
        if (html != null) setHtml(html);
    }

    /** Shows the markup; each link calls the listener (when one is set) with its address. */
    public void setHtml(String html) {
        this.html = html;
        Spanned spanned = HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        if (listener != null) {
            for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                final String url = span.getURL();
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                text.removeSpan(span);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        clickHandled = true;
                        listener.onLinkClicked(Uri.parse(url));
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (getMovementMethod() == null) setMovementMethod(LinkMovementMethod.getInstance());
        }
        setText(text);
    }
}
