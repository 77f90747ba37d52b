package com.velvenex.android.model.event

import com.velvenex.android.model.base.BaseResult

/**
 * Wraps the model as the data payload of a BaseResult with its other fields left at their
 * defaults.
 */
fun EventModel.toBaseResult() = BaseResult(
    data = this,
)
