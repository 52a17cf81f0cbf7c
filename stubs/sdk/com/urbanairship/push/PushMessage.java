// Stand-in for the push-messaging SDK (not served). It registers nothing and receives no push;
// the push settings are kept in memory.
package com.urbanairship.push;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** A push message, read from the extras it came with. */
public class PushMessage {

    private final Bundle extras;

    public PushMessage(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    public String getAlert() {
        return extras.getString("com.urbanairship.push.ALERT");
    }

    public String getTitle() {
        return extras.getString("com.urbanairship.title");
    }

    public String getSummary() {
        return extras.getString("com.urbanairship.summary");
    }

    public String getCategory() {
        return extras.getString("com.urbanairship.category");
    }

    public String getInteractiveActionsPayload() {
        return extras.getString("com.urbanairship.interactive_actions");
    }

    public Map<String, String> getActions() {
        Map<String, String> actions = new HashMap<String, String>();
        String payload = extras.getString("com.urbanairship.actions");
        if (payload != null) {
            // The whole payload goes under one key, unlike the SDK, which parses it into one entry
            // per action.
            actions.put("actions", payload);
        }
        return actions;
    }

    public boolean isLocalOnly() {
        return Boolean.parseBoolean(extras.getString("com.urbanairship.local_only"));
    }

    public int getPriority() {
        return parseInt(extras.getString("com.urbanairship.priority"));
    }

    public int getVisibility() {
        return parseInt(extras.getString("com.urbanairship.visibility"));
    }

    public Uri getSound(Context context) {
        String sound = extras.getString("com.urbanairship.sound");
        // context is ignored; the SDK resolves the name as a raw sound resource of the app.
        return sound == null ? null : Uri.parse(sound);
    }

    private static int parseInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
