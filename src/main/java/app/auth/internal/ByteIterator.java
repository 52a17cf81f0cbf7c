/*
 * Base iterator over bytes: subclasses supply nextByte, next boxes that value as a Byte, and
 * remove always throws UnsupportedOperationException.
 */
package app.auth.internal;

import java.util.Iterator;

public abstract class ByteIterator implements Iterator {
    /**
     * The kind value is stored, but both switch branches below behave the same for any value.
     */
    public final int kind;

    public ByteIterator(int i) {
        this.kind = i;
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                return Byte.valueOf(nextByte());
            default:
                return Byte.valueOf(nextByte());
        }
    }

    public abstract byte nextByte();
}
