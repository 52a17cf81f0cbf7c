// Stand-in for a class of the sign-in SDK (not served): the callback of a user-details request.
package com.login.nativesso.a;

import com.login.nativesso.f.c;
import com.login.nativesso.f.e_2;

/**
 * Told the signed-in user's details, or why there are none.
 */
public interface n extends i.a.b.b.c {
    void onSuccess(e_2 userDetails);

    void onFailure(c error);
}
