// Stand-in for the app-events part of the crash-reporting kit (the kit is not served). Events are
// built with their attributes and logged nowhere.
package com.crashlytics.android.answers;

import java.util.HashMap;
import java.util.Map;

/** An event with its attributes. */
public abstract class AnswersEvent<T extends AnswersEvent> {

    final Map<String, Object> attributes = new HashMap<String, Object>();

    @SuppressWarnings("unchecked")
    public T putCustomAttribute(String key, String value) {
        // Stores any key and value unchecked; Answers drops nulls and caps attribute count and
        // length.
        attributes.put(key, value);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T putCustomAttribute(String key, Number value) {
        attributes.put(key, value);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    T put(String key, Object value) {
        attributes.put(key, value);
        return (T) this;
    }
}
