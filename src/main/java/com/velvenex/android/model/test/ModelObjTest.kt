/*
 * Test data object for Moshi mapping that mixes nullable numbers, strings and lists with one
 * non-null string that has a default, all under snake_case JSON keys.
 */
package com.velvenex.android.model.test

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter uses the Kotlin defaults for keys missing from the JSON, so a missing
 * string_not_send_default_value becomes "default", while an explicit JSON null for it fails
 * parsing.
 */
@JsonClass(generateAdapter = true)
data class ModelObjTest(
    @field:Json(name = "num_long") var numLong : Long? = 0,
    @field:Json(name = "num_int") var numInt : Int? = 0,
    @field:Json(name = "num_string") var numString : String? = null,

    @field:Json(name = "list_string") var listString : List<String>? = null,
    @field:Json(name = "list_empty") var listEmpty : List<String>? = null,
    @field:Json(name = "list_null") var listNull : List<String>? = null,

    @field:Json(name = "string_not_send_default_value") var stringNotSendDefaultValue: String = "default",
    @field:Json(name = "string_not_send_default_value_null") var stringNotSendDefaultValueNull: String? = null,
)
