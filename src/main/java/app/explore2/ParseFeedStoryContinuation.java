/*
 * Holds the suspended state of the view model's parseFeedStory call. It keeps the last result, a
 * state label, an index and a view model reference, so the call can pick up where it stopped when
 * it resumes.
 */
package app.explore2;

import kotlin.coroutines.Continuation;

import indiatimes.android.viewModel.explore.keyword.ExploreStoryViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "indiatimes.android.viewModel.explore.keyword.ExploreStoryViewModel", f = "ExploreStoryViewModel.kt", l = {112}, m = "parseFeedStory")
public final class ParseFeedStoryContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public int index;
    public ExploreStoryViewModel storyModel;
    public final ExploreStoryViewModel viewModel;

    public ParseFeedStoryContinuation(ExploreStoryViewModel viewModel, Continuation<? super ParseFeedStoryContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit of label is set here; the lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        // The arguments are null, and this object is passed as the continuation, so the resumed
        // call reads its state from these fields.
        return ExploreStoryViewModel.appendStoryRecords(this.viewModel, null, null, null, this);
    }
}
