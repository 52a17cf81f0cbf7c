/*
 * Just one void method with no parameters; this interface holds neither fields nor default
 * methods.
 */
package injectors;

/**
 * The fragment component's injection entry for SubCategoryDetailFragment (view/fragment/category), in the form of the
 * generated Hilt_SubCategoryDetailFragment, which calls it once when the fragment attaches.
 */
public interface SubCategoryDetailFragmentComponent {
    void injectSubCategoryDetailFragment();
}
