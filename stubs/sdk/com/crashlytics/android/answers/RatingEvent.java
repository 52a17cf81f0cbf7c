// Stand-in for the app-events part of the crash-reporting kit (the kit is not served). Events are
// built with their attributes and logged nowhere.
package com.crashlytics.android.answers;

/** A predefined Rating event. */
public class RatingEvent extends AnswersEvent<RatingEvent> {

    public RatingEvent putContentName(String contentName) {
        return put("contentName", contentName);
    }

    public RatingEvent putContentType(String contentType) {
        return put("contentType", contentType);
    }

    public RatingEvent putContentId(String contentId) {
        return put("contentId", contentId);
    }
}
