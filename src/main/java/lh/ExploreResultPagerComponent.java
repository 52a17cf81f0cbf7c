/*
 * Declares the one method that injects the explore results pager fragment's dependencies.
 */
package lh;

/**
 * The fragment component's injector for ExploreResultPagerFragment (Hilt_ExploreResultPagerFragment.inject calls it).
 */
public interface ExploreResultPagerComponent {
    void injectExploreResultPagerFragment();
}
