/*
 * Koin logger that takes a minimum level yet throws away every message, even those at or above it.
 */
package logging

import org.koin.core.logger.Logger as BaseLogger
import org.koin.core.logger.Level as LogLevel

class LevelLogger(minLevel: LogLevel) : BaseLogger(minLevel) {
    override fun display(level: LogLevel, msg: String) {
        if (this.level <= level) {
            // Do not log to console
        }
    }
}
