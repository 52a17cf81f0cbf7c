package indiatimes.android.view.activity;

import lambda.LambdaBase;

import functions.OneArgFunction;
import functions.ZeroArgFunction;

import core.Unit;

/**
 * Adapts a no-argument action to a one-int callback; the int is ignored, though a non-Number
 * argument fails the cast.
 */
public final class UnitActionIntAdapter extends LambdaBase implements OneArgFunction {
    public final ZeroArgFunction<Unit> action;

    public UnitActionIntAdapter(ZeroArgFunction<Unit> zeroArgFunction) {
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
