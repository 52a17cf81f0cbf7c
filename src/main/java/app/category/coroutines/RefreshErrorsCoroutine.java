/*
 * Packages showError(detail, false) on a CategoryViewModel as a two-argument suspend lambda.
 * invoke goes through create to get a new instance holding the same view model and detail, then
 * runs its body with Unit. The body performs that single call and returns Unit, so the
 * continuation completes straight away.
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

@DebugMetadata(c = "indiatimes.android.viewModel.category.CategoryViewModel$parseVideoRecords$4", f = "CategoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class RefreshErrorsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CategoryViewModel this$0;
    public final ContentDetail $detail;

    // Cloning on each invoke keeps the captured instance reusable across several launches.
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RefreshErrorsCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefreshErrorsCoroutine(this.this$0, $detail, (Continuation) continuation);
    }

    public RefreshErrorsCoroutine(CategoryViewModel categoryViewModel, ContentDetail contentDetail, Continuation<? super RefreshErrorsCoroutine> continuation) {
        // The arity of 2 here is what lets the lambda be called as (scope, continuation).
        super(2, (Continuation) continuation);
        this.this$0 = categoryViewModel;
        this.$detail = contentDetail;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stops with the stored exception if the coroutine was resumed with a failure, so
        // showError runs only on a normal resume.
        ResultKt.throwOnFailure(obj);
        this.this$0.showError($detail, false);
        return Unit.INSTANCE;
    }
}
