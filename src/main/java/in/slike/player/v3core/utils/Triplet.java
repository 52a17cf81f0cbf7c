/*
 * Holds three values of independent types in public final fields, so a triplet cannot be repointed
 * after construction. create builds one with the types inferred from its arguments.
 */
package in.slike.player.v3core.utils;

/**
 * Container for three objects, the three-member form of {@link Pair}.
 */
public class Triplet<F, S, T> {
    public final F first;
    public final S second;
    public final T third;

    public Triplet(F first, S second, T third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static <A, B, C> Triplet<A, B, C> create(A a, B b, C c) {
        return new Triplet<>(a, b, c);
    }
}
