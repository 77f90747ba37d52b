package com.velvenex.android.model.address

import androidx.annotation.Keep
import com.velvenex.android.model.base.BaseResult

/**
 * Wraps this value as the data of a BaseResult.
 */
@Keep
fun AddressModelDefault.toBaseResult(): BaseResult<AddressModelDefault> = BaseResult(
    data = this
)
