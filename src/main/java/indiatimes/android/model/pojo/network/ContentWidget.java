/*
 * Wraps one widget: an int id, a type string and a ContentWidgetData payload, with getters only.
 * equals compares id first, then type and data through Intrinsics.areEqual, and hashCode combines
 * the same three fields so equal widgets hash alike.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentWidget implements Serializable {

    /**
     * id is a primitive int, so an unset id reads as 0.
     */
    private int id;
    private String type;
    /**
     * Serializing a widget also writes this object, so when non-null it must itself be
     * serializable.
     */
    private ContentWidgetData data;

    public final ContentWidgetData getData() {
        return this.data;
    }

    public final int getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentWidget)) {
            return false;
        }
        ContentWidget contentWidget = (ContentWidget) obj;
        if (this.id != contentWidget.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, contentWidget.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, contentWidget.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // type and data may be null; a null field contributes 0, consistent with equals
        // treating two nulls as equal. Example:
        // id 1 starts the sum at 31.
        return (((this.id * 31) + (this.type == null ? 0 : this.type.hashCode())) * 31) + (this.data == null ? 0 : this.data.hashCode());
    }

    @Override
    public final String toString() {
        // data prints through its own toString.
        return "ContentWidget(id=" + this.id + ", type=" + this.type + ", data=" + this.data + ')';
    }
}
