package a7;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

/** Facade for the outlined start of a layout's content that the onboarding code calls as a7.t.o. */
public final class t {
    private t() {
    }

    /**
     * Applies the node's modifier (materializer.invoke(updater, composer, changed)) and opens the
     * two replaceable groups with keys key1 and key2 that hold the layout's children.
     */
    public static void o(int changed, Function3 materializer, Object updater, Composer composer, int key1, int key2) {
        materializer.invoke(updater, composer, changed);
        composer.startReplaceableGroup(key1);
        composer.startReplaceableGroup(key2);
    }
}
