/*
 * Runs the layout's modifier materializer with updater, composer and changed, then opens two
 * nested replaceable groups, key1 outside key2. The caller must end both, inner first, to keep the
 * composer's group stack balanced.
 */
package compat;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

/** The outlined start of a layout's content that the onboarding code calls. */
public final class LayoutContent {
    private LayoutContent() {
    }

    /**
     * Applies the node's modifier (materializer.invoke(updater, composer, changed)) and opens the
     * two replaceable groups with keys key1 and key2 that hold the layout's children.
     */
    public static void start(int changed, Function3 materializer, Object updater, Composer composer, int key1, int key2) {
        materializer.invoke(updater, composer, changed);
        composer.startReplaceableGroup(key1);
        composer.startReplaceableGroup(key2);
    }
}
