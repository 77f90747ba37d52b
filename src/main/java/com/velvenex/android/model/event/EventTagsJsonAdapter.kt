/*
 * Maps any JSON object to a fresh EventTags and writes any EventTags as an empty JSON object.
 */
package com.velvenex.android.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EventTagsJsonAdapter(moshi: Moshi) : JsonAdapter<EventTags>() {
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("EventTags").append(')')
    }

    /**
     * Every key and value is skipped, nested ones included, so unknown content is accepted; input
     * that is not an object still fails at beginObject.
     */
    override fun fromJson(reader: JsonReader): EventTags {
        reader.beginObject()
        while (reader.hasNext()) {
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        return EventTags()
    }

    override fun toJson(writer: JsonWriter, value_: EventTags?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
