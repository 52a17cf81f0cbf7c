/*
 * inflate inflates the header and adds it to parent on request. It then requires one child,
 * tv_subtitle, and casts the root to ConstraintLayout.
 */
package com.ixvevel.indiatimes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvevel.indiatimes.R;

/**
 * View binding of the interests list's header (layout inflate_interests_row_header): a title and
 * the subtitle the adapter fills.
 */
public final class InflateInterestsRowHeaderBinding {
    public final ConstraintLayout root;

    public final TextView tvSubtitle;

    public InflateInterestsRowHeaderBinding(@androidx.annotation.NonNull ConstraintLayout root, @androidx.annotation.NonNull TextView tvSubtitle) {
        this.root = root;
        this.tvSubtitle = tvSubtitle;
    }

    @androidx.annotation.NonNull
    public static InflateInterestsRowHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.inflate_interests_row_header, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(rootView);
        }
        TextView tvSubtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
        if (tvSubtitle == null) {
            // A missing subtitle fails at once, with the resource name in the message.
            String missingId = rootView.getResources().getResourceName(R.id.tv_subtitle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new InflateInterestsRowHeaderBinding((ConstraintLayout) rootView, tvSubtitle);
    }
}
