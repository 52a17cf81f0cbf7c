package app.author;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import indiatimes.android.view.fragment.author.AuthorContentsFragment;
import indiatimes.android.view.fragment.author.AuthorDetailFragment;

import androidx.core.os.BundleKt;

import tabs.ContentType;

import kotlin.Pair;

/**
 * Pager adapter for an author's tabs; every page is an AuthorContentsFragment for the same author,
 * differing only in tab type.
 */
public final class AuthorTabsAdapter extends FragmentStateAdapter {
    public final int authorId;

    @Override
    public final Fragment createFragment(int position) {
        // The position indexes ContentType.values(), so it must stay below the number of enum
        // constants.
        Pair[] arguments = new Pair[]{new Pair<>("tabType", ContentType.values()[position]), new Pair<>("author_id", this.authorId)};
        Fragment fragment = new AuthorContentsFragment();
        fragment.setArguments(BundleKt.bundleOf(arguments));
        return fragment;
    }

    @Override
    public final int getItemCount() {
        // Fixed at three pages; ContentType needs at least three constants or createFragment throws
        // ArrayIndexOutOfBoundsException.
        return 3;
    }

    public AuthorTabsAdapter(AuthorDetailFragment fragment, int authorId) {
        super((Fragment)fragment);
        this.authorId = authorId;
    }
}
