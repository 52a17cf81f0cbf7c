/*
 * Subtracting one turns an unboxed value back into its ordinal: 3 gives 2.
 */
package enums;

/** R8 enum-unboxing helper: an unboxed enum value is its ordinal plus one. */
public final class EnumOrdinal {
    private EnumOrdinal() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
