/*
 * Drops app events whose names the fetched app settings mark as deprecated. loadDeprecatedEvents
 * parses the settings' restrictive data JSON into a set of deprecated event names and a list of
 * events with deprecated parameters. removeDeprecatedEvents then removes events with matching
 * names from the caller's list in place, but only while enabled is true. Both methods first return
 * at once if CrashShieldHandler flags this object as crashing, and they hand throwables to that
 * handler.
 */
package analytics

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONArray
import org.json.JSONObject

object DeprecatedEventFilter {
    /**
     * Starts false, so removeDeprecatedEvents leaves every list untouched until a caller sets it.
     */
    var enabled = false
    private val deprecatedEvents: MutableList<DeprecatedEvent> = ArrayList()

    //contain is faster than iterate the list
    private val deprecatedEventNames: MutableSet<String> = HashSet()

    @JvmStatic
    fun removeDeprecatedEvents(events: MutableList<AppEvent>) {
        if (CrashShieldHandler.isObjectCrashing(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // An explicit iterator is used so that iterator.remove() can delete while walking;
            // removing through the list inside a for-each loop would throw
            // ConcurrentModificationException.
            val iterator: MutableIterator<AppEvent> = events.iterator()
            while (iterator.hasNext()) {
                val event: AppEvent = iterator.next()
                // Names must match exactly. For example, an event named "purchase" is removed only
                // if "purchase" was a top-level key flagged is_deprecated_event.
                if (deprecatedEventNames.contains(event.name)) {
                    iterator.remove()
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, DeprecatedEventFilter::class.java)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val applicationId: String = FacebookSdk.getApplicationId()
            val appSetting: FetchedAppSettings? =
                FetchedAppSettingsManager.queryAppSettings(applicationId, false)
            // With no settings for the app id, the method returns and whatever an earlier load
            // collected stays in place.
            if (appSetting == null) {
                return
            }
            val events: String? = appSetting.restrictiveDataSetting
            // A null or empty setting also returns early without touching either collection.
            if (events == null || events.length <= 0) {
                return
            }
            // Malformed JSON throws here, before anything is cleared. Exception subtypes fall into
            // the empty first catch and are dropped silently, so only non-Exception throwables
            // reach the crash handler.
            val eventsJsonObj = JSONObject(events)
            // Only the parameter list is reset; names added to deprecatedEventNames by earlier
            // loads remain.
            deprecatedEvents.clear()
            val keys: Iterator<String?> = eventsJsonObj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // getJSONObject throws if a key's value is not an object, which ends the loop with
                // the keys before it already applied.
                val jsonObj: JSONObject? = eventsJsonObj.getJSONObject(key!!)
                jsonObj?.let {
                    // Example:
                    // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x","y"]}} adds
                    // "a" to the name set and DeprecatedEvent("b", [x, y]) to the list. An entry
                    // with neither field becomes a DeprecatedEvent with an empty parameter list.
                    if (it.optBoolean("is_deprecated_event")) {
                        deprecatedEventNames.add(key)
                    } else {
                        val array: JSONArray? = it.optJSONArray("deprecated_param")
                        val deprecatedEvent: DeprecatedEvent = DeprecatedEvent(key, ArrayList())
                        array?.let { params ->
                            deprecatedEvent.setDeprecatedParams(Utility.convertJSONArrayToList(params))
                        }
                        deprecatedEvents.add(deprecatedEvent)
                    }
                }
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
    }

    /**
     * Mutable pair of an event name and the names of its deprecated parameters, as read from the
     * settings JSON.
     */
    internal class DeprecatedEvent constructor(
        private var eventName: String,
        private var deprecatedParams: List<String>
    ) {
        fun getEventName(): String {
            return eventName
        }

        fun setEventName(eventName: String) {
            this.eventName = eventName
        }

        fun getDeprecatedParams(): List<String>? {
            return deprecatedParams
        }

        fun setDeprecatedParams(deprecatedParams: List<String>) {
            this.deprecatedParams = deprecatedParams
        }
    }


}
