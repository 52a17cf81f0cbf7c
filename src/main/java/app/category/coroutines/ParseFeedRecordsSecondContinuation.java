/*
 * Defers showError(detail, false) on a CategoryViewModel into a coroutine body. Callers invoke it
 * with a scope and a continuation. invoke clones it with the same view model and detail through
 * create, then resumes the clone with Unit. Its invokeSuspend checks the resume value, makes the
 * one call and returns Unit without suspending.
 */
package app.category.coroutines;

import kotlin.ResultKt;

import kotlin.Unit;

import indiatimes.android.model.pojo.network.ContentDetail;
import indiatimes.android.viewModel.category.CategoryViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "indiatimes.android.viewModel.category.CategoryViewModel$parseFeedRecords$6", f = "CategoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class ParseFeedRecordsSecondContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CategoryViewModel this$0;
    // Set once in the constructor and passed unchanged to each clone made by create.
    public final ContentDetail $detail;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The cast requires a CoroutineScope as the first argument. Anything else fails with
        // ClassCastException before the body runs.
        return ((ParseFeedRecordsSecondContinuation) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ParseFeedRecordsSecondContinuation(this.this$0, $detail, (Continuation) continuation);
    }

    public ParseFeedRecordsSecondContinuation(CategoryViewModel categoryViewModel, ContentDetail contentDetail, Continuation<? super ParseFeedRecordsSecondContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = categoryViewModel;
        this.$detail = contentDetail;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Resuming with a failed Result throws its exception here, before the view model is
        // touched.
        ResultKt.throwOnFailure(obj);
        this.this$0.showError($detail, false);
        return Unit.INSTANCE;
    }
}
