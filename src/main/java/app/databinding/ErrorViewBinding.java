/*
 * Binds an error view to a ContentViewModel: six LiveData fields drive the icon, two texts, an
 * action label and the visibility of the container and of the action. Changes arrive as bits in
 * dirtyFlags, set by setViewModel, invalidateAll and onFieldChange. executeBindings later reads
 * and clears those bits in one pass and touches only the views whose bits are set. A tap on the
 * action goes through retryListener to onItemClick, which calls retry on the model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.viewmodel.widget.ContentViewModel;
import app.click.ClickListener;
import com.ixvevel.indiatimes.R;

public final class ErrorViewBinding extends ErrorLayoutBinding implements ClickListener.CallbackHandler {

    public static final SparseIntArray viewIdMap;
    /**
     * One bit per input: 0x1 empty, 0x2 image, 0x4 error, 0x8 title, 0x10 buttonText and 0x20
     * description (the LiveData registered at local ids 0 to 5), 0x40 a new view model and 0x80 a
     * full invalidate; always read and written under synchronized(this).
     */
    public long dirtyFlags;
    public final NestedScrollView errorContainer;
    public final ClickListener retryListener;
    /** The model this error view shows. */
    public ContentViewModel viewModel;

    static {

        SparseIntArray idMap = new SparseIntArray();
        viewIdMap = idMap;
        // Maps the layout id to slot 5 of the six-slot views array that mapBindings fills.
        idMap.put(R.id.ll_error_view, 5);
    }

    public ErrorViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ErrorViewBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root,
                (ImageView) views[1],
                (TextView) views[3],
                (TextView) views[2],
                (TextView) views[4]);

        // Starts with every bit set, but the invalidateAll at the end of the constructor replaces
        // it with 0x80 before any pass runs.
        this.dirtyFlags = -1L;
        this.iconImage.setTag(null);
        this.errorContainer = (NestedScrollView) views[0];
        this.errorContainer.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.actionText.setTag(null);
        // Tags the root with this binding so the library can find the binding again from the view.
        root.setTag(R.id.dataBinding, this);
        // Handler id 1 is the only one created, so onItemClick needs no switch on viewId.
        this.retryListener = new ClickListener(this, 1);

        // Must come last: it schedules the first executeBindings, which needs every view field
        // above to be assigned.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        // Copies and clears the bits under the lock, so a change that arrives while views are
        // being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ContentViewModel viewModel = this.viewModel;
        Drawable imageGet = null;
        int isErrorGet = 0;
        String titleGet = null;
        int containerVisibility = 0;
        String buttonTextGet = null;
        String descriptionViewGet = null;

        // 0xff covers every input bit, and each mask below also includes 0x40 and 0x80, so a new
        // model or an invalidate re-reads all six fields. Example: after setViewModel only 0x40 is
        // set, and 0x40 ANDed with 0xc1, 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0 is nonzero each time.
        if (((dirtyFlags & 0xffL) != 0L)) {
            if (((dirtyFlags & 0xc1L) != 0L)) {
                MutableLiveData<Boolean> empty = null;
                if (viewModel != null) {
                    empty = viewModel.empty;
                }
                // Registering at local id 0 routes later changes of empty to onFieldChange with id
                // 0, which sets bit 0x1; registering null replaces any earlier registration at
                // that id.
                updateLiveDataRegistration(0, empty);

                // safeUnbox turns a null model, null field or null value into false, so in those
                // cases the container becomes gone.
                boolean emptyGet = ViewDataBinding.safeUnbox(empty != null ? empty.getValue() : null);
                if (((dirtyFlags & 0xc1L) != 0L)) {
                    if (emptyGet) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }

                // The container is visible when empty is true and gone otherwise.
                containerVisibility = emptyGet ? View.VISIBLE : View.GONE;
            }
            if (((dirtyFlags & 0xc2L) != 0L)) {
                MutableLiveData<Drawable> image = null;
                if (viewModel != null) {
                    image = viewModel.image;
                }
                updateLiveDataRegistration(1, image);

                if (image != null) {
                    imageGet = image.getValue();
                }
            }

            if (((dirtyFlags & 0xc4L) != 0L)) {
                MutableLiveData<Boolean> error = null;
                if (viewModel != null) {
                    error = viewModel.error;
                }
                updateLiveDataRegistration(2, error);
                // A missing error value also unboxes to false, which leaves the action visible.
                boolean errorGet = ViewDataBinding.safeUnbox(error != null ? error.getValue() : null);

                if (((dirtyFlags & 0xc4L) != 0L)) {
                    if (errorGet) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }

                // The action button is gone when error is true and visible otherwise, the
                // reverse of the container rule.
                isErrorGet = errorGet ? View.GONE : View.VISIBLE;
            }
            if (((dirtyFlags & 0xc8L) != 0L)) {
                MutableLiveData<String> title = null;
                if (viewModel != null) {
                    title = viewModel.title;
                }
                updateLiveDataRegistration(3, title);

                if (title != null) {
                    titleGet = title.getValue();
                }
            }
            if (((dirtyFlags & 0xd0L) != 0L)) {
                MutableLiveData<String> buttonText = null;
                if (viewModel != null) {
                    buttonText = viewModel.buttonText;
                }
                updateLiveDataRegistration(4, buttonText);

                if (buttonText != null) {
                    buttonTextGet = buttonText.getValue();
                }
            }
            if (((dirtyFlags & 0xe0L) != 0L)) {
                MutableLiveData<String> description = null;
                if (viewModel != null) {
                    description = viewModel.description;
                }
                updateLiveDataRegistration(5, description);

                if (description != null) {
                    descriptionViewGet = description.getValue();
                }
            }
        }
        // View writes happen after all reads, each guarded by the same mask that read its value,
        // so an untouched view keeps its current state.
        if (((dirtyFlags & 0xc2L) != 0L)) {
            this.iconImage.setImageDrawable(imageGet);
        }
        if (((dirtyFlags & 0xc1L) != 0L)) {
            this.errorContainer.setVisibility(containerVisibility);
        }
        if (((dirtyFlags & 0xe0L) != 0L)) {
            // titleText is filled from description and messageText from title, as the masks 0xe0
            // and 0xc8 show.
            TextViewBindingAdapter.setText(this.titleText, descriptionViewGet);
        }
        if (((dirtyFlags & 0xc8L) != 0L)) {
            TextViewBindingAdapter.setText(this.messageText, titleGet);
        }
        // Only a full invalidate sets 0x80, so the click listener is attached once rather than on
        // every model change.
        if (((dirtyFlags & 0x80L) != 0L)) {
            this.actionText.setOnClickListener(this.retryListener);
        }
        if (((dirtyFlags & 0xd0L) != 0L)) {
            TextViewBindingAdapter.setText(this.actionText, buttonTextGet);
        }
        if (((dirtyFlags & 0xc4L) != 0L)) {
            this.actionText.setVisibility(isErrorGet);
        }

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int eventId) {

        boolean anyChanged = false;
        switch (localFieldId) {
            case 0:
                // Only event id 0 marks the field dirty; returning true makes ViewDataBinding
                // schedule a rebind.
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
            case 2:
                if (eventId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4;
                        anyChanged = true;
                    }
                }
                break;
            case 3:
                if (eventId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8;
                        anyChanged = true;
                    }
                }
                break;
            case 4:
                if (eventId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10;
                        anyChanged = true;
                    }
                }
                break;
            case 5:
                if (eventId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20;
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
            // Any set bit, including 0x80 from invalidateAll, means a pass is still due.
            return (this.dirtyFlags != 0L);
        }

    }

    @Override
    public final void onItemClick(int viewId) {
        // viewId is ignored because only id 1 exists; with no model bound, the tap does nothing.
        ContentViewModel viewModel = this.viewModel;
        if (((viewModel != null) ? true : false)) {
            viewModel.retry();
        }

    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            // Assigns rather than ORs: 0x80 alone already enables every mask in executeBindings,
            // so any older bits are redundant.
            this.dirtyFlags = 0x80;
        }

        this.requestRebind();
    }

    @Override
    public final void setViewModel(ContentViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 64 (0x40) makes the next pass re-read and re-register all six fields of the new
            // model; 13 is the variable id that setVariable also accepts.
            this.dirtyFlags |= 64;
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
