/*
 * Describes a member profile read from JSON through Moshi's generated adapter, with each property
 * mapped to the JSON key of its own name. Absent keys fall back to defaults: empty strings, gender
 * 0, false flags, member_score 0.0, and null for member_level and survey. All types are nullable,
 * so an explicit JSON null is kept as null.
 */
package com.velvenex.android.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberModel(
    @Json(name = "id")
    val id: String? = "",
    @Json(name = "email")
    val email: String? = "",
    @Json(name = "display_name")
    val display_name: String? = "",
    @Json(name = "avatar_url")
    val avatar_url: String? = "",
    @Json(name = "birth_date")
    val birth_date: String? = "",
    @Json(name = "gender")
    val gender: Int? = 0,
    @Json(name = "phone")
    val phone: String? = "",
    @Json(name = "display_gender")
    val display_gender: String? = "",
    @Json(name = "address")
    val address: String? = "",
    @Json(name = "paycard")
    val paycard: Boolean? = false,
    @Json(name = "registered_paycard")
    val registered_paycard: Boolean? = false,
    @Json(name = "is_shopper")
    val is_shopper: Boolean? = false,
    @Json(name = "default_address_id")
    val default_address_id: String? = "",
    @Json(name = "fill_in_profile")
    val fill_in_profile: Boolean? = false,
    @Json(name = "member_level")
    val member_level: String? = null,
    @Json(name = "member_score")
    val member_score: Double? = 0.0,
    @Json(name = "survey")
    val survey: Survey? = null,
)
