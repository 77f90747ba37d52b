package com.velvenex.android.model.ads

import com.velvenex.android.model.base.BaseResult

/**
 * Wraps the whole list model as the data of a BaseResult.
 */
fun AdsListModel.toBaseResult() = BaseResult(data = this)
