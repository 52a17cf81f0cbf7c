/*
 * Carries a result callback and its success flag onto the main thread's handler queue. run calls
 * the callback with the boxed flag and throws if the callback is null.
 */
package app.viewmodel.widget;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RenewDoneRunnable implements Runnable {
    public final Function1 renewDone;
    public final boolean success;

    public RenewDoneRunnable(Function1 oneArgFunction, boolean success) {
        this.renewDone = oneArgFunction;
        this.success = success;
    }

    @Override
    public final void run() {
        Function1 oneArgFunction = this.renewDone;
        boolean success = this.success;
        Intrinsics.checkNotNullParameter(oneArgFunction, "$renewDone");
        oneArgFunction.invoke(Boolean.valueOf(success));
    }
}
