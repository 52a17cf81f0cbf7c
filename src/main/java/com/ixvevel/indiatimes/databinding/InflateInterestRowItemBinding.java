/*
 * inflate always inflates without attaching and adds the row to parent only on request. It then
 * looks up the five child views in a fixed order, and the first one missing ends the lookup and is
 * reported by name. The constructor is public, so a binding can also be built from views found in
 * some other way.
 */
package com.ixvevel.indiatimes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvevel.indiatimes.R;

/**
 * View binding of an interests row (layout inflate_interest_row_item): the category's image and
 * name, its checked and unchecked marks, and the arrow of the "see all" row.
 */
public final class InflateInterestRowItemBinding {
    public final ConstraintLayout root;

    public final ImageView ivCategory;

    public final TextView tvCategory;

    public final ImageView checkmark;

    public final ImageView unchecked;

    public final ImageView ivArrow;

    public InflateInterestRowItemBinding(@androidx.annotation.NonNull ConstraintLayout root, @androidx.annotation.NonNull ImageView ivCategory, @androidx.annotation.NonNull TextView tvCategory, @androidx.annotation.NonNull ImageView checkmark, @androidx.annotation.NonNull ImageView unchecked, @androidx.annotation.NonNull ImageView ivArrow) {
        this.root = root;
        this.ivCategory = ivCategory;
        this.tvCategory = tvCategory;
        this.checkmark = checkmark;
        this.unchecked = unchecked;
        this.ivArrow = ivArrow;
    }

    @androidx.annotation.NonNull
    public static InflateInterestRowItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the row itself instead of parent; with a
        // non-null parent, the row still gets layout params made from it.
        View rootView = inflater.inflate(R.layout.inflate_interest_row_item, parent, false);
        // attachToParent true needs a non-null parent, since the row is added to it directly.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Always holds the id being looked up, so after a break it names the view that was
        // missing.
        int id;
        // A labelled block: each failed lookup breaks out with id still set and skips the return.
        // For example, a missing checkmark leaves id at R.id.checkmark, and unchecked and iv_arrow
        // are never searched.
        missingId: {
            id = R.id.iv_category;
            ImageView ivCategory = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_category);
            if (ivCategory == null) {
                break missingId;
            }

            id = R.id.tv_category;
            TextView tvCategory = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_category);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.checkmark;
            ImageView checkmark = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.checkmark);
            if (checkmark == null) {
                break missingId;
            }

            id = R.id.unchecked;
            ImageView unchecked = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.unchecked);
            if (unchecked == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
            if (ivArrow == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so the layout's top element must be one.
            return new InflateInterestRowItemBinding((ConstraintLayout) rootView, ivCategory, tvCategory, checkmark, unchecked, ivArrow);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
