/*
 * Holds the suspended state of MainViewModel.fetchDynamicWidgetData so that the call can resume.
 * invokeSuspend stores the value it is resumed with in result and then calls the same method
 * again, passing this object.
 */
package app.viewmodel.widget;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import indiatimes.android.viewModel.MainViewModel;

@DebugMetadata(c = "indiatimes.android.viewModel.MainViewModel", f = "MainViewModel.kt", l = {49}, m = "getDynamicWidgetData")
public final class GetDynamicWidgetDataContinuation extends ContinuationImpl {
    public MainViewModel savedViewModel;

    public Object result;

    public final MainViewModel viewModel;

    public int continuationState;
    public GetDynamicWidgetDataContinuation(MainViewModel mainViewModel, Continuation<? super GetDynamicWidgetDataContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of the state as a flag and leaves the lower bits as they were.
        this.continuationState |= Integer.MIN_VALUE;
        return this.viewModel.fetchDynamicWidgetData(this);
    }
}
