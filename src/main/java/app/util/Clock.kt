/*
 * Single source of current wall-clock milliseconds for code that reads time.
 */
package app.util

/**
 * Wall-clock time in milliseconds since the epoch, the same base as Date().time.
 */
object Clock {
    fun now(): Long = System.currentTimeMillis()
}
