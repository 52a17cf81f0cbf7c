/*
 * A class with no fields. Every MenuItem2 equals every other, since each comparison is null
 * against null. hashCode is always 0, and toString returns fixed text with null fields.
 */
package ui.menu;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItem2 {

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof MenuItem2) && Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null));
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "MenuItem(text=null, icon=null, onClickListener=null)";
    }
}
