/*
 * Routes clicks from several screens through one View.OnClickListener. The int kind chosen at
 * construction decides which type the owner is cast to and which action runs. An owner of the
 * wrong type for its kind fails with a ClassCastException on click.
 */
package in.slike.player.ui.views;

import android.view.View;

import indiatimes.android.view.activity.ContentVideoActivity;
import indiatimes.android.view.fragment.bookmark.BookmarkListFragment;
import indiatimes.android.view.fragment.explore.keyword.ExploreResultPagerFragment;

import databinding.ContentVideoBinding;

import androidx.navigation.fragment.FragmentKt;

import app.widget.adapter.ActionHolder;

// Shared click listener; the kind selects which owner's action runs.
public final class ViewClickDispatcher implements View.OnClickListener {

    private final int kind;
    private final Object owner;

    public ViewClickDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 retries the player, 1 forces the player controls visible, 2 reports option 0 to
        // the holder and 3 pops the bookmark list. Any other value pops the explore result pager.
        switch (kind) {
            case 0: {
                PlayerView.handleRetryClick((PlayerView) owner, v);
                break;
            }
            case 1: {
                ContentVideoActivity activity = (ContentVideoActivity) owner;
                ContentVideoBinding contentVideoBinding = activity.binding;
                ((PlayerView) contentVideoBinding.slikePlayer)
                        .getControl().toggleControlVisibility(true);
                break;
            }
            case 2: {
                ActionHolder holder = (ActionHolder) owner;
                holder.getOnOptionSelected().invoke(0);
                break;
            }
            case 3: {
                BookmarkListFragment fragment = (BookmarkListFragment) owner;
                FragmentKt.findNavController(fragment).popBackStack();
                break;
            }
            default: {
                ExploreResultPagerFragment fragment = (ExploreResultPagerFragment) owner;
                FragmentKt.findNavController(fragment).popBackStack();
            }
        }
    }
}
