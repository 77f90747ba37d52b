/*
 * Reads and writes ChatDetailModel as JSON through Moshi adapters for each property, built once
 * when the adapter is created. While reading, a bit mask records which of the three keys appeared.
 * If all three appear, the plain constructor is called. Otherwise a cached reflective constructor
 * applies the Kotlin defaults for the missing keys. Writing emits all three names every time, with
 * a JSON null for a null property.
 */
package com.velvenex.android.model.chat.chatdetail

import com.velvenex.android.model.chat.ChatModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatDetailModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatDetailModel>() {
    /**
     * The index order here is the order of the when branches in fromJson: 0 is room, 1 is
     * messages, 2 is subscribe_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("room", "messages", "subscribe_id")

    private val nullableChatModelAdapter: JsonAdapter<ChatModel?> = moshi.adapter(
        ChatModel::class.java,
        emptySet(),
        "room",
    )

    /**
     * A parameterized type makes Moshi resolve an adapter for List<ChatDetailMessage> rather than
     * for a raw List.
     */
    private val nullableListOfChatDetailMessageAdapter: JsonAdapter<List<ChatDetailMessage>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ChatDetailMessage::class.java),
            emptySet(),
            "messages",
        )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "subscribe_id",
    )

    @Volatile
    private var constructorRef: Constructor<ChatDetailModel>? = null

    override fun fromJson(reader: JsonReader): ChatDetailModel {
        reader.beginObject()
        var room: ChatModel? = null
        var messages: List<ChatDetailMessage>? = null
        var subscribe_id: String? = null
        // Each bit still set marks a property that was absent and takes its default value
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    room = nullableChatModelAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // replaces the default instead of triggering it.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    messages = nullableListOfChatDetailMessageAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    subscribe_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // A key that is not in the options is consumed along with its value, so the
                    // read moves on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value -8 is -1 with its low three bits cleared: -1 and ~1 and ~2 and ~4 gives
        // ...11111000, meaning every key was read.
        if (mask0 == -8) {
            return ChatDetailModel(
                room = room,
                messages = messages,
                subscribe_id = subscribe_id,
            )
        }
        // Some properties were missing: use the synthetic defaults constructor
        val localConstructor: Constructor<ChatDetailModel> = this.constructorRef
            ?: ChatDetailModel::class.java.getDeclaredConstructor(
                ChatModel::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Each set bit tells the synthetic constructor to use that parameter's default. For
        // example, if only room was read, bits 1 and 2 stay set, so messages becomes an empty list
        // and subscribe_id becomes an empty string. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            room,
            messages,
            subscribe_id,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatDetailModel?) {
        // Null models are rejected here; nullSafe() is the way to write a null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("room")
        nullableChatModelAdapter.toJson(writer, value_.room)
        writer.name("messages")
        nullableListOfChatDetailMessageAdapter.toJson(writer, value_.messages)
        writer.name("subscribe_id")
        nullableStringAdapter.toJson(writer, value_.subscribe_id)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ChatDetailModel").append(')')
    }
}
