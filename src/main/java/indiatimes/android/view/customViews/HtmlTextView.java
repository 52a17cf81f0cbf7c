package indiatimes.android.view.customViews;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view of story text whose links take taps: a touch that lands on a link is handled here (the
 * link opens when the finger lifts) and sets clickHandled; a touch anywhere else is not consumed,
 * so it reaches the views behind the text.
 */
public class HtmlTextView extends AppCompatTextView {

    public boolean clickHandled;

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CharSequence text = getText();
        Layout layout = getLayout();
        if (!(text instanceof Spanned) || layout == null) {
            return clickHandled;
        }
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        ClickableSpan[] links = ((Spanned) text).getSpans(offset, offset, ClickableSpan.class);
        if (links.length > 0) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                links[0].onClick(this);
            }
            clickHandled = true;
        }
        return clickHandled;
    }
}
