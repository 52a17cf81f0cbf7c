package app.tracking;

import android.content.Context;

import app.init.TrackerHub;

import java.util.HashMap;

/**
 * One service that TrackerHub holds under its factory's key ("tildmp", "nsso" ...). A service
 * overrides the calls it supports; the others are ignored here (nothing happens, queries answer
 * null or false).
 */
public abstract class DmpSdk<T> {

    /**
     * Makes the service for one key from that key's settings ("enabled" ...), which are null when
     * the configuration has no entry for the key.
     */
    public interface DmpSdkFactory {
        DmpSdk<?> create(HashMap<String, String> config, TrackerHub hub);

        String key();
    }

    public void dmpAddMultipleEvents(String key, String values) {
    }

    public String dmpAudience() {
        return null;
    }

    public String[] dmpAudienceArray() {
        return null;
    }

    public void dmpDisableDMP(Context context) {
    }

    public void dmpDisablePersona(Context context) {
    }

    public void dmpDisableTPPixel(Context context) {
    }

    public void dmpEnableDMP(Context context) {
    }

    public void dmpEnablePersona(Context context) {
    }

    public void dmpEnableTPPixel(Context context) {
    }

    public void dmpEvent(String key, String value) {
    }

    public void dmpInitialize(Context context) {
    }

    public void dmpUpdateAudience() {
    }

    public void dmpaddMetaTags(String tags) {
    }

    public void dmpaddReferer(String referer) {
    }

    public void dmpcompleteSession() {
    }

    public boolean dmpisOptedOut(Context context) {
        return false;
    }

    public void dmpoptOut(Context context, boolean optOut) {
    }

    public void dmpsetFPCId(String id) {
    }

    public void dmpsyncSSO(String ssoId) {
    }
}
