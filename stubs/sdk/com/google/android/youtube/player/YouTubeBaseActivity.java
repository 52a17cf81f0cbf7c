// Stand-in for the video site's Android player API (not served). This build has no API key and no
// player service: every initialization fails with SERVICE_MISSING.
package com.google.android.youtube.player;

import android.app.Activity;

/** The activity a player view lives in. */
public class YouTubeBaseActivity extends Activity {
}
