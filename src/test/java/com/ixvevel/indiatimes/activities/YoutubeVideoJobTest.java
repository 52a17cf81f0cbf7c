/*
 * Starts the video page with an id extra and checks the error the player reports when it cannot
 * start.
 */
package com.ixvevel.indiatimes.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** The older app's video page, started with a video id as its callers start it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class YoutubeVideoJobTest {

    @Test
    public void videoPageInitializesThePlayerAndReportsThatItIsMissing() {
        Robolectric.buildActivity(YoutubeVideoPlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YoutubeVideoPlayActivity.class)
                        .putExtra("com.toi.reader.widget.youtubeid", "abc123")).setup();
        // Idling the main looper lets work posted during setup finish before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        // SERVICE_MISSING is the failure the player reports, and the page surfaces it in this
        // toast.
        assertEquals("YouTube Error (SERVICE_MISSING)", ShadowToast.getTextOfLatestToast());
    }
}
