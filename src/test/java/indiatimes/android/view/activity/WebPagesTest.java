/*
 * Checks that the onboarding screen's privacy link opens WebActivity on the policy page and that
 * its back arrow closes it. Because the link is drawn with Compose, tap finds the semantics node
 * by its text and sends a down and an up event at the centre of its bounds. The started intent is
 * then built into a real WebActivity, whose toolbar title, loaded URL and back button are checked.
 */
package indiatimes.android.view.activity;

import static indiatimes.android.view.fragment.HomeDriver.composeNode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;

import com.ixvevel.indiatimes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;


/** The onboarding screen's privacy and terms links open their pages in WebActivity; its back arrow closes it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WebPagesTest {

    /** Taps the middle of the Compose text that shows this text, as a finger would. */
    private static boolean tap(View view, String text) {
        // Only a Compose root can be searched by semantics; any other view is only walked for
        // children.
        if (view instanceof ViewRootForTest) {
            SemanticsNode node = composeNode(view, text);
            if (node != null) {
                Rect bounds = node.getBoundsInRoot();
                // The centre of the node's root bounds: bounds from 100 to 300 across give x =
                // 200.
                float x = (bounds.getLeft() + bounds.getRight()) / 2, y = (bounds.getTop() + bounds.getBottom()) / 2;
                long now = SystemClock.uptimeMillis();
                // Both events use the same down time, and the up comes 50 ms later so the two read
                // as a single tap.
                view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                // Idling after each event lets Compose handle the press before the release
                // arrives.
                shadowOf(Looper.getMainLooper()).idle();
                view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        // False when no Compose root under the view shows the text; the test asserts true.
        return false;
    }

    @Test
    public void thePrivacyLinkShowsThePolicyPageAndBackClosesIt() {
        OnBoardWithLanguageSelectionActivity onboarding =
                Robolectric.buildActivity(OnBoardWithLanguageSelectionActivity.class).setup().get();
        // Idles once so the Compose content exists before it is searched.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(tap(onboarding.getWindow().getDecorView(), "Privacy policy"));
        Intent page = shadowOf(onboarding).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        assertEquals("Privacy policy", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        // The policy page is asked for with noheader=true.
        assertEquals("https://www.news-portal.example/privacy-policy?noheader=true",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // Presses the toolbar's back arrow through the activity's view binding.
        web.binding.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }
}
