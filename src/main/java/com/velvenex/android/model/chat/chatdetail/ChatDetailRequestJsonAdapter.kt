/*
 * Converts ChatDetailRequest to and from a JSON object with the keys "type" and "payload", passing
 * the payload to the ChatDetailPayload adapter that Moshi supplies. fromJson records in a bitmask
 * which of the two keys appeared. If either was missing, it builds the object through the cached
 * default-arguments constructor, so the declared defaults "" and ChatDetailPayload() apply.
 */
package com.velvenex.android.model.chat.chatdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class ChatDetailRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatDetailRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "payload")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")
    private val nullableChatDetailPayloadAdapter: JsonAdapter<ChatDetailPayload?> =
        moshi.adapter(ChatDetailPayload::class.java, emptySet(), "payload")

    @Volatile private var constructorRef: Constructor<ChatDetailRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ChatDetailRequest)"

    override fun fromJson(reader: JsonReader): ChatDetailRequest {
        var type: String? = null
        var payload: ChatDetailPayload? = null
        // Each field read clears its bit; bits still set fall back to constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for a key still clears its bit, so {"type": null} gives type = null, not
            // the default "".
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    payload = nullableChatDetailPayloadAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 were both cleared. Example: {"type":"x"} leaves mask0 = -1
        // and not 0x1 = -2, so the reflective path runs and payload becomes a fresh
        // ChatDetailPayload().
        return if (mask0 == 0xfffffffc.toInt()) {
            ChatDetailRequest(
                type = type,
                payload = payload
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<ChatDetailRequest>? = this.constructorRef
            if (localConstructor == null) {
                // The parameters must match ChatDetailRequest's constructor, followed by the int
                // mask and the DefaultConstructorMarker that Kotlin adds for default arguments.
                @Suppress("UNCHECKED_CAST")
                localConstructor = ChatDetailRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    ChatDetailPayload::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                )
                this.constructorRef = localConstructor
            }
            localConstructor!!.newInstance(
                type,
                payload,
                mask0,
                null
            )
        }
    }

    /**
     * Both names are always written in the order fromJson lists them, though reading accepts keys
     * in any order.
     */
    override fun toJson(writer: JsonWriter, value_: ChatDetailRequest?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("payload")
        nullableChatDetailPayloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
}
