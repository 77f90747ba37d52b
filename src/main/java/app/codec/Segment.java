/*
 * Base of a backward-linked chain of output pieces: each piece points to the one emitted before
 * it, and extend appends a plain value.
 */
package app.codec;

import app.bits.BitArray;

public abstract class Segment {
    public static final Segment TERMINAL = new BitRun(null, 0, 0, 1);
    public final Segment prev;

    public Segment(Segment prev) {
        this.prev = prev;
    }

    public final Segment extend(int start, int length) {
        return new BitRun(this, start, length, 1);
    }

    public abstract void writeTo(BitArray bits, byte[] buf);
}
