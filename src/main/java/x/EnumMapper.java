/*
 * Maps between zero-based ordinals and values that start at one.
 */
package x;

/** R8 enum-unboxing helper: an unboxed enum value is its ordinal plus one. */
public final class EnumMapper {
    private EnumMapper() {
    }

    /** The unboxed values of an enum with the given number of constants, in order. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            // For count 3 this yields {1, 2, 3}; count 0 gives an empty array.
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinal(int value) {
        // The inverse of values: value 3 gives ordinal 2.
        return value - 1;
    }
}
