/*
 * Stores a growable list of bits packed into an int array, 32 per word, with bit i at position i
 * mod 32 of word i/32. Bits are appended singly, copied from another array, or taken as the low
 * bits of an int with the most significant first, and they are read back by index. size counts the
 * valid bits, while the array may be longer.
 */
package app.bits;

import java.util.Arrays;

public final class BitArray implements Cloneable {

  public int size;

  public int[] bits;

  public BitArray() {
    this.size = 0;
    this.bits = new int[1];
  }

  public BitArray(int[] bits, int size) {
    this.bits = bits;
    this.size = size;
  }

  public void addBit(boolean bit) {
    ensureCapacity(this.size + 1);
    if (bit) {
      // For size 37 this sets bit 5 of word 1. New words start zeroed, so a false bit needs no
      // write.
      this.bits[this.size / 32] |= 1 << (this.size & 0x1F);
    }
    this.size++;
  }

  public void addAll(BitArray other) {
    int newSize = other.size;
    ensureCapacity(this.size + newSize);
    for (int i = 0; i < newSize; i++) {
      addBit(other.getBit(i));
    }
  }

  public void addBits(int value, int numBits){
    if (numBits < 0 || numBits > 32) {
      throw new IllegalArgumentException("Num bits must be between 0 and 32");
    }
    ensureCapacity(this.size + numBits);
    for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
      // Bits go from the highest requested down, so value 6 with numBits 3 appends 1, 1, 0.
      boolean bit = ((value >> (numBitsLeft - 1)) & 0x01) == 1;
      addBit(bit);
    }
  }

  @Override
  public Object clone() {
    return new BitArray(bits.clone(), size);
  }

  /**
   * Grows the data buffer so that it can hold the specified number of bits.
   * {@code size} is not changed by this method.
   *
   * @param capacity bit capacity the data buffer should be able to hold
   */
  public final void ensureCapacity(int capacity) {
    // bits.length << 5 is the current capacity in bits; the new length rounds up, so a request for
    // 33 bits yields 2 words.
    if (capacity > this.bits.length << 5) {
      int[] newBits = new int[((capacity + 31) / 32)];
      System.arraycopy(bits, 0, newBits, 0, this.bits.length);
      this.bits = newBits;
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof BitArray)) {
      return false;
    }
    BitArray other = (BitArray) obj;
    return (this.size == other.size) && Arrays.equals(this.bits, other.bits);
  }

  public boolean getBit(int index) {
    return (this.bits[index / 32] & (1 << (index & 0x1F))) != 0;
  }

  public int getSizeInBytes() {
    return (this.size + 7) / 8;
  }

  @Override
  public int hashCode() {
    return (31 * this.size) + Arrays.hashCode(this.bits);
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(this.size + (this.size / 8) + 1);
    for (int i = 0; i < this.size; i++) {
      // A space precedes each group of 8 bits, including the first.
      if ((i & 0x07) == 0)
        result.append(' ');
      result.append(getBit(i) ? 'X' : '.');
    }
    return result.toString();
  }
}
