/*
 * Calls the setContent extension from Java, passing null for the parent so the composition gets no
 * parent CompositionContext. content is the composable lambda it shows.
 */
package compose;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import kotlin.jvm.functions.Function2;

/** Facade for ComponentActivity.setContent as the login popup calls it (compose.ContentSetter). */
public final class ContentSetter {
    private ContentSetter() {
    }

    /** activity.setContent(content) with no parent composition. */
    public static void setContent(ComponentActivity activity, Function2 content) {
        ComponentActivityKt.setContent(activity, null, content);
    }
}
