/*
 * Declares the one method that injects the explore video fragment's dependencies.
 */
package lh;

/**
 * The fragment component's injector for ExploreVideoFragment (Hilt_ExploreVideoFragment.inject calls it).
 */
public interface ExploreVideoComponent {
    void injectExploreVideoFragment();
}
