package app.viewmodel.widget;

import functions.OneArgFunction;
import intrinsics.KotlinIntrinsics;

/**
 * Posted to the main looper so the renewal result reaches its callback on the main thread.
 */
public final class RenewDoneRunnable implements Runnable {
    public final OneArgFunction renewDone;
    public final boolean success;

    public RenewDoneRunnable(OneArgFunction oneArgFunction, boolean success) {
        this.renewDone = oneArgFunction;
        this.success = success;
    }

    @Override
    public final void run() {
        OneArgFunction oneArgFunction = this.renewDone;
        boolean success = this.success;
        // The callback is always invoked with the boxed success flag, never with null.
        KotlinIntrinsics.checkNotNullParameter(oneArgFunction, "$renewDone");
        oneArgFunction.invoke(Boolean.valueOf(success));
    }
}
