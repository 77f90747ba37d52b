package crash

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    /**
     * Entries are held weakly, so a reported object stays in the set only while something else
     * still references it.
     */
    @JvmField
    val retainedObjects: MutableSet<Any?> = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())

    /**
     * If [enabled] is set to true, any crash reported will have the associated object retained. The
     * object can be checked if retained by calling [isRetained].
     * */
    @JvmField
    var enabled: Boolean = false

    /**
     * Report a crash object with its associated [Throwable] to the shield, if [enabled].
     * */
    @JvmStatic
    fun report(e: Throwable?, crashedObject: Any?) {
        if (!enabled) return

        // The object is retained whenever the shield is enabled, even if reporting is off in the
        // SDK settings.
        retainedObjects.add(crashedObject)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(e)
            InstrumentData.Builder.build(e, InstrumentData.Type.CrashShield).save()
        }
    }

    /**
     * Returns true if the object that crashed is retained.
     * */
    @JvmStatic
    fun isRetained(crashedObject: Any?): Boolean {
        return crashedObject in retainedObjects
    }
}
