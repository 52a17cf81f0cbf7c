package com.ixvevel.indiatimes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ErrorStateBinding;
import app.databinding.ErrorViewBinding;
import app.databinding.ProgressDefaultViewBindingImpl;
import app.databinding.ProgressBarBindingImpl;
import app.databinding.SwipeFeedBindingImpl;
import app.databinding.VideoListBinding;
import app.databinding.WebViewBindingImpl;
import app.databinding.WelcomeScreenBinding;

/**
 * The app's layout mapper, in the form the data binding compiler generates: it makes the binding
 * class of a data binding layout from the tag that the layout processor put on the layout's root
 * ("layout/NAME_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_INCLUDEEMPTY = 1;
    private static final int LAYOUT_INCLUDEPROGRESSBAR = 2;
    private static final int LAYOUT_WEBVIEW = 3;
    private static final int LAYOUT_WELCOMESCREEN = 4;
    private static final int LAYOUT_FRAGMENTFEED = 5;
    private static final int LAYOUT_ERRORDEFAULTVIEW = 6;
    private static final int LAYOUT_PROGRESSDEFAULTVIEW = 7;
    private static final int LAYOUT_FRAGMENTVIDEOS = 8;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_empty, LAYOUT_INCLUDEEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_progress_bar, LAYOUT_INCLUDEPROGRESSBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view, LAYOUT_WEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_screen, LAYOUT_WELCOMESCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed, LAYOUT_FRAGMENTFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error_default_view, LAYOUT_ERRORDEFAULTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progress_default_view, LAYOUT_PROGRESSDEFAULTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videos, LAYOUT_FRAGMENTVIDEOS);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_INCLUDEEMPTY: {
                    if ("layout/include_empty_0".equals(tag)) {
                        return new ErrorStateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_empty is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDEPROGRESSBAR: {
                    if ("layout/include_progress_bar_0".equals(tag)) {
                        return new ProgressBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_progress_bar is invalid. Received: " + tag);
                }
                case LAYOUT_WEBVIEW: {
                    if ("layout/web_view_0".equals(tag)) {
                        return new WebViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for web_view is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFEED: {
                    if ("layout/fragment_feed_0".equals(tag)) {
                        return new SwipeFeedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feed is invalid. Received: " + tag);
                }
                case LAYOUT_ERRORDEFAULTVIEW: {
                    if ("layout/layout_error_default_view_0".equals(tag)) {
                        return new ErrorViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_error_default_view is invalid. Received: " + tag);
                }
                case LAYOUT_PROGRESSDEFAULTVIEW: {
                    if ("layout/layout_progress_default_view_0".equals(tag)) {
                        return new ProgressDefaultViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_progress_default_view is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTVIDEOS: {
                    if ("layout/fragment_videos_0".equals(tag)) {
                        return new VideoListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
                }
                case LAYOUT_WELCOMESCREEN: {
                    if ("layout/welcome_screen_0".equals(tag)) {
                        return new WelcomeScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for welcome_screen is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No data binding layout of the app has a <merge> root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The bindings call their setters directly; there is no table of BR names.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

        static {
            sKeys.put("layout/include_empty_0", R.layout.include_empty);
            sKeys.put("layout/include_progress_bar_0", R.layout.include_progress_bar);
            sKeys.put("layout/web_view_0", R.layout.web_view);
            sKeys.put("layout/welcome_screen_0", R.layout.welcome_screen);
            sKeys.put("layout/fragment_feed_0", R.layout.fragment_feed);
            sKeys.put("layout/layout_error_default_view_0", R.layout.layout_error_default_view);
            sKeys.put("layout/layout_progress_default_view_0", R.layout.layout_progress_default_view);
            sKeys.put("layout/fragment_videos_0", R.layout.fragment_videos);
        }
    }
}
