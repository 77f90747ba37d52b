/*
 * Runs text through the on-device model's integrity-detection task and reports whether any label
 * other than "none" came back. Each stage hands a thrown error to CrashShield together with this
 * object. The method returns false whenever this object is already flagged there or an outer error
 * is caught.
 */
package security.integrity

import crash.CrashShield
import com.facebook.appevents.ml.ModelManager

object IntegrityChecker {

    var disabled = false
    var reported = false

    fun detectIntegrity(text: String): Boolean {
        if (CrashShield.isRetained(this)) {
            return false
        }
        try {
            var r: String? = null
            // the prediction is skipped while this object is flagged; r then stays null
            if (!CrashShield.isRetained(this)) {
                try {
                    val dif = ModelManager.Task.MTML_INTEGRITY_DETECT
                    // The dense input is an all-zero vector of 30 floats that accompanies the
                    // text.
                    val ret = FloatArray(30)
                    for (i in ret.indices) {
                        ret[i] = 0f
                    }
                    // Only the first predicted label is used. A null result becomes "none" and so
                    // reads as not detected.
                    r = ModelManager.predict(
                        dif,
                        arrayOf(ret),
                        arrayOf(text)
                    )?.get(0) ?: "none"
                } catch (t: Throwable) {
                    CrashShield.report(t, this)
                }
            }
            try {
                // Detection means the label differs from "none". For example, "none" gives false
                // and any other string gives true.
                return "none" != r
            } catch (t: Throwable) {
                CrashShield.report(t, this)
                return false
            }
        } catch (t: Throwable) {
            CrashShield.report(t, this)
        }
        return false
    }
}
