/*
 * Declares the paginated history-order response, whose list and next-page model default to fresh
 * empty instances, plus two extensions that wrap a response or a single HistoryOrder as a
 * BaseResult's data.
 */
package com.velvenex.android.model.history

import com.velvenex.android.model.base.NextPageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.velvenex.android.model.base.BaseResult

@JsonClass(generateAdapter = true)
class HistoryOrderListResponse(
    @field:Json(name = "data") val data: List<HistoryOrder>? = arrayListOf(),
    @field:Json(name = "next") val next: NextPageModel? = NextPageModel()
)

fun HistoryOrderListResponse.toBaseResult(): BaseResult<HistoryOrderListResponse> = BaseResult<HistoryOrderListResponse>(data = this)


fun HistoryOrder.toBaseResult(): BaseResult<HistoryOrder> = BaseResult<HistoryOrder>(data = this)
