/*
 * The layout's top view is itself the story text view, so root and tvStoryview hold the same
 * object. inflate builds the binding from the view that the inflater returns.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.customViews.StoryTextView;

/**
 * Holds the view of story_inflate_html_view (one paragraph of a story, the root itself); the
 * detail adapter also names it StoryInflateHtmlViewBinding.
 */
public final class StoryTextBinding {
    public final StoryTextView root;
    public final StoryTextView tvStoryview;

    public StoryTextBinding(StoryTextView root) {
        this.root = root;
        this.tvStoryview = root;
    }

    public StoryTextView getRoot() {
        return root;
    }

    public static StoryTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.story_inflate_html_view, parent, attachToParent);
        // The returned view must be a StoryTextView, or this cast throws ClassCastException.
        return new StoryTextBinding((StoryTextView) view);
    }
}
