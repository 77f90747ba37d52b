/*
 * Converts ChatDetailMessage to and from a JSON object with seven keys. fromJson reads the keys in
 * any order into locals and marks each one seen by clearing its bit in a mask. The final mask
 * decides whether the plain constructor or a reflected defaults constructor builds the result. All
 * string fields share one nullable adapter, payload has its own, and toJson writes all seven keys
 * in a fixed order.
 */
package com.velvenex.android.model.chat.chatdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor


import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class ChatDetailMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ChatDetailMessage>() {
    /**
     * Option indexes 0 to 6 follow this order, and each index maps to the mask bit of the same
     * number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("room_id", "send_id",
            "type", "payload", "timestamp", "source", "message_id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "room_id")

    /**
     * Nested payload objects are handed to the adapter that Moshi provides for ChatDetailPayload.
     */
    private val nullableChatDetailPayloadAdapter: JsonAdapter<ChatDetailPayload?> =
        moshi.adapter(ChatDetailPayload::class.java, emptySet(), "payload")

    @Volatile
    private var constructorRef: Constructor<ChatDetailMessage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ChatDetailMessage)"
    override fun fromJson(reader: JsonReader): ChatDetailMessage {
        // The mask starts with all bits set. A key read as JSON null still clears its bit, so that
        // field ends up null instead of its default.
        var mask = -1
        reader.beginObject()
        var room_id: String? = null
        var send_id: String? = null
        var type: String? = null
        var payload: ChatDetailPayload? = null
        var timestamp: String? = null
        var source: String? = null
        var message_id: String? = null
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value, and its bit is already cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys are discarded along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    room_id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    send_id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    payload = nullableChatDetailPayloadAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    timestamp = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    message_id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 has exactly the low seven bits clear, which means every key appeared.
        return if (mask == 0xffffff80.toInt()) {
            ChatDetailMessage(
                room_id = room_id,
                send_id = send_id,
                type = type,
                payload = payload,
                timestamp = timestamp,
                source = source,
                message_id = message_id
            )
        } else {
            // Missing keys leave bits set, and the defaults constructor reads those bits. For
            // example, JSON with no payload key gives mask 0xffffff88, so payload becomes
            // ChatDetailPayload() while absent strings become "". The final argument is the Kotlin
            // default-constructor marker, passed as null.
            val localConstructor: Constructor<ChatDetailMessage> =
                this.constructorRef ?: ChatDetailMessage::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        ChatDetailPayload::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                room_id,
                send_id,
                type,
                payload,
                timestamp,
                source,
                message_id,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter,
            value: ChatDetailMessage?) {
        // Writing a null message throws, so callers must wrap the adapter with nullSafe() to allow
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("room_id")
        nullableStringAdapter.toJson(writer, value.room_id)

        writer.name("send_id")
        nullableStringAdapter.toJson(writer, value.send_id)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)

        writer.name("payload")
        nullableChatDetailPayloadAdapter.toJson(writer, value.payload)

        writer.name("timestamp")
        nullableStringAdapter.toJson(writer, value.timestamp)

        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)

        writer.name("message_id")
        nullableStringAdapter.toJson(writer, value.message_id)

        writer.endObject()
    }
}
