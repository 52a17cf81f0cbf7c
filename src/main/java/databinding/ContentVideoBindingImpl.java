/*
 * Fills the four views of ContentVideoBinding by having ViewDataBinding.mapBindings walk the
 * inflated tree, then tags the root so the binding can be found from it. A single dirty flag
 * tracks invalidateAll. executeBindings only clears it, so hasPendingBindings turns false after
 * the scheduled rebind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import in.slike.player.ui.views.PlayerView;
import indiatimes.android.view.widgetsHelper.customImageView.MoveableFrameLayout;

/**
 * Has no expressions, so binding only clears the dirty flags; the root is slot 0 and the views
 * with ids follow.
 */
public final class ContentVideoBindingImpl extends ContentVideoBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to the slot whose cast in the private constructor matches it: player 1,
        // back 2, list 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slike_player, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.content_video_recyclerview, 3);
    }

    public ContentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three ids. bindings holds null for an id absent from
        // the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ContentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MoveableFrameLayout) bindings[0]
            , (PlayerView) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // mapBindings found the root by its plain tag rather than an id, so that tag is cleared
        // once read.
        this.root.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, used for invalidate-all.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: invalidate all
    flag mapping end*/
}
