/*
 * Describes one media item to play: its slike ID, an optional third-party ID or URL, TTS content,
 * text fields, images, auth data and locale. Most setters return this for chaining. getId derives
 * and caches the key that ConfigResolver uses to look up the loaded stream. setTPID and setURL
 * register a stream with the shared ConfigLoader as soon as they run, and the section lives in the
 * loader's shared page config rather than in this object.
 */
package in.slike.player.v3core.configs;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.URLUtil;

import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.K;
import in.slike.player.v3core.medialoader.utils.Util;
import in.slike.player.v3core.utils.CoreUtilsBase;

import java.io.Serializable;
import java.util.Locale;

public final class MediaConfig implements Serializable {
    private static final long serialVersionUID = -200082035708790014L;
    private String slikeID = "";
    private String TPID = "";
    private String title = "";
    private String seotitle = "";
    private String desc = "";
    private Object poster = null;
    private Object thumb = null;
    private String URL = null;
    private String passCode = null;
    private String token = null;
    private String providerid = null;
    /**
     * -10 marks a stream type that was never set.
     */
    private int streamType = -10;
    private String ID = "";
    private String ttsContent = "";
    private Intent deeplinkIntent = null;
    private Locale locale = null;
    private boolean isLive = false;

    public MediaConfig() {}

    public MediaConfig(String slikeID) {
        setSlikeID(slikeID);
    }

    public MediaConfig(String slikeID, int streamType) {
        setSlikeID(slikeID);
        setStreamType(streamType);
    }

    public Intent getDeeplinkIntent() {
        return deeplinkIntent;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * The key is computed on the first call and then cached, so URL, TPID, TTS content and stream
     * type must be set before it is first read; later changes do not alter it. Priority: a URL
     * gives type + "." + MD5 of the URL, else a TPID gives type + "." + TPID, else TTS content
     * gives its hash code, else the slike ID itself.
     */
    public String getId() {
        if (ID.isEmpty()) {
            if (!TextUtils.isEmpty(URL))
                ID = K.getVideoSourceType(streamType) + "." + Util.getMD5(URL);
            else if (TPID.isEmpty()) {
                if (TextUtils.isEmpty(ttsContent))
                    ID = slikeID;
                else
                    ID = Integer.toString(ttsContent.hashCode());
            } else
                ID = K.getVideoSourceType(streamType) + "." + TPID;
        }

        return ID;
    }

    /**
     * Falls back to English (India) when no locale was set, and keeps that default for later
     * calls.
     */
    public Locale getLocale() {
        if (locale == null)
            locale = new Locale("en", "IN");

        return locale;
    }

    public String getPassCode() {
        return passCode;
    }

    public Object getPoster() {
        return poster;
    }

    /**
     * An empty or null provider yields a fixed default provider string.
     */
    public String getProviderid() {
        if (TextUtils.isEmpty(providerid))
            return "cleolive";

        return providerid;
    }

    /**
     * Section is read from and written to the loader's shared page config, so a section set
     * through any MediaConfig applies to all of them. setSection ignores empty values.
     */
    public String getSection() {
        return ConfigLoader.get().getPageConfig().getSection();
    }

    public String getSeotitle() {
        return seotitle;
    }

    public String getSlikeID() {
        return slikeID;
    }

    public int getStreamType() {
        return streamType;
    }

    public String getTPID() {
        return TPID;
    }

    public Object getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public String getTtsContent() {
        return ttsContent;
    }

    public String getURL() {
        return URL;
    }

    public boolean isLive() {
        return isLive;
    }

    /**
     * Only file: and content: URLs count as local; no URL means not local.
     */
    public boolean isLocalContent() {
        if (TextUtils.isEmpty(URL))
            return false;

        return URL.startsWith("file:") || URL.startsWith("content:");
    }

    public boolean isThirdPartyID() {
        return !TextUtils.isEmpty(TPID);
    }

    /**
     * Description and title are HTML-decoded when set, so the getters return decoded text.
     */
    public MediaConfig setDesc(String desc) {
        this.desc = CoreUtilsBase.decodeHtml(desc);
        return this;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public MediaConfig setPassCode(String PassCode, String platform) {
        this.passCode = PassCode;
        this.providerid = platform;

        return this;
    }

    public MediaConfig setPoster(Object poster) {
        this.poster = poster;
        return this;
    }

    public MediaConfig setSection(String section) {
        if (!TextUtils.isEmpty(section))
            ConfigLoader.get().getPageConfig().setSection(section);

        return this;
    }

    public void setSeotitle(String seotitle) {
        this.seotitle = seotitle;
    }

    /**
     * Rejects null or empty IDs with NullPointerException. A fixed set of alias names is replaced
     * by fixed IDs, with several aliases sharing one ID; any other value is kept as given.
     */
    public MediaConfig setSlikeID(String slikeID) {
        if (TextUtils.isEmpty(slikeID))
            throw new NullPointerException("Slike ID must not be empty.");

        switch (slikeID) {
            case "et-now-audio":
                slikeID = "1x13w1wggu";
                break;
            case "et-now":
            case "etnow":
            case "economicstimes":
                slikeID = "1x13qpcggu";
                break;
            case "times-now-audio":
                slikeID = "1x13w1fggu";
                break;
            case "times-now":
            case "timesnow":
                slikeID = "1x13qpaggu";
                break;
            case "timesnow-bt-hd":
                slikeID = "1x13qpaggu";
                break;
            case "tnow1":
                slikeID = "1x13qpaggu";
                break;
            case "tnow2":
                slikeID = "1x13qpaggu";
                break;
            case "mb-now":
            case "magicbricks-now":
                slikeID = "1x13qpjggu";
                break;
            case "mirror-now":
            case "mirrornow":
                slikeID = "1x13qpjggu";
                break;
            case "zoom-tv":
            case "zoomtv":
                slikeID = "1x13qpdggu";
                break;
        }
        this.slikeID = slikeID;

        return this;
    }

    public MediaConfig setStreamType(int streamType) {
        this.streamType = streamType;

        return this;
    }

    /**
     * The stream type is set first so the stream created at the end sees it. A value starting with
     * http, rtmp or rtsp is treated as a URL and must pass URLUtil.isValidUrl, else
     * NullPointerException is thrown; anything else becomes the TPID. Either way the stream is
     * then registered with the loader.
     */
    public MediaConfig setTPID(String TPID, int streamType) {
        if (TextUtils.isEmpty(TPID))
            throw new NullPointerException("TPID must not be empty.");

        setStreamType(streamType);

        if (TPID.startsWith("http") || TPID.startsWith("rtmp") || TPID.startsWith("rtsp")) {
            if (URLUtil.isValidUrl(TPID))
                URL = TPID;

            else
                throw new NullPointerException("Not a valid URL.");
        } else
            this.TPID = TPID;

        ConfigLoader.get().createStream(this);
        return this;
    }

    /**
     * A null locale falls back to English (India). ttsContent is what getId hashes when no URL or
     * TPID is present.
     */
    public MediaConfig setTTSContent(String ttsContent, Locale locale, Intent deeplinkIntent) {
        this.ttsContent = ttsContent;
        this.deeplinkIntent = deeplinkIntent;

        if (locale == null)
            this.locale = new Locale("en", "IN");
        else
            this.locale = locale;

        return this;
    }

    public MediaConfig setThumb(Object thumb) {
        this.thumb = thumb;
        return this;
    }

    public MediaConfig setTitle(String title) {
        this.title = CoreUtilsBase.decodeHtml(title);
        return this;
    }

    public MediaConfig setToken(String token, String platform) {
        this.token = token;
        this.providerid = platform;

        return this;
    }

    @Deprecated
    public MediaConfig setURL(String URL, int streamType) {
        if (URLUtil.isValidUrl(URL)) {
            setStreamType(streamType);
            this.URL = URL;
            ConfigLoader.get().createStream(this);
        } else
            throw new NullPointerException("Not a valid URL.");

        return this;
    }
}
