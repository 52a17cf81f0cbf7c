// Stand-in for the app-events part of the crash-reporting kit (the kit is not served). Events are
// built with their attributes and logged nowhere.
package com.crashlytics.android.answers;

/** A predefined Login event. */
public class LoginEvent extends AnswersEvent<LoginEvent> {

    public LoginEvent putMethod(String method) {
        return put("method", method);
    }

    public LoginEvent putSuccess(boolean success) {
        return put("success", success);
    }
}
