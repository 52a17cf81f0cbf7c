/*
 * Forwards each source value, null included, to the mediator with setValue, so sources must emit
 * on the main thread.
 */
package androidx.lifecycle;

/**
 * A MediatorLiveData's source observer that passes each value of the source on unchanged.
 */
public final class MediatorObserver implements Observer<Object> {
    public final MediatorLiveData<Object> mediator;

    public MediatorObserver(MediatorLiveData mediator) {
        this.mediator = mediator;
    }

    @Override
    public void onChanged(Object value) {
        mediator.setValue(value);
    }
}
