package screens;

import app.ui.listeners.SelectCallback;

/**
 * The fragment component's injector for ContentDetailPageFragment: Hilt_ContentDetailPageFragment casts the component to SelectCallback.
 */
public interface ContentDetailFragmentInjector extends SelectCallback {
}
