/*
 * Reacts to content changes by reading the current music-stream volume and storing it in the
 * player config as a 0–100 percentage. Updates happen only while a context is held and a player
 * config exists. clear drops the context, after which changes are ignored.
 */
package in.slike.player.v3.player;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import in.slike.player.v3core.ConfigLoader;

public class SettingsContentObserver extends ContentObserver {
    /**
     * Music volume read once at construction; onChange never updates or reads it.
     */
    public int previousVolume;
    public Context context;

    public SettingsContentObserver(Context c, Handler handler) {
        super(handler);
        context = c;

        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        previousVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public boolean deliverSelfNotifications() {
        return super.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Each link of the chain is checked, so a missing loader or player config skips the update
        // instead of throwing.
        if (context != null && ConfigLoader.get() != null && ConfigLoader.get().getPlayerConfig() != null) {

            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);

            // Scales to percent and truncates toward zero: level 7 of a maximum of 15 gives 7 ×
            // 100 / 15 = 46.67, stored as 46.
            int playerVolume = (int) (currentVolume * 100.0 / (float) audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

            ConfigLoader.get().getPlayerConfig().setPlayerVolume(playerVolume);
        }
    }

    public void clear() {
        // After this, onChange skips every update because context is null.
        this.context = null;
    }
}
