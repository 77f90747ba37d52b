package com.velvenex.android.model.history

import com.velvenex.android.model.address.AddressModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Shipping 객체를 처리하기 위한 JsonAdapter
 *
 * 이 클래스는 Shipping 객체를 JSON 형식으로 변환하는 데 필요합니다.
 */
class ShippingJsonAdapter(moshi: Moshi) : JsonAdapter<Shipping>() {

    // 기본값 생성자 캐시
    @Volatile
    private var constructorRef: Constructor<Shipping>? = null

    // JSON 개체에서 읽을 수 있는 항목들의 이름
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address",
        "provider",
        "tracking_image_url",
        "tracking_number",
        "tracking_other_url",
        "tracking_source"
    )

    // address 필드에 대한 JsonAdapter
    private val nullableAddressModelAdapter: JsonAdapter<AddressModel?> =
        moshi.adapter(AddressModel::class.java, emptySet(), "address")

    // provider 등의 다른 문자열 필드에 대한 JsonAdapter
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "provider")

    // fromJson 메소드는 JSON 문자열에서 Shipping 객체로 변환하는 데 사용됩니다.
    // JsonReader를 사용해 필드마다 루프를 돌며 해당 값을 적절한 데이터 타입으로 변환합니다.
    override fun fromJson(reader: JsonReader): Shipping {
        reader.beginObject() // JSON 개체의 시작
        // 읽은 필드의 비트를 지웁니다. 남은 비트의 필드는 기본값으로 채워집니다.
        var mask = -1
        var address: AddressModel? = null
        var provider: String? = null
        var trackingImageUrl: String? = null
        var trackingNumber: String? = null
        var trackingOtherUrl: String? = null
        var trackingSource: String? = null

        while (reader.hasNext()) { // 다음 항목이 있는 동안 루프를 계속 진행합니다.
            when (reader.selectName(options)) {
                0 -> { // address 필드 처리
                    address = nullableAddressModelAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the field becomes null rather
                    // than its default.
                    mask = mask and 1.inv()
                }
                1 -> { // provider 필드 처리
                    provider = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> { // tracking_image_url 필드 처리
                    trackingImageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> { // tracking_number 필드 처리
                    trackingNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> { // tracking_other_url 필드 처리
                    trackingOtherUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> { // tracking_source 필드 처리
                    trackingSource = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> { // 알 수 없는 필드가 있을 경우 해당 필드를 건너뜁니다.
                    // Both the name and its value must be skipped, or the reader would be left on
                    // the unknown field's value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject() // JSON 개체의 끝

        // -64 means the low six bits are all clear, so every field appeared in the JSON; e.g.
        // reading only address and provider leaves -4 and takes the reflective path.
        if (mask == -64) {
            return Shipping(
                address = address,
                provider = provider,
                trackingImageUrl = trackingImageUrl,
                trackingNumber = trackingNumber,
                trackingOtherUrl = trackingOtherUrl,
                trackingSource = trackingSource
            )
        }

        // The synthetic defaults constructor takes the six fields plus the mask and a marker; it
        // is looked up once and cached, and a concurrent lookup only repeats the same work.
        val localConstructor: Constructor<Shipping> = constructorRef
            ?: Shipping::class.java.getDeclaredConstructor(
                AddressModel::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Null is passed for the marker parameter; the mask decides which arguments are replaced
        // by defaults.
        return localConstructor.newInstance(
            address,
            provider,
            trackingImageUrl,
            trackingNumber,
            trackingOtherUrl,
            trackingSource,
            mask,
            null
        )
    }

    // toJson 메소드는 Shipping 객체를 JSON 형식으로 변환하는 데 사용됩니다.
    override fun toJson(writer: JsonWriter, value: Shipping?) {
        if (value == null) {
            // This adapter does not accept null values; callers wanting null output must wrap it
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is always written, with nulls included, and names must match the options
        // list so a round trip reads them back.
        writer.name("address")
        nullableAddressModelAdapter.toJson(writer, value.address)
        writer.name("provider")
        nullableStringAdapter.toJson(writer, value.provider)
        writer.name("tracking_image_url")
        nullableStringAdapter.toJson(writer, value.trackingImageUrl)
        writer.name("tracking_number")
        nullableStringAdapter.toJson(writer, value.trackingNumber)
        writer.name("tracking_other_url")
        nullableStringAdapter.toJson(writer, value.trackingOtherUrl)
        writer.name("tracking_source")
        nullableStringAdapter.toJson(writer, value.trackingSource)
        writer.endObject()
    }

    // toString 메소드는 클래스의 문자열 표현을 제공합니다.
    override fun toString(): String {
        return "GeneratedJsonAdapter(Shipping)"
    }
}
