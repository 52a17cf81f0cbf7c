/*
 * Wraps a call to showError(detail, false) on a CategoryViewModel in a suspend lambda that takes a
 * scope and a continuation. Each invoke copies the captured view model and ContentDetail into a
 * new instance through create, then runs that instance's body with Unit. The body returns Unit
 * after the call, so the coroutine finishes without suspending.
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

@DebugMetadata(c = "indiatimes.android.viewModel.category.CategoryViewModel$parseFeedRecords$4", f = "CategoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class ParseFeedRecordsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CategoryViewModel this$0;
    public final ContentDetail $detail;

    // A new instance is created on each invoke, so concurrent launches never share one
    // continuation object.
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ParseFeedRecordsContinuation) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored. Only the captured fields and the new continuation carry
        // over.
        return (Continuation<Unit>) (Continuation) new ParseFeedRecordsContinuation(this.this$0, $detail, (Continuation) continuation);
    }

    public ParseFeedRecordsContinuation(CategoryViewModel categoryViewModel, ContentDetail contentDetail, Continuation<? super ParseFeedRecordsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = categoryViewModel;
        this.$detail = contentDetail;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in on resume is rethrown here, and showError is then skipped.
        ResultKt.throwOnFailure(obj);
        this.this$0.showError($detail, false);
        return Unit.INSTANCE;
    }
}
