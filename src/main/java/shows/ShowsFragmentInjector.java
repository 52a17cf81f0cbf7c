package shows;

import app.ui.listeners.LoadCallback;

/**
 * The fragment component's injector for BrowseSeeAllFragment: Hilt_BrowseSeeAllFragment casts the component to LoadCallback.
 */
public interface ShowsFragmentInjector extends LoadCallback {
}
