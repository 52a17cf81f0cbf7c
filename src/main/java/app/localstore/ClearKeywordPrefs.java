/*
 * Coroutine body that empties a MutablePreferences instance passed in as its first argument.
 * create stores that argument in a new instance, and invokeSuspend later clears it. So create must
 * run before invokeSuspend, which invoke does in that order.
 */
package app.localstore;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;

/* compiled from: KeywordPrefStore.kt */
@DebugMetadata(c = "indiatimes.android.model.localstorage.KeywordPrefStore$clear$2", f = "KeywordPrefStore.kt", l = {}, m = "invokeSuspend")
public final class ClearKeywordPrefs extends SuspendLambda implements Function2<Object, Object, Object> {

    // Set only by create; it stays null in an instance built through the constructor alone.
    public Object store;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.store;
        preferences.clear();
        return Unit.INSTANCE;
    }

    public ClearKeywordPrefs(Continuation<? super ClearKeywordPrefs> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ClearKeywordPrefs clearKeywordPrefs = new ClearKeywordPrefs((Continuation) completion);
        clearKeywordPrefs.store = value;
        return (Continuation) clearKeywordPrefs;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a MutablePreferences fails this cast with a
        // ClassCastException.
        return ((ClearKeywordPrefs) (Object) create((MutablePreferences) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
