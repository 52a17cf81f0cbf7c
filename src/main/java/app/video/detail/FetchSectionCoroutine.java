/*
 * Runs VideoViewModel.showError with the captured detail and false, inside a suspend lambda;
 * invoke makes a new instance through create and runs it straight through.
 */
package app.video.detail;

import kotlin.ResultKt;

import kotlin.Unit;

import indiatimes.android.model.pojo.network.ContentDetail;
import indiatimes.android.viewModel.video.VideoViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Main-thread step of the video page once every section has failed: the page shows the error
 * state of the last failed response.
 */
public final class FetchSectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoViewModel this$0;
    public final ContentDetail $detail;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FetchSectionCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create carries this$0 and $detail into the new instance; the scope argument is not kept.
        return (Continuation<Unit>) (Continuation) new FetchSectionCoroutine(this.this$0, $detail, (Continuation) continuation);
    }

    public FetchSectionCoroutine(VideoViewModel videoViewModel, ContentDetail contentDetail, Continuation<? super FetchSectionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = videoViewModel;
        this.$detail = contentDetail;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so showError runs only after a normal start.
        ResultKt.throwOnFailure(obj);
        // The body never suspends, so invokeSuspend finishes in this one call and returns Unit.
        this.this$0.showError($detail, false);
        return Unit.INSTANCE;
    }
}
