// Stand-in for a class of the sign-in SDK (not served): the callback of a social sign-in.
package com.login.nativesso.a;

import com.login.nativesso.f.c;

/**
 * Told how a sign-in with a social account ended.
 */
public interface a0 extends i.a.b.b.c {
    void onLoginSuccess();

    void onLoginFailure(c error);
}
