/*
 * Base for the bookmark story list binding: it holds the included progress and error bindings, the
 * header row, a separator, the story RecyclerView, an optional toolbar binding and a bindable
 * ContentViewModel. The header and the list are also exposed under a second pair of field names
 * that point at the same objects, and a static inflate builds the concrete binding from its
 * layout.
 */
package app.databinding;

import android.view.View;


import app.viewmodel.widget.ContentViewModel;

public abstract class AbstractStoryBinding extends  androidx.databinding.ViewDataBinding {
    public static final int NO_ID = 0;
    @androidx.annotation.NonNull
    public final ErrorDefaultBinding progressLayout;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout headerLayout;
    @androidx.annotation.NonNull
    public final ViewModelBinding errorLayout;
    @androidx.annotation.NonNull
    public final android.view.View separator;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView storyRecyclerView;
    /**
     * Null when the layout has no toolbar view; StoryBinding passes null in that case.
     */
    @androidx.annotation.Nullable
    public final BackTitleToolbarBinding toolbar;
    @androidx.databinding.Bindable
    public ContentViewModel mViewModel;
    /** The header (toolbar row) and the list under the names the bookmark stories screen reads. */
    public final android.widget.LinearLayout toolbarLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public AbstractStoryBinding(Object bindingComponent, View root
        , ErrorDefaultBinding progressLayout
        , android.widget.LinearLayout headerLayout
        , ViewModelBinding errorLayout
        , android.view.View separator
        , androidx.recyclerview.widget.RecyclerView storyRecyclerView
        , BackTitleToolbarBinding toolbar
    ) {
        // Two observable slots, matching the two included child bindings.
        super(bindingComponent, root, 2);
        this.progressLayout = progressLayout;
        this.headerLayout = headerLayout;
        this.errorLayout = errorLayout;
        this.separator = separator;
        this.storyRecyclerView = storyRecyclerView;
        this.toolbar = toolbar;
        this.toolbarLayout = headerLayout;
        this.recyclerView = storyRecyclerView;
    }

    /** Inflates the story list screen (fragment_bookmark_story_list) through the data binding mapper. */
    public static AbstractStoryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result is cast to this type, so the mapper must produce a subclass of it for that
        // layout; the null argument is the binding component.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ixvevel.indiatimes.R.layout.fragment_bookmark_story_list, root, attachToRoot, null);
    }

    public abstract void setViewModel(@androidx.annotation.Nullable ContentViewModel viewModel);

}
