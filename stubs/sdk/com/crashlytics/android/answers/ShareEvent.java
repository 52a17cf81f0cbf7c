// Stand-in for the app-events part of the crash-reporting kit (the kit is not served). Events are
// built with their attributes and logged nowhere.
package com.crashlytics.android.answers;

/** A predefined Share event. */
public class ShareEvent extends AnswersEvent<ShareEvent> {

    public ShareEvent putMethod(String method) {
        return put("method", method);
    }

    public ShareEvent putContentName(String contentName) {
        return put("contentName", contentName);
    }

    public ShareEvent putContentType(String contentType) {
        return put("contentType", contentType);
    }

    public ShareEvent putContentId(String contentId) {
        return put("contentId", contentId);
    }
}
