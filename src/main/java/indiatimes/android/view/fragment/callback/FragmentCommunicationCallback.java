/*
 * LoginContainerActivity implements it and, on any call, empties its fragment back stack whatever
 * the arguments are.
 */
package indiatimes.android.view.fragment.callback;

import androidx.fragment.app.Fragment;

/**
 * Implemented by a host activity that wants to hear when one of its fragments has attached
 * (BaseFragment.notifyCallbackAttached).
 */
public interface FragmentCommunicationCallback {
    void onFragmentAttached(Fragment fragment, boolean attached);
}
