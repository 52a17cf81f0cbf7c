package screens;

import app.ui.listeners.ErrorCallback;

/**
 * The fragment component's injector for LatestVideosFragment: Hilt_LatestVideosFragment casts the component to ErrorCallback.
 */
public interface LatestFragmentInjector extends ErrorCallback {
}
