/*
 * Gives each thread its own lazily created java.util.Random, looked up on every impl access.
 */
package app.random

import java.util.Random

class ThreadLocalJavaRandom : AbstractJavaRandom() {
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val impl: Random get() = implStorage.get()
}
