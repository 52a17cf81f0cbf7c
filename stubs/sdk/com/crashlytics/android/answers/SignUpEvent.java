// Stand-in for the app-events part of the crash-reporting kit (the kit is not served). Events are
// built with their attributes and logged nowhere.
package com.crashlytics.android.answers;

/** A predefined SignUp event. */
public class SignUpEvent extends AnswersEvent<SignUpEvent> {

    public SignUpEvent putMethod(String method) {
        return put("method", method);
    }

    public SignUpEvent putSuccess(boolean success) {
        return put("success", success);
    }
}
