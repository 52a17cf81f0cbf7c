package account;

import app.ui.listeners.DataCallback;

/**
 * The fragment component's injector for ProfileFragment: Hilt_ProfileFragment casts the component to DataCallback.
 */
public interface ProfileFragmentInjector extends DataCallback {
}
