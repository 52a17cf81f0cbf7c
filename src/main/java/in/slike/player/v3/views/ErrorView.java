/*
 * Custom RelativeLayout that shows an error icon and message by inflating its child views from a
 * layout resource, then exposes setters for the icon, text and text colour. Every constructor runs
 * init, so imageView and textView are set once the view exists.
 */
package in.slike.player.v3.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.slike.player.v3.R;
import in.slike.player.v3core.utils.SAException;

public class ErrorView extends RelativeLayout {

    private ImageView imageView;
    private TextView textView;

    public ErrorView(Context context) {
        super(context);
        init();
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21, so the lint check is
     * suppressed here rather than guarded.
     */
    @SuppressLint("NewApi")
    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this view and the
        // returned view is this layout, which findViewById then searches.
        View view = inflater.inflate(R.layout.slk_error_layout, this, true);
        imageView = (ImageView) view.findViewById(R.id.imgerror);
        textView = (TextView) view.findViewById(R.id.txterror);
    }

    public void setException(SAException exception) {
         // TextUtils.isEmpty treats a null message and an empty one alike, and both fall back to
         // the generic string resource.
         String text = !TextUtils.isEmpty(exception.getMessage()) ? exception.getMessage() : getContext().getResources().getString(R.string.slk_something_went_wrong);
         setText(text);
    }

    public void setImageIcon(int resId) {
        imageView.setImageResource(resId);
    }

    public void setText(int resId) {
        // getText keeps any styling in the string resource, which getString would drop.
        textView.setText(getContext().getResources().getText(resId));
    }

    public void setText(CharSequence char_seq) {
        textView.setText(char_seq);
    }

    /**
     * The argument goes straight to TextView.setTextColor, which reads it as a packed ARGB color,
     * not as a resource id.
     */
    public void setTextColor(int resId) {;
        textView.setTextColor(resId);
    }
}
