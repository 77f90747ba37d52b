/*
 * Wraps one AddressModel under the "data" key, defaulting to an AddressModel built entirely from
 * defaults.
 */
package com.velvenex.android.model.address

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AddressResponse(

    @Json(name = "data")
    val data: AddressModel? = AddressModel()

)
