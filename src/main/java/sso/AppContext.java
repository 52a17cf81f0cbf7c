/*
 * One object, made here and nowhere else, carries the context and the pending init callback, so
 * code that reaches it as instance, component or state reads and writes the same fields. The two
 * host strings are static and belong to the class, not to that object.
 */
package sso;

import android.content.Context;

import callbacks.SdkInitializeCallback;

/**
 * The sign-in SDK's state: the application context it works with, the init callback waiting for
 * the outcome of initialization, and the custom hosts that replace its default ones (empty for
 * the defaults).
 */
public final class AppContext {
    public static final AppContext instance = new AppContext();
    // The same object under the names some handlers and requests use.
    public static final AppContext component = instance;
    public static final AppContext state = instance;

    public static String customAuthUrl = "";
    public static String customSocialUrl = "";

    public Context context;
    public SdkInitializeCallback callback;

    /**
     * Private, so the three static fields are the only way to reach the state.
     */
    private AppContext() {
    }
}
