/*
 * Mutable singleton holding an activity, a result callback and a request code.
 */
package sso;

import android.app.Activity;

import app.callback.ResultCallback;

public final class SsoState {
    public Activity activity;
    public ResultCallback callback;
    public int requestCode;

    public static SsoState INSTANCE = new SsoState();
}
