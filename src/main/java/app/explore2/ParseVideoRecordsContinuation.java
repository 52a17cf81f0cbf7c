/*
 * Holds the suspended state of the video view model's parseVideoRecords call. The state is the
 * last result, a record list, an index, a label and a view model, so the call can continue after
 * it resumes.
 */
package app.explore2;

import kotlin.coroutines.Continuation;

import indiatimes.android.viewModel.explore.keyword.ExploreVideoViewModel;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "indiatimes.android.viewModel.explore.keyword.ExploreVideoViewModel", f = "ExploreVideoViewModel.kt", l = {111}, m = "parseVideoRecords")
public final class ParseVideoRecordsContinuation extends ContinuationImpl {

    public Object result;
    public List records;
    public int index;
    public int label;
    public ExploreVideoViewModel storyModel;
    public final ExploreVideoViewModel viewModel;

    public ParseVideoRecordsContinuation(ExploreVideoViewModel viewModel, Continuation<? super ParseVideoRecordsContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of label and keeps its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        // Re-enters buildVideoItems with null arguments and this object as the continuation, so
        // the needed values come from the fields above.
        return ExploreVideoViewModel.buildVideoItems(this.viewModel, null, null, null, this);
    }
}
