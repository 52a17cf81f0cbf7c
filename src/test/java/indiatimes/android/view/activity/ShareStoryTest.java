/*
 * Opens a story page through StoryDetailTest.openStory, taps its share icon, and unwraps the
 * chooser intent Home starts to check the SEND text that carries the story's link.
 */
package indiatimes.android.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixvevel.indiatimes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import indiatimes.android.view.fragment.WithContentServer;

/** Sharing a story from its page: the system chooser with the story's link. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShareStoryTest extends WithContentServer {
    @Test
    public void theStoryPagesShareIconOffersTheStoryLinkToTheSystemChooser() throws Exception {
        HomeActivity home = StoryDetailTest.openStory(server.baseUrl());

        home.findViewById(R.id.iv_share).performClick();

        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real SEND intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // Only the start is fixed: title, the " @NewsDesk" handle, then the story URL with
        // utm_source=share; anything may follow.
        assertTrue(text, text.startsWith(StoryDetailTest.TITLE + " @NewsDesk https://www.news.example/food/recipes/"
                + "the-no-knead-bread-method-explained-step-by-step-1022.html?utm_source=share"));
    }
}
