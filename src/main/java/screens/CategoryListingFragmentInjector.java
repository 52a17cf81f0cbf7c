package screens;

/**
 * The fragment component's injector for the CategoryListing screen, one of the injectors that
 * IndiaTimesApplication_HiltComponents$FragmentC lists. No fragment of the current app injects
 * itself through it, so it declares no inject method.
 */
public interface CategoryListingFragmentInjector {
}
