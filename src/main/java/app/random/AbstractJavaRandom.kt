package app.random

import java.util.Random

/**
 * impl is read on every call, so subclasses may return a different Random each time.
 */
abstract class AbstractJavaRandom : RandomUtil() {
    abstract val impl: Random
    // Upper bitCount bits of a random Int; zero when bitCount is 0
    override fun nextBits(bitCount: Int): Int =
        (impl.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
    override fun nextInt2(): Int =
        impl.nextInt()
}
