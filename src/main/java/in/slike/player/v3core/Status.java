/*
 * Records one snapshot of player status as public mutable fields. The copy constructor builds an
 * independent snapshot, and toString renders it for logs. A value of -10 in currentState or
 * sourceType marks the field as unset.
 */
package in.slike.player.v3core;

import androidx.annotation.NonNull;

import in.slike.player.v3core.utils.SAException;

import java.util.Locale;

public final class Status {

    @NonNull
    public String id = "";

    public short csb;
    public long position;
    public long duration;
    public int muted;
    public float volume;
    public int mediaDataLoadTime;
    public int mediaLoadTime;
    public int replayCount;
    /**
     * -10 is the unset marker that toString prints as "--". isAudio starts at -1, not 0.
     */
    public int currentState = -10;
    public int sourceType = -10;
    public SAException error;
    public int networkType;
    public int isAudio = -1;
    public long timestamp;
    public int hasAds;
    public int width;
    public int height;
    public int playerType;
    public int playedPerc;

    public Status() {
    }

    public Status(Status st) {
        id = st.id;
        position = st.position;
        duration = st.duration;
        muted = st.muted;
        volume = st.volume;
        mediaDataLoadTime = st.mediaDataLoadTime;
        mediaLoadTime = st.mediaLoadTime;
        replayCount = st.replayCount;
        currentState = st.currentState;
        sourceType = st.sourceType;
        // The copy gets its own SAException instance instead of sharing the source's error object.
        error = st.error == null ? null : new SAException(st.error);
        networkType = st.networkType;
        isAudio = st.isAudio;
        timestamp = st.timestamp;
        hasAds = st.hasAds;
        width = st.width;
        height = st.height;
        playerType = st.playerType;
        playedPerc = st.playedPerc;
    }

    @Override
    public String toString() {
        // Uses the default locale, so %f for volume may print a comma as the decimal separator.
        return String.format(Locale.getDefault(), "id=%s, pos=%d, dur=%d, muted=%d, vol=%f, mdlt=%d, mlt=%d, rc=%d, state=%s, source=%s, player=%d, err=%s, nt=%d, audio=%d, ad=%d, w=%d, h=%d", id, position, duration, muted, volume, mediaDataLoadTime, mediaLoadTime, replayCount, currentState == -10 ? "--" : K.getPlayerStateName(currentState),
                sourceType == -10 ? "--" : K.getVideoSourceType(sourceType), playerType, error != null ? error.toString() : "--", networkType, isAudio, hasAds, width, height);
    }
}
