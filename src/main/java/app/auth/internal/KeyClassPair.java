/*
 * Value object that pairs a key class with its serialization class, so the pair can serve as a map
 * key or set member. equals and hashCode both use exactly the two classes.
 */
package app.auth.internal;

import java.util.Arrays;

public final class KeyClassPair {
    public final Class keyClass;
    public final Class serializationClass;

    @Override
    public final String toString() {
        // Uses simple names, so two pairs whose classes share a simple name but sit in different
        // packages print the same.
        return keyClass.getSimpleName() + " with serialization type: " + serializationClass.getSimpleName();
    }

    public KeyClassPair(Class keyClass, Class serializationClass) {
        this.keyClass = keyClass;
        this.serializationClass = serializationClass;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;

        if (!(obj instanceof KeyClassPair)) {
            return false;
        } else {
            KeyClassPair other = (KeyClassPair) obj;

            // Both classes must match. Swapping key and serialization classes gives a different
            // pair.
            if (other.keyClass.equals(this.keyClass) && other.serializationClass.equals(this.serializationClass)) {
                z = true;
            } else {
                z = false;
            }

            return z;
        }
    }

    @Override
    public final int hashCode() {
        Object[] objArr = new Object[2];

        objArr[0] = keyClass;
        objArr[1] = serializationClass;
        // Arrays.hashCode over the same two fields that equals compares keeps equal pairs hashing
        // alike.
        return Arrays.hashCode(objArr);
    }
}
