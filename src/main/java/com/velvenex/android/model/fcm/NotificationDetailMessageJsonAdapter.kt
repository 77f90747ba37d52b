/*
 * Converts between JSON objects and NotificationDetailMessage instances for Moshi. fromJson
 * matches each key against a fixed option list, reads its value through one of two String
 * adapters, and records which keys appeared in a bit mask. That mask then chooses between the
 * primary constructor and a defaults constructor found by reflection, which is cached in
 * constructorRef and shared by later calls. toJson writes the same eight keys back, in option
 * order.
 */
package com.velvenex.android.model.fcm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationDetailMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationDetailMessage>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so the when
     * branches and mask bits depend on this order: "path" is 0 and bit 0x1, and "type" is 7 and
     * bit 0x80.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("path", "value",
        "notificationTitle", "notificationSubTitle", "utm_source", "utm_campaign", "title",
        "type")

    /**
     * Used for the seven keys that must not be null. A JSON null read through it makes fromJson
     * throw Util.unexpectedNull instead of storing null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        setOf(), "path")

    /**
     * Used only for "type", the one key that may hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, setOf(), "type")

    /**
     * Reflective lookups are slow, so the constructor is found once and reused. If two threads
     * miss the cache together, each looks it up and stores an equivalent Constructor, and the
     * later write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationDetailMessage>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("NotificationDetailMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationDetailMessage {
        var path: String? = null
        var value_: String? = null
        var notificationTitle: String? = null
        var notificationSubTitle: String? = null
        var utm_source: String? = null
        var utm_campaign: String? = null
        var title: String? = null
        var type: String? = null
        // Starts with all bits set. Each key read clears its own bit, so a bit still set at the
        // end marks a constructor parameter that should take its default value. A repeated key
        // overwrites the earlier value, and its bit simply stays cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys outside the option list are dropped along with their whole value, so
                    // extra server fields don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    path = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here, while a missing key
                    // only leaves its bit set and is handled by the defaults constructor.
                    if (path == null) {
                        throw Util.unexpectedNull("path", "path", reader)
                    }
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    value_ = this.stringAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    notificationTitle = this.stringAdapter.fromJson(reader)
                    if (notificationTitle == null) {
                        throw Util.unexpectedNull("notificationTitle", "notificationTitle", reader)
                    }
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    notificationSubTitle = this.stringAdapter.fromJson(reader)
                    if (notificationSubTitle == null) {
                        throw Util.unexpectedNull("notificationSubTitle", "notificationSubTitle",
                            reader)
                    }
                    mask0 = mask0 and (0x8.inv())
                }
                4 -> {
                    utm_source = this.stringAdapter.fromJson(reader)
                    if (utm_source == null) {
                        throw Util.unexpectedNull("utm_source", "utm_source", reader)
                    }
                    mask0 = mask0 and (0x10.inv())
                }
                5 -> {
                    utm_campaign = this.stringAdapter.fromJson(reader)
                    if (utm_campaign == null) {
                        throw Util.unexpectedNull("utm_campaign", "utm_campaign", reader)
                    }
                    mask0 = mask0 and (0x20.inv())
                }
                6 -> {
                    title = this.stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    mask0 = mask0 and (0x40.inv())
                }
                7 -> {
                    // A JSON null is accepted and still clears bit 0x80, so an explicit null is
                    // passed as null rather than replaced by the default.
                    type = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x80.inv())
                }
            }
        }

        reader.endObject()
        // All fields present: call the primary constructor, otherwise the synthetic defaults constructor
        return if (mask0 == -256) {
            // -256 is -1 with bits 0 through 7 cleared, which happens only when all eight keys
            // were read, so every non-null local is known to be set and these casts cannot fail.
            NotificationDetailMessage(
                path = path as String,
                value = value_ as String,
                notificationTitle = notificationTitle as String,
                notificationSubTitle = notificationSubTitle as String,
                utm_source = utm_source as String,
                utm_campaign = utm_campaign as String,
                title = title as String,
                type = type
            )
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                val constructorClass: Class<NotificationDetailMessage> = NotificationDetailMessage::class.java
                // The parameter list must match the constructor the Kotlin compiler generates for
                // default arguments: the eight declared String parameters, then an int mask, then
                // the marker type.
                val parameterTypes: Array<Class<*>?> = arrayOf(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                localConstructor = constructorClass.getDeclaredConstructor(*parameterTypes).also {
                    this.constructorRef = it
                }
            }
            // Example: if "title" and "type" are missing, bits 0x40 and 0x80 stay set and mask0 is
            // -64. The two null arguments in those positions are then replaced by the class
            // defaults. The trailing null fills the marker slot.
            localConstructor.newInstance(path, value_, notificationTitle, notificationSubTitle, utm_source,
                utm_campaign, title, type, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: NotificationDetailMessage?) {
        // Null can't be written by this adapter itself; callers must wrap it with nullSafe() to
        // get JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written whatever its value, in the same order as the options list.
        writer.beginObject()
        writer.name("path")
        this.stringAdapter.toJson(writer, value.path)
        writer.name("value")
        this.stringAdapter.toJson(writer, value.value)
        writer.name("notificationTitle")
        this.stringAdapter.toJson(writer, value.notificationTitle)
        writer.name("notificationSubTitle")
        this.stringAdapter.toJson(writer, value.notificationSubTitle)
        writer.name("utm_source")
        this.stringAdapter.toJson(writer, value.utm_source)
        writer.name("utm_campaign")
        this.stringAdapter.toJson(writer, value.utm_campaign)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
