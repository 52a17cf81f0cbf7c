/*
 * Builds a list of AppEntry objects from the "applications" array of a JSON object, keeping only
 * each element's "pkg" string, in array order.
 */
package com.ixvevel.colombia.dmp.android;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppList {
    public ArrayList<AppEntry> apps;

    public AppList(JSONObject json) {
        JSONArray apps = json.optJSONArray("applications");
        // A missing or non-array value gives an empty list instead of an exception.
        if (apps == null) apps = new JSONArray();
        this.apps = new ArrayList<>(apps.length());
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.optJSONObject(i);
            // optString returns an empty string when "pkg" is absent.
            String pkg = app.optString("pkg");
            AppEntry appEntry = new AppEntry(pkg);
            this.apps.add(appEntry);
        }
    }

    public final ArrayList<AppEntry> getApps() {
        return apps;
    }

    public final class AppEntry {
        public String pkg;

        public AppEntry(String pkg) {
            this.pkg = pkg;
        }

        public final String getPkg() {
            return pkg;
        }
    }
}
