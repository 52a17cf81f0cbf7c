package in.slike.player.v3core.utils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Objects;

/**
 * Container to ease passing around a tuple of two objects. This object provides a sensible
 * implementation of equals(), returning true if equals() is true on each of the contained
 * objects.
 *
 */
@SuppressWarnings("unused")
public class Pair<F, S> implements Serializable {

    /**
     * Serializing a Pair works only if both members are serializable.
     */
    private static final long serialVersionUID = -299002035708790498L;
    /**
     * The first of these two objects.
     */
    public final F first;

    /**
     * The second of these two objects.
     */
    public final S second;

    /**
     * Returns a string of the form {@code Pair{first second}}.
     *
     * @return a printable representation of this object.
     */
    @NonNull
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Pair{");
        builder.append(first);
        builder.append(" ");
        builder.append(second);
        builder.append("}");
        return builder.toString();
    }

    /**
     * Constructor for a Pair.
     *
     * @param first  the first object in the Pair
     * @param second the second object in the pair
     */
    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Factory that lets the compiler infer the type arguments.
     */
    public static <A, B> Pair<A, B> create(A a, B b) {
        return new Pair<>(a, b);
    }

    /**
     * Checks the two objects for equality by delegating to their respective
     * {@link Object#equals(Object)} methods.
     *
     * @param o the Pair to which this one is to be checked for equality
     * @return true if the underlying objects of the Pair are both considered
     * equal
     */
    @Override
    public boolean equals(Object o) {
        // Any Pair type can match: Pair<String,Integer> equals Pair<Object,Object> when the
        // members are equal. Null yields false.
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair p = (Pair) o;
        return Objects.equals(p.first, first) && Objects.equals(p.second, second);
    }

    /**
     * Compute a hash code using the hash codes of the underlying objects
     *
     * @return a hashcode of the Pair
     */
    @Override
    public int hashCode() {
        // XOR makes the hash symmetric, so Pair(a,b) and Pair(b,a) hash alike and Pair(x,x) hashes
        // to 0. Equal members give equal hashes, so it agrees with equals.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

}
