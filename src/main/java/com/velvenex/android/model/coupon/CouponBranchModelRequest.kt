/*
 * Carries a single nullable branch id, defaulting to 0L, for serialization.
 */
package com.velvenex.android.model.coupon

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CouponBranchModelRequest(
		@Json(name = "id")
		var id: Long? = 0L

)
