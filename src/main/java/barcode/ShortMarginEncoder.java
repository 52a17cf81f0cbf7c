/*
 * Fixes the quiet zone at 9 modules for every subclass, since defaultMargin is final.
 */
package barcode;

public abstract class ShortMarginEncoder extends OneDimensionalEncoder {
    @Override
    public final int defaultMargin() {
        return 9;
    }
}
