/*
 * Binds a panel of an image, a title, a description and a button to a ContentViewModel, whose
 * LiveData fields supply the image, texts and button visibility, while a button click calls the
 * model's refresh. Change notifications and setViewModel set bits in mDirtyFlags and request a
 * rebind; executeBindings then takes and clears those bits, re-reads only the LiveData whose masks
 * match, re-registers observers in slots 0 to 4 and writes only the affected views. invalidateAll
 * sets the full-refresh bit 0x40, which lies in every mask, so everything is rewritten.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixvevel.indiatimes.R;

import app.click.ClickListener;
import app.viewmodel.widget.ContentViewModel;

public final class ErrorStateBinding extends AbstractFrameStateBinding implements ClickListener.CallbackHandler {

    // views
    @NonNull
    public final ImageView mboundView1;
    /**
     * Receives viewModel.title.
     */
    @NonNull
    public final TextView mboundView2;
    /**
     * Receives viewModel.description.
     */
    @NonNull
    public final TextView mboundView3;
    /**
     * Receives viewModel.buttonText, the click listener and a visibility driven by
     * viewModel.error.
     */
    @NonNull
    public final Button mboundView4;
    // listeners
    public final ClickListener mCallback7;

    public ErrorStateBinding(@Nullable DataBindingComponent bindings,
                             @NonNull View root) {
        // mapBindings collects the five layout-tagged views into indices 0 to 4; no includes or
        // id-only views are mapped.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, null, null));
    }
    private ErrorStateBinding(DataBindingComponent bindings, View root, Object[] bindingList) {
        super(bindings, root
                , (FrameLayout) bindingList[0]
        );
        // Each setTag(null) clears the marker tag data binding used to locate that view.
        this.rootFrame.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindingList[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindingList[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindingList[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindingList[4];
        this.mboundView4.setTag(null);
        // Tagging the root with this binding lets the library find it again from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback7 = new ClickListener(this, 1);
        // invalidateAll overwrites the all-ones field initializer with 0x40, so the first pass
        // reads every value from whatever model is set, or nulls if none, and installs the click
        // listener.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a notification arriving during this pass
        // sets fresh bits for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass uses one instance even if setViewModel runs
        // meanwhile.
        ContentViewModel viewModel = mViewModel;
        java.lang.String viewModelDescriptionGetValue;
        java.lang.String viewModelTitleGetValue;
        android.graphics.drawable.Drawable viewModelImageGetValue;
        int viewModelErrorInt8GoneVisible;
        java.lang.String viewModelButtonTextGetValue;

        // 0x7f covers bits 0 to 6; if none is set, nothing below reads or writes anything.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is the image bit 0x1 plus the model bit 0x20 and the full-refresh bit 0x40; for
            // example flags 0x2 from a description change skip this block and leave the image view
            // untouched.
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.lifecycle.MutableLiveData<Drawable> viewModelImage = null;
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.image;
                }
                // Observes the image LiveData in slot 0, so later changes arrive as onFieldChange
                // case 0; a null argument drops the slot's previous observation, which happens
                // when the model is null.
                updateLiveDataRegistration(0, viewModelImage);
                viewModelImageGetValue = null;
                if (viewModelImage != null) {
                    // read viewModel.image.getValue()
                    viewModelImageGetValue = viewModelImage.getValue();
                }
            } else {
                viewModelImageGetValue = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                }
                // Slots 1 to 4 follow the same pattern for description, buttonText, title and
                // error.
                updateLiveDataRegistration(1, viewModelDescription);
                viewModelDescriptionGetValue = null;
                if (viewModelDescription != null) {
                    // read viewModel.description.getValue()
                    viewModelDescriptionGetValue = viewModelDescription.getValue();
                }
            } else {
                viewModelDescriptionGetValue = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelButtonText = null;
                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.buttonText;
                }
                updateLiveDataRegistration(2, viewModelButtonText);
                viewModelButtonTextGetValue = null;
                if (viewModelButtonText != null) {
                    // read viewModel.buttonText.getValue()
                    viewModelButtonTextGetValue = viewModelButtonText.getValue();
                }
            } else {
                viewModelButtonTextGetValue = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateLiveDataRegistration(3, viewModelTitle);
                viewModelTitleGetValue = null;
                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            } else {
                viewModelTitleGetValue = null;
            }
            // 0x70 is the error bit 0x10 plus 0x20 and 0x40.
            long errorDirtyFlags = dirtyFlags & 0x70L;
            if (errorDirtyFlags != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelError = null;
                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.error;
                }
                updateLiveDataRegistration(4, viewModelError);
                // read safeUnbox(viewModel.error.getValue())
                boolean viewModelErrorSafeUnbox = ViewDataBinding.safeUnbox(viewModelError != null ? viewModelError.getValue() : null);
                if (errorDirtyFlags != 0) {
                    dirtyFlags |= viewModelErrorSafeUnbox ? 0x100L : 0x80L;
                }
                // the retry button is gone while the error flag is set
                viewModelErrorInt8GoneVisible = viewModelErrorSafeUnbox ? (8) : (0);
            } else {
                viewModelErrorInt8GoneVisible = 0;
            }
        } else {
            // These defaults only keep the locals definitely assigned; every write below uses a
            // mask inside 0x7f, so none runs on this path.
            viewModelButtonTextGetValue = null;
            viewModelDescriptionGetValue = null;
            viewModelTitleGetValue = null;
            viewModelErrorInt8GoneVisible = 0;
            viewModelImageGetValue = null;
        }
        // Each view write uses the same mask as its read above, so a view is touched only when its
        // value was just re-read.
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView1.setImageDrawable(viewModelImageGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener is installed only on a full refresh, since 0x40 is the only bit tested
            // here.
            this.mboundView4.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelButtonTextGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView4.setVisibility(viewModelErrorInt8GoneVisible);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True from any change notification or setViewModel until executeBindings clears the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x40 already triggers every read
                // and write.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; returning true makes the
        // library schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImage((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelButtonText((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelError((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImage(LiveData viewModelImage, int fieldId) {
        // LiveData observers report fieldId 0; any other id sets no bit and returns false. The
        // other four handlers work the same way with bits 0x2 to 0x10.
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
    private boolean onChangeViewModelDescription(LiveData viewModelDescription, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(LiveData viewModelButtonText, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData viewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelError(LiveData viewModelError, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 2 is the viewModel variable, as setViewModel reports it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((ContentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContentViewModel ViewModel) {
        // Bit 0x20 makes the next pass re-read and re-register all five LiveData fields against
        // the new model; a null model writes nulls and makes the button visible.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
    /**
     * The id argument is not checked, so any callback refreshes the model; with no model set the
     * click does nothing.
     */
    @Override
    public void onItemClick(int i) {
        // Listener callbacks
        ContentViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.refresh();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.image
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): viewModel.buttonText
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.error
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): safeUnbox(viewModel.error.getValue()) is false
        flag 8 (0x100L): safeUnbox(viewModel.error.getValue()) is true
    flag mapping end*/
}
