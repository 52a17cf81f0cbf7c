// Stand-in for a class of the sign-in SDK (not served): an error answered by the sign-in service.
package com.login.nativesso.f;

/**
 * An error of the sign-in service; a is its message.
 */
public final class c {
    public final String a;

    public c(String message) {
        this.a = message;
    }
}
