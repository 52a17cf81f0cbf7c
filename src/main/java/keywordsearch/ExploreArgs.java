/*
 * Converts the one argument to and from a Bundle under the key selectedKeyword; a() and
 * getSelectedKeyword return the same field.
 */
package keywordsearch;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The keyword results screen's argument: the keyword it opens with ("selectedKeyword"), null when
 * it opens on the search box.
 */
public final class ExploreArgs implements NavArgs {
    private final String selectedKeyword;

    public ExploreArgs(String selectedKeyword) {
        this.selectedKeyword = selectedKeyword;
    }

    public static ExploreArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ExploreArgs.class.getClassLoader());
        // A missing key gives null, the same as a key stored with a null value.
        return new ExploreArgs(bundle.containsKey("selectedKeyword") ? bundle.getString("selectedKeyword") : null);
    }

    public String getSelectedKeyword() {
        return selectedKeyword;
    }

    /** The selected keyword. */
    public String a() {
        return selectedKeyword;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Written even when null, so fromBundle on this bundle gives null back.
        bundle.putString("selectedKeyword", selectedKeyword);
        return bundle;
    }
}
