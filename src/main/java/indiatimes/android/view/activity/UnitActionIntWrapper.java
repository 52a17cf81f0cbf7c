/*
 * Wraps a zero-argument action as a callback taking an int argument, which it ignores before
 * running the action.
 */
package indiatimes.android.view.activity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnitActionIntWrapper extends Lambda implements Function1 {
    public final Function0<Unit> action;

    public UnitActionIntWrapper(Function0<Unit> zeroArgFunction) {
        super(1);
        this.action = zeroArgFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
