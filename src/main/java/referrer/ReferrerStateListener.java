/*
 * Handles the install-referrer connection callbacks and reports a single ReferrerInfo, or null, to
 * the handler given to ReferrerRequester. When setup succeeds it reads the referrer details from
 * the requester's client. It then ends the connection and passes the values on. If setup fails,
 * the connection is ended and the handler gets null. Any exception is rethrown without being
 * wrapped.
 */
package referrer;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.widget.InstallReferrerHandler;

public final class ReferrerStateListener implements InstallReferrerStateListener {
    /**
     * This holds the InstallReferrerHandler, so that handler must be a Function1 from
     * ReferrerInfo.
     */
    public final Function1<ReferrerInfo, Unit> callback;
    public final ReferrerRequester requester;

    /**
     * The details are read before endConnection, and the callback runs only after the connection
     * has been closed.
     */
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        try {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                InstallReferrerClient client = this.requester.referrerClient;
                if (client == null) {
                    // A null client makes Kotlin's lateinit error be thrown; the following throw
                    // null only tells the compiler this path ends.
                    Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
                    throw null;
                }
                ReferrerDetails details = client.getInstallReferrer();
                String referrerUrl = details.getInstallReferrer();
                long referrerClickTime = details.getReferrerClickTimestampSeconds();
                // Both times come from the library in seconds, not milliseconds.
                long appInstallTime = details.getInstallBeginTimestampSeconds();
                ReferrerInfo referrerInfo = new ReferrerInfo(referrerUrl, referrerClickTime, appInstallTime);
                InstallReferrerClient connectedClient = this.requester.referrerClient;
                if (connectedClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
                    throw null;
                }
                connectedClient.endConnection();
                this.callback.invoke(referrerInfo);
            } else {
                InstallReferrerClient client = this.requester.referrerClient;
                if (client == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
                    throw null;
                }
                client.endConnection();
                this.callback.invoke(null);
            }
        } catch (Throwable thrown) {
            // Throwables, including checked ones such as the RemoteException from
            // getInstallReferrer, leave unchanged; the throw keyword satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    /**
     * On disconnect the handler gets null, and the connection is left as it is.
     */
    @Override
    public void onInstallReferrerServiceDisconnected() {
        this.callback.invoke(null);
    }

    public ReferrerStateListener(ReferrerRequester referrerRequester, InstallReferrerHandler installReferrerHandler) {
        this.requester = referrerRequester;
        this.callback = installReferrerHandler;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
