/*
 * Holds a member's profile-completion flag, level and score as nullable JSON-mapped properties
 * that default to false, empty and zero.
 */
package com.velvenex.android.model.user.point

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberPoint(
    @field:Json(name = "fill_in_profile") var fill_in_profile: Boolean? = false,
    @field:Json(name = "member_level") var member_level: String? = "",
    @field:Json(name = "member_score") var member_score: Double? = 0.0,
    )
