package indiatimes.android.view.activity;

import di.Unit;

import oi.Function0;
import oi.Function1;

import pi.Lambda;

/**
 * Button action that passes the language code "hi" to the selection callback.
 */
public final class HindiLanguageSelected extends Lambda implements Function0 {
    public final Function1<String, Unit> callback;

    public HindiLanguageSelected(Function1<? super String, Unit> callback) {
        super(0);
        this.callback = (Function1<String, Unit>)callback;
    }

    @Override
    public final Object W() {
        this.callback.invoke("hi");
        return Unit.a;
    }
}
