package app.sso;

import java.util.Objects;

/**
 * <p> Class object to hold the sso service data required for various callbacks <br/>
 *
 * @isSuccess - refers if callback success or failure
 * @msg - message received from callback
 * @status - status, left null by every constructor
 * @code - code received from callback
 * @ticketId - ticket id received from sso
 * @obj - session obj / user details / update profile obj for success cases
 * @onSdkFailure - true if the sdk itself reported the failure
 */
public final class SsoDataObj {
    /**
     * All fields are final and public, so a result cannot change after it is handed to a callback.
     */
    public final boolean isSuccess;
    public final String msg;
    /**
     * Every constructor sets this to null, yet equals, hashCode and toString still include it.
     */
    public final String status;
    /**
     * Success results built in this package use -1 here; the user details callback uses 0 instead.
     */
    public final int code;
    public final String ticketId;
    public final Object obj;
    public final boolean onSdkFailure;

    public SsoDataObj(boolean isSuccess, String msg, int code) {
        this(isSuccess, msg, code, null, null, false);
    }

    public SsoDataObj(boolean isSuccess, String msg, int code, String ticketId) {
        this(isSuccess, msg, code, ticketId, null, false);
    }

    public SsoDataObj(boolean isSuccess, String msg, int code, String ticketId, Object obj) {
        this(isSuccess, msg, code, ticketId, obj, false);
    }

    /**
     * The shorter constructors all delegate here, defaulting ticketId and obj to null and
     * onSdkFailure to false.
     */
    public SsoDataObj(boolean isSuccess, String msg, int code, String ticketId, Object obj, boolean onSdkFailure) {
        this.isSuccess = isSuccess;
        this.msg = msg;
        this.status = null;
        this.code = code;
        this.ticketId = ticketId;
        this.obj = obj;
        this.onSdkFailure = onSdkFailure;
    }

    /**
     * The form the verify callbacks call: the last argument is the mask of the arguments they left
     * at their defaults, and the values passed already equal those defaults, so it is not read.
     */
    public SsoDataObj(boolean isSuccess, String msg, int code, String ticketId, Object obj, boolean onSdkFailure, int defaultsMask) {
        this(isSuccess, msg, code, ticketId, obj, onSdkFailure);
    }

    @Override
    public final String toString() {
        return "SSODataObj(isSuccess=" + isSuccess + ", msg=" + msg + ", status=" + status + ", code=" + code
                + ", ticketId=" + ticketId + ", obj=" + obj + ", onSdkFailure=" + onSdkFailure + ')';
    }

    @Override
    public final boolean equals(Object o) {
        // Field order here matches hashCode, so equal objects always produce equal hashes.
        if (this == o) {
            return true;
        }
        if (!(o instanceof SsoDataObj)) {
            return false;
        }
        SsoDataObj other = (SsoDataObj) o;
        if (isSuccess != other.isSuccess) {
            return false;
        }
        if (!Objects.equals(msg, other.msg)) {
            return false;
        }
        if (!Objects.equals(status, other.status)) {
            return false;
        }
        if (code != other.code) {
            return false;
        }
        if (!Objects.equals(ticketId, other.ticketId)) {
            return false;
        }
        if (!Objects.equals(obj, other.obj)) {
            return false;
        }
        return onSdkFailure == other.onSdkFailure;
    }

    @Override
    public final int hashCode() {
        // Each field is added and the running total is multiplied by 31. For example, isSuccess
        // true gives 31; if msg, status, ticketId and obj are all null and code is 0, the result
        // is 31*31^5 plus onSdkFailure.
        int result = (isSuccess ? 1 : 0) * 31;
        result = (result + (msg == null ? 0 : msg.hashCode())) * 31;
        result = (result + (status == null ? 0 : status.hashCode())) * 31;
        result = (result + code) * 31;
        result = (result + (ticketId == null ? 0 : ticketId.hashCode())) * 31;
        result = (result + (obj == null ? 0 : obj.hashCode())) * 31;
        return result + (onSdkFailure ? 1 : 0);
    }
}
