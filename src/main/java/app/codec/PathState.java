/*
 * Immutable search state for a mode-switching encoder: the current mode, the length of an open
 * raw-byte run, the bits spent so far, and the tail of the emitted segment chain. Every step
 * returns a new state, so candidate paths can share chain tails.
 */
package app.codec;

public final class PathState {
    public static final PathState EMPTY = new PathState(Segment.TERMINAL, 0, 0, 0);

    public final Segment prev;
    public final int mode;
    public final int count;
    public final int bits;

    public PathState(Segment tail, int mode, int count, int bits) {
        this.prev = tail;
        this.mode = mode;
        this.count = count;
        this.bits = bits;
    }

    /**
     * Header bits for an open run of r.count bytes, matching BitRun: 10 for up to 31 bytes, 20 for
     * up to 62, and 21 beyond that.
     */
    public static int modeCost(PathState r) {
        final int byteCreds;
        if (r.count > 62) {
            byteCreds = 21;
        } else if (r.count > 31) {
            byteCreds = 20;
        } else if (r.count > 0) {
            byteCreds = 10;
        } else {
            byteCreds = 0;
        }
        return byteCreds;
    }

    public PathState advance(int off) {
        Segment newTail = prev;
        int newMode = mode;
        int newBits = bits;
        // Modes 4 and 2 first latch to mode 0. A LATCH_TABLE entry holds the code's bit length in
        // its high 16 bits and the code itself in its low 16 bits.
        if (newMode == 4 || newMode == 2) {
            int PREV_PACK = ModeEncoder.LATCH_TABLE[newMode][0];
            int entry = PREV_PACK >> 16;
            newTail = newTail.extend(PREV_PACK & 0xFFFF, entry);
            newBits += entry;
            newMode = 0;
        }
        int count = this.count;
        // Each byte costs 8 bits plus any header growth: the first and the 32nd bytes add 10
        // header bits (18), and the 63rd adds 1 (9).
        int credits = count == 0 || count == 31 ? 18 : count == 62 ? 9 : 8;
        PathState next = new PathState(
                newTail,
                newMode,
                ++count,
                newBits + credits
        );
        // the run is closed once it reaches its maximum length
        if (count == 2078) {
            // With off + 1 the run starts at off - 2077, so it covers the last 2078 bytes up to
            // off.
            next = next.closeRun(off + 1);
        }
        return next;
    }

    /**
     * Here off is the index just past the run, so the BitRun starts at off - count; bits stay
     * unchanged because advance already charged them.
     */
    public PathState closeRun(int off) {
        if (count == 0) {
            return this;
        }
        return new PathState(
                new BitRun(prev, off - count, count, 0),
                mode,
                0,
                bits
        );
    }

    public boolean isBetterThan(PathState other) {
        // Adds the latch cost into other's mode plus the header gap between the two runs; because
        // of <=, a tie counts as better.
        int entry = ModeEncoder.LATCH_TABLE[mode][other.mode] >> 16;
        int blobBits = bits + entry;
        if (count < other.count) {
            blobBits += modeCost(other) - modeCost(this);
        } else if (count > other.count && other.count > 0) {
            blobBits += 10;
        }
        return blobBits <= other.bits;
    }

    public PathState shiftToMode(int mode, int off) {
        int newBits = bits;
        Segment newTail = prev;
        if (mode != this.mode) {
            final int entry = ModeEncoder.LATCH_TABLE[this.mode][mode];
            int entry2 = entry >> 16;
            newTail = newTail.extend(entry & 0xFFFF, entry2);
            newBits += entry2;
        }
        // The count drops to 0 without making a BitRun, so an open run is not written unless
        // closeRun ran first. off is emitted in 4 bits in mode 2 and in 5 bits otherwise.
        int credits = mode == 2 ? 4 : 5;
        newTail = newTail.extend(off, credits);
        return new PathState(
                newTail,
                mode,
                0,
                newBits + credits
        );
    }

    public PathState appendDelta(int delta, int off) {
        Segment newTail = prev;
        int credits = mode == 2 ? 4 : 5;
        // The shift code for delta in the current mode comes first, then off in 5 bits; the mode
        // itself does not change.
        newTail = newTail.extend(ModeEncoder.SHIFT_TABLE[mode][delta], credits);
        newTail = newTail.extend(off, 5);
        return new PathState(
                newTail,
                mode,
                0,
                bits + credits + 5
        );
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", ModeEncoder.MODE_NAMES[mode], bits, count);
    }
}
