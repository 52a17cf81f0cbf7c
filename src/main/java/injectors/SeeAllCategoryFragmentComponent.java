/*
 * Carries no members beyond one void, parameterless method; the implementing class does all the
 * work.
 */
package injectors;

/**
 * The fragment component's injection entry for SeeAllCategoryFragment (view/fragment/category), in the form of the
 * generated Hilt_SeeAllCategoryFragment, which calls it once when the fragment attaches.
 */
public interface SeeAllCategoryFragmentComponent {
    void injectSeeAllCategoryFragment();
}
