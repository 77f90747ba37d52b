/*
 * A chain segment written to a bit array in one of two forms: raw bytes copied from the buffer
 * behind length headers, or one value of length bits.
 */
package app.codec;

import app.bits.BitArray;

public final class BitRun extends Segment {
    public final short start;
    public final short length;
    // 0: run of raw bytes taken from the buffer, 1: a plain value of length bits
    public final int mode;

    public BitRun(Segment prev, int start, int length, int mode) {
        super(prev);
        this.mode = mode;
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public void writeTo(BitArray bits, byte[] buf) {
        switch (mode) {
            case 0: {
                for (int off = 0; off < length; off++) {
                    // Headers precede byte 0 and, for runs of 32 to 62 bytes, byte 31 as well;
                    // length 40 writes 31 and 31, then bytes 0-30, then 31 and 9, then bytes
                    // 31-39.
                    if (off == 0 || (off == 31 && length <= 62)) {
                        bits.addBits(31, 5);
                        if (length > 62) {
                            // A run over 62 bytes gets a single header: 31 in 5 bits, then length
                            // minus 31 in 16 bits.
                            bits.addBits(length - 31, 16);
                        } else if (off == 0) {
                            bits.addBits(Math.min(length, 31), 5);
                        } else {
                            bits.addBits(length - 31, 5);
                        }
                    }
                    bits.addBits(buf[start + off], 8);
                }
            }
            break;
            default:
                bits.addBits(start, length);
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0:
                return "<" + start + "::" + (start + length - 1) + ">";
            default: {
                int f = 1 << length; // start sentinel value
                // Setting the bit above length and then dropping it pads start to exactly length
                // binary digits, e.g. start 5 with length 4 prints 0101.
                int pattern = f | (1 << length) | (start & (f - 1));
                return "<" + Integer.toBinaryString(pattern).substring(1) + ">";
            }
        }
    }
}
