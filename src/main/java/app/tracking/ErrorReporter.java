/*
 * It has a single method, so Kotlin callers can pass a lambda or a small class such as
 * DobEventPayload.
 */
package app.tracking;

import sdk.LoginResult;

/**
 * Receives failures of the SDK layer itself. Every callback handed to TrackerHub.getService is
 * one, so a lookup that fails can report to the caller that asked for the service.
 */
public interface ErrorReporter {
    void onSdkFailure(LoginResult result);
}
