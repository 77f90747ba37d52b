/*
 * Wraps a parsed highlight response as the data of a BaseResult.
 */
package com.velvenex.android.model.home

import com.velvenex.android.model.base.BaseResult

fun HighLightResponseModel.toBaseResult():BaseResult<HighLightResponseModel>{
    return BaseResult(data = this)
}
