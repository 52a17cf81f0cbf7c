/*
 * Binds a two-panel layout with a title and two clickable text views, skipButton and nextButton,
 * and takes no variables. On a full refresh executeBindings computes panel visibility from a
 * Boolean that is always treated as false, so the right panel shows, the left panel is gone and
 * the title is the select_language string, and it installs the two click listeners. Clicks reach
 * onItemClick, which does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixvevel.indiatimes.R;

import app.click.ClickListener;

public final class WelcomeScreenBinding extends AbstractPanelBinding implements ClickListener.CallbackHandler {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These id-only views are collected by mapBindings at indices 6 to 13; the constructor
        // reads only indices 0 to 5.
        sViewsWithIds.put(R.id.iv_logo, 6);
        sViewsWithIds.put(R.id.tv_welcome_msg, 7);
        sViewsWithIds.put(R.id.iv_change_language, 8);
        sViewsWithIds.put(R.id.tv_desc, 9);
        sViewsWithIds.put(R.id.card_bottom, 10);
        sViewsWithIds.put(R.id.ll_bottom_container, 11);
        sViewsWithIds.put(R.id.tv_privacy, 12);
        sViewsWithIds.put(R.id.tv_terms, 13);
    }
    // views
    @NonNull
    public final TextView skipButton;
    @NonNull
    public final TextView nextButton;
    // listeners
    public final ClickListener nextClickListener;
    public final ClickListener skipClickListener;

    public WelcomeScreenBinding(@Nullable DataBindingComponent bindings,@NonNull View root) {
        // Fourteen entries with no includes; indices 0 to 5 are the tagged views.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 14, null, sViewsWithIds));
    }
    private WelcomeScreenBinding(DataBindingComponent bindings, View root, Object[] bindingList) {
        // Index 2 is the left panel, 5 the right panel, 1 the title, 3 skip, 4 next and 0 the
        // ConstraintLayout root.
        super(bindings, root
                , (LinearLayoutCompat) bindingList[2]
                , (LinearLayoutCompat) bindingList[5]
                , (TextView) bindingList[1]
        );
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        ((ConstraintLayout) bindingList[0]).setTag(null);
        skipButton = (TextView) bindingList[3];
        skipButton.setTag(null);
        nextButton = (TextView) bindingList[4];
        nextButton.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        nextClickListener = new ClickListener(this, 2);
        // Listener ids 2 and 1 both arrive at onItemClick, which ignores them.
        skipClickListener = new ClickListener(this, 1);
        // invalidateAll replaces the all-ones initial flags with 0x8, which drives the first full
        // pass.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleTextValue = null;
        int leftPanelVisibility = 0;
        // 0xd is bits 0x1, 0x4 and 0x8, so either a change in slot 0 or a full refresh recomputes
        // the panels and the title.
        long panelDirtyFlags = dirtyFlags & 0xdL;
        int rightPanelVisibility;

        if (panelDirtyFlags != 0) {
            // no LiveData is registered here, so the unboxed value is always false
            updateLiveDataRegistration(0, null);
            boolean unboxedValue = ViewDataBinding.safeUnbox((Boolean) null);
            if (panelDirtyFlags != 0) {
                if (unboxedValue) {
                    dirtyFlags |= 0x20L | 0x80L | 0x200L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L;
                }
            }
            // With a false value the right panel is visible and the left panel is gone.
            rightPanelVisibility = unboxedValue ? View.GONE : View.VISIBLE;
            // The title is looked up from resources on each recompute.
            titleTextValue = this.titleText.getResources().getString(R.string.select_language);
            if (!unboxedValue) {
                leftPanelVisibility = View.GONE;
            }
        } else {
            // This default is never written, since the write below uses the same 0xd mask.
            rightPanelVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.leftPanel.setVisibility(leftPanelVisibility);
            this.rightPanel.setVisibility(rightPanelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        // Listeners are set only on a full refresh, bit 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            this.skipButton.setOnClickListener(this.skipClickListener);
            this.nextButton.setOnClickListener(this.nextClickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone suffices, since it lies in both write masks of executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot; fieldId 0 sets bit 0x1 and asks for a rebind, anything else is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(LiveData liveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Both buttons call back here and no code runs.
     */
    @Override
    public void onItemClick(int i) {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LiveData at local field 0
        flag 3 (0x8L): null
        flags 0x10L, 0x40L, 0x100L: unboxed value is false
        flags 0x20L, 0x80L, 0x200L: unboxed value is true
    flag mapping end*/
}
