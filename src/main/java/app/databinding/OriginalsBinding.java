/*
 * Binds a screen holding a toolbar, a recycler view and two included layouts, a progress view and
 * an error view, to one ContentViewModel. The binding writes no views of its own. setViewModel
 * marks bit 0x4, and executeBindings hands the model down to both included bindings and then runs
 * their own pending passes. invalidateAll, setLifecycleOwner and hasPendingBindings are forwarded
 * to both children in the same way.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.widget.ContentViewModel;
import com.ixvevel.indiatimes.R;
import indiatimes.android.view.customViews.Toolbar;

public final class OriginalsBinding extends ToolbarRecyclerBinding {
    /** The model this screen shows. */
    public ContentViewModel viewModel;

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    /**
     * Bits: 0x1 and 0x2 for local fields 0 and 1, 0x4 a new view model, 0x8 a full invalidate.
     */
    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includes = includedLayouts;
        // Slots 1 and 2 of the five-slot views array receive the progress and error bindings,
        // included under the root in slot 0.
        includedLayouts.setIncludes(0, new String[]{"layout_progress_default_view", "layout_error_default_view"}, new int[]{1, 2}, new int[]{R.layout.layout_progress_default_view, R.layout.layout_error_default_view});
        SparseIntArray idMap = new SparseIntArray();
        viewIdMap = idMap;
        // The toolbar and recycler view take slots 3 and 4.
        idMap.put(R.id.toolbar, 3);
        idMap.put(R.id.originals_recycler_view, 4);
    }

    public OriginalsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private OriginalsBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(root,
                    (RecyclerView) views[4],
                    (ErrorDefaultBinding) views[2],
                    (ViewModelBinding) views[1],
                    (Toolbar) views[3],
                    bindingComponent);

        // Overwritten by the invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;

        // Marks the included binding as contained in this one, so it is driven from this binding's
        // passes.
        setContainedBinding(this.errorLayout);

        ((ConstraintLayout) views[0]).setTag(null);
        setContainedBinding(this.progressLayout);

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ContentViewModel viewModel = this.viewModel;
        // 12 is 0x4 | 0x8, so the model is pushed to both children after setViewModel or
        // invalidateAll, and not on other changes.
        if (((dirtyFlags & 12) != 0L)) {
            this.errorLayout.setViewModel(viewModel);
            this.progressLayout.setViewModel(viewModel);
        }

        // Runs on every pass, so pending changes inside either child are applied even when this
        // binding's own bits are clear.
        ViewDataBinding.executeBindingsOn(this.progressLayout);
        ViewDataBinding.executeBindingsOn(this.errorLayout);

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int eventId) {

        boolean anyChanged = false;

        switch (localFieldId) {
            case 0:
                if (eventId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1;
                        anyChanged = true;
                    }
                }
                break;
            case 1:
                if (eventId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2;
                        anyChanged = true;
                    }
                }
                break;
        }
        return anyChanged;

    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // A child with pending work counts as pending for the whole screen.
        if (this.progressLayout.hasPendingBindings()) {
            return true;
        } else {
            return this.errorLayout.hasPendingBindings();
        }

    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            // 8 alone satisfies the mask 12 in executeBindings, so the next pass re-sends the
            // model to both children.
            this.dirtyFlags = 8L;
        }

        this.progressLayout.invalidateAll();
        this.errorLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {

        // Forwarded so LiveData observed by the included bindings follows the same lifecycle owner
        // as this one.
        super.setLifecycleOwner(owner);
        this.progressLayout.setLifecycleOwner(owner);
        this.errorLayout.setLifecycleOwner(owner);

    }

    @Override
    public final void setViewModel(ContentViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // 13 is the variable id also accepted by setVariable.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            setViewModel((ContentViewModel) variable);
            return true;
        }
        return false;
    }
}
