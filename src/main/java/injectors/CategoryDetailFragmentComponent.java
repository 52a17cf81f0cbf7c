/*
 * One abstract method and nothing else, so all the work happens in whatever class implements it.
 */
package injectors;

/**
 * The fragment component's injection entry for CategoryDetailFragment (view/fragment/category), in the form of the
 * generated Hilt_CategoryDetailFragment, which calls it once when the fragment attaches.
 */
public interface CategoryDetailFragmentComponent {
    void injectCategoryDetailFragment();
}
