/*
 * Wraps the static DmpManager behind the DmpSdk interface. DmpFactory builds a DmpProvider from a
 * settings map and a TrackerHub, and the constructor starts the manager with the hub's application
 * only when the settings allow it. Event, audience, referer, meta-tag and session calls go through
 * DmpManager.getInstance(), while the opt-out, enable and disable calls take a Context.
 */
package app.dmp;

import android.content.Context;

import app.init.TrackerHub;

import com.ixvevel.colombia.dmp.android.DmpManager;

import java.util.HashMap;

import app.tracking.DmpSdk;

public final class DmpProvider extends DmpSdk<Void> {

    public DmpProvider(HashMap properties, TrackerHub hub) {
        // An "enabled" entry turns the SDK on unless its value is false.
        if (properties !=null && properties.get("enabled")!=null
                && !"false".equalsIgnoreCase(String.valueOf(properties.get("enabled")))) {
            DmpManager.initialize(hub.application);
        } else {
            System.out.println("please enter proper settings... for DMP SDK");
        }
    }

    public static final DmpFactory factory = new DmpFactory();

    public static final class DmpFactory implements DmpSdk.DmpSdkFactory {

        @Override
        public DmpSdk<?> create(HashMap config, TrackerHub hub) {
            // The config map and hub go straight to the constructor, so the enabled check runs for
            // every instance built.
            return new DmpProvider(config, hub);
            }

        @Override
        public String key() {
            return "tildmp";
        }
    }

    @Override
    public void dmpAddMultipleEvents(String str, String str2) {
        DmpManager.getInstance().addMultipleEvents(str, str2);
    }

    @Override
    public String dmpAudience() {
        return DmpManager.getInstance().getAuds();
    }

    @Override
    public String[] dmpAudienceArray() {
        return DmpManager.getInstance().getAudsArray();
    }

    @Override
    public void dmpDisableDMP(Context context) {
        DmpManager.disableDMP(context);
    }

    @Override
    public void dmpDisablePersona(Context context) {
        DmpManager.disablePersona(context);
    }

    @Override
    public void dmpDisableTPPixel(Context context) {
        DmpManager.a(context);
    }

    @Override
    public void dmpEnableDMP(Context context) {
        // Uses the DmpSdk base behaviour rather than calling DmpManager directly.
        super.dmpEnableDMP(context);
    }

    @Override
    public void dmpEnablePersona(Context context) {
        DmpManager.enablePersona(context);
    }

    @Override
    public void dmpEnableTPPixel(Context context) {
        DmpManager.b(context);
    }

    @Override
    public void dmpEvent(String str, String str2) {
        DmpManager.getInstance().addEvents(str, str2);
    }

    @Override
    public void dmpInitialize(Context context) {
        // Lets callers start the manager with any Context, apart from the constructor's settings
        // check.
        DmpManager.initialize(context);
    }

    @Override
    public void dmpUpdateAudience() {
        DmpManager.getInstance().updateAuds();
    }

    @Override
    public void dmpaddMetaTags(String str) {
        DmpManager.getInstance().addMetaTags(str);
    }

    @Override
    public void dmpaddReferer(String str) {
        DmpManager.getInstance().addReferer(str);
    }

    @Override
    public void dmpcompleteSession() {
        DmpManager.getInstance().completeSession();
    }

    @Override
    public boolean dmpisOptedOut(Context context) {
        return DmpManager.isOptedOut(context);
    }

    @Override
    public void dmpoptOut(Context context, boolean z) {
        // The boolean is passed straight to DmpManager.optOut, and dmpisOptedOut queries the same
        // static manager.
        DmpManager.optOut(context, z);
    }

    @Override
    public void dmpsetFPCId(String str) {
        DmpManager.getInstance().setFPCId(str);
    }

    @Override
    public void dmpsyncSSO(String str) {
        DmpManager.getInstance().syncSSO(str);
    }
}
