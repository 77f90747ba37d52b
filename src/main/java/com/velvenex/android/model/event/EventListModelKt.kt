/*
 * Wraps an event-list model as the data of a BaseResult.
 */
@file:JvmName("EventListModelKt")

package com.velvenex.android.model.event

import com.velvenex.android.model.base.BaseResult

fun EventListModel.toBaseResult() = BaseResult(
  data = this
)
