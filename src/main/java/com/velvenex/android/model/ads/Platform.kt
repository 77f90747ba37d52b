/*
 * Holds a platform's image URL and name, mapped to JSON keys; a missing key defaults to an empty
 * string, while an explicit JSON null stays null.
 */
package com.velvenex.android.model.ads

import android.os.Parcelable

import com.velvenex.android.model.base.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Platform(
    @Json(name = "image_url")
    var imageUrl: String? = "",
    @Json(name = "name")
    var name: String? = ""
) : BaseModel(), Parcelable
