/*
 * Binds the personalise link of the "for you" footer under a given root view. The one lookup is
 * checked, and a missing view throws with its resource name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvevel.indiatimes.R;

/**
 * View binding of the feed's "for you" footer (layout for_you): a line of text and the
 * personalise link.
 */
public final class ForYouBinding {
    public final ConstraintLayout root;

    public final TextView tvPersonalize;

    public ForYouBinding(@androidx.annotation.NonNull ConstraintLayout root, @androidx.annotation.NonNull TextView tvPersonalize) {
        this.root = root;
        this.tvPersonalize = tvPersonalize;
    }

    @androidx.annotation.NonNull
    public static ForYouBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_personalize;
            TextView tvPersonalize = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_personalize);
            if (tvPersonalize == null) {
                break missingId;
            }

            // Only tv_personalize is stored; the root must be a ConstraintLayout, or the cast
            // throws.
            return new ForYouBinding((ConstraintLayout) rootView, tvPersonalize);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
