/*
 * Wraps one user's data with a status code and message, which it reports through the
 * BaseContentPojo getters getStatusCode and getMessage. The fields are final and both constructors
 * set code to -1 and data and message to null. Right after construction, getStatusCode returns -1
 * and getData returns null.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentUserProfile extends BaseContentPojo implements Serializable{

    public static final int $stable = 8;
    private final int code;
    private final ContentUserData data;
    private final String message;

    /**
     * Delegates to the int constructor, whose argument has no effect.
     */
    public ContentUserProfile() {
        this(0);
    }

    // The argument is not used; every field starts unset.
    public ContentUserProfile(int ignored) {
        this.code = -1;
        this.data = null;
        this.message = null;
    }

    @Override
    public final int getStatusCode() {
        return this.code;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    public final ContentUserData getData() {
        return this.data;
    }

    @Override
    public final String toString() {
        return "ContentUserProfile(code=" + this.code + ", data=" + this.data + ", message=" + this.message + ')';
    }

    @Override
    public final int hashCode() {
        // A null data or message counts as 0, so a freshly constructed profile hashes to (-1*31 +
        // 0)*31 + 0 = -961.
        int result = this.code * 31;
        int messageHash = 0;
        int combined;
        if (this.data != null) {
            combined = this.data.hashCode();
        } else {
            combined = 0;
        }

        combined = (result + combined) * 31;
        if (this.message != null) {
            messageHash = this.message.hashCode();
        }

        return combined + messageHash;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ContentUserProfile)) {
                return false;
            } else {
                ContentUserProfile profile = (ContentUserProfile)o;
                // code is compared before the nested user data, so a status mismatch returns
                // without comparing data.
                if (this.code != profile.code) {
                    return false;
                } else if (!Intrinsics.areEqual(this.data, profile.data)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.message, profile.message);
                }
            }
        } else {
            return true;
        }
    }
}
