package logging

import log.BaseLogger
import log.LogLevel

class LevelLogger(minLevel: LogLevel) : BaseLogger(minLevel) {
    override fun log(level: LogLevel, msg: String) {
        // The check passes only for levels at or above the minimum, but nothing is written either
        // way.
        if (this.level <= level) {
            // Do not log to console
        }
    }
}
