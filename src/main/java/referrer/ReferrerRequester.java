/*
 * Starts an install-referrer request. It builds a client from the context, stores it in
 * referrerClient and connects with a ReferrerStateListener. That listener reads the client back
 * from this object, which is why the field is set before startConnection.
 */
package referrer;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.widget.InstallReferrerHandler;

public final class ReferrerRequester implements ReferrerCallback {
    public final Context context;
    /**
     * Each request replaces this client, and the listener reads it back when its callbacks run.
     */
    public InstallReferrerClient referrerClient;

    public ReferrerRequester(Context context) {
        this.context = context;
    }

    @Override // referrer.ReferrerCallback
    public void requestReferrer(InstallReferrerHandler installReferrerHandler) {
        InstallReferrerClient build = InstallReferrerClient.newBuilder(this.context).build();
        Intrinsics.checkNotNullExpressionValue(build, "newBuilder(context).build()");
        this.referrerClient = build;
        build.startConnection(new ReferrerStateListener(this, installReferrerHandler));
    }
}
