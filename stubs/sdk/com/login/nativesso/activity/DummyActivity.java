// Stand-in for a class of the sign-in SDK (not served): the screen it opens over the app while a
// social sign-in runs.
package com.login.nativesso.activity;

import android.app.Activity;

/**
 * The screen a social sign-in runs over; loginType is the action pending on it ("login", "link",
 * "pic") and is cleared once the action has been sent.
 */
public class DummyActivity extends Activity {
    public String loginType;
}
