/*
 * Holds two byte-array references, stored exactly as passed without copying.
 */
package util.bytes;

public final class	BytePair {
    public final	byte[]	first;
    public final	byte[]	second;

    public		BytePair(byte[] f, byte[] s) {
        this.first = f;
        this.second = s;
    }
}
