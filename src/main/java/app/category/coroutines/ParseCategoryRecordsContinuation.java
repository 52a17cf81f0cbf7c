/*
 * Runs a single call, showError(listing, false) on a CategoryViewModel, packaged as a two-argument
 * suspend lambda. A caller passes a scope and a continuation. invoke builds a new instance through
 * create and resumes it with Unit, and that instance's invokeSuspend makes the call and completes
 * with Unit. The view model and listing are captured at construction and copied into each new
 * instance, so one object can be launched more than once.
 */
package app.category.coroutines;

import kotlin.ResultKt;

import kotlin.Unit;

import indiatimes.android.model.pojo.network.ContentDetailCategoryListing;
import indiatimes.android.viewModel.category.CategoryViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "indiatimes.android.viewModel.category.CategoryViewModel$parseCategoryRecords$4", f = "CategoryViewModel.kt", l = {}, m = "invokeSuspend")
public final class ParseCategoryRecordsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CategoryViewModel this$0;
    public final ContentDetailCategoryListing $listing;

    // The first argument must be a CoroutineScope or the cast throws ClassCastException. Working
    // on a fresh instance leaves this one reusable.
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ParseCategoryRecordsContinuation) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ParseCategoryRecordsContinuation(this.this$0, $listing, (Continuation) continuation);
    }

    public ParseCategoryRecordsContinuation(CategoryViewModel categoryViewModel, ContentDetailCategoryListing contentDetailCategoryListing, Continuation<? super ParseCategoryRecordsContinuation> continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke accepts. The continuation
        // receives the Unit result.
        super(2, (Continuation) continuation);
        this.this$0 = categoryViewModel;
        this.$listing = contentDetailCategoryListing;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the value it was resumed with is a failed Result, this throws that exception instead
        // of making the call.
        ResultKt.throwOnFailure(obj);
        this.this$0.showError($listing, false);
        return Unit.INSTANCE;
    }
}
