/*
 * Status block of the reply, an integer error code and an optional message, with equality and
 * hashing over both.
 */
package indiatimes.android.model.pojo.network;


import kotlin.jvm.internal.Intrinsics;

public final class LocationValidationStatus {
    public static final int $stable = 0;
    private int error;
    private String message;

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("LocationValidationStatus(error=");
        builder.append(this.error);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(')');
        return builder.toString();
    }


    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationValidationStatus)) {
            return false;
        }
        LocationValidationStatus locationValidationStatus = (LocationValidationStatus) obj;
        // The int code is compared first, so the message is only checked when the codes match.
        if (this.error != locationValidationStatus.error) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, locationValidationStatus.message)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // error*31 plus the message hash, with 0 for a null message. Example: error 2 and a null
        // message give 62; large codes wrap on int overflow without any error.
        return (this.message == null ? 0 : this.message.hashCode()) + (this.error * 31);
    }
}
