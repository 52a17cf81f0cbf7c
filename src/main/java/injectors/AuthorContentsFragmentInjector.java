/*
 * A single method with no arguments and no result, so its implementer must reach the fragment on
 * its own.
 */
package injectors;

/**
 * The fragment component's injection entry for AuthorContentsFragment (view/fragment/author), in the form of the
 * generated Hilt_AuthorContentsFragment, which calls it once when the fragment attaches.
 */
public interface AuthorContentsFragmentInjector {
    void injectAuthorContentsFragment();
}
