/*
 * Holds the integer and string codes the player uses for states, sources, player kinds, session
 * modes, blocking rules, rotation, error handling, speed, bitrate, analytics, ads, traffic and
 * preview. Each group has a source-retention IntDef or StringDef annotation, so lint can check
 * call sites but nothing is checked at runtime. Static helpers turn codes into short tags or
 * readable names and turn speed and bitrate strings into ordinals. They also return name and value
 * arrays in matching order, so a settings list can show the name and store the value found at the
 * same index. The class holds no mutable state.
 */
package in.slike.player.v3core;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class K {
    /**
     * Stream source codes. Because retention is SOURCE, any int still compiles and can reach
     * getVideoSourceType.
     */
    @IntDef({VIDEO_SOURCE_YT, VIDEO_SOURCE_DASH, VIDEO_SOURCE_HLS, VIDEO_SOURCE_MP4, VIDEO_SOURCE_DRM, VIDEO_SOURCE_MP3, VIDEO_SOURCE_DM, VIDEO_SOURCE_VIUCLIP, VIDEO_SOURCE_VEBLER
            , VIDEO_SOURCE_RUMBLE, VIDEO_SOURCE_GIF, VIDEO_SOURCE_FB, VIDEO_SOURCE_EMBEDDED, VIDEO_SOURCE_3GP, VIDEO_SOURCE_WEBM, VIDEO_SOURCE_MEME, VIDEO_SOURCE_FHLS,
            VIDEO_SOURCE_SHLS, VIDEO_SOURCE_DAI, VIDEO_SOURCE_NONE})
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface VideoSourceType {
    }

    @IntDef({PREVIEW_AUTO, PREVIEW_ON, PREVIEW_OFF})
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface PreviewMode {
    }

    /**
     * Player kinds. The values do not follow declaration order and skip 9 and 10, so do not use
     * them as array indexes.
     */
    @IntDef({PLAYER_YT, PLAYER_DASH, PLAYER_HLS, PLAYER_MP4, PLAYER_DRM, PLAYER_MP3, PLAYER_DM, PLAYER_VIUING, PLAYER_VEBLR, PLAYER_RUMBLE,
            PLAYER_MEME, PLAYER_GIF, PLAYER_EMBEDDED, PLAYER_3GPP, PLAYER_WEBM, PLAYER_FACEBOOK, PLAYER_EXO})
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface PlayerType {
    }

    /**
     * Every player and ad event code, including UNDEFINED (-10). The other codes run from 0 to 56
     * with no gaps.
     */
    @IntDef({UNDEFINED, METADATA_CACHE, MEDIAREQUEST, MEDIA_LOADED, MEDIA_LOADING, MEDIA_START, MEDIA_PROGRESS, MEDIA_PLAY, MEDIA_PAUSE, MEDIA_BUFFERING, MEDIA_ERROR, MEDIA_SEEKING,
            MEDIA_SEEKED, MEDIA_ENDED, MEDIA_REPLAY, MEDIA_COMPLETED, MEDIA_ALLCOMPLETED, MEDIA_USER_EXIT, MEDIA_PLAYER_EXIT, MEDIA_FSENTER, MEDIA_FSEXIT, MEDIA_PLAYER_DECIDED,
            AD_REQUESTED, AD_LOADED, AD_PAUSE_REQUESTED, AD_RESUME_REQUESTED, AD_COMPLETED, AD_ALL_COMPLETED, AD_CLICKED, AD_SKIPPED, AD_PROGRESS, AD_Q0, AD_Q1, AD_Q2, AD_Q3,
            AD_START, AD_PAUSED, AD_RESUMED, AD_BUFFERING, AD_ERROR, MEDIA_PLAYED, MEDIA_NFP, MEDIA_RENDERED, AD_CREATIVE_REQ, AD_VAST_RESP, AD_TIMER, AD_TIMER_END, AD_EXIT,
            LIVE_NOT_STARTED, LIVE_RUNNING, LIVE_PAUSED, LIVE_ENDED, AD_PERIOD_STARTED, AD_BREAK_STARTED, AD_BREAK_ENDED, AD_PERIOD_ENDED, MEDIA_SHARE, MEDIA_CLOSE})
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface PlayerState {
    }

    /**
     * Session modes. Their values, 0 to 4, equal their positions in getMediaSessions and
     * getMediaSessionValues.
     */
    @IntDef({NO_SESSION, MEDIA_SESSION_ONLY, MEDIA_SESSION_NOSEEK, ENABLE_WALL_NOSEEK, ENABLE_WALL_WITHSEEK})
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface MediaSessionModes {
    }

    /**
     * Playback rule codes 0 to 9, which getRulesName turns into text.
     */
    @IntDef({RULES_NO_BLOCKING, RULES_GEO_BLOCKING, RULES_POLICY_BLOCKING, RULES_NO_STREAM, RULES_NO_CONFIG, RULES_NO_MEDIA, RULES_NO_AD, RULES_NO_AD_URL, RULES_NO_SUPPORT, RULES_PACKAGE_MISMATCH})
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface MediaPlaybackRules {
    }

    @IntDef({DEFAULT_ROTATION, AUTO_ROTATE_ROTATION, LANDSCAPE_ONLY_ROTATION, PORTRAIT_ONLY_ROTATION})
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface FullscreenRotationMode {
    }

    @IntDef({SAFE_ONLY, SAFE_NETWORK, ALL_ERRORS})
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface ErrorHandlingModes {
    }

    @IntDef({OFF_MODE, LAZY_LOADING_MODE, CRITICAL_MODE})
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface CriticalModes {
    }

    @IntDef({NONE_BLOCK, ALL_BLOCK})
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface BlockRules {
    }

    /**
     * Speed codes are decimal strings, not numbers, so getSpeedOrdinal matches them as text: "1"
     * does not match "1.0".
     */
    @StringDef({SLOWSPEED, NORMALSPEED, SPEED, HIGHSPEED, VERYHIGHSPEED, ULTRAHIGHSPEED})
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface SpeedModes {
    }

    @StringDef({AUTO_BITRATE, LOW_BITRATE, MEDIUM_BITRATE, HIGH_BITRATE})
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface BitrateModes {
    }

    /**
     * NONE_ANALYTICS is listed last but its value is 0.
     */
    @IntDef({ALL_ANALYTICS, ANONYMOUS_ANALYTICS, ANONYMOUS_DEVICEONLY_ANALYTICS, NONE_ANALYTICS})
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface AnalyticsRules {
    }

    /**
     * Ad slot codes. METADATA_CACHE (0) is a member here, next to PRE_TYPE 1 through OVERLAY_TYPE
     * 4.
     */
    @IntDef({METADATA_CACHE, PRE_TYPE, MID_TYPE, POST_TYPE, OVERLAY_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface AdType {
    }

    @IntDef({NONE_RULES, ALL_ADS_RULES, PREROLL_RULES, MIDROLL_RULES, POSTROLL_RULES, PREPOSTROLL_RULES})
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface AdRules {
    }

    @IntDef({IMA_PROVIDER, COLAMBIA_PROVIDER, FAN_PROVIDER, DAI_PROVIDER})
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface AdProvider {
    }

    @IntDef({MOBILE_TRAFFIC, ALL_TRAFFIC})
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface TrafficType {
    }

    /**
     * Sentinel state outside the 0..56 range. VIDEO_SOURCE_NONE also uses this value.
     */
    public static final int UNDEFINED = -10;
    /**
     * Value 0 is shared with VIDEO_SOURCE_YT, NO_SESSION, RULES_NO_BLOCKING and others. A code is
     * unique only within its own group, so the group must be known from context before you read a
     * value.
     */
    public static final int METADATA_CACHE = 0;
    public static final int MEDIAREQUEST = 1;
    public static final int MEDIA_LOADED = 2;
    public static final int MEDIA_LOADING = 3;
    public static final int MEDIA_START = 4;
    public static final int MEDIA_PROGRESS = 5;
    public static final int MEDIA_PLAY = 6;
    public static final int MEDIA_PAUSE = 7;
    public static final int MEDIA_BUFFERING = 8;
    public static final int MEDIA_ERROR = 9;
    public static final int MEDIA_SEEKING = 10;
    public static final int MEDIA_SEEKED = 11;
    public static final int MEDIA_ENDED = 12;
    public static final int MEDIA_REPLAY = 13;
    public static final int MEDIA_COMPLETED = 14;
    public static final int MEDIA_ALLCOMPLETED = 15;
    public static final int MEDIA_USER_EXIT = 16;
    public static final int MEDIA_PLAYER_EXIT = 17;
    public static final int MEDIA_FSENTER = 18;
    public static final int MEDIA_FSEXIT = 19;
    public static final int MEDIA_PLAYER_DECIDED = 20;
    /**
     * MEDIA_SHARE is 21, placed between the full-screen codes and the first ad code. MEDIA_CLOSE
     * comes last at 56.
     */
    public static final int MEDIA_SHARE = 21;
    public static final int AD_REQUESTED = 22;
    public static final int AD_LOADED = 23;
    public static final int AD_PAUSE_REQUESTED = 24;
    public static final int AD_RESUME_REQUESTED = 25;
    public static final int AD_COMPLETED = 26;
    public static final int AD_ALL_COMPLETED = 27;
    public static final int AD_CLICKED = 28;
    public static final int AD_SKIPPED = 29;
    public static final int AD_PROGRESS = 30;
    public static final int AD_Q0 = 31;
    public static final int AD_Q1 = 32;
    public static final int AD_Q2 = 33;
    public static final int AD_Q3 = 34;
    public static final int AD_START = 35;
    public static final int AD_PAUSED = 36;
    public static final int AD_RESUMED = 37;
    public static final int AD_BUFFERING = 38;
    public static final int AD_ERROR = 39;
    public static final int MEDIA_PLAYED = 40;
    public static final int MEDIA_NFP = 41;
    public static final int MEDIA_RENDERED = 42;

    /**
     * Ad request and timer codes continue right after MEDIA_RENDERED (42).
     */
    public static final int AD_CREATIVE_REQ = 43;
    public static final int AD_VAST_RESP = 44;
    public static final int AD_TIMER = 45;
    public static final int AD_TIMER_END = 46;
    public static final int AD_EXIT = 47;

    /**
     * Live stream phases and ad period or break markers fill 48 to 55.
     */
    public static final int LIVE_NOT_STARTED = 48;
    public static final int LIVE_RUNNING = 49;
    public static final int LIVE_PAUSED = 50;
    public static final int LIVE_ENDED = 51;
    public static final int AD_PERIOD_STARTED = 52;
    public static final int AD_BREAK_STARTED = 53;
    public static final int AD_BREAK_ENDED = 54;
    public static final int AD_PERIOD_ENDED = 55;

    public static final int MEDIA_CLOSE = 56;


    /**
     * Source codes 0 to 16 follow declaration order. The entries after them break that pattern.
     */
    public static final int VIDEO_SOURCE_YT = 0;
    public static final int VIDEO_SOURCE_DASH = 1;
    public static final int VIDEO_SOURCE_HLS = 2;
    public static final int VIDEO_SOURCE_MP4 = 3;
    public static final int VIDEO_SOURCE_DRM = 4;
    public static final int VIDEO_SOURCE_MP3 = 5;
    public static final int VIDEO_SOURCE_DM = 6;
    public static final int VIDEO_SOURCE_VIUCLIP = 7;
    public static final int VIDEO_SOURCE_VEBLER = 8;
    public static final int VIDEO_SOURCE_RUMBLE = 9;
    public static final int VIDEO_SOURCE_FB = 10;
    public static final int VIDEO_SOURCE_EMBEDDED = 11;
    public static final int VIDEO_SOURCE_3GP = 12;
    public static final int VIDEO_SOURCE_WEBM = 13;
    public static final int VIDEO_SOURCE_MEME = 14;
    public static final int VIDEO_SOURCE_FHLS = 15;
    public static final int VIDEO_SOURCE_SHLS = 16;
    /**
     * GIF and DAI have negative codes, and VIDEO_SOURCE_NONE uses UNDEFINED (-10), so source codes
     * are not a dense range starting at 0.
     */
    public static final int VIDEO_SOURCE_GIF = -1;
    public static final int VIDEO_SOURCE_DAI = -2;
    public static final int VIDEO_SOURCE_NONE = UNDEFINED;


    /**
     * Player codes are distinct, so each one matches exactly one branch of getPlayerTypeName.
     */
    public static final int PLAYER_YT = 7;
    public static final int PLAYER_DASH = 2;
    public static final int PLAYER_HLS = 3;
    public static final int PLAYER_MP4 = 4;
    public static final int PLAYER_DRM = 5;
    public static final int PLAYER_MP3 = 11;
    public static final int PLAYER_DM = 13;
    public static final int PLAYER_VIUING = 14;
    public static final int PLAYER_VEBLR = 15;
    public static final int PLAYER_RUMBLE = 16;
    public static final int PLAYER_FACEBOOK = 17;
    public static final int PLAYER_GIF = 18;
    public static final int PLAYER_MEME = 19;
    public static final int PLAYER_EMBEDDED = 12;
    public static final int PLAYER_3GPP = 1;
    public static final int PLAYER_WEBM = 8;
    public static final int PLAYER_EXO = 6;

    /**
     * Returns a short tag for a source code by testing each value in turn. Codes with no branch
     * fall through to "un": VIDEO_SOURCE_EMBEDDED, 3GP, WEBM, MEME, FHLS, SHLS and NONE. This
     * method and the two name lookups below are synchronized on K.class, so concurrent calls to
     * those three run one at a time even though they only read constants.
     */
    public static synchronized String getVideoSourceType(@K.VideoSourceType int format) {
        // For example, VIDEO_SOURCE_HLS (2) returns "hl" at the first test, while VIDEO_SOURCE_GIF
        // (-1) is matched at the ninth test and returns "gf". DAI is the only three-letter tag.
        if (format == VIDEO_SOURCE_HLS)
            return "hl";
        else if (format == VIDEO_SOURCE_DRM)
            return "dr";
        else if (format == VIDEO_SOURCE_MP4)
            return "m4";
        else if (format == VIDEO_SOURCE_MP3)
            return "m3";
        else if (format == VIDEO_SOURCE_YT)
            return "yt";
        else if (format == VIDEO_SOURCE_FB)
            return "fb";
        else if (format == VIDEO_SOURCE_DM)
            return "dm";
        else if (format == VIDEO_SOURCE_DASH)
            return "ds";
        else if (format == VIDEO_SOURCE_GIF)
            return "gf";
        else if (format == VIDEO_SOURCE_VEBLER)
            return "vb";
        else if (format == VIDEO_SOURCE_RUMBLE)
            return "rb";
        else if (format == VIDEO_SOURCE_VIUCLIP)
            return "vu";
        else if (format == VIDEO_SOURCE_DAI)
            return "dai";
        // Reached for any code not matched above, including ints outside the VideoSourceType set.
        return "un";
    }

    /**
     * Returns the constant's own identifier as text, so logged states can be traced back to these
     * constants. Matching is by value and state codes are unique, so branch order does not affect
     * the result.
     */
    public static synchronized String getPlayerStateName(@K.PlayerState int state) {
        if (state == METADATA_CACHE) {
            return "METADATA_CACHE";
        } else if (state == MEDIAREQUEST) {
            return "MEDIAREQUEST";
        } else if (state == MEDIA_LOADED) {
            return "MEDIA_LOADED";
        } else if (state == MEDIA_LOADING) {
            return "MEDIA_LOADING";
        } else if (state == MEDIA_START) {
            return "MEDIA_START";
        } else if (state == MEDIA_PROGRESS) {
            return "MEDIA_PROGRESS";
        } else if (state == MEDIA_PLAY) {
            return "MEDIA_PLAY";
        } else if (state == MEDIA_PAUSE) {
            return "MEDIA_PAUSE";
        } else if (state == MEDIA_BUFFERING) {
            return "MEDIA_BUFFERING";
        } else if (state == MEDIA_ERROR) {
            return "MEDIA_ERROR";
        } else if (state == MEDIA_SEEKING) {
            return "MEDIA_SEEKING";
        } else if (state == MEDIA_SEEKED) {
            return "MEDIA_SEEKED";
        } else if (state == MEDIA_ENDED) {
            return "MEDIA_ENDED";
        } else if (state == MEDIA_REPLAY) {
            return "MEDIA_REPLAY";
        } else if (state == MEDIA_COMPLETED) {
            return "MEDIA_COMPLETED";
        } else if (state == MEDIA_ALLCOMPLETED) {
            return "MEDIA_ALLCOMPLETED";
        } else if (state == MEDIA_USER_EXIT) {
            return "MEDIA_USER_EXIT";
        } else if (state == MEDIA_PLAYER_EXIT) {
            return "MEDIA_PLAYER_EXIT";
        } else if (state == MEDIA_FSENTER) {
            return "MEDIA_FSENTER";
        } else if (state == MEDIA_FSEXIT) {
            return "MEDIA_FSEXIT";
        } else if (state == MEDIA_PLAYER_DECIDED) {
            return "MEDIA_PLAYER_DECIDED";
        } else if (state == MEDIA_SHARE) {
            return "MEDIA_SHARE";
        } else if (state == AD_REQUESTED) {
            return "AD_REQUESTED";
        } else if (state == AD_LOADED) {
            return "AD_LOADED";
        } else if (state == AD_PAUSE_REQUESTED) {
            return "AD_PAUSE_REQUESTED";
        } else if (state == AD_RESUME_REQUESTED) {
            return "AD_RESUME_REQUESTED";
        } else if (state == AD_COMPLETED) {
            return "AD_COMPLETED";
        } else if (state == AD_ALL_COMPLETED) {
            return "AD_ALL_COMPLETED";
        } else if (state == AD_CLICKED) {
            return "AD_CLICKED";
        } else if (state == AD_SKIPPED) {
            return "AD_SKIPPED";
        } else if (state == AD_PROGRESS) {
            return "AD_PROGRESS";
        } else if (state == AD_Q0) {
            return "AD_Q0";
        } else if (state == AD_Q1) {
            return "AD_Q1";
        } else if (state == AD_Q2) {
            return "AD_Q2";
        } else if (state == AD_Q3) {
            return "AD_Q3";
        } else if (state == AD_START) {
            return "AD_START";
        } else if (state == AD_PAUSED) {
            return "AD_PAUSED";
        } else if (state == AD_RESUMED) {
            return "AD_RESUMED";
        } else if (state == AD_BUFFERING) {
            return "AD_BUFFERING";
        } else if (state == AD_ERROR) {
            return "AD_ERROR";
        } else if (state == MEDIA_PLAYED) {
            return "MEDIA_PLAYED";
        } else if (state == MEDIA_NFP) {
            return "MEDIA_NFP";
        } else if (state == MEDIA_RENDERED) {
            return "MEDIA_RENDERED";
        } else if (state == AD_CREATIVE_REQ) {
            return "AD_CREATIVE_REQ";
        } else if (state == AD_VAST_RESP) {
            return "AD_VAST_RESP";
        } else if (state == AD_TIMER) {
            return "AD_TIMER";
        } else if (state == AD_TIMER_END) {
            return "AD_TIMER_END";
        } else if (state == AD_EXIT) {
            return "AD_EXIT";
        } else if (state == LIVE_NOT_STARTED) {
            return "LIVE_NOT_STARTED";
        } else if (state == LIVE_RUNNING) {
            return "LIVE_RUNNING";
        } else if (state == LIVE_PAUSED) {
            return "LIVE_PAUSED";
        } else if (state == LIVE_ENDED) {
            return "LIVE_ENDED";
        } else if (state == AD_PERIOD_STARTED) {
            return "AD_PERIOD_STARTED";
        } else if (state == AD_BREAK_STARTED) {
            return "AD_BREAK_STARTED";
        } else if (state == AD_BREAK_ENDED) {
            return "AD_BREAK_ENDED";
        } else if (state == AD_PERIOD_ENDED) {
            return "AD_PERIOD_ENDED";
        } else if (state == MEDIA_CLOSE) {
            return "MEDIA_CLOSE";
        }
        // UNDEFINED (-10) has no branch of its own and ends up here, as does any value outside
        // 0..56.
        return "UNDEFINED";
    }

    /**
     * The parameter is named state, but it takes a PlayerType code. Each player code has its own
     * branch and its own name.
     */
    public static synchronized String getPlayerTypeName(@K.PlayerType int state) {
        if (state == PLAYER_YT) {
            return "PLAYER_YT";
        } else if (state == PLAYER_DASH) {
            return "PLAYER_DASH";
        } else if (state == PLAYER_HLS) {
            return "PLAYER_HLS";
        } else if (state == PLAYER_MP4) {
            return "PLAYER_MP4";
        } else if (state == PLAYER_DRM) {
            return "PLAYER_DRM";
        } else if (state == PLAYER_MP3) {
            return "PLAYER_MP3";
        } else if (state == PLAYER_DM) {
            return "PLAYER_DM";
        } else if (state == PLAYER_VIUING) {
            return "PLAYER_VIUING";
        } else if (state == PLAYER_VEBLR) {
            return "PLAYER_VEBLR";
        } else if (state == PLAYER_RUMBLE) {
            return "PLAYER_RUMBLE";
        } else if (state == PLAYER_FACEBOOK) {
            return "PLAYER_FACEBOOK";
        } else if (state == PLAYER_EMBEDDED) {
            return "PLAYER_EMBEDDED";
        } else if (state == PLAYER_3GPP) {
            return "PLAYER_3GPP";
        } else if (state == PLAYER_WEBM) {
            return "PLAYER_WEBM";
        } else if (state == PLAYER_MEME) {
            return "PLAYER_MEME";
        } else if (state == PLAYER_GIF) {
            return "PLAYER_GIF";
        } else if (state == PLAYER_EXO) {
            return "PLAYER_EXO";
        }
        // Unknown player codes return "UNKNOWN", unlike getPlayerStateName, which returns
        // "UNDEFINED".
        return "UNKNOWN";
    }

    /**
     * Session modes run from 0 to 4 in the same order as getMediaSessions.
     */
    public static final int NO_SESSION = 0;
    public static final int MEDIA_SESSION_ONLY = 1;
    public static final int MEDIA_SESSION_NOSEEK = 2;
    public static final int ENABLE_WALL_NOSEEK = 3;
    public static final int ENABLE_WALL_WITHSEEK = 4;


    /**
     * Rule codes run from 0 to 9 with no gaps. RULES_NO_BLOCKING is the only code that does not
     * name a blocking reason.
     */
    public static final int RULES_NO_BLOCKING = 0;
    public static final int RULES_GEO_BLOCKING = 1;
    public static final int RULES_POLICY_BLOCKING = 2;
    public static final int RULES_NO_STREAM = 3;
    public static final int RULES_NO_CONFIG = 4;
    public static final int RULES_NO_MEDIA = 5;
    public static final int RULES_NO_AD = 6;
    public static final int RULES_NO_AD_URL = 7;
    public static final int RULES_NO_SUPPORT = 8;
    public static final int RULES_PACKAGE_MISMATCH = 9;

    /**
     * Rotation codes 0 to 3 for full-screen mode.
     */
    public static final int DEFAULT_ROTATION = 0;
    public static final int AUTO_ROTATE_ROTATION = 1;
    public static final int LANDSCAPE_ONLY_ROTATION = 2;
    public static final int PORTRAIT_ONLY_ROTATION = 3;

    /**
     * Error handling levels 0 to 2, which are also their indexes in getErrorHandlingModes.
     */
    public static final int SAFE_ONLY = 0;
    public static final int SAFE_NETWORK = 1;
    public static final int ALL_ERRORS = 2;

    /**
     * Critical mode codes 0 to 2, which are also their indexes in getCriticalModes.
     */
    public static final int OFF_MODE = 0;
    public static final int LAZY_LOADING_MODE = 1;
    public static final int CRITICAL_MODE = 2;

    /**
     * Playback speeds stored as text. SPEED, with no qualifier, stands for "1.5".
     */
    public static final String SLOWSPEED = "0.5";
    public static final String NORMALSPEED = "1.0";
    public static final String SPEED = "1.5";
    public static final String HIGHSPEED = "2.0";
    public static final String VERYHIGHSPEED = "2.5";
    public static final String ULTRAHIGHSPEED = "3.0";


    /**
     * Bitrate modes are uppercase words, but getBitrateOrdinal compares them ignoring case.
     */
    public static final String AUTO_BITRATE = "AUTO";
    public static final String LOW_BITRATE = "LOW";
    public static final String MEDIUM_BITRATE = "MEDIUM";
    public static final String HIGH_BITRATE = "HIGH";


    /**
     * ADONLY_BLOCK is declared next to the two BlockRules values but is not in that annotation's
     * set.
     */
    public static final int NONE_BLOCK = 0;
    public static final int ALL_BLOCK = 1;
    public static final int ADONLY_BLOCK = 2;

    /**
     * NONE_ANALYTICS is 0, ALL_ANALYTICS is 1, and the two anonymous variants are 2 and 3.
     */
    public static final int ALL_ANALYTICS = 1;
    public static final int ANONYMOUS_ANALYTICS = 2;
    public static final int ANONYMOUS_DEVICEONLY_ANALYTICS = 3;
    public static final int NONE_ANALYTICS = 0;

    /**
     * Ad rule codes 0 to 5. PREPOSTROLL_RULES is a separate code, not the sum of PREROLL_RULES and
     * POSTROLL_RULES.
     */
    public static final int NONE_RULES = 0;
    public static final int ALL_ADS_RULES = 1;
    public static final int PREROLL_RULES = 2;
    public static final int MIDROLL_RULES = 3;
    public static final int POSTROLL_RULES = 4;
    public static final int PREPOSTROLL_RULES = 5;


    /**
     * Ad slot codes start at 1. Value 0 in the AdType set comes from METADATA_CACHE.
     */
    public static final int PRE_TYPE = 1;
    public static final int MID_TYPE = 2;
    public static final int POST_TYPE = 3;
    public static final int OVERLAY_TYPE = 4;


    /**
     * Ad provider codes start at 1, so 0 is not a provider.
     */
    public static final int IMA_PROVIDER = 1;
    public static final int COLAMBIA_PROVIDER = 2;
    public static final int FAN_PROVIDER = 3;
    public static final int DAI_PROVIDER = 4;


    /**
     * Traffic scope codes 0 and 1.
     */
    public static final int MOBILE_TRAFFIC = 0;
    public static final int ALL_TRAFFIC = 1;


    /**
     * Preview codes 0 to 2, which are also their indexes in getPreviewModes and getPreviewValues.
     */
    public static final int PREVIEW_AUTO = 0;
    public static final int PREVIEW_ON = 1;
    public static final int PREVIEW_OFF = 2;

    /**
     * Starts from an empty string and replaces it only on a match, so a code outside 0..9 returns
     * "" rather than a placeholder name.
     */
    public static String getRulesName(@K.MediaPlaybackRules int rules) {
        String desc = "";
        if (rules == RULES_NO_BLOCKING) {
            desc = "RULES_NO_BLOCKING";
        } else if (rules == RULES_GEO_BLOCKING) {
            desc = "RULES_GEO_BLOCKING";
        } else if (rules == RULES_POLICY_BLOCKING) {
            desc = "RULES_POLICY_BLOCKING";
        } else if (rules == RULES_NO_STREAM) {
            desc = "RULES_NO_STREAM";
        } else if (rules == RULES_NO_CONFIG) {
            desc = "RULES_NO_CONFIG";
        } else if (rules == RULES_NO_MEDIA) {
            desc = "RULES_NO_MEDIA";
        } else if (rules == RULES_NO_AD) {
            desc = "RULES_NO_AD";
        } else if (rules == RULES_NO_AD_URL) {
            desc = "RULES_NO_AD_URL";
        } else if (rules == RULES_NO_SUPPORT) {
            desc = "RULES_NO_SUPPORT";
        } else if (rules == RULES_PACKAGE_MISMATCH) {
            desc = "RULES_PACKAGE_MISMATCH";
        }
        return desc;
    }

    /**
     * Compares ignoring case. "auto" gives 0, "Low" gives 1, "MEDIUM" gives 2. Anything else gives
     * 3, including "HIGH", an empty string or a misspelling; 3 is the index of "HIGH" in
     * getBitrateValues. A null argument throws NullPointerException because equalsIgnoreCase is
     * called on it.
     */
    public static int getBitrateOrdinal(String modes) {
        // This starting value is always overwritten by one of the branches below.
        int mode = 0;
        if (modes.equalsIgnoreCase(K.AUTO_BITRATE)) {
            mode = 0;
        } else if (modes.equalsIgnoreCase(K.LOW_BITRATE)) {
            mode = 1;
        } else if (modes.equalsIgnoreCase(K.MEDIUM_BITRATE)) {
            mode = 2;
        } else {
            mode = 3;
        }
        return mode;
    }

    /**
     * Returns the position of the speed text in getSpeedModes: "0.5" gives 0 and "2.0" gives 3.
     * Any unmatched text gives 5, the position of "3.0", and that includes "2" or "2.00" because
     * only the exact text matches. A null argument throws NullPointerException.
     */
    public static int getSpeedOrdinal(String modes) {
        int mode = 0;
        if (modes.equalsIgnoreCase(K.SLOWSPEED)) {
            mode = 0;
        } else if (modes.equalsIgnoreCase(K.NORMALSPEED)) {
            mode = 1;
        } else if (modes.equalsIgnoreCase(K.SPEED)) {
            mode = 2;
        } else if (modes.equalsIgnoreCase(K.HIGHSPEED)) {
            mode = 3;
        } else if (modes.equalsIgnoreCase(K.VERYHIGHSPEED)) {
            mode = 4;
        } else {
            mode = 5;
        }
        return mode;
    }

    /**
     * Names listed in the same order as getMediaSessions, so entry i of one labels entry i of the
     * other. Because the codes are 0 to 4, the index also equals the code.
     */
    public static String[] getMediaSessionValues() {
        return new String[]{"NO_SESSION", "MEDIA_SESSION_ONLY", "MEDIA_SESSION_NOSEEK", "ENABLE_WALL_NOSEEK", "ENABLE_WALL_WITHSEEK"};
    }

    /**
     * Returns a new boxed Integer array on each call, so a caller can change it without affecting
     * later calls.
     */
    public static Integer[] getMediaSessions() {
        return new Integer[]{NO_SESSION, MEDIA_SESSION_ONLY, MEDIA_SESSION_NOSEEK, ENABLE_WALL_NOSEEK, ENABLE_WALL_WITHSEEK};
    }

    /**
     * Parallel to getErrorHandlingModes: three names in value order.
     */
    public static String[] getErrorHandlingValues() {
        return new String[]{"SAFE_ONLY", "SAFE_NETWORK", "ALL_ERRORS"};
    }

    public static Integer[] getErrorHandlingModes() {
        return new Integer[]{SAFE_ONLY, SAFE_NETWORK, ALL_ERRORS};
    }

    /**
     * Parallel to getCriticalModes: three names in value order.
     */
    public static String[] getCriticalModeValues() {
        return new String[]{"OFF_MODE", "LAZY_LOADING_MODE", "CRITICAL_MODE"};
    }

    public static Integer[] getCriticalModes() {
        return new Integer[]{OFF_MODE, LAZY_LOADING_MODE, CRITICAL_MODE};
    }

    /**
     * Returns constant identifiers, while getSpeedModes returns the values "0.5" to "3.0". Both
     * have six entries in the same order.
     */
    public static String[] getSpeedModeValues() {
        return new String[]{"SLOWSPEED", "NORMALSPEED", "SPEED", "HIGHSPEED", "VERYHIGHSPEED", "ULTRAHIGHSPEED"};
    }

    public static String[] getSpeedModes() {
        return new String[]{SLOWSPEED, NORMALSPEED, SPEED, HIGHSPEED, VERYHIGHSPEED, ULTRAHIGHSPEED};
    }


    /**
     * Returns the literal bitrate strings, which are the same text as the constants. Their order
     * matches the ordinals from getBitrateOrdinal.
     */
    public static String[] getBitrateValues() {
        return new String[]{"AUTO", "LOW", "MEDIUM", "HIGH"};
    }

    /**
     * Parallel to getPreviewModes, and each index equals its preview code.
     */
    public static String[] getPreviewValues() {
        return new String[]{"PREVIEW_AUTO", "PREVIEW_ON", "PREVIEW_OFF"};
    }

    public static Integer[] getPreviewModes() {
        return new Integer[]{PREVIEW_AUTO, PREVIEW_ON, PREVIEW_OFF};
    }
}
