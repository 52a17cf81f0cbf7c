/*
 * Binds the story image card layout, which has no data variables. It only maps the views, links
 * itself to the root and keeps the pending flag that the binding framework checks, so
 * executeBindings just clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvevel.indiatimes.R;

public final class StoryImageCardBindingImpl extends StoryImageCardBinding  {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        // 4 slots: 0 the root, 1 to 3 found by these ids; there are no includes, so mapBindings
        // gets null for them.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.customCardView, 1);
        viewsWithIds.put(R.id.iv_story_image, 2);
        viewsWithIds.put(R.id.tv_story_title, 3);
    }


    public StoryImageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    // Maps the views once and hands the result on to the superclass constructor.
    private StoryImageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the root, image and title views to the superclass by slot.
        super(bindingComponent, root, (ConstraintLayout) bindings[0],
                (AppCompatImageView) bindings[2],
                (TextView) bindings[3]);
        final CardView customCardView = (CardView) bindings[1];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit in use; it stays set until the next executeBindings.
            dirtyFlags  = 1;
        }
        requestRebind();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is accepted.
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
