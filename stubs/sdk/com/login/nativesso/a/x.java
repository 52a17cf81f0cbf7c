// Stand-in for a class of the sign-in SDK (not served): a callback of one of its requests.
package com.login.nativesso.a;

import com.login.nativesso.f.c;

/**
 * Told whether signing the user out worked.
 */
public interface x extends i.a.b.b.c {
    void onSuccess();

    void onFailure(c error);
}
