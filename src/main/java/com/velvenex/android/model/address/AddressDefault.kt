/*
 * Carries one default_address_id string for JSON, empty when the key is absent.
 */
package com.velvenex.android.model.address

import com.squareup.moshi.JsonClass

import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class AddressDefault(
    @field:Json(name = "default_address_id")
    var default_address_id: String = ""
)
