package androidx.appcompat.widget;

import android.media.AudioManager;

/** Outlined API 23 call: whether the music stream of an AudioManager is muted. */
public final class u_2 {
    private u_2() {
    }

    public static boolean c(AudioManager audioManager) {
        return audioManager.isStreamMute(AudioManager.STREAM_MUSIC);
    }
}
