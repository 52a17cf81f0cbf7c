/*
 * Maps the title bar's root and its title view, which is found by id, and binds nothing else. With
 * no variables or observed fields, executeBindings only clears the single invalidation bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixvevel.indiatimes.R;

public final class TitleBarBindingImpl extends TitleBarBinding {
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title, 1);
	}

	public TitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
							   View root) {
		// mapBindings fills two slots: the root in slot 0 and the title, found by id, in slot 1.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
	}

	private TitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (LinearLayout) bindings[0],
				(TextView) bindings[1]);
		rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// There are no observed fields, so no change is ever treated as needing a rebind.
		return false;
	}

	@Override public final void executeBindings() {
		synchronized (this) {
			// Clearing the flag is all that a bind does; after it, hasPendingBindings returns
			// false.
			mDirtyFlags = 0L;
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
