/*
 * Declares the one method that injects the explore story fragment's dependencies.
 */
package lh;

/**
 * The fragment component's injector for ExploreStoryFragment (Hilt_ExploreStoryFragment.inject calls it).
 */
public interface ExploreStoryComponent {
    void injectExploreStoryFragment();
}
