// Stand-in for the app-indexing part of the mobile backend SDK (not served). Actions are built and
// recorded nowhere.
package com.google.firebase.appindexing;

/** Starts and ends user actions; nothing is sent. */
public class FirebaseUserActions {

    private static final FirebaseUserActions INSTANCE = new FirebaseUserActions();

    public static synchronized FirebaseUserActions getInstance() {
        return INSTANCE;
    }

    /**
     * Empty here; the SDK records the action.
     */
    public void start(Action action) {
    }

    public void end(Action action) {
    }
}
