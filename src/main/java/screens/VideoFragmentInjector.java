package screens;

import app.ui.listeners.FinishCallback;

/**
 * The fragment component's injector for VideosFragment: Hilt_VideosFragment casts the component to FinishCallback.
 */
public interface VideoFragmentInjector extends FinishCallback {
}
