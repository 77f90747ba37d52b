/*
 * Holds a list of AddressModel under "data" and wraps either response type in a BaseResult.
 */
package com.velvenex.android.model.address

import androidx.annotation.Keep
import com.velvenex.android.model.base.BaseResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AddressResponseList(

    @Json(name = "data")
    val data: List<AddressModel>? = ArrayList()

)

/**
 * Passes the whole response, not its inner list, as the result's data.
 */
@Keep
fun AddressResponseList.toBaseResult(): BaseResult<AddressResponseList> = BaseResult(
    data = this
)

@Keep
fun AddressResponse.toBaseResult(): BaseResult<AddressResponse> = BaseResult(
    data = this
)
