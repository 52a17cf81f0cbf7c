/*
 * Has the same seven members as the content listing's callback, declared separately for the home
 * screen on top of the shared widget callbacks.
 */
package indiatimes.android.view.fragment.callback;

/**
 * The widget callbacks of the home screen: the row actions of its author, article and category widgets.
 */
public interface NavHomeAdapterClickCallback extends WidgetAdapterClickCallback {

    void onItemClick();

    void onFollowClick();

    void onCategoryClick();

    boolean shouldShowPersonalize();

    void toggleBookmark();

    void toggleFollow();

    void openCategory();
}
