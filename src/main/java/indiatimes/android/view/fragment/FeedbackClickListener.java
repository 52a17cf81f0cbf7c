/*
 * Holds a fragment and an int kind; onClick acts on kind 3 only and does nothing for any other
 * value.
 */
package indiatimes.android.view.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvevel.indiatimes.R;

/**
 * A click handler shared by screens; the kind picks the action. Kind 3 is the profile's feedback
 * row, which opens the mail app with a message to the feedback address.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final Fragment target;
    public final int kind;

    public FeedbackClickListener(Fragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            // With ACTION_SENDTO and a mailto address, only mail apps answer; the address and the
            // subject come from string resources.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + target.getString(R.string.fragments_feedback_address)));
            intent.putExtra(Intent.EXTRA_SUBJECT, target.getString(R.string.fragments_feedback_subject));
            try {
                // This call throws when no app can handle the intent, and the catch turns that
                // into a silent no-op.
                target.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no mail app: nothing to open
            }
        }
    }
}
