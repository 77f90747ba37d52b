package com.velvenex.android.model.history

import com.velvenex.android.model.base.NextPageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The defaults apply only when a key is missing. An explicit JSON null still leaves the property
 * null.
 */
@JsonClass(generateAdapter = true)
class HistoryOrderListResponse(
    @field:Json(name = "data") val data: List<HistoryOrder>? = arrayListOf(),
    @field:Json(name = "next") val next: NextPageModel? = NextPageModel()
)
