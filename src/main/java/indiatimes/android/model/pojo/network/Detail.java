/*
 * Pairs a description with a list of content widgets and gives them value equality. Two instances
 * are equal when both fields match under Intrinsics.areEqual, and toString prints both fields.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Detail implements Serializable {
    public static final int $stable = 8;

    private String description;
    private List<ContentWidget> widgets;

    @Override
    public final int hashCode() {
        // description counts as 0 when null, and its hash is scaled by 31 before the widgets hash
        // is added.
        int result = (this.description == null ? 0 : this.description.hashCode()) * 31;
        // widgets is dereferenced without a null check. hashCode therefore needs a non-null
        // widgets list and throws NullPointerException otherwise, while equals and toString accept
        // null.
        return this.widgets.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Detail(description=");
        builder.append(this.description);
        builder.append(", widgets=");
        builder.append(this.widgets);
        builder.append(')');
        return builder.toString();
    }

    public final List<ContentWidget> getWidgets() {
        return this.widgets;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Detail)) {
            return false;
        } else {
            Detail that = (Detail) other;
            if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.widgets, that.widgets);
            }
        }
    }
}
