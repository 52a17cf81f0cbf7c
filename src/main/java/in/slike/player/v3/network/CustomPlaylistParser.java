/*
 * Adapts ExoPlayer's HlsPlaylistParser to the loader's Parser interface: each instance wraps one
 * parser and hands every stream to it unchanged. The no-argument constructor parses without
 * context. The two-argument constructor gives the parser the master playlist and the previous
 * media playlist that ExoPlayer uses when it parses a media playlist.
 */
package in.slike.player.v3.network;

import android.net.Uri;

import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.IOException;
import java.io.InputStream;

/**
 * The SDK's HLS playlist parser, made by {@link CustomHlsPlaylistParserFactory}. Playlists are
 * parsed by ExoPlayer's parser, against the master and previous media playlist it is given. The
 * three settings the factory passes (non-sequential segments, secondary base host, encrypted
 * source) are taken but change nothing here: what the SDK's own parser did with them cannot be
 * read from its callers.
 */
public final class CustomPlaylistParser implements ParsingLoadable.Parser<HlsPlaylist> {
    /**
     * Created once per instance; every parse call goes to it.
     */
    private final HlsPlaylistParser parser;

    public CustomPlaylistParser() {
        parser = new HlsPlaylistParser();
    }

    public CustomPlaylistParser(HlsMasterPlaylist masterPlaylist, HlsMediaPlaylist previousMediaPlaylist) {
        parser = new HlsPlaylistParser(masterPlaylist, previousMediaPlaylist);
    }

    /**
     * The body is empty, so the call may come before or after parse without any effect.
     */
    public void allowNonSeq(boolean allowNonSeq) {
    }

    public void setBaseURLs(String baseUri) {
    }

    public void setIsEncrypted(boolean isEncrypted) {
    }

    @Override
    public HlsPlaylist parse(Uri uri, InputStream inputStream) throws IOException {
        // Returns whatever ExoPlayer's parser produces, a master or a media playlist, and lets its
        // IOException pass through to the loader.
        return parser.parse(uri, inputStream);
    }
}
