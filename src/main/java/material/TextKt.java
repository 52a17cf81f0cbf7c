/*
 * Lets Java code call Compose Material's two Text composables by passing each argument list on,
 * unchanged and in order, through a JvmNameCall built from the owner name, the JVM method name and
 * its parameter classes. The String and AnnotatedString overloads differ only in their first
 * parameter and in the AnnotatedString one's Map of inline content before onTextLayout. Beyond the
 * two calls built once when the class loads, the class holds no state.
 */
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import compat.JvmNameCall;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/** Facade for material's Text under the name the Java callers import: its JVM names (Text-fLXpl1I ...) are not writable in Java. */
public final class TextKt {
    /**
     * Both JvmNameCalls are built on this owner name, so changing it moves both overloads at once.
     */
    private static final String OWNER = "androidx.compose.material.TextKt";
    /**
     * The class list must match the target's JVM parameters exactly in order and width: Color and
     * TextUnit values travel as long, overflow as int, and the last three ints are the changed,
     * changed1 and defaults values that Text below passes through.
     */
    private static final JvmNameCall STRING_TEXT = new JvmNameCall(OWNER, "Text-fLXpl1I", String.class, Modifier.class, long.class,
            long.class, FontStyle.class, FontWeight.class, FontFamily.class, long.class, TextDecoration.class, TextAlign.class,
            long.class, int.class, boolean.class, int.class, Function1.class, TextStyle.class, Composer.class, int.class, int.class,
            int.class);
    /**
     * Same shape as STRING_TEXT, but with AnnotatedString first and the Map of inline content
     * placed between maxLines and the Function1.
     */
    private static final JvmNameCall ANNOTATED_TEXT = new JvmNameCall(OWNER, "Text--4IGK_g", AnnotatedString.class, Modifier.class,
            long.class, long.class, FontStyle.class, FontWeight.class, FontFamily.class, long.class, TextDecoration.class,
            TextAlign.class, long.class, int.class, boolean.class, int.class, Map.class, Function1.class, TextStyle.class,
            Composer.class, int.class, int.class, int.class);

    private TextKt() {
    }

    /** Material's Text for a String; colors are Color values and sizes TextUnit values, as long. */
    public static void Text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, Function1 onTextLayout, TextStyle style, Composer composer, int changed,
            int changed1, int defaults) {
        // Arguments go in the order of STRING_TEXT's classes, after a leading null. The composer
        // and the three masks are passed on as received, so the caller must supply the values
        // Compose expects.
        STRING_TEXT.call(null, text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

    /** Material's Text for an AnnotatedString, with its inline content map. */
    public static void Text(AnnotatedString text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, Map inlineContent, Function1 onTextLayout,
            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // Arguments go in the order of ANNOTATED_TEXT's classes, after a leading null; a change to
        // either list must be made to the other too.
        ANNOTATED_TEXT.call(null, text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, inlineContent, onTextLayout, style, composer, changed, changed1,
                defaults);
    }
}
