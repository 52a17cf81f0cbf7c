/*
 * Holds an update prompt's flag, type, message and version as a serializable value object with
 * read-only getters. equals, hashCode and toString all use the order forceUpdate, type, message,
 * version, which differs from the order the fields are declared in.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ForceUpdate implements Serializable {
    public static final int $stable = 0;
    private boolean forceUpdate;
    private String message;
    private String type;
    private String version;

    @Override
    public final int hashCode() {
        // The boolean contributes 1 or 0, scaled by 31. For example, forceUpdate true starts the
        // chain at 31 before type is added.
        int result = (this.forceUpdate ? 1 : 0) * 31;
        // type, message and version are dereferenced without null checks. hashCode therefore
        // throws NullPointerException if any of them is null, although equals accepts null.
        result = (result + this.type.hashCode()) * 31;
        return (result + this.message.hashCode()) * 31 + this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ForceUpdate(forceUpdate=");
        builder.append(this.forceUpdate);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", version=");
        builder.append(this.version);
        builder.append(')');
        return builder.toString();
    }

    /**
     * A primitive boolean, so it returns false when no value was assigned.
     */
    public final boolean getForceUpdate() {
        return this.forceUpdate;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getType() {
        return this.type;
    }

    public final String getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ForceUpdate)) {
            return false;
        } else {
            ForceUpdate that = (ForceUpdate) other;
            // The boolean is compared first, then the three strings through null-safe areEqual.
            if (this.forceUpdate != that.forceUpdate) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, that.type)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, that.message)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.version, that.version);
            }
        }
    }
}
