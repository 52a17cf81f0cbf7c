/*
 * Calls foundation's ClickableText from Java through a JvmNameCall resolved when the class
 * initializes. It forwards every argument, plus the composer and the changed and defaults masks,
 * unchanged.
 */
package f0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import compat.JvmNameCall;
import kotlin.jvm.functions.Function1;

/** Facade for foundation's ClickableText as the onboarding code calls it (f0.ClickableTexts.clickableText; JVM name ClickableText-4YKlhWE). */
public final class ClickableTexts {
    /**
     * Parameter types must match the library's signature exactly, in order. A mismatch makes the
     * constructor throw during class initialization, which Java reports as
     * ExceptionInInitializerError.
     */
    private static final JvmNameCall CLICKABLE_TEXT = new JvmNameCall("androidx.compose.foundation.text.ClickableTextKt",
            "ClickableText-4YKlhWE", AnnotatedString.class, Modifier.class, TextStyle.class, boolean.class, int.class, int.class,
            Function1.class, Function1.class, Composer.class, int.class, int.class);

    private ClickableTexts() {
    }

    /** ClickableText(text, modifier, style, softWrap, overflow, maxLines, onTextLayout, onClick); onClick gets the tapped offset. */
    public static void clickableText(AnnotatedString text, Modifier modifier, TextStyle style, boolean softWrap, int overflow, int maxLines,
            Function1 onTextLayout, Function1 onClick, Composer composer, int changed, int defaults) {
        // The receiver is null because the function is static. The boolean and int arguments are
        // boxed here and unboxed by reflection.
        CLICKABLE_TEXT.call(null, text, modifier, style, softWrap, overflow, maxLines, onTextLayout, onClick, composer, changed, defaults);
    }
}
