/*
 * Declares one method that takes nothing and returns nothing; no state or default behaviour lives
 * here.
 */
package injectors;

/**
 * The fragment component's injection entry for AuthorDetailFragment (view/fragment/author), in the form of the
 * generated Hilt_AuthorDetailFragment, which calls it once when the fragment attaches.
 */
public interface AuthorDetailFragmentInjector {
    void injectAuthorDetailFragment();
}
