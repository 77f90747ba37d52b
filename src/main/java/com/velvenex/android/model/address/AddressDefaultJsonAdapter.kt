/*
 * Converts AddressDefault to and from a JSON object with a single default_address_id key. fromJson
 * matches keys through options and decodes the value with stringAdapter. It records in mask0
 * whether the key was seen, and that mask then chooses between the plain constructor and a cached
 * reflective call to the defaults constructor. toJson always writes the key, even when it holds
 * the empty default.
 */
package com.velvenex.android.model.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor


import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [AddressDefault].
 */
class AddressDefaultJsonAdapter(
	moshi: Moshi
) : JsonAdapter<AddressDefault>() {

	private val options: JsonReader.Options = JsonReader.Options.of("default_address_id")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "default_address_id")

	@Volatile
	private var constructorRef: Constructor<AddressDefault>? = null

	override fun toString(): String {
		return "GeneratedJsonAdapter(" + "AddressDefault" + ")"
	}

	override fun fromJson(reader: JsonReader): AddressDefault? {

		var default_address_id: String? = null
		// Each set bit marks a parameter still missing, and bit 0 is default_address_id, so -1
		// means nothing has been read yet.
		var mask0 = -1
		reader.beginObject()

		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// An explicit JSON null throws here instead of falling back to the empty
					// default.
					default_address_id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default_address_id", "default_address_id", reader)
					mask0 = mask0 and (0xfffffffeL.toInt())
				}
			}
		}
		reader.endObject()
		// Example: for {} mask0 stays -1, so the else branch passes null with bit 0 set, and the
		// defaults constructor uses the empty string.
		if (mask0 == 0xfffffffeL.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly
			return AddressDefault(
				default_address_id = default_address_id!!
			)
		} else {
			// Reflectively invoke the synthetic defaults constructor
			val localConstructor: Constructor<AddressDefault> = this.constructorRef ?:
					AddressDefault::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			return localConstructor.newInstance(
				default_address_id,
				mask0,
				null
			)
		}
	}


	override fun toJson(writer: JsonWriter, value: AddressDefault?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("default_address_id")
		this.stringAdapter.toJson(writer, value.default_address_id)
		writer.endObject()
	}
}
