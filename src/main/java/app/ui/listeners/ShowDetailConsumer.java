/*
 * Functional interface whose accept method takes a ShowDetailFragment and returns nothing.
 */
package app.ui.listeners;

import indiatimes.android.view.fragment.ShowDetailFragment;

public interface ShowDetailConsumer {
        void accept(ShowDetailFragment t);
}
