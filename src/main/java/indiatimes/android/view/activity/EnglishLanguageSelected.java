package indiatimes.android.view.activity;

import di.Unit;

import oi.Function0;
import oi.Function1;

import pi.Lambda;

/**
 * Button action that passes the language code "en" to the selection callback.
 */
public final class EnglishLanguageSelected extends Lambda implements Function0 {
    public final Function1<String, Unit> callback;

    public EnglishLanguageSelected(Function1<? super String, Unit> callback) {
        super(0);
        this.callback = (Function1<String, Unit>)callback;
    }

    @Override
    public final Object W() {
        this.callback.invoke("en");
        return Unit.a;
    }
}
