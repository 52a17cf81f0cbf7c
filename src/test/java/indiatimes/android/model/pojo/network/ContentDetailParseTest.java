/*
 * Reads canned content-server answers with Gson into the ContentDetail models and checks what the
 * getters return. The first test parses a one-record list answer with pagination. The second
 * parses a bare failure code. The Robolectric runner is needed so that the error's string resource
 * id can be turned into text through a real application context.
 */
package indiatimes.android.model.pojo.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvevel.indiatimes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentDetailParseTest {
    /**
     * One record inside data.records, plus a paginate block; guid and shareUrl are the two fields
     * the ContentInterface view reads back below.
     */
    private static final String LIST_ANSWER = "{\"code\":200,\"message\":\"ok\",\"data\":{\"records\":[{"
            + "\"id\":7,\"content_id\":41,\"headline\":\"Monsoon reaches Kerala\",\"headline1\":\"Monsoon arrives\","
            + "\"slug\":\"monsoon-reaches-kerala\",\"guid\":\"/2026/06/monsoon.jpg\",\"shareUrl\":\"https://news.example/41\","
            + "\"category\":{\"id\":3,\"name\":\"News\",\"slug\":\"news\"},"
            + "\"content_type\":{\"id\":1,\"content_type\":\"article\",\"slug\":\"article\"}}],"
            + "\"paginate\":{\"limit\":10,\"next_page\":2,\"total_page\":4,\"total_records\":37}}}";

    @Test
    public void contentListAnswerReadsBackThroughTheModels() {
        ContentDetail detail = new Gson().fromJson(LIST_ANSWER, ContentDetail.class);

        assertTrue(detail.isSuccess());
        ContentVideoRecords record = detail.getData().getRecords().get(0);
        assertEquals(41, record.getContentId());
        assertEquals("Monsoon reaches Kerala", record.getHeadline());
        // Seen through ContentInterface, the same record answers getTitle with its shareUrl and
        // getImage with its guid, not with the headline; the asserts pin that mapping.
        ContentInterface item = record;
        assertEquals("https://news.example/41", item.getTitle());
        assertEquals("/2026/06/monsoon.jpg", item.getImage());
        assertEquals("News", item.getContentCategory().getName());
        assertEquals("article", item.getContentType().getContentType());
    }

    @Test
    public void failedAnswerWithoutMessageFallsBackToTheGenericError() {
        // Only a code, no message and no data: isSuccess must be false for 500.
        ContentDetail detail = new Gson().fromJson("{\"code\":500}", ContentDetail.class);

        assertFalse(detail.isSuccess());
        // The first item is null because the answer carries no message; the second is a string
        // resource id, checked both as text and as R.string.something_went_wrong.
        Pair<String, Integer> error = detail.resolveErrorMessage();
        assertNull(error.getFirst());
        assertEquals("Something went wrong", RuntimeEnvironment.getApplication().getString(error.getSecond()));
        assertEquals(R.string.something_went_wrong, error.getSecond().intValue());
    }
}
