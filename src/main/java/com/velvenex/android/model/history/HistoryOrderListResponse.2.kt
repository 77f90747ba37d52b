package com.velvenex.android.model.history

import com.velvenex.android.model.base.BaseResult

/**
 * Wraps the response as the data of a BaseResult so it fits callers that expect that wrapper.
 */
fun HistoryOrderListResponse.toBaseResult(): BaseResult<HistoryOrderListResponse> = BaseResult<HistoryOrderListResponse>(data = this)


fun HistoryOrder.toBaseResult(): BaseResult<HistoryOrder> = BaseResult<HistoryOrder>(data = this)
