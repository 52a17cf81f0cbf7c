/*
 * A single operation that asks for install-referrer data and passes it to a handler.
 */
package referrer;

import app.viewmodel.widget.InstallReferrerHandler;

public interface ReferrerCallback {
    void requestReferrer(InstallReferrerHandler installReferrerHandler);
}
