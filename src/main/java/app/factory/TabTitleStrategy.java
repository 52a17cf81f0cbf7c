/*
 * TabLayoutMediator calls onConfigureTab once per page when it builds the tabs, and each tab takes
 * the title at its position.
 */
package app.factory;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Names a pager's tabs from a fixed list of titles, one per page; kind 7 is the keyword results
 * pager (stories, videos).
 */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final String[] titles;
    public final int kind;

    public TabTitleStrategy(String[] titles, int kind) {
        this.titles = titles;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // There must be at least as many titles as pages. A third page with only two titles throws
        // ArrayIndexOutOfBoundsException.
        tab.setText(titles[position]);
    }
}
