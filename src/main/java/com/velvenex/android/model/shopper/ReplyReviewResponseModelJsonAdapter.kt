/*
 * Converts ReplyReviewResponseModel to and from JSON with Moshi. fromJson reads the "text" and
 * "date" keys, skips any other key, and uses a bit mask to record which keys appeared. When both
 * keys appeared it calls the constructor directly; otherwise it calls the default-argument
 * constructor through reflection, so missing fields take their declared defaults. toJson writes
 * both keys in a fixed order.
 */
package com.velvenex.android.model.shopper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ReplyReviewResponseModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReplyReviewResponseModel>() {
    override fun toString(): String = "GeneratedJsonAdapter(ReplyReviewResponseModel)"

    private val options: JsonReader.Options = JsonReader.Options.of("text", "date")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "text"
    )

    @Volatile
    private var constructorRef: Constructor<ReplyReviewResponseModel>? = null

    override fun fromJson(reader: JsonReader): ReplyReviewResponseModel {
        var text: String? = null
        var date: String? = null
        // All bits start set, and each bit is cleared once its key is read: bit 0 for "text", bit
        // 1 for "date".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is the bitwise inverse of 3, so it means both bits were cleared. For example, JSON
        // with only "text" leaves mask0 at -2 and takes the reflective path.
        if (mask0 == -4) {
            return ReplyReviewResponseModel(
                text = text,
                date = date
            )
        } else {
            // The reflective constructor is looked up once and cached in the volatile field; if
            // two threads race on the first call, the lookup just runs twice.
            val localConstructor: Constructor<ReplyReviewResponseModel> =
                this.constructorRef ?: ReplyReviewResponseModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The bits still set in mask0 tell the constructor which arguments take their
            // defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(text, date, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, replyReviewResponseModel: ReplyReviewResponseModel?) {
        if (replyReviewResponseModel == null) {
            // A null model is rejected here rather than written as a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, replyReviewResponseModel.text)
        writer.name("date")
        nullableStringAdapter.toJson(writer, replyReviewResponseModel.date)
        writer.endObject()
    }
}
