package app.tracking;

import sdk.LoginResult;

/**
 * Is told when a call made through one of TrackerHub's services fails inside the SDK (for instance
 * when the service for a key cannot be looked up). Every service callback implements it.
 */
public interface ErrorReporter {
    void onSdkFailure(LoginResult result);
}
