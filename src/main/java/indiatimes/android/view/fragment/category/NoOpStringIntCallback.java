/*
 * A shared, stateless String-and-Integer callback that does nothing; the fragment installs its
 * single INSTANCE as the tag-click handler, so tag taps have no effect.
 */
package indiatimes.android.view.fragment.category;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class NoOpStringIntCallback extends Lambda<Unit> implements Function2<String, Integer, Unit> {
    public static final NoOpStringIntCallback INSTANCE = new NoOpStringIntCallback();
    public NoOpStringIntCallback() {
        super(2);
    }

    @Override
    public Unit invoke(final String tag, final Integer position) {
        return Unit.INSTANCE;
    }

}
