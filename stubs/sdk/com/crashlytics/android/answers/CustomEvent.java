// Stand-in for the app-events part of the crash-reporting kit (the kit is not served). Events are
// built with their attributes and logged nowhere.
package com.crashlytics.android.answers;

/** An event of the app's own name. */
public class CustomEvent extends AnswersEvent<CustomEvent> {

    private final String eventName;

    public CustomEvent(String eventName) {
        // A null name is accepted here; Answers throws on a null event name.
        this.eventName = eventName;
    }

    public String getCustomType() {
        return eventName;
    }
}
