/*
 * Creates the HLS playlist parsers ExoPlayer asks for. Each one is a new CustomPlaylistParser
 * given the factory's current non-sequence flag, base URI string and encryption flag. Set these
 * before a parser is created: each parser gets the values when it is made, and later setter calls
 * on the factory do not change it.
 */
package in.slike.player.v3.network;

import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

public final class CustomHlsPlaylistParserFactory implements HlsPlaylistParserFactory {
    private String sSecBaseURI;
    private boolean isEncrypted;
    private boolean bAllowNonSeq;

    public CustomHlsPlaylistParserFactory() {
        // Defaults are an empty base URI, not encrypted, and non-sequence allowed.
        sSecBaseURI = "";
        isEncrypted = false;
        bAllowNonSeq = true;
    }

    public void allowNonSeq(boolean bAllowNonSeq) {
        this.bAllowNonSeq = bAllowNonSeq;
    }

    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
        CustomPlaylistParser cusObj = new CustomPlaylistParser();
        cusObj.allowNonSeq(bAllowNonSeq);
        cusObj.setBaseURLs(sSecBaseURI);
        cusObj.setIsEncrypted(isEncrypted);
        return cusObj;
    }

    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(HlsMasterPlaylist masterPlaylist, HlsMediaPlaylist previousMediaPlaylist) {
        // This overload also receives the master playlist and the previously loaded media
        // playlist, and passes both on to the parser.
        CustomPlaylistParser cusObj = new CustomPlaylistParser(masterPlaylist, previousMediaPlaylist);
        cusObj.allowNonSeq(bAllowNonSeq);
        cusObj.setBaseURLs(sSecBaseURI);
        cusObj.setIsEncrypted(isEncrypted);
        return cusObj;
    }

    public void setBaseURLs(String s) {
        // A null argument is ignored, so the earlier base URI stays in place.
        if (s == null) return;
        sSecBaseURI = s;
    }

    public void setIsEncrypted(boolean pIsEncrypted) {
        isEncrypted = pIsEncrypted;
    }
}
