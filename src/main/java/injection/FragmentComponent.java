/*
 * One no-argument method; the fragment to inject is not passed in.
 */
package injection;

/**
 * The fragment component's injector for ExploreFragment (Hilt_ExploreFragment.inject calls it).
 */
public interface FragmentComponent {
    void injectExploreFragment();
}
