/*
 * Paging cursors since and after, both nullable and defaulting to "".
 */
package com.velvenex.android.model.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextPageModel(
    @field:Json(name = "since")
    var since: String? = "",
    @field:Json(name = "after")
    var after: String? = ""
)
