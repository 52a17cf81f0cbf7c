/*
 * Exception type that passes its message to BaseError.
 */
package error;

import base.BaseError;

public final class SdkException extends BaseError {
    public SdkException(String msg) {

        super(msg);

    }

}
