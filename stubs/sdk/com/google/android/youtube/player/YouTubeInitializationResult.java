// Stand-in for the video site's Android player API (not served). This build has no API key and no
// player service: every initialization fails with SERVICE_MISSING.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/** Why a player could not be initialized. */
public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING;

    public boolean isUserRecoverableError() {
        // Always false here; the real API counts SERVICE_MISSING as user-recoverable.
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage("The video player is not available.").create();
    }
}
