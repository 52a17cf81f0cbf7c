/*
 * Exposes Compose's bold FontWeight as a plain static field, set once when the class loads.
 */
package b2;

import androidx.compose.ui.text.font.FontWeight;

/** Facade for the FontWeight constant the onboarding intro's continue button reads (b2.FontWeights.bold). */
public final class FontWeights {
    /** FontWeight.Bold. */
    public static final FontWeight bold = FontWeight.Companion.getBold();

    private FontWeights() {
    }
}
