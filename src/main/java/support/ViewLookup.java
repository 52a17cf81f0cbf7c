/*
 * Swaps the argument order of ViewBindings.findChildViewById: the id comes first and the root
 * second.
 */
package support;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a view by id under a root, as the show detail screen binds its layout by hand; null when
 * the root holds no such view.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildView(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
