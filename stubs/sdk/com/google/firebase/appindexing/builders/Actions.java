// Stand-in for the app-indexing part of the mobile backend SDK (not served). Actions are built and
// recorded nowhere.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Action;

/** Makes the common actions. */
public class Actions {

    public static Action newView(String name, String url) {
        return new Action("ViewAction", name, url);
    }
}
