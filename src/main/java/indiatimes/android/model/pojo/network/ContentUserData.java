/*
 * Holds a user's account data: contact details, name, ids, status, thumbnail, token, login source
 * and date of birth. All of these are strings except the int id. Most fields have getters, but
 * only dob and loginSourceType have setters, and both take part in equality and hashing. toString
 * lists all eleven fields in declaration order, including the token.
 */
package indiatimes.android.model.pojo.network;

import kotlin.jvm.internal.Intrinsics;

public final class ContentUserData {

    public static final int $stable = 8;
    private String email;
    private String gender;
    private int id;
    private String mobile;
    private String name;
    private String sso_id;
    private String status;
    private String thumbnail;
    private String token;

    /**
     * One of the two fields with a setter, so changing it after construction also changes equals
     * and hashCode.
     */
    private String loginSourceType;

    /**
     * Kept as a plain string; no date parsing or format check happens in this class.
     */
    private String dob;

    public final String getDob() {
        return this.dob;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getGender() {
        return this.gender;
    }

    public final int getId() {
        return this.id;
    }

    public final String getLoginSourceType() {
        return this.loginSourceType;
    }

    @Override
    public final String toString() {
        return "ContentUserData(email=" + this.email + ", gender=" + this.gender + ", id=" + this.id + ", mobile=" + this.mobile + ", name=" + this.name + ", sso_id=" + this.sso_id + ", status=" + this.status + ", thumbnail=" + this.thumbnail + ", token=" + this.token + ", loginSourceType=" + this.loginSourceType + ", dob=" + this.dob + ')';
    }

    @Override
    public final int hashCode() {
        // Fields fold in declaration order with multiplier 31, and each null String counts as 0.
        // With every String null only id remains, multiplied by 31 eight times. For id 1 that is
        // 31^8 = 852891037441, which overflows int to -1807454463.
        int dobHash = 0;
        int fieldHash;
        if (this.email != null) {
            fieldHash = this.email.hashCode();
        } else {
            fieldHash = 0;
        }

        // Shifts email by one step before gender is added, so the two strings hold separate
        // positions in the sum.
        fieldHash = fieldHash * 31;
        int result;
        if (this.gender != null) {
            result = this.gender.hashCode();
        } else {
            result = 0;
        }

        result = (fieldHash + result) * 31 + this.id;
        // This extra multiply moves id up one position before mobile is added. Together with the
        // addition just above, it follows the usual 31-based sequence.
        result = result * 31;
        if (this.mobile != null) {
            fieldHash = this.mobile.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.name != null) {
            fieldHash = this.name.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.sso_id != null) {
            fieldHash = this.sso_id.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.status != null) {
            fieldHash = this.status.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.thumbnail != null) {
            fieldHash = this.thumbnail.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.token != null) {
            fieldHash = this.token.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        if (this.loginSourceType != null) {
            fieldHash = this.loginSourceType.hashCode();
        } else {
            fieldHash = 0;
        }

        fieldHash = (result + fieldHash) * 31;
        if (this.dob != null) {
            dobHash = this.dob.hashCode();
        }

        // dob is added last, with no further multiply.
        return fieldHash + dobHash;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ContentUserData)) {
                return false;
            } else {
                ContentUserData data = (ContentUserData)o;
                // Checks run in field order and stop at the first mismatch; Intrinsics.areEqual
                // lets two null strings match.
                if (!Intrinsics.areEqual(this.email, data.email)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.gender, data.gender)) {
                    return false;
                } else if (this.id != data.id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.mobile, data.mobile)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.name, data.name)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.sso_id, data.sso_id)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.status, data.status)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.thumbnail, data.thumbnail)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.token, data.token)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.loginSourceType, data.loginSourceType)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.dob, data.dob);
                }
            }
        } else {
            return true;
        }
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSsoId() {
        return this.sso_id;
    }

    public final String getToken() {
        return this.token;
    }

    /**
     * Stores the value exactly as given, null included.
     */
    public final void setDob(String dob) {
        this.dob = dob;
    }

    public final void setLoginSourceType(String loginSourceType) {
        this.loginSourceType = loginSourceType;
    }
}
