package shows;

/**
 * The fragment component's injector for the show detail screen, one of the injectors that
 * IndiaTimesApplication_HiltComponents$FragmentC lists. Hilt_ShowDetailFragment injects itself
 * through ShowDetailConsumer, which the fragment component implements, so this declares no method.
 */
public interface ShowDetailFragmentInjector {
}
