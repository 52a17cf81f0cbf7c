/*
 * Coroutine body that refreshes the explore story list of an ExploreStoryViewModel. It captures
 * the view model, a ContentDetail and an index. Running it calls getStoryList with a flag that is
 * true for any non-zero index. invoke first builds a fresh copy through create, bound to the given
 * completion, and then runs that copy at once.
 */
package app.explore2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import indiatimes.android.model.pojo.network.ContentDetail;
import indiatimes.android.viewModel.explore.keyword.ExploreStoryViewModel;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/* compiled from: ExploreStoryViewModel.kt */
@DebugMetadata(c = "indiatimes.android.viewModel.explore.keyword.ExploreStoryViewModel$parseFeedStory$3", f = "ExploreStoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class FeedStoryUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ContentDetail contentDetail;
    public final int index;
    public final ExploreStoryViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        // If the incoming result holds a failure, this rethrows it before any work is done.
        ResultKt.throwOnFailure(result);
        // An index of 0 passes false; 1, 5 or -1 pass true.
        this.viewModel.getStoryList(this.index != 0);
        return Unit.INSTANCE;
    }

    public FeedStoryUpdateAction(ExploreStoryViewModel viewModel, ContentDetail contentDetail, int index, Continuation<? super FeedStoryUpdateAction> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.contentDetail = contentDetail;
        this.index = index;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The copy carries the same three captured values, so each run works on the same view
        // model.
        return (Continuation) new FeedStoryUpdateAction(this.viewModel, this.contentDetail, this.index, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FeedStoryUpdateAction) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
