/*
 * Holds utm_source and utm_campaign strings under same-named JSON keys; both default to null, so a
 * missing key reads like an explicit null.
 */
package com.velvenex.android.model.ads

import android.os.Parcelable

import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ReferCodeModel(
    @Json(name = "utm_source")
    var utm_source: String? = null,
    @Json(name = "utm_campaign")
    var utm_campaign: String? = null
) : BaseModel(), Parcelable
