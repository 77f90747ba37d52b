/*
 * Describes one coupon branch from JSON; every field is nullable, defaulting to empty strings or
 * 0L.
 */
package com.velvenex.android.model.coupon

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CouponBranchModel(

		@Json(name = "name")
		var name: String? = "",

		@Json(name = "location")
		var location: Location? = null,

		@Json(name = "id")
		var id: Long? = 0L,

		@Json(name = "phone")
		var phone: String? = ""
)
