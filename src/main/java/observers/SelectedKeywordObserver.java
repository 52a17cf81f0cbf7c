/*
 * Rebuilds the recent-keyword rows from scratch on every emission. It clears the container,
 * inflates one TextView per keyword in list order, and gives each row a ClickListener that holds
 * the fragment, the list and the row's index. The recent header and both clear controls share one
 * visibility, which follows the count.
 */
package observers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import app.databinding.FragmentExploreResultBinding;
import com.ixvevel.indiatimes.R;
import indiatimes.android.view.fragment.explore.keyword.ExploreResultPagerFragment;
import ui.explore.ClickListener;

/**
 * Observer of the stored recent keywords; kind 5 is the keyword results screen: it lists them
 * under "recent" (a tap searches that keyword) and hides the recent header and clear actions
 * when there are none.
 */
public final class SelectedKeywordObserver implements Observer<ArrayList<String>> {
    public final Object owner;
    public final int kind;

    public SelectedKeywordObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(ArrayList<String> keywords) {
        ExploreResultPagerFragment fragment = (ExploreResultPagerFragment) owner;
        FragmentExploreResultBinding binding = fragment.binding;
        // Without a binding there is nothing to draw into, so the emission is dropped and only a
        // later one redraws.
        if (binding == null) {
            return;
        }
        // Clearing first keeps rows from piling up from one emission to the next.
        binding.llHistoryItems.removeAllViews();
        // A null list counts as empty, which hides the header and the clear controls.
        int count = keywords == null ? 0 : keywords.size();
        LayoutInflater inflater = LayoutInflater.from(binding.llHistoryItems.getContext());
        for (int i = 0; i < count; i++) {
            // With attachToRoot false the row takes the container's layout params without being
            // added; addView below adds it.
            TextView row = (TextView) inflater.inflate(R.layout.row_explore_recent_keyword, binding.llHistoryItems, false);
            row.setText(keywords.get(i));
            // The listener gets the list and index i, not the row's text.
            row.setOnClickListener(new ClickListener(fragment, keywords, i, 1));
            binding.llHistoryItems.addView(row);
        }
        int visibility = count > 0 ? View.VISIBLE : View.GONE;
        binding.tvRecent.setVisibility(visibility);
        binding.tvClear.setVisibility(visibility);
        binding.ivClearHistory.setVisibility(visibility);
    }
}
