// Stand-in for the social network's client kit (not served). This build has no API key for it:
// loading a post always fails, so no post is ever shown.
package com.twitter.sdk.android.core.models;

import java.util.List;

/** The encodings of a post's video. */
public class VideoInfo {

    public final List<Variant> variants;

    public VideoInfo(List<Variant> variants) {
        this.variants = variants;
    }

    /** One encoding: its bit rate, content type and url. */
    public static class Variant {
        public final long bitrate;
        public final String contentType;
        public final String url;

        public Variant(long bitrate, String contentType, String url) {
            this.bitrate = bitrate;
            this.contentType = contentType;
            this.url = url;
        }
    }
}
