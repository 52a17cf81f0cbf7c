/*
 * Keeps the card's layout, image and title views, handed in already found, for data binding. The
 * class is abstract, so instances come from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the story card with an image and a title (inflate_row_story_image_card); the layout
 * declares no variables.
 */
public abstract class StoryImageCardBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView storyImage;
    public final TextView storyTitle;

    public StoryImageCardBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
            AppCompatImageView storyImage, TextView storyTitle) {
        // The 0 is the local observable count given to ViewDataBinding, so nothing here is
        // observed for rebinding. setVariable refuses every id by returning false.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.storyImage = storyImage;
        this.storyTitle = storyTitle;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
