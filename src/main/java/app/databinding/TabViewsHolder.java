/*
 * Locates and holds the views of the bookmark list layout, so callers use fields instead of
 * lookups: a coordinator with a separator, tabs, a toolbar and a pager. inflate creates the layout
 * and passes it to bind. bind finds each required child, wraps the toolbar in its own binding, and
 * throws as soon as any child is absent.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.ixvevel.indiatimes.R;

public final class TabViewsHolder {
    public final View separatorView;
    public final TabLayout tabLayout;
    /**
     * contentBinding and toolbar hold the same object under two names.
     */
    public final BackTitleToolbarBinding contentBinding;
    /** The toolbar binding under the name the bookmark lists read it by. */
    public final BackTitleToolbarBinding toolbar;
    private final CoordinatorLayout rootLayout;
    public final ViewPager2 viewPager;

    /**
     * Keeps the root layout, its children and the toolbar's binding.
     */
    public TabViewsHolder(CoordinatorLayout rootLayout, View separatorView, TabLayout tabLayout, BackTitleToolbarBinding contentBinding, ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.toolbar = contentBinding;
        this.separatorView = separatorView;
        this.tabLayout = tabLayout;
        this.contentBinding = contentBinding;
        this.viewPager = viewPager;
    }

    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    /** Inflates the bookmark lists' layout (fragment_bookmark_list) and binds it. */
    public static TabViewsHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added to parent only when attachToParent is true, so
        // bind always gets the layout's own root.
        View root = inflater.inflate(R.layout.fragment_bookmark_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabViewsHolder bind(View rootView) {
        // id always holds the view being looked for, so the exception below names the first
        // missing child; if the separator is present but there is no tab layout, it reports
        // tab_layout.
        int id = R.id.separator;
        View separator = ViewBindings.findChildViewById(rootView, id);
        if (separator != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = R.id.toolbar;
                View toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = R.id.view_pager;
                    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        // The root is cast to CoordinatorLayout here, so binding a root of any
                        // other type throws ClassCastException.
                        return new TabViewsHolder((CoordinatorLayout) rootView, separator, tabLayout, BackTitleToolbarBinding.bind(toolbar), viewPager);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
