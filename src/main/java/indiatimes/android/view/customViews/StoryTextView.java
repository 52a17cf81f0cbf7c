/*
 * A text view that manages text selection on touch and detects long presses with a one-second
 * timer posted on its handler, consuming the finger-up that ends a long press.
 */
package indiatimes.android.view.customViews;

import android.content.Context;
import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class StoryTextView extends HtmlTextView {

    public boolean longPressed = false;
    public Handler handler = new Handler();

    public StoryTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int startSelection = this.getSelectionStart();
        int endSelection = this.getSelectionEnd();
        // With no selection, the cursor is placed at the end of the text, which requires the text
        // to be Spannable for the cast. An active range is cleared on finger down by setting the
        // text again.
        if (startSelection < 0 || endSelection < 0) {
            Selection.setSelection((Spannable) this.getText(), this.getText().length());
        } else if (startSelection != endSelection) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                CharSequence c = this.getText();
                this.setText(null);
                this.setText(c);
            }
        }
        return super.dispatchTouchEvent(event);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        clickHandled = false;
        boolean b = super.onTouchEvent(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Returns true on down so the view keeps receiving the rest of the gesture;
            // longPressRunnable flags a long press if the finger stays down for 1000 ms.
            handler.postDelayed(longPressRunnable, 1000);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            handler.removeCallbacks(longPressRunnable);
            // After a long press the up event is consumed and the flag is reset; a short tap
            // returns false.
            if (longPressed) {
                longPressed = false;
                return true;
            } else {
                return false;
            }
        }

        return b;
    }

    public Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
        }
    };

}
