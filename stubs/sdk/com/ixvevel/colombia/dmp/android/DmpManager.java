// Stand-in for the audience-data SDK's manager (the SDK is not served; only some of its internals
// are in the tree beside this package). Nothing is sent anywhere and no audience is computed: the
// events of a session are kept in memory until the session ends, and the switches (DMP, persona,
// third-party pixel, opt-out) and the ids the app hands over are kept in the SDK's preferences.
package com.ixvevel.colombia.dmp.android;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** The audience-data SDK's entry point: switches, the session's events, audiences and ids. */
public final class DmpManager {
    private static final String PREFS = "ColombiaDMPPref";
    private static DmpManager instance;

    private final Context context;
    /** The session's events by key, in the order they came. */
    private final LinkedHashMap<String, List<String>> events = new LinkedHashMap<>();
    private final List<String> metaTags = new ArrayList<>();
    private String referer;

    private DmpManager(Context context) {
        this.context = context;
    }

    /** Makes the manager once; later calls keep the first one. */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new DmpManager(context.getApplicationContext());
        }
    }

    /** The manager that initialize made, or null before that. */
    public static DmpManager getInstance() {
        return instance;
    }

    public static void disableDMP(Context context) {
        setFlag(context, "dmpDisabled", true);
    }

    public static void disablePersona(Context context) {
        setFlag(context, "dmpPersonaDisabled", true);
    }

    public static void enablePersona(Context context) {
        setFlag(context, "dmpPersonaDisabled", false);
    }

    /** Switches the third-party pixel off. */
    public static void a(Context context) {
        setFlag(context, "dmpTpPixelDisabled", true);
    }

    /** Switches the third-party pixel on. */
    public static void b(Context context) {
        setFlag(context, "dmpTpPixelDisabled", false);
    }

    public static boolean isOptedOut(Context context) {
        return getFlag(context, "dmpOptOut");
    }

    public static void optOut(Context context, boolean optOut) {
        setFlag(context, "dmpOptOut", optOut);
    }

    /** Keeps an event of this session, unless the SDK is switched off or the user opted out. */
    public synchronized void addEvents(String key, String value) {
        if (getFlag(context, "dmpDisabled") || getFlag(context, "dmpOptOut")) {
            return;
        }
        List<String> values = events.get(key);
        if (values == null) {
            values = new ArrayList<>();
            events.put(key, values);
        }
        values.add(value);
    }

    /** Keeps one event per comma-separated value. */
    public void addMultipleEvents(String key, String values) {
        if (values == null) {
            return;
        }
        for (String value : values.split(",")) {
            addEvents(key, value.trim());
        }
    }

    public synchronized void addMetaTags(String tags) {
        metaTags.add(tags);
    }

    public synchronized void addReferer(String referer) {
        this.referer = referer;
    }

    /** The user's audiences as the service last gave them, comma-separated ("" when none). */
    public String getAuds() {
        String auds = Utils.getPreferences(context, PREFS, "dmpAuds");
        return auds == null ? "" : auds;
    }

    public String[] getAudsArray() {
        String auds = getAuds();
        return TextUtils.isEmpty(auds) ? new String[0] : auds.split(",");
    }

    /** The audiences come from the service, which the stand-in does not have: they stay as they are. */
    public void updateAuds() {
    }

    /** Ends the session: its events, tags and referrer are dropped. */
    public synchronized void completeSession() {
        events.clear();
        metaTags.clear();
        referer = null;
    }

    public void setFPCId(String id) {
        Utils.setPreferences(context, PREFS, "dmpFpcId", id);
    }

    public void syncSSO(String ssoId) {
        Utils.setPreferences(context, PREFS, "dmpSsoId", ssoId);
    }

    private static boolean getFlag(Context context, String key) {
        return Boolean.parseBoolean(Utils.getPreferences(context, PREFS, key));
    }

    private static void setFlag(Context context, String key, boolean value) {
        Utils.setPreferences(context, PREFS, key, String.valueOf(value));
    }
}
