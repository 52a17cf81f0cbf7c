package screens;

import app.ui.listeners.PageCallback;

/**
 * The fragment component's injector for FeedFragment: Hilt_FeedFragment casts the component to PageCallback.
 */
public interface FeedFragmentInjector extends PageCallback {
}
