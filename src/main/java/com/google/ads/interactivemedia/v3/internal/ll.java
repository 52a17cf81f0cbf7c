/*
 * Implements kr by forwarding to the lo received as segmentBase, which the ln superclass also
 * receives. Most methods map straight onto an lo method, sometimes under another letter: b calls
 * d, c calls b and f calls c. k returns this object, l returns null and m does nothing.
 */
package com.google.ads.interactivemedia.v3.internal;

import java.util.List;

public final class ll extends ln implements kr {
    public final lo a;

    public ll(r info, List firstList, lo segmentBase, List secondList, List ignoredList, List otherIgnoredList) {
        super(info, firstList, segmentBase, secondList);
        this.a = segmentBase;
    }

    @Override
    public final long a(long first, long second) {
        return this.a.a(first, second);
    }

    @Override
    public final long b(long first, long second) {
        return this.a.d(first, second);
    }

    @Override
    public final long c(long first, long second) {
        return this.a.b(first, second);
    }

    @Override
    public final long d() {
        return this.a.a;
    }

    @Override
    public final long e(long first, long second) {
        lo segmentBase = this.a;
        if (segmentBase.c != null) {
            // A non-null c on segmentBase short-circuits to this fixed value without any further
            // calls.
            return -9223372036854775807L;
        }
        long count = segmentBase.b(first, second);
        // next is the sum of segmentBase.a and segmentBase.b for the same arguments, so 10 and 3
        // give 13. The result is f(next) plus d(next, first), less the field d.
        long next = segmentBase.a(first, second) + count;
        long time = segmentBase.f(next);
        return segmentBase.d(next, first) + time - segmentBase.d;
    }

    @Override
    public final long f(long value) {
        return this.a.c(value);
    }

    @Override
    public final long g(long first, long second) {
        return this.a.e(first, second);
    }

    @Override
    public final long h(long value) {
        return this.a.f(value);
    }

    @Override
    public final lk i(long value) {
        return this.a.g(this, value);
    }

    @Override
    public final boolean j() {
        return this.a.h();
    }

    @Override
    public final kr k() {
        return this;
    }

    @Override
    public final lk l() {
        return null;
    }

    @Override
    public final void m() {
    }
}
