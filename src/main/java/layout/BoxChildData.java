/*
 * Wraps one Compose modifier, chosen once at construction, and forwards the four Modifier methods
 * to it unchanged. The wrapper therefore behaves exactly like the modifier built from
 * BoxScopeInstance.
 */
package layout;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Facade for the BoxScope child modifier the login popup constructs (new layout.BoxChildData(alignment,
 * matchParentSize)): Modifier.align(alignment), or Modifier.matchParentSize() when matchParentSize is set.
 */
public final class BoxChildData implements Modifier {
    private final Modifier modifier;

    public BoxChildData(Alignment alignment, boolean matchParentSize) {
        // Both branches start from the empty Modifier.Companion, so the wrapped chain holds just
        // the one box element. alignment is ignored when matchParentSize is true.
        this.modifier = matchParentSize ? BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion)
                : BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignment);
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        // foldIn and foldOut walk the wrapped chain in its own order; the wrapper adds no element
        // of its own.
        return modifier.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return modifier.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return modifier.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return modifier.all(predicate);
    }
}
