/*
 * setErrorText and setIntText both delegate to setTextRes, so all three behave the same.
 */
package util;

import android.widget.TextView;

/**
 * Binding helpers of the login forms: a TextView shows the message whose string resource id the
 * view model holds (the result of a form check), and no text while that id is 0.
 */
public final class TextViewUtils {

    private TextViewUtils() {
    }

    public static void setTextRes(TextView view, int resId) {
        // Only positive ids are treated as resources. 0 or a negative id clears the text instead
        // of throwing.
        if (resId > 0) {
            view.setText(resId);
        } else {
            view.setText(null);
        }
    }

    public static void setErrorText(TextView view, int resId) {
        setTextRes(view, resId);
    }

    public static void setIntText(TextView view, int resId) {
        setTextRes(view, resId);
    }
}
