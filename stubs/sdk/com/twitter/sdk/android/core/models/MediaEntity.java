// Stand-in for the social network's client kit (not served). This build has no API key for it:
// loading a post always fails, so no post is ever shown.
package com.twitter.sdk.android.core.models;

/** One medium of a post: its type ("photo", "video", "animated_gif"), url and video variants. */
public class MediaEntity {

    public final String type;
    public final String mediaUrlHttps;
    public final VideoInfo videoInfo;

    public MediaEntity(String type, String mediaUrlHttps, VideoInfo videoInfo) {
        this.type = type;
        this.mediaUrlHttps = mediaUrlHttps;
        this.videoInfo = videoInfo;
    }
}
