/*
 * Binds only the root, so inflate does nothing but inflate, optionally attach and cast.
 */
package com.ixvevel.indiatimes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvevel.indiatimes.R;

/**
 * View binding of the interests list's footer (layout inflate_interests_row_footer), a spacer
 * below the last row.
 */
public final class InflateInterestsRowFooterBinding {
    public final ConstraintLayout root;

    public InflateInterestsRowFooterBinding(@androidx.annotation.NonNull ConstraintLayout root) {
        this.root = root;
    }

    @androidx.annotation.NonNull
    public static InflateInterestsRowFooterBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the footer itself; a non-null parent
        // still gives it layout params.
        View rootView = inflater.inflate(R.layout.inflate_interests_row_footer, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(rootView);
        }
        // The cast throws ClassCastException if the layout's top element is not a
        // ConstraintLayout.
        return new InflateInterestsRowFooterBinding((ConstraintLayout) rootView);
    }
}
