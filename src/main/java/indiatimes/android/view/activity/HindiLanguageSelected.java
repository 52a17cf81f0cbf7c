/*
 * Zero-argument action that reports the Hindi choice by passing the code "hi" to the stored
 * callback. A picker can hand it out as a click handler with no argument of its own.
 */
package indiatimes.android.view.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class HindiLanguageSelected extends Lambda implements Function0 {
    public final Function1<String, Unit> callback;

    public HindiLanguageSelected(Function1<? super String, Unit> callback) {
        super(0);
        this.callback = (Function1<String, Unit>)callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke("hi");
        return Unit.INSTANCE;
    }
}
