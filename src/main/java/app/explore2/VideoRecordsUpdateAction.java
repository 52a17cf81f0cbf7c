/*
 * Coroutine body that reloads the videos of an ExploreVideoViewModel. It captures the view model,
 * a ContentDetail and an index. Running it calls loadVideos with a flag that is true for any
 * non-zero index. invoke builds a copy through create, bound to the given completion, and runs it
 * straight away, so each call works on its own fresh instance.
 */
package app.explore2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import indiatimes.android.model.pojo.network.ContentDetail;
import indiatimes.android.viewModel.explore.keyword.ExploreVideoViewModel;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/* compiled from: ExploreVideoViewModel.kt */
@DebugMetadata(c = "indiatimes.android.viewModel.explore.keyword.ExploreVideoViewModel$parseVideoRecords$3", f = "ExploreVideoViewModel.kt", l = {}, m = "invokeSuspend")
public final class VideoRecordsUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ContentDetail contentDetail;
    public final int index;
    public final ExploreVideoViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, and loadVideos is then not called.
        ResultKt.throwOnFailure(result);
        // For example, an index of 0 gives loadVideos(false), and an index of 2 gives
        // loadVideos(true).
        this.viewModel.loadVideos(this.index != 0);
        return Unit.INSTANCE;
    }

    public VideoRecordsUpdateAction(ExploreVideoViewModel viewModel, ContentDetail contentDetail, int index, Continuation<? super VideoRecordsUpdateAction> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.contentDetail = contentDetail;
        this.index = index;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new VideoRecordsUpdateAction(this.viewModel, this.contentDetail, this.index, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((VideoRecordsUpdateAction) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
