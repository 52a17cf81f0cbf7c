/*
 * Routes clicks from several screens through one View.OnClickListener. The kind passed at
 * construction picks the owner type to cast to and the action to run, and a mismatched owner fails
 * with a ClassCastException on click.
 */
package in.slike.player.ui.views.settings;

import androidx.lifecycle.ViewModelKt;

import android.view.View;

import indiatimes.android.view.activity.WebActivity;
import indiatimes.android.view.fragment.OurAppsFragment;
import indiatimes.android.view.fragment.bookmark.BookmarkStoryListFragment;
import indiatimes.android.view.fragment.explore.keyword.ExploreResultPagerFragment;
import indiatimes.android.viewModel.explore.keyword.KeywordSharedViewModel;

import app.explore2.ClearKeywordsContinuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

import androidx.navigation.fragment.FragmentKt;

// Shared click listener; the kind selects which owner's action runs.
public final class SettingsClickDispatcher implements View.OnClickListener {

    private final int kind;

    private final Object owner;

    public SettingsClickDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 closes the settings panel, 1 finishes the web activity, 2 and 3 pop their
        // fragment's navigation back stack, and any other kind falls to the default branch.
        switch (this.kind) {
            case 0:
                SettingsHelper.handleCloseClick((SettingsHelper) this.owner, view);
                break;
            case 1: {
                WebActivity activity = (WebActivity) this.owner;
                activity.finish();
                break;
            }
            case 2: {
                OurAppsFragment fragment = (OurAppsFragment) this.owner;
                FragmentKt.findNavController(fragment).popBackStack();
                break;
            }
            case 3: {
                BookmarkStoryListFragment fragment = (BookmarkStoryListFragment) this.owner;
                FragmentKt.findNavController(fragment).popBackStack();
                break;
            }

            default: {
                // Launches ClearKeywordsContinuation in the shared view model's scope on the
                // default dispatcher, so the work runs off the main thread and is cancelled along
                // with that view model.
                ExploreResultPagerFragment fragment = (ExploreResultPagerFragment) this.owner;
                KeywordSharedViewModel model = fragment.getSharedViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new ClearKeywordsContinuation(model, null));
            }
        }
    }
}
