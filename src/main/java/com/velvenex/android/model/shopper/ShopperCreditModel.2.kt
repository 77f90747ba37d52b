package com.velvenex.android.model.shopper

import com.velvenex.android.model.base.BaseResult

/**
 * Wraps this model as the data of a BaseResult, leaving its other constructor arguments at their
 * defaults.
 */
fun ShopperCreditModel.toBaseResult(): BaseResult<ShopperCreditModel> {
    return BaseResult(data = this)
}
