/*
 * Connects the CorePlayer's ExoPlayer to an Android media session so that system controls can show
 * and drive playback. createMediaSession reads ConfigResolver flags: when sessions are off, it
 * detaches any connector. Otherwise it rebuilds the session, attaches the player and installs a
 * queue navigator that describes each playlist window from the CorePlayer's MediaConfig. For the
 * current window it can also publish title, description, duration and artwork, loading a poster
 * URL through Volley and applying the image when it arrives. cleanSession releases the session and
 * drops the connector.
 */
package in.slike.player.v3.player;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator;

import in.slike.player.v3core.configs.ConfigResolver;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.Volley;

import java.lang.reflect.Field;

public class MediaSessionHandler {

    /**
     * Created lazily by getMediaSession and released and cleared by cleanSession.
     */
    private MediaSessionCompat mediaSession = null;

    private MediaSessionConnector mediaSessionConnector = null;
    /**
     * Resolved once when the handler is constructed; the flags are read from it on each call.
     */
    private ConfigResolver resolver = ConfigResolver.get();
    private CorePlayer corePlayer;

    /**
     * Detaches the player from the connector, releases the session, then clears both, so the next
     * createMediaSession builds new ones.
     */
    public void cleanSession() {
        if (mediaSessionConnector != null) {
            mediaSessionConnector.setPlayer(null);
        }
        if (mediaSession != null) {
            mediaSession.release();
        }
        mediaSessionConnector = null;
        mediaSession = null;
    }


    private void loadImage(final String url, final String title, final String desc) {
        // A null or empty URL publishes nothing, and a failed load is ignored, so earlier metadata
        // stays.
        if (TextUtils.isEmpty(url)) return;
        Volley.get().getImageLoader().get(url, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // Volley's ImageLoader may call this first with a null bitmap while the request is
                // running and again with the image; each call replaces the metadata provider.
                if (response != null) {
                    updateMeta(response.getBitmap(), title, desc);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    private void updateMeta(Bitmap bmp, String title, String desc) {
        // The image may arrive after the session was cleaned
        if (mediaSessionConnector == null) return;
        // The connector calls this provider whenever it needs metadata, so the duration is read
        // from the player at that time rather than fixed here.
        mediaSessionConnector.setMediaMetadataProvider(player -> {
            MediaMetadataCompat.Builder metabuilder = new MediaMetadataCompat.Builder();
            metabuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bmp == null ? null : bmp);
            metabuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title);
            metabuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, desc);
            metabuilder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title);
            metabuilder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, player.getDuration());
            return metabuilder.build();
        });
    }

    public void createMediaSession(CorePlayer context) {

        // With sessions disabled, any connector is detached from its player, preparer and
        // navigator, both references are cleared and nothing else runs.
        if (!resolver.useMediaSession()) {
            if (mediaSessionConnector != null) {
                mediaSessionConnector.setPlayer(null);
                mediaSessionConnector.setPlaybackPreparer(null);
                mediaSessionConnector.setQueueNavigator(null);
                mediaSessionConnector = null;
                mediaSession = null;
            }
            return;
        }
        corePlayer = context;

        // cleanSession leaves the connector null, so each call builds a new connector around a new
        // session.
        cleanSession();


        if (mediaSessionConnector == null)
            mediaSessionConnector = new MediaSessionConnector(getMediaSession());

        mediaSessionConnector.setPlayer(corePlayer.getPlayer());
        // The navigator receives the mediaSession field directly; it is non-null because
        // getMediaSession ran while the connector was built just above.
        TimelineQueueNavigator timelineQueueNavigator = new TimelineQueueNavigator(mediaSession) {
            @Override
            public MediaDescriptionCompat getMediaDescription(Player player, int windowIndex) {

                // Window indexes map to the CorePlayer's MediaConfig list; a missing config yields
                // a null description.
                MediaConfig media = corePlayer.getMediaConfigAt(windowIndex);
                if (media == null) {
                    return null;
                }
                String title = resolver.getMediaTitle(media);
                String desc = resolver.getMediaDesc(media);
                String id = media.getId();

                Bundle bundle = null;
                // When session seeking is disabled, the description extras carry -1 under the
                // duration key; otherwise there are no extras.
                if (resolver.disableSessionSeek()) {
                    bundle = new Bundle();
                    bundle.putInt(MediaMetadataCompat.METADATA_KEY_DURATION, -1);
                }


                // Metadata is refreshed only for the window being played and only when wall cover
                // is enabled. A Bitmap poster is used directly, a String poster is loaded as a
                // URL, and no poster gives metadata without art; a poster of any other type
                // publishes nothing.
                if (resolver.enableWallCover() && windowIndex == player.getCurrentWindowIndex()) {
                    if (media.getPoster() != null) {
                        if (media.getPoster() instanceof Bitmap)
                            updateMeta((Bitmap) media.getPoster(), title, desc);
                        else if (media.getPoster() instanceof String) {
                            loadImage((String) media.getPoster(), title, desc);
                        }
                    } else {
                        updateMeta(null, title, desc);
                    }
                }

                return new MediaDescriptionCompat.Builder().setMediaId(id).setTitle(title).setDescription(desc).setExtras(bundle).build();
            }
        };

        mediaSessionConnector.setQueueNavigator(timelineQueueNavigator);
    }

    public MediaSessionCompat getMediaSession() {
        if (mediaSession == null) {
            // The session is created on first use with the context from CoreUtilsBase and the tag
            // "MediaSessionHandler".
            mediaSession = new MediaSessionCompat(CoreUtilsBase.getLastContextUsingReflection(), "MediaSessionHandler");
        }
        return mediaSession;
    }
}
