// Stand-in for the social network's client kit (not served). This build has no API key for it:
// loading a post always fails, so no post is ever shown.
package com.twitter.sdk.android.core.models;

/** A post: its id, text and media. */
public class Tweet {

    public final long id;
    public final String text;
    public final TweetEntities entities;
    public final TweetEntities extendedEntities;

    public Tweet(long id, String text, TweetEntities entities, TweetEntities extendedEntities) {
        this.id = id;
        this.text = text;
        this.entities = entities;
        this.extendedEntities = extendedEntities;
    }
}
