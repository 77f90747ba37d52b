/*
 * Wraps an AddressModel under the JSON key data, defaulting to a new AddressModel when absent.
 */
package com.velvenex.android.model.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressModelDefault (
        @field:Json(name = "data")
        val data: AddressModel? = AddressModel()
        )
