package app.random

import java.io.Serializable

public abstract class RandomUtil {
    /**
     * Returns an `Int` random number between the specified [from] bound (inclusive) and [until] bound (exclusive).
     *
     * @param [from] is inclusive and can be negative.
     * @param [until] is exclusive and must be greater than [from].
     *
     * The generated random Int number is greater than or equal to the specified [from] value, and less than the specified [until] value.
     */
    public open fun nextIntRange(from: Int, until: Int): Int {
        require(until > from) { "Random range is empty: [$from, $until)." }

        // Overflows to a negative value when the range is wider than Int.MAX_VALUE, e.g. from -2
        // until Int.MAX_VALUE.
        val n = until - from

        return if (n > 0 || n == Int.MIN_VALUE) {
            // For a power of two, the top log2(n) bits are uniform with no bias; n = 8 takes 3
            // bits.
            if ((n and -n) == n) { // n is a power of 2
                from + nextBits(31 - n.countLeadingZeroBits())
            } else {
                var bits: Int
                var value: Int
                do {
                    // ushr 1 leaves a non-negative 31-bit value.
                    bits = nextInt2() ushr 1
                    value = bits % n
                } while (bits - value + (n - 1) < 0)
                from + value
            }
        } else {
            // For ranges wider than Int.MAX_VALUE, full Ints are drawn and any outside the range
            // are rejected; at least half are accepted.
            var rnd: Int
            do {
                rnd = nextInt2()
            } while (rnd !in from until until)
            rnd
        }
    }

    public abstract fun nextBits(bitCount: Int): Int

    public abstract fun nextInt2(): Int

    /**
     * Default generator; delegates every call to the platform's random implementation.
     */
    public companion object Default : RandomUtil(), Serializable {
        private val defaultRandom: RandomUtil = ThreadLocalJavaRandom()

        public override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)

        public override fun nextInt2(): Int = defaultRandom.nextInt2()

        public override fun nextIntRange(from: Int, until: Int): Int = defaultRandom.nextIntRange(from, until)

        /**
         * Deserializing yields the Default singleton, not a new instance.
         */
        private fun writeReplace(): Any = SerializedDefaultRandom

        private object SerializedDefaultRandom : Serializable {
            private fun readResolve(): Any = Default
        }
    }
}
