/*
 * Bit-level helpers for a square symbol. One draws concentric square rings with corner marks into
 * a matrix. One packs data bits into fixed-size words for a Reed-Solomon field chosen by word
 * size, with zero padding in front. One re-cuts a bit stream into words so that no word's upper
 * bits are all ones or all zeros.
 */
package app.codec;

import androidx.appcompat.widget.l_2;

import app.bits.BitArray;
import app.bits.BitMatrix;

import reedsolomon.ReedSolomonField;

public final class WordCodec {
    /**
     * Every entry here is a word size that encodeWords accepts.
     */
    public static final int[] BLOCK_SIZES = new int[] {
        4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
        12, 12, 12, 12, 12, 12, 12, 12, 12, 12
    };

    public static void fillSquare(BitMatrix matrix, int center, int side) {
        // Rings are drawn at each even offset below side: side 5 draws rings at offsets 0, 2 and 4
        // around center.
        for (int off = 0; off < side; off += 2) {
            for (int n = center - off; n <= center + off; n++) {
                matrix.set(n, center - off);
                matrix.set(n, center + off);
                matrix.set(center - off, n);
                matrix.set(center + off, n);
            }
        }
        // Six marks sit at distance side from center: three at one corner, two at a second corner
        // and one at a third.
        matrix.set(center - side, center - side);
        matrix.set(center - side + 1, center - side);
        matrix.set(center - side, center - side + 1);
        matrix.set(center + side, center - side);
        matrix.set(center + side, center - side + 1);
        matrix.set(center + side, center + side - 1);
    }

    public static BitArray encodeWords(BitArray data, int capacityBit, int wordSize) {
        // Trailing bits that do not fill a whole word are dropped by the integer division.
        int dataBlocks = data.size / wordSize;
        ReedSolomonField rsField;
        switch (wordSize) {
            case 4:
                rsField = ReedSolomonField.FIELD_4;
                break;
            case 6:
                rsField = ReedSolomonField.FIELD_6;
                break;
            case 8:
                rsField = ReedSolomonField.FIELD_8;
                break;
            case 10:
                rsField = ReedSolomonField.FIELD_10;
                break;
            case 12:
                rsField = ReedSolomonField.FIELD_12;
                break;
            default:
                throw new IllegalArgumentException("Unsupported word size " + wordSize);
        }
        l_2 encoder = new l_2(rsField);
        // This is the total number of words the capacity holds. If the data needs more words than
        // this, writing into message throws.
        int codewordBits = capacityBit / wordSize;
        int[] message = new int[codewordBits];
        int blockCount = data.size / wordSize;

        for (int block = 0; block < blockCount; block++) {
            int word = 0;
            for(int bit = 0; bit < wordSize; bit++) {
                word |= data.getBit(block * wordSize + bit) ? 1<<(wordSize - bit - 1) : 0;
            }
            message[block] = word;
        }

        encoder.l(message, codewordBits - dataBlocks);
        // Leftover capacity bits go in front as zeros: capacity 100 with 6-bit words gives 4 zero
        // bits, then 16 words.
        int startPad = capacityBit % wordSize;
        BitArray out = new BitArray();
        out.addBits(0, startPad);
        for (int word: message) {
            out.addBits(word, wordSize);
        }
        return out;
    }

    public static BitArray stuffBits(BitArray data, int wordSize) {
        BitArray out = new BitArray();
        int bitSize = data.size;
        int mask = (1 << wordSize) - 2; // 11111110 for wordSize 8, for ex.

        for (int i = 0; i < bitSize; i += wordSize) {
            int word = 0;
            for (int j = 0; j < wordSize; j++) {
                // Bits past the end read as 1, so a final partial word is padded with ones.
                if (i + j >= bitSize ||data.getBit(i + j)) {
                    word |= 1<<(wordSize - 1 - j);
                }
            }
            // A word whose upper bits are all ones or all zeros has its last bit forced the other
            // way, and i-- makes the next word start on that displaced bit; for example, a 4-bit
            // 1111 is written as 1110.
            if ((word & mask) == mask) {
                out.addBits(word & mask, wordSize);
                i--;
            }
            else if ((word & mask) == 0) {
                out.addBits(word | 1, wordSize);
                i--;
            } else {
                out.addBits(word, wordSize);
            }
        }
        return out;
    }
}
