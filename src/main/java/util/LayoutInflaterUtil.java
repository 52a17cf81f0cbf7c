/*
 * inflate always builds the inflater from the parent's context, but the caller chooses the root
 * and whether to attach.
 */
package util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a row layout with the inflater of the parent's context; the adapters call it from
 * onCreateViewHolder. It also holds the names of the login sources.
 */
public final class LayoutInflaterUtil {
    private LayoutInflaterUtil() {
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /**
     * Name of a login source as the user's data stores it: 1 SSO, 2 FACEBOOK, 3 EMAIL, 4 GOOGLE (0 is
     * none, which callers leave out).
     */
    public static String nameOf(int loginSource) {
        // loginSource 1 gives index 0, SSO, and 4 gives GOOGLE. Any value outside 1 to 4,
        // including 0, throws ArrayIndexOutOfBoundsException.
        return new String[]{"SSO", "FACEBOOK", "EMAIL", "GOOGLE"}[loginSource - 1];
    }
}
