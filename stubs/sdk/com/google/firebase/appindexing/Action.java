// Stand-in for the app-indexing part of the mobile backend SDK (not served). Actions are built and
// recorded nowhere.
package com.google.firebase.appindexing;

/** A user action on a page: its type, title and url. */
public class Action {

    final String type;
    final String name;
    final String url;

    public Action(String type, String name, String url) {
        this.type = type;
        this.name = name;
        this.url = url;
    }
}
